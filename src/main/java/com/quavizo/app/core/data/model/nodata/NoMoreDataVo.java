/*
 * Field-less type whose only information is its class, which is what DelegateAdapter keys its view
 * types on.
 */
package com.quavizo.app.core.data.model.nodata;

public class NoMoreDataVo {
}

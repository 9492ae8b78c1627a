/*
 * Common Activity base with no members of its own; AopSectionPageFragment casts its host activity
 * to this type.
 */
package com.quavizo.app.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}

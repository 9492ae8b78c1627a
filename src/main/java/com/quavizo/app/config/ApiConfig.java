/*
 * Keeps the API host lists and builds request URLs from the first host. Static fields initialize
 * top to bottom, so defaultHosts is set before baseUrl and entryUrl read its first element.
 */
package com.quavizo.app.config;

import java.util.Map;

public class ApiConfig {
    public static String[] testApiHosts = new String[]{
            "http://appapi-ns1.ceshi.gamesite.example/",
            "http://appapi-ns2.ceshi.gamesite.example/",
            "http://appapi-ns3.ceshi.gamesite.example/",
            "http://appapi-ns4.ceshi.gamesite.example/",
            "http://appapi-ns5.ceshi.gamesite.example/"
    };
    public static String[] apiHosts = new String[]{
            "http://appapi-ns1.gamesite.example/",
            "http://appapi-ns2.gamesite.example/",
            "http://appapi-ns3.gamesite.example/",
            "http://appapi-ns4.gamesite.example/",
            "http://appapi-ns5.gamesite.example/"
    };

    //测试模式切换
    public static boolean isTestMode() {
        return false;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getIndexUrl() {
        return baseUrl + indexPath;
    }

    public static String getEntryUrl() {
        return getIndexUrl();
    }

    /**
     * Shares the same array as apiHosts rather than a copy.
     */
    public static String[] defaultHosts = apiHosts;
    public static String baseUrl = defaultHosts[0];
    public static String indexPath = "index.php/App/index";
    public static String entryPath = indexPath;
    /**
     * Computed once at class load; later changes to baseUrl do not update it.
     */
    public static String entryUrl = defaultHosts[0] + entryPath;

    /**
     * 从参数中取出api值，参数为空时返回空字符串
     */
    public static String extractApi(Map<String, String> map) {
        // A null map yields an empty string instead of throwing.
        if (map == null) {
            return "";
        }
        return map.get("api");
    }


}

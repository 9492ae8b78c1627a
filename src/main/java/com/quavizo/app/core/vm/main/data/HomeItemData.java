package com.quavizo.app.core.vm.main.data;

public class HomeItemData {

    public static class HomeItemBean {
        public String title;
        /**
         * pic is the only field BannerController passes to the banner.
         */
        public String pic;
        /**
         * 跳转页面类型，见 JumpHelper
         */
        public String pageType;
        public JumpParam jumpParam;
    }

    /**
     * Fields a jump doesn't use keep the Java defaults: 0 for ints, null for targetUrl.
     */
    public static class JumpParam {
        public int gameListId;
        public int gameType;
        public int gameid;
        public int newsid;
        public String targetUrl;
    }
}

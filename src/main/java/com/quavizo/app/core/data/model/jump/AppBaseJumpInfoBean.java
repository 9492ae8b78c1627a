/*
 * Immutable jump record: a page_type string plus a ParamBean; JumpHelper reads page_type to pick
 * the target page and takes the fields it needs from param.
 */
package com.quavizo.app.core.data.model.jump;

public class AppBaseJumpInfoBean {

    private final String page_type;
    /**
     * The reference is final, but ParamBean has setters, so its contents can still change after
     * construction.
     */
    private final ParamBean param;

    public AppBaseJumpInfoBean(String page_type, ParamBean param) {
        this.page_type = page_type;
        this.param = param;
    }

    public String getPage_type() {
        return page_type;
    }

    public ParamBean getParam() {
        return param;
    }

    /**
     * Holds the parameters for every page type at once; each JumpHelper branch reads only its own
     * fields, and any int left unset is 0.
     */
    public static class ParamBean {
        private int game_list_id;
        private int game_type;
        private int gameid;
        private int newsid;
        private String target_url;

        public int getGame_list_id() {
            return game_list_id;
        }

        public void setGame_list_id(int game_list_id) {
            this.game_list_id = game_list_id;
        }

        public int getGame_type() {
            return game_type;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public int getGameid() {
            return gameid;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public void setNewsid(int newsid) {
            this.newsid = newsid;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }
    }
}

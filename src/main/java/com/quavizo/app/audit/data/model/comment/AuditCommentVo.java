/*
 * Comment record holding the game name, icon and genre text, the comment content, a play count,
 * and the poster's nickname and icon nested in community_info.
 */
package com.quavizo.app.audit.data.model.comment;

public class AuditCommentVo {

    /**
     * play_count is the only public field and is read directly; every other field goes through a
     * getter.
     */
    public long play_count;
    private String genre_str;
    private String content;
    private String gamename;
    private String gameicon;
    private CommunityInfoBean community_info;

    public String getGenre_str() {
        return genre_str;
    }

    public String getContent() {
        return content;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public CommunityInfoBean getCommunity_info() {
        return community_info;
    }

    public static class CommunityInfoBean {
        private String user_icon;
        private String user_nickname;

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}

/*
 * Holds two read-only record types: a game type with its name and icon, and a genre with its name
 * and icon.
 */
package com.quavizo.app.audit.data.model.recommended;

public class ReGameCircleVo {

    public static class GameTypeDataBean {
        private int game_type;
        private String game_type_name;
        private String icon;

        public int getGame_type() {
            return game_type;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * genre_id is a String here, unlike the int genre_id in GameNavigationVo;
     * GameClassificationFragment has a String-taking newInstance that fits it.
     */
    public static class GenreDataBean {
        private String genre_id;
        private String genre_name;
        private String icon;

        public String getGenre_id() {
            return genre_id;
        }

        public String getGenre_name() {
            return genre_name;
        }

        public String getIcon() {
            return icon;
        }
    }
}

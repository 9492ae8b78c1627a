/*
 * Read-only game record: display fields (name, icon, summary, genre text, client size, labels,
 * background picture, discount), the gameid and game_type identifiers, and two statistics fields.
 * There are no setters, and each getter returns its stored field as is.
 */
package com.quavizo.app.core.data.model.game;

import java.util.List;

public class GameInfoVo {

    private int gameid;
    private String gamename;
    private String gameicon;
    private int game_type;
    private String game_summary;
    private String genre_str;
    /**
     * Stored as an int flag rather than a boolean.
     */
    private int is_first;
    private long play_count;
    private String client_size;
    /**
     * 上线时间，单位为秒
     */
    private long online_time;
    /**
     * Read through showDiscount() rather than a getShow_discount-style getter, and kept apart from
     * the discount text.
     */
    private int show_discount;
    private String discount;
    private List<GameLabelsBean> game_labels;
    private String bg_pic;
    /**
     * 统计：点击时为 eventList 中的每个事件记录 eventPosition
     */
    private int eventPosition;
    private List<Integer> eventList;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public int getIs_first() {
        return is_first;
    }

    public long getPlay_count() {
        return play_count;
    }

    public String getClient_size() {
        return client_size;
    }

    public long getOnline_time() {
        return online_time;
    }

    public int showDiscount() {
        return show_discount;
    }

    public String getDiscount() {
        return discount;
    }

    public List<GameLabelsBean> getGame_labels() {
        return game_labels;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public static class GameLabelsBean {
        private String label_name;
        /**
         * Kept as a raw string; it is never parsed into a color here.
         */
        private String text_color;

        public String getLabel_name() {
            return label_name;
        }

        public String getText_color() {
            return text_color;
        }
    }
}

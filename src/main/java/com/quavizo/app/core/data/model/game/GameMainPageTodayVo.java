/*
 * Titled block of games with a show-more flag and the game type and genre id that the more link
 * refers to.
 */
package com.quavizo.app.core.data.model.game;

import java.util.List;

public class GameMainPageTodayVo {

    private String mainTitle;
    private List<GameInfoVo> gameInfoVoList;
    private boolean showMore;
    private int game_type;
    private int genre_id;
    /**
     * 设置后"更多"交给它处理
     */
    public transient CustomRouteListener mCustomRouteListener;

    public String getMainTitle() {
        return mainTitle;
    }

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getGenre_id() {
        return genre_id;
    }

    public interface CustomRouteListener {
        void onRoute();
    }
}

/*
 * Wraps a game list; the setter returns this so it can be chained, as in new
 * MainBTPageGameVo().setGameInfoVoList(list).
 */
package com.quavizo.app.core.data.model.game.bt;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

public class MainBTPageGameVo {

    private List<GameInfoVo> gameInfoVoList;

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public MainBTPageGameVo setGameInfoVoList(List<GameInfoVo> gameInfoVoList) {
        this.gameInfoVoList = gameInfoVoList;
        return this;
    }
}

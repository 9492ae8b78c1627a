/*
 * Two read-only game lists, remen_list and zuixin_list, each returned by its getter as stored.
 */
package com.quavizo.app.core.data.model.game.bt;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * 首页 热门(remen) 最新(zuixin)
 */
public class MainBTPageTabVo {

    private List<GameInfoVo> remen_list;
    private List<GameInfoVo> zuixin_list;

    public List<GameInfoVo> getRemen_list() {
        return remen_list;
    }

    public List<GameInfoVo> getZuixin_list() {
        return zuixin_list;
    }
}

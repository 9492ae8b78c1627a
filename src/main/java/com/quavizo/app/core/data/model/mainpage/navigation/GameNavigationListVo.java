/*
 * Navigation row: a game type and its list of genre entries, each with an int genre id and a name.
 */
package com.quavizo.app.core.data.model.mainpage.navigation;

import com.quavizo.app.core.data.model.game.GameNavigationVo;

import java.util.List;

public class GameNavigationListVo {

    private int game_type;
    private List<GameNavigationVo> data;

    public int getGame_type() {
        return game_type;
    }

    public List<GameNavigationVo> getData() {
        return data;
    }
}

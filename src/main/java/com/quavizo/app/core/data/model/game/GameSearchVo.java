/*
 * Search row data: a game type and the gameSearch string.
 */
package com.quavizo.app.core.data.model.game;

public class GameSearchVo {

    private int game_type;
    private String gameSearch;

    public int getGame_type() {
        return game_type;
    }

    public String getGameSearch() {
        return gameSearch;
    }
}

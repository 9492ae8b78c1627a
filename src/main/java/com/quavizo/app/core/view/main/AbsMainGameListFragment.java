/*
 * Base for one game type's list page; subclasses supply the type, and the two helpers open the
 * classification page by tab index or by genre.
 */
package com.quavizo.app.core.view.main;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.classification.GameClassificationFragment;

/**
 * 某一游戏类型的首页列表
 */
public abstract class AbsMainGameListFragment extends BaseFragment {

    protected abstract int getGameType();

    public void goToMainGamePage(int page) {
        startFragment(GameClassificationFragment.newInstance(String.valueOf(getGameType()), page));
    }

    /**
     * Takes the game type as a parameter instead of calling getGameType(), so it can open a genre
     * of another type.
     */
    public void goToMainGamePageByGenreId(int gameType, int genreId) {
        startFragment(GameClassificationFragment.newInstance(String.valueOf(gameType), String.valueOf(genreId)));
    }
}

/*
 * Classification page opened either on a tab index or on a genre; each public factory sets its own
 * key, and the private one adds game_type as a String and builds the fragment.
 */
package com.quavizo.app.core.view.classification;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;

/**
 * 游戏分类，按页签（page）或按题材（genre_id）打开
 */
public class GameClassificationFragment extends BaseFragment {

    public static GameClassificationFragment newInstance(String gameType, int page) {
        Bundle args = new Bundle();
        // Only page is set here, so genre_id stays absent from these arguments.
        args.putInt("page", page);
        return newInstance(gameType, args);
    }

    public static GameClassificationFragment newInstance(String gameType, String genreId) {
        Bundle args = new Bundle();
        args.putString("genre_id", genreId);
        return newInstance(gameType, args);
    }

    private static GameClassificationFragment newInstance(String gameType, Bundle args) {
        // gameType is stored as a String; the callers in AbsMainGameListFragment convert it with
        // String.valueOf.
        args.putString("game_type", gameType);
        GameClassificationFragment fragment = new GameClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

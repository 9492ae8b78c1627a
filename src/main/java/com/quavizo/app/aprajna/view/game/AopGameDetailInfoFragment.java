/*
 * Game detail page, built through newInstance so its game id and type travel in the arguments
 * Bundle, which FragmentHolderActivity copies when it recreates the fragment.
 */
package com.quavizo.app.aprajna.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;

/**
 * 游戏详情
 */
public class AopGameDetailInfoFragment extends BaseFragment {

    public static AopGameDetailInfoFragment newInstance(int gameid, int gameType) {
        Bundle args = new Bundle();
        args.putInt("gameid", gameid);
        args.putInt("game_type", gameType);
        AopGameDetailInfoFragment fragment = new AopGameDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

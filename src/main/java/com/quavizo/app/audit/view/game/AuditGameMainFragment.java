/*
 * Game-circle page for one game type, built through newInstance, which stores the type under
 * game_type.
 */
package com.quavizo.app.audit.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;

/**
 * 某一游戏类型的游戏圈
 */
public class AuditGameMainFragment extends BaseFragment {

    public static AuditGameMainFragment newInstance(int gameType) {
        Bundle args = new Bundle();
        args.putInt("game_type", gameType);
        AuditGameMainFragment fragment = new AuditGameMainFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

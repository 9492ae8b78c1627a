package com.quavizo.app.core.view.game;

import com.quavizo.app.base.BaseFragment;

/**
 * 游戏搜索
 */
public class GameSearchFragment extends BaseFragment {
}

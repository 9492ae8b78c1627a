/*
 * Game list page whose title, optional description and request parameters are all carried in its
 * arguments Bundle, so FragmentHolderActivity can recreate it from the class name alone.
 */
package com.quavizo.app.aprajna.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;

import java.util.HashMap;

/**
 * 游戏列表，params 为请求参数（含 api）
 */
public class AopGameItemListFragment extends BaseFragment {

    /**
     * Same as the three-argument form with a null description.
     */
    public static AopGameItemListFragment newInstance(String title, HashMap<String, String> params) {
        return newInstance(title, null, params);
    }

    public static AopGameItemListFragment newInstance(String title, String description, HashMap<String, String> params) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        // The concrete HashMap type is required because putSerializable needs a Serializable
        // value, which HashMap is.
        args.putSerializable("params", params);
        AopGameItemListFragment fragment = new AopGameItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

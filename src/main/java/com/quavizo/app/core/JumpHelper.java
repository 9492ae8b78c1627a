/*
 * Routes a jump record to a page by its page_type: game detail and game list open as fragments
 * inside FragmentHolderActivity, and web opens BrowserActivity with the target URL.
 */
package com.quavizo.app.core;

import android.app.Activity;

import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.aprajna.view.game.AopGameItemListFragment;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;

import java.util.HashMap;

/**
 * 按页面类型跳转：game_detail 游戏详情，game_list 游戏列表，web 网页
 */
public class JumpHelper {

    public static final String PAGE_GAME_DETAIL = "game_detail";
    public static final String PAGE_GAME_LIST = "game_list";
    public static final String PAGE_WEB = "web";

    private final Activity activity;

    public JumpHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any other page_type, including null, does nothing; equals is called on the constant, so a
     * null page_type does not throw.
     */
    public void handleJump(AppBaseJumpInfoBean bean) {
        AppBaseJumpInfoBean.ParamBean param = bean.getParam();
        if (PAGE_GAME_DETAIL.equals(bean.getPage_type())) {
            FragmentHolderActivity.startFragment(activity, AopGameDetailInfoFragment.newInstance(param.getGameid(), param.getGame_type()));
        } else if (PAGE_GAME_LIST.equals(bean.getPage_type())) {
            HashMap<String, String> params = new HashMap<>();
            // The list page gets its request target through this map: api is gamelist and
            // game_list_id is sent as a string, so id 12 becomes "12".
            params.put("api", "gamelist");
            params.put("game_list_id", String.valueOf(param.getGame_list_id()));
            // No title is given, so the list opens with a null title and a null description.
            FragmentHolderActivity.startFragment(activity, AopGameItemListFragment.newInstance(null, params));
        } else if (PAGE_WEB.equals(bean.getPage_type())) {
            BrowserActivity.launch(activity, param.getTarget_url());
        }
    }
}

/*
 * Shared navigation and gate helpers for fragments. Other pages open in a new
 * FragmentHolderActivity, and the login and phone-binding checks return a boolean so the caller
 * can stop when one fails.
 */
package com.quavizo.app.base;

import android.app.Fragment;
import android.content.Intent;
import android.widget.Toast;

import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.audit.manager.AuditUserManager;
import com.quavizo.app.audit.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.FragmentHolderActivity;

public class BaseFragment extends Fragment {

    /**
     * 在 FragmentHolderActivity 中打开
     */
    public void startFragment(Fragment fragment) {
        // Only the fragment's class and arguments are sent, so any state set outside setArguments
        // does not reach the shown page.
        FragmentHolderActivity.startFragment(getActivity(), fragment);
    }

    /**
     * 未登录时打开登录页并返回 false
     */
    public boolean checkLogin() {
        if (AuditUserManager.getInstance().isLoggedIn()) {
            return true;
        }
        // Opening the login screen is a side effect; on false the caller should simply return.
        startActivity(new Intent(getActivity(), AuditLoginActivity.class));
        return false;
    }

    /**
     * 未绑定手机时提示绑定并返回 false
     */
    public boolean checkUserBindPhoneTips1() {
        if (AuditUserManager.getInstance().hasBoundPhone()) {
            return true;
        }
        // Unlike checkLogin, no screen opens; the toast is the only feedback.
        Toast.makeText(getActivity(), "请先绑定手机号", Toast.LENGTH_SHORT).show();
        return false;
    }

    public void goGameDetail(int gameid, int gameType) {
        startFragment(AopGameDetailInfoFragment.newInstance(gameid, gameType));
    }
}

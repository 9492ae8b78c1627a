/*
 * Answers the login and phone-binding checks by reading the saved strings from the app's private
 * preferences on every call, with no caching.
 */
package com.quavizo.app.audit.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavizo.app.App;

/**
 * 当前用户，保存在应用的 SharedPreferences("audit_user") 中：username 为登录用户，mobile 为绑定手机
 */
public class AuditUserManager {

    public static final String PREFS = "audit_user";

    private static final AuditUserManager INSTANCE = new AuditUserManager();

    public static AuditUserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        // Both a missing value and an empty string count as logged out; hasBoundPhone treats
        // mobile the same way.
        return !TextUtils.isEmpty(prefs().getString("username", null));
    }

    public boolean hasBoundPhone() {
        return !TextUtils.isEmpty(prefs().getString("mobile", null));
    }

    private SharedPreferences prefs() {
        // Depends on App.getInstance(), so it must not run before App.onCreate has stored the
        // instance.
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

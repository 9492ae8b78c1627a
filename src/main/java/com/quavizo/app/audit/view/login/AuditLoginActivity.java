package com.quavizo.app.audit.view.login;

import android.os.Bundle;
import android.widget.TextView;

import com.quavizo.app.base.BaseActivity;

/**
 * Stand-in for the login screen: sign-in is a service that is not rebuilt here, so this page only
 * shows that it was opened.
 */
public class AuditLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a title is shown, and this page never writes the stored username.
        TextView textView = new TextView(this);
        textView.setText("登录");
        setContentView(textView);
    }
}

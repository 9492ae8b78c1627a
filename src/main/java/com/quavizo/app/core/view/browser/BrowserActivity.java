/*
 * Full-screen WebView that loads the URL passed in the url extra.
 */
package com.quavizo.app.core.view.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.quavizo.app.base.BaseActivity;

public class BrowserActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";

    public static void launch(Activity activity, String url) {
        activity.startActivity(new Intent(activity, BrowserActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Loads in onCreate, so a recreated activity starts the page again from the beginning.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}

/*
 * Generic host activity: startFragment puts a fragment's class name and arguments into an Intent,
 * and onCreate builds a new instance from them and adds it as the content view.
 */
package com.quavizo.app.core.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.quavizo.app.base.BaseActivity;

/**
 * 承载任意 Fragment 的页面，Fragment 的类名与参数由 Intent 传入
 */
public class FragmentHolderActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_ARGUMENTS = "arguments";

    public static void startFragment(Activity activity, Fragment fragment) {
        // The fragment object passed in is never shown; only its class and arguments travel, so
        // the class needs a public no-argument constructor for Fragment.instantiate.
        activity.startActivity(new Intent(activity, FragmentHolderActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragment.getClass().getName())
                .putExtra(EXTRA_ARGUMENTS, fragment.getArguments()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, and adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}

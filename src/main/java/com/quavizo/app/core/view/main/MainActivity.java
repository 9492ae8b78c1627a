/*
 * Launch screen built in code: a row of equal-width text tabs above a container that shows one
 * page at a time. Index 0 shows MainPageFragment, and every other index shows an
 * AopSectionPageFragment for TAB_APIS at that index. Selecting a tab recolors all labels and
 * replaces the container's fragment.
 */
package com.quavizo.app.core.view.main;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symiling.tsgame.R;
import com.quavizo.app.aprajna.view.game.AopSectionPageFragment;
import com.quavizo.app.base.BaseActivity;

/**
 * 启动页：顶部一排页签，下方显示所选页签的页面
 */
public class MainActivity extends BaseActivity {

    private static final String[] TAB_NAMES = {"首页", "推荐", "游戏圈", "开服", "开服表", "视频"};
    /**
     * Must line up with TAB_NAMES by index; the null first slot is never read because index 0 uses
     * MainPageFragment.
     */
    private static final String[] TAB_APIS = {null, AopSectionPageFragment.API_HOME, AopSectionPageFragment.API_CIRCLE,
            AopSectionPageFragment.API_SERVER, AopSectionPageFragment.API_OPEN_TABLE, AopSectionPageFragment.API_VIDEO};

    private final TextView[] tabs = new TextView[TAB_NAMES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout tabBar = new LinearLayout(this);
        for (int i = 0; i < tabs.length; i++) {
            // Copy of i, because a lambda can capture only effectively final locals.
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TAB_NAMES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, 24, 0, 24);
            tabs[i].setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 splits the bar evenly among the six tabs.
            tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so fragment transactions can target it and the manager can
        // restore its fragment after recreation.
        container.setId(R.id.main_container);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabBar);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Tab 0 is selected only on first launch; on recreation the fragment manager restores the
        // previous page.
        if (savedInstanceState == null) {
            selectTab(0);
        }
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets R.color.color_0052ef and every other tab gets
            // R.color.color_232323.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_0052ef : R.color.color_232323));
        }
        // A new fragment is made on every selection, so reselecting a section tab sends its
        // request again.
        Fragment page = index == 0 ? new MainPageFragment() : AopSectionPageFragment.newInstance(TAB_APIS[index]);
        // replace removes the previous page, and no back-stack entry is added, so Back leaves the
        // activity instead of returning to the last tab.
        getFragmentManager().beginTransaction().replace(R.id.main_container, page).commit();
    }
}

/*
 * Renders a two-tab header whose selection decides which game list fills a nested RecyclerView.
 * bindTab builds a fresh DelegateAdapter for the holder's RecyclerView, wires both tab layouts to
 * click handlers, then reapplies the tab stored in currentTab. Selecting a tab updates currentTab,
 * restyles both tabs and calls showTabGames, which picks getRemen_list for tab 1 or getZuixin_list
 * for tab 2 and passes it to showGames. currentTab and adapter are adapter-wide state, so the
 * chosen tab survives a rebind, and showGames fills whichever DelegateAdapter the latest bindTab
 * created.
 */
package com.quavizo.app.core.view.main.bt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symiling.tsgame.R;
import com.quavizo.app.base.DelegateAdapter;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageTabVo;

import java.util.List;

/**
 * @describe 首页 热门 最新
 */
public class MainBTTabAdapter extends BaseItemAdapter {

    /**
     * Selected tab, 1 or 2; it starts at 1 so the first bind shows tab one, and any other value
     * makes bindTab select nothing and showTabGames show nothing.
     */
    int currentTab = 1;
    /**
     * Replaced on every bindTab; showGames writes into it, so bindTab must have run before any tab
     * is selected.
     */
    DelegateAdapter adapter;

    public MainBTTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_main_tab;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public MainBTTabAdapter.TabViewHolder createViewHolder(View view) {
        return new MainBTTabAdapter.TabViewHolder(view);
    }


    public class TabViewHolder extends BaseItemHolder {
        private LinearLayout layout1;
        private TextView title1;
        private TextView subTitle1;
        private ImageView image1;

        private LinearLayout layout2;
        private TextView title2;
        private TextView subTitle2;
        private ImageView image2;

        private RecyclerView recyclerView;

        public TabViewHolder(View view) {
            super(view);
            this.layout1 = findView(R.id.ll_main_tab_1);
            this.title1 = findView(R.id.tv_main_tab_title_1);
            this.subTitle1 = findView(R.id.tv_main_tab_sub_title_1);
            this.image1 = findView(R.id.tv_main_tab_image_1);

            this.layout2 = findView(R.id.ll_main_tab_2);
            this.title2 = findView(R.id.tv_main_tab_title_2);
            this.subTitle2 = findView(R.id.tv_main_tab_sub_title_2);
            this.image2 = findView(R.id.tv_main_tab_image_2);

            this.recyclerView = findView(R.id.recycler_view);
        }
    }


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        bindTab((MainBTTabAdapter.TabViewHolder) viewHolder, (MainBTPageTabVo) o);
    }


    /**
     * The adapter is built before the listeners and the selection, because the selection path ends
     * in showGames, which needs adapter to be set.
     */
    protected void bindTab(@NonNull MainBTTabAdapter.TabViewHolder holder, @NonNull MainBTPageTabVo mainBtPageTabVo) {
        //初始化adapter
        adapter = new DelegateAdapter
                .DelegateAdapterBuilder<Object>()
                .bind(MainBTPageGameVo.class, new MainBTPageGameAdapter(context))
                .build()
                .setTag(R.id.tag_fragment, fragment);

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(adapter);

        // Each listener captures this holder and the MainBTPageTabVo bound with it, so a click
        // re-selects using that data.
        holder.layout1.setOnClickListener(view -> onTabOneClick(holder, mainBtPageTabVo, view));
        holder.layout2.setOnClickListener(view -> onTabTwoClick(holder, mainBtPageTabVo, view));
        // Reapplies the remembered tab: after the user picks tab 2 and the row is rebound,
        // currentTab is 2, so tab two stays highlighted with its list.
        if (currentTab == 1) {
            selectTabOne(holder, mainBtPageTabVo);
        } else if (currentTab == 2) {
            selectTabTwo(holder, mainBtPageTabVo);
        }
    }

    private void onTabOneClick(MainBTTabAdapter.TabViewHolder holder, MainBTPageTabVo mainBtPageTabVo, View v) {
        selectTabOne(holder, mainBtPageTabVo);
    }

    private void onTabTwoClick(MainBTTabAdapter.TabViewHolder holder, MainBTPageTabVo mainBtPageTabVo, View v) {
        selectTabTwo(holder, mainBtPageTabVo);
    }

    private void selectTabOne(MainBTTabAdapter.TabViewHolder holder, MainBTPageTabVo mainBtPageTabVo) {
        // currentTab is set before showTabGames runs, because that method reads the field instead
        // of taking the tab as a parameter.
        currentTab = 1;
        setTabOneState(holder, true);
        setTabTwoState(holder, false);
        showTabGames(mainBtPageTabVo);
    }


    private void selectTabTwo(MainBTTabAdapter.TabViewHolder holder, MainBTPageTabVo mainBtPageTabVo) {
        currentTab = 2;
        setTabOneState(holder, false);
        setTabTwoState(holder, true);
        showTabGames(mainBtPageTabVo);
    }

    private void setTabOneState(MainBTTabAdapter.TabViewHolder holder, boolean select) {
        holder.title1.setTextColor(ContextCompat.getColor(context, select ? R.color.color_0052ef : R.color.color_232323));
        holder.subTitle1.setTextColor(ContextCompat.getColor(context, select ? R.color.color_5191ff : R.color.color_858585));
        // INVISIBLE rather than GONE keeps the image's space, so switching tabs does not shift the
        // row layout.
        holder.image1.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTabTwoState(MainBTTabAdapter.TabViewHolder holder, boolean select) {
        holder.title2.setTextColor(ContextCompat.getColor(context, select ? R.color.color_0052ef : R.color.color_232323));
        holder.subTitle2.setTextColor(ContextCompat.getColor(context, select ? R.color.color_5191ff : R.color.color_858585));
        holder.image2.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * A null item returns early; a null list for the current tab also returns without clearing, so
     * the games already shown stay on screen.
     */
    protected void showTabGames(MainBTPageTabVo mainBtPageTabVo) {
        if (mainBtPageTabVo == null) {
            return;
        }
        switch (currentTab) {
            case 1:
                if (mainBtPageTabVo.getRemen_list() != null) {
                    showGames(mainBtPageTabVo.getRemen_list());
                }
                break;
            case 2:
                if (mainBtPageTabVo.getZuixin_list() != null) {
                    showGames(mainBtPageTabVo.getZuixin_list());
                }
                break;
        }

    }

    /**
     * The whole list is wrapped in one MainBTPageGameVo, so the nested RecyclerView holds a single
     * item that MainBTPageGameAdapter renders; clearing first stops switches from stacking items,
     * and notifyDataSetChanged makes the view redraw.
     */
    private void showGames(List<GameInfoVo> voList) {
        adapter.clearData();
        MainBTPageGameVo vo = new MainBTPageGameVo().setGameInfoVoList(voList);
        adapter.addData(vo);
        adapter.notifyDataSetChanged();
    }


}

/*
 * Binds the search header row: a search box showing the item's prompt or a fixed default, plus two
 * buttons for the VIP page and the game classification page. Every click goes through the hosting
 * fragment. A search click also logs an event keyed by the item's game type.
 */
package com.quavizo.app.core.view.main.items;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symiling.tsgame.R;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameSearchFragment;
import com.quavizo.app.core.view.main.AbsMainGameListFragment;
import com.quavizo.app.core.view.user.VipMemberFragment;
import com.quavizo.app.network.statistics.StatLogger;

public class GameSearchAdapter extends BaseItemAdapter {

    public GameSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View convertView) {
        return createHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindSearch((GameSearchHolder) holder, (GameSearchVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_search;
    }

    /**
     * Holds the search box container, its text and the two buttons, looked up once when the holder
     * is built.
     */
    public class GameSearchHolder extends BaseItemHolder {

        private LinearLayout searchContainer;
        private TextView searchView;
        private TextView vipView;
        private TextView classificationView;

        public GameSearchHolder(View itemView) {
            super(itemView);
            searchContainer = findView(R.id.fl_game_search_view);
            searchView = findView(R.id.tv_game_search);
            vipView = findView(R.id.tv_module_vip);
            classificationView = findView(R.id.tv_module_game_classification);
        }

    }

    public GameSearchHolder createHolder(View itemView) {
        return new GameSearchHolder(itemView);
    }


    protected void bindSearch(@NonNull GameSearchHolder holder, @NonNull final GameSearchVo vo) {

        // An empty or null prompt falls back to the default text, so a recycled row never keeps
        // the previous row's prompt.
        if (!TextUtils.isEmpty(vo.getGameSearch())) {
            holder.searchView.setText(vo.getGameSearch());
        } else {
            holder.searchView.setText("搜索游戏");
        }
        holder.searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClicked(vo,v);
            }
        });

        holder.vipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVipClicked(v);
            }
        });

        holder.classificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClassificationClicked(v);
            }
        });
    }

    /**
     * The search page opens only when a fragment is set, but the event is logged either way. The
     * second logEvent argument is a separate id for each of types 1 to 4; any other type logs
     * nothing.
     */
    private void onSearchClicked(GameSearchVo searchVo, View v) {
        if (fragment != null) {
            FragmentHolderActivity.startFragment(fragment.getActivity(), new GameSearchFragment());
        }

        switch (searchVo.getGame_type()) {
            case 1:
                StatLogger.getInstance().logEvent(1, 1);
                break;
            case 2:
                StatLogger.getInstance().logEvent(2, 19);
                break;
            case 3:
                StatLogger.getInstance().logEvent(3, 38);
                break;
            case 4:
                StatLogger.getInstance().logEvent(4, 56);
                break;
            default:
                break;
        }
    }

    /**
     * The VIP page opens only when checkLogin returns true; the view argument is not read.
     */
    private void onVipClicked(View v) {
        if (fragment != null && fragment.checkLogin()) {
            FragmentHolderActivity.startFragment(fragment.getActivity(), new VipMemberFragment());
        }
    }

    /**
     * instanceof is already false for null. Only a main game list fragment switches to its main
     * page at index 0; any other fragment ignores the click.
     */
    private void onClassificationClicked(View v) {
        if(fragment != null && fragment instanceof AbsMainGameListFragment){
            ((AbsMainGameListFragment) fragment).goToMainGamePage(0);
        }
    }
}

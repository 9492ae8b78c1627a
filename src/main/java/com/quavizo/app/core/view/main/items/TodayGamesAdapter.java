/*
 * Binds a "today" section: a title, a nested vertical list of games and an optional "more" link.
 * Each bind builds a fresh DelegateAdapter that maps GameInfoVo items to a GameItemAdapter with
 * background pictures on. It tags that adapter with this adapter's fragment and fills it with the
 * section's games. The "more" click prefers the item's own route listener over the fragment.
 */
package com.quavizo.app.core.view.main.items;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symiling.tsgame.R;
import com.quavizo.app.base.DelegateAdapter;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.view.main.AbsMainGameListFragment;
import com.quavizo.app.widget.TitleTextView;

public class TodayGamesAdapter extends BaseItemAdapter {

    /**
     * Holds the delegate made by the latest bind. Each bind replaces it, so when several sections
     * are bound it refers only to the last one.
     */
    DelegateAdapter adapter;

    public TodayGamesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View convertView) {
        return createHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindTodayGames((TodayGamesHolder) holder, (GameMainPageTodayVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_today_new;
    }

    public class TodayGamesHolder extends BaseItemHolder {

        private TitleTextView titleView = findView(R.id.title_text_view);

        private RecyclerView recyclerView;
        private TextView moreView;

        public TodayGamesHolder(View itemView) {
            super(itemView);

            recyclerView = findView(R.id.recycler_view);
            moreView = findView(R.id.tv_more);
        }
    }

    public TodayGamesHolder createHolder(View itemView) {
        return new TodayGamesHolder(itemView);
    }


    protected void bindTodayGames(@NonNull TodayGamesHolder holder, @NonNull final GameMainPageTodayVo vo) {
        holder.titleView.setText(vo.getMainTitle());

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A new layout manager and a new adapter are set on every bind, so a recycled holder never
        // shows the previous section's games.
        adapter = new DelegateAdapter.DelegateAdapterBuilder<>().bind(
                GameInfoVo.class, new GameItemAdapter(context, true)
        ).build().setTag(R.id.tag_fragment, fragment);
        holder.recyclerView.setAdapter(adapter);

        adapter.clearData();
        adapter.addData(vo.getGameInfoVoList());

        // The listener is set only when the link is shown; a GONE link cannot be clicked.
        if (vo.isShowMore()) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClicked(vo,v);
                }
            });
        } else {
            holder.moreView.setVisibility(View.GONE);

        }
    }

    /**
     * A route listener on the item takes precedence. Without one, only a main game list fragment
     * handles the click, going to the page for the item's game type and genre id.
     */
    private void onMoreClicked(GameMainPageTodayVo vo,View v) {
        if (vo.mCustomRouteListener != null) {
            vo.mCustomRouteListener.onRoute();
        } else {
            if (fragment != null && fragment instanceof AbsMainGameListFragment) {
                ((AbsMainGameListFragment) fragment).goToMainGamePageByGenreId(vo.getGame_type(), vo.getGenre_id());
            }
        }
    }
}

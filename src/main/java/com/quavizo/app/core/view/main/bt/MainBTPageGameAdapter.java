package com.quavizo.app.core.view.main.bt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symiling.tsgame.R;
import com.quavizo.app.base.DelegateAdapter;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.core.view.main.items.GameItemAdapter;

/**
 * 首页 热门/最新 页签下的游戏列表
 */
public class MainBTPageGameAdapter extends BaseItemAdapter {

    public MainBTPageGameAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_page_game;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View convertView) {
        return new BaseItemHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // A new inner adapter and layout manager are built on every bind. This way a recycled
        // holder shows only the games of the row now bound.
        DelegateAdapter adapter = new DelegateAdapter.DelegateAdapterBuilder<Object>()
                .bind(GameInfoVo.class, new GameItemAdapter(context))
                .build()
                .setTag(R.id.tag_fragment, fragment);
        // data must be a MainBTPageGameVo, or this cast throws.
        adapter.addData(((MainBTPageGameVo) data).getGameInfoVoList());
        RecyclerView recyclerView = ((BaseItemHolder) holder).findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}

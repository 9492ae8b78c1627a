package com.quavizo.app.core.view.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.symiling.tsgame.R;
import com.quavizo.app.base.DelegateAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageTabVo;
import com.quavizo.app.core.data.model.mainpage.HomeBTGameIndexVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.bt.MainBTTabAdapter;
import com.quavizo.app.core.view.main.bt.RookieCouponAdapter;
import com.quavizo.app.core.view.main.items.GameItemAdapter;
import com.quavizo.app.core.view.main.items.GameSearchAdapter;
import com.quavizo.app.core.view.main.items.NavigationAdapter;
import com.quavizo.app.core.view.main.items.NoMoreDataAdapter;
import com.quavizo.app.core.view.main.items.TodayGamesAdapter;
import com.quavizo.app.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 首页（BT 游戏）：搜索、分类导航、新手礼包、热门/最新、今日游戏、游戏列表
 */
public class MainPageFragment extends AbsMainGameListFragment {

    /**
     * These names go out as the api query parameter of ApiClient's request.
     */
    public static final String API_INDEX = "bt_index";
    public static final String API_ROOKIE_VOUCHERS = "rookie_vouchers";

    private DelegateAdapter adapter;

    @Override
    protected int getGameType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        // Every row added in showIndex must be one of these bound classes. The fragment is tagged
        // under tag_fragment, and MainBTPageGameAdapter hands its own fragment on the same way.
        adapter = new DelegateAdapter.DelegateAdapterBuilder<Object>()
                .bind(GameSearchVo.class, new GameSearchAdapter(context))
                .bind(GameNavigationListVo.class, new NavigationAdapter(context))
                .bind(HomeBTGameIndexVo.RookiesCouponVo.class, new RookieCouponAdapter(context))
                .bind(MainBTPageTabVo.class, new MainBTTabAdapter(context))
                .bind(GameMainPageTodayVo.class, new TodayGamesAdapter(context))
                .bind(GameInfoVo.class, new GameItemAdapter(context))
                .bind(NoMoreDataVo.class, new NoMoreDataAdapter(context))
                .build()
                .setTag(R.id.tag_fragment, this);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // If the index fails or comes back empty, ApiClient shows a toast, showIndex never runs
        // and the list stays empty.
        ApiClient.request(API_INDEX, null, HomeBTGameIndexVo.class, this::showIndex);
        return recyclerView;
    }

    private void showIndex(HomeBTGameIndexVo index) {
        // Clearing first makes a repeated answer replace the rows instead of appending a second
        // copy.
        adapter.clearData();
        // This order is the screen order. Sections the server left out come back null and are
        // skipped.
        for (Object row : new Object[]{index.search, index.navigation, index.rookies_coupon, index.tab, index.today}) {
            if (row != null) {
                adapter.addData(row);
            }
        }
        if (index.game_list != null) {
            adapter.addData(index.game_list);
        }
        // The no-more-data row is always last, even when game_list is null.
        adapter.addData(new NoMoreDataVo());
        adapter.notifyDataSetChanged();
    }

    /**
     * 领取新手礼包，显示服务器返回的 msg
     */
    public void getRookieVouchers(List<HomeBTGameIndexVo.RookiesCouponVo.DataBean> list) {
        HashMap<String, String> params = new HashMap<>();
        // Ids are joined with commas, so ids 3 and 8 send "3,8". An empty list sends an empty
        // string.
        params.put("coupon_ids", list.stream().map(coupon -> String.valueOf(coupon.getId())).collect(Collectors.joining(",")));
        // The toast shows the msg field of the server's answer.
        ApiClient.request(API_ROOKIE_VOUCHERS, params, JsonObject.class,
                result -> Toast.makeText(getActivity(), result.get("msg").getAsString(), Toast.LENGTH_SHORT).show());
    }
}

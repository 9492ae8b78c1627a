/*
 * Home page response with one public field per row: search, navigation, a new-user coupon block,
 * the tab lists, a today block and a plain game list.
 */
package com.quavizo.app.core.data.model.mainpage;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageTabVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;

import java.util.List;

/**
 * 首页数据，各行按字段顺序显示
 */
public class HomeBTGameIndexVo {

    public GameSearchVo search;
    public GameNavigationListVo navigation;
    public RookiesCouponVo rookies_coupon;
    public MainBTPageTabVo tab;
    public GameMainPageTodayVo today;
    public List<GameInfoVo> game_list;

    /**
     * Coupon block: total is an int while received_count is a long, and list holds the individual
     * coupons.
     */
    public static class RookiesCouponVo {
        private int total;
        private long received_count;
        private List<DataBean> list;

        public int getTotal() {
            return total;
        }

        public long getReceived_count() {
            return received_count;
        }

        public List<DataBean> getList() {
            return list;
        }

        /**
         * One coupon: an int id and amount, plus range and coupon_name as text.
         */
        public static class DataBean {
            private int id;
            private String range;
            private int amount;
            private String coupon_name;

            public int getId() {
                return id;
            }

            public String getRange() {
                return range;
            }

            public int getAmount() {
                return amount;
            }

            public String getCoupon_name() {
                return coupon_name;
            }
        }
    }
}

/*
 * Binds one beginner-coupon card: a gradient claim button, a value line built from getTotal, a
 * formatted claimed count, and one inflated child view per coupon in getList. bindCoupon empties
 * and refills the coupon container on every bind. It also sets a click listener that passes the
 * whole coupon list to MainPageFragment.getRookieVouchers once the fragment's login and
 * phone-binding checks both return true. createCouponItemView builds each child from its DataBean,
 * while bindCoupon supplies the child's layout params.
 */
package com.quavizo.app.core.view.main.bt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symiling.tsgame.R;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.data.model.mainpage.HomeBTGameIndexVo;
import com.quavizo.app.core.view.main.MainPageFragment;
import com.quavizo.app.utils.FormatUtil;

public class RookieCouponAdapter extends BaseItemAdapter {

    public RookieCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_rookie_coupon;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public RookieCouponAdapter.RookieCouponViewHolder createViewHolder(View view) {
        return new RookieCouponAdapter.RookieCouponViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        bindCoupon((RookieCouponAdapter.RookieCouponViewHolder) viewHolder, (HomeBTGameIndexVo.RookiesCouponVo) o);
    }


    public class RookieCouponViewHolder extends BaseItemHolder {

        /**
         * 页面的标题赋值
         */
        private TextView valueText;
        /**
         * 领取
         */
        private TextView giftText;
        /**
         * 领取的人数
         */
        private TextView giftCountText;
        /**
         * 新手优惠券的container
         */
        private LinearLayout couponContainer;

        public RookieCouponViewHolder(View view) {
            super(view);
            this.valueText = findView(R.id.tv_main_bt_gift_value);
            this.giftText = findView(R.id.tv_main_bt_gift);
            this.giftCountText = findView(R.id.tv_main_bt_gift_count);
            this.couponContainer = findView(R.id.ll_container_coupon);

        }
    }

    protected void bindCoupon(@NonNull RookieCouponAdapter.RookieCouponViewHolder holder, @NonNull HomeBTGameIndexVo.RookiesCouponVo vo) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Converts 32dp to pixels by multiplying by the screen density; at density 3.0 the radius
        // is 96px.
        float cornerRadius = DensityUtils.getDensity(context) * 32F;
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{
                Color.parseColor("#FE3764"), Color.parseColor("#FE994B")
        });
        holder.giftText.setBackground(gradientDrawable);

        // The listener captures this vo, so a tap claims the coupons bound to this card.
        holder.giftText.setOnClickListener(v -> onCouponClick(vo, v));

        holder.valueText.setText("价值" + vo.getTotal() + "元新手大礼包");
        // The count goes through FormatUtil.formatCount before the fixed suffix is appended.
        holder.giftCountText.setText(FormatUtil.formatCount(vo.getReceived_count()) + "人已领取");

        // Recycled holders keep their old children, so the container is emptied before adding;
        // without this each rebind would append another copy of every coupon. A null or empty list
        // leaves the container empty.
        holder.couponContainer.removeAllViews();
        if (vo.getList() != null && !vo.getList().isEmpty()) {
            for (HomeBTGameIndexVo.RookiesCouponVo.DataBean dataBean : vo.getList()) {
                View view = createCouponItemView(dataBean);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 18dp right margin between coupons; at density 2.0 that is 36px, with the int
                // cast dropping any fraction.
                layoutParams.rightMargin = (int) (DensityUtils.getDensity(context) * 18);
                holder.couponContainer.addView(view, layoutParams);
            }
        }


    }


    /**
     * The checks run in order (non-null fragment, checkLogin, checkUserBindPhoneTips1, then a
     * MainPageFragment instance) and each must pass before getRookieVouchers receives every coupon
     * in the list; if one fails, this method does nothing further.
     */
    private void onCouponClick(HomeBTGameIndexVo.RookiesCouponVo vo, View v) {
        if (fragment != null) {
            if (fragment.checkLogin()) {
                if (fragment.checkUserBindPhoneTips1()) {
                    if (fragment instanceof MainPageFragment) {
                        ((MainPageFragment) fragment).getRookieVouchers(vo.getList());
                    }
                }
            }
        }
    }

    /**
     * 创建优惠券
     */
    public View createCouponItemView(HomeBTGameIndexVo.RookiesCouponVo.DataBean dataBean) {
        // Inflating with a null parent drops the root's XML layout_ attributes, which is why
        // bindCoupon passes its own LayoutParams to addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_bt_menu_coupon, null);

        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);

        tv1.setText(dataBean.getRange());
        // The amount is converted to text first; an int passed straight to setText would be looked
        // up as a string resource id.
        tv2.setText(String.valueOf(dataBean.getAmount()));
        tv3.setText(dataBean.getCoupon_name());
        return view;
    }
}

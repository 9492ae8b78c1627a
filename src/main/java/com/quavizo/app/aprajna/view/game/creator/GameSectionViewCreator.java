/*
 * Builds the sections of a game page. addSections walks an ordered list of section entries from a
 * SectionData2 and picks a builder by each entry's type and style. It appends the returned view to
 * the given LinearLayout. Each builder inflates a container, sets or hides its title, then adds
 * one item view per element of the matching item list held by the data object. Every item view
 * sends its click to openDetail, which uses the stored activity to open either a video player or a
 * game-detail screen.
 */
package com.quavizo.app.aprajna.view.game.creator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.symiling.tsgame.R;
import com.quavizo.app.aprajna.model.SectionData;
import com.quavizo.app.aprajna.model.SectionData2;
import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.aprajna.view.game.creator.view.AopBannerView;
import com.quavizo.app.aprajna.view.game.creator.view.AopBannerView2;
import com.quavizo.app.aprajna.view.game.creator.view.BannerAdapter;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.video.VideoPlayActivity;
import com.quavizo.app.glide.RoundedCornersTransform;
import com.quavizo.app.utils.ActivityUtils;
import com.quavizo.app.utils.FormatUtil;

import java.util.List;

/**
 * Every inflate call here passes a null parent, and this annotation keeps lint from flagging that;
 * with no parent, the root layout_* attributes of each inflated layout are not applied, which is
 * why createFlexItemView sets its own layout params.
 */
@SuppressLint("InflateParams")
public class GameSectionViewCreator {
    /**
     * Context for all inflation and image loading, and the starting point for every screen opened
     * from openDetail.
     */
    private BaseActivity activity;
    /**
     * Only read in addSections, where a null value stops any section from being built.
     */
    private BaseFragment fragment;

    public GameSectionViewCreator(BaseFragment fragment, BaseActivity activity) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Nothing happens, not even clearing, when the activity is not alive or no fragment was given.
     * Each type reads one shared list from data: 1 banner, 2 row, 3 grid, 4 scroll and 5 game
     * items. Two sections of the same type therefore show the same items. A type outside 1 to 5, a
     * style other than "a" or "b", or a null or empty list adds no view for that entry.
     */
    public void addSections(LinearLayout linearLayout, SectionData2 data) {
        if (!ActivityUtils.isActivityAlive(activity))
            return;
        if (this.fragment == null)
            return;
        // Clearing first makes a repeated call replace the sections rather than append a second
        // copy.
        linearLayout.removeAllViews();
        List<SectionData.SectionEntry> sectionList = data.sections;
        if (sectionList != null && sectionList.size() > 0) {
            for (int i = 0; i < sectionList.size(); i++) {
                // isFirst depends only on the position in the list, not on what gets added. For
                // example, if entry 0 is type 3 and gridItems is empty, no view is added for it,
                // and entry 1, though now shown first, still keeps its title.
                SectionData.SectionEntry sectionEntry = sectionList.get(i);
                // 第一个栏目不显示标题
                boolean isFirst = (i == 0);
                switch (sectionEntry.type) {
                    case 1:
                        if (data.bannerItems != null && data.bannerItems.size() > 0) {
                            if (sectionEntry.style.equals("a")) {
                                linearLayout.addView(createBannerView(data.bannerItems, sectionEntry.title, isFirst));
                            } else if (sectionEntry.style.equals("b")) {
                                linearLayout.addView(createBannerView2(data.bannerItems, sectionEntry.title, isFirst));
                            }
                        }
                        break;
                    case 2:
                        if (data.rowItems != null && data.rowItems.size() > 0) {
                            if (sectionEntry.style.equals("a")) {
                                linearLayout.addView(createHorizontalList(data.rowItems, sectionEntry.title, isFirst));
                            } else if (sectionEntry.style.equals("b")) {
                                linearLayout.addView(createFlexList(data.rowItems, sectionEntry.title, isFirst));
                            }
                        }
                        break;
                    case 3:
                        // Grid sections ignore the style and always use the two-per-row flex
                        // layout.
                        if (data.gridItems != null && data.gridItems.size() > 0) {
                            linearLayout.addView(createGridSection(data.gridItems, sectionEntry.title, isFirst));
                        }
                        break;
                    case 4:
                        if (data.scrollItems != null && data.scrollItems.size() > 0) {
                            if (sectionEntry.style.equals("a")) {
                                linearLayout.addView(createHorizontalItemList(data.scrollItems, sectionEntry.title, isFirst));
                            } else if (sectionEntry.style.equals("b")) {
                                linearLayout.addView(createHorizontalList2(data.scrollItems, sectionEntry.title, isFirst));
                            }
                        }
                        break;
                    case 5:
                        if (data.gameItems != null && data.gameItems.size() > 0) {
                            if (sectionEntry.style.equals("a")) {
                                linearLayout.addView(createFlexVerticalGrid(data.gameItems, sectionEntry.title, isFirst));
                            } else if (sectionEntry.style.equals("b")) {
                                linearLayout.addView(createVerticalList(data.gameItems, sectionEntry.title, isFirst));
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Inflates the first banner layout and binds data through a BannerAdapter built with false.
     * The title is hidden for the first section; otherwise it shows the section name, or a fixed
     * fallback text when the name is null or empty. Every builder below handles its title the same
     * way.
     */
    private View createBannerView(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_banner_view_new1, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }
        AopBannerView banner = view.findViewById(R.id.banner);
        BannerAdapter bannerAdapter = new BannerAdapter(activity, data, banner, false);
        // The position passed in is used directly as an index into data.
        bannerAdapter.setOnItemClickListener(position -> {
            onBannerItemClick(data, position);
        });
        return view;
    }

    /**
     * Looks up the tapped item by the adapter's position and opens it, so the position must be a
     * valid index into data.
     */
    private void onBannerItemClick(List<SectionData2.SectionItem> data, int position) {
        SectionData2.SectionItem item = data.get(position);
        openDetail(item);
    }

    /**
     * Same steps as createBannerView, but with the second banner layout and the AopBannerView2
     * type.
     */
    private View createBannerView2(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_banner_view_new2, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }
        AopBannerView2 banner = view.findViewById(R.id.banner);
        BannerAdapter bannerAdapter = new BannerAdapter(activity, data, banner, true);
        // Same as the first banner, but the adapter is built with true here and false in the
        // first banner.
        bannerAdapter.setOnItemClickListener(position -> {
            onBanner2ItemClick(data, position);
        });
        return view;
    }

    /**
     * Mirrors onBannerItemClick for the second banner style.
     */
    private void onBanner2ItemClick(List<SectionData2.SectionItem> data, int position) {
        SectionData2.SectionItem item = data.get(position);
        openDetail(item);
    }

    /**
     * 横向列表
     */
    private View createHorizontalList(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        // Row style "a" uses a horizontal container whose items use aop_play_4 with the play count
        // hidden.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_hz, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);

        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }

        LinearLayout linearLayout = view.findViewById(R.id.content_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createItemView(activity, data.get(i), R.layout.aop_play_4, false);
            linearLayout.addView(itemView);
        }
        return view;
    }


    //flex布局
    private View createFlexList(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        // Row style "b" wraps items in a FlexboxLayout, with each item sized to a third of the
        // screen width minus 10 dp.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }

        FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_box_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createFlexItemView(activity, data.get(i), R.layout.aop_play_3, true, 3, 10);
            flexboxLayout.addView(itemView);
        }
        return view;
    }


    /**
     * Grid items are sized to half the screen width minus 15 dp and show their play counts.
     */
    private View createGridSection(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }

        FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_box_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createFlexItemView(activity, data.get(i), R.layout.aop_play_1, true, 2, 15);
            flexboxLayout.addView(itemView);
        }
        return view;
    }

    /**
     * Scroll style "a" builds a horizontal strip of aop_play_2 items with the play count shown,
     * unlike the other two horizontal builders.
     */
    private View createHorizontalItemList(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_hz, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }

        LinearLayout linearLayout = view.findViewById(R.id.content_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createItemView(activity, data.get(i), R.layout.aop_play_2, true);
            linearLayout.addView(itemView);
        }
        return view;
    }

    /**
     * 横向列表2
     */
    private View createHorizontalList2(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        // Scroll style "b" uses the same container as createHorizontalList, but with aop_play_5
        // items and the counts hidden.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_hz, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);

        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }

        LinearLayout linearLayout = view.findViewById(R.id.content_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createItemView(activity, data.get(i), R.layout.aop_play_5, false);
            linearLayout.addView(itemView);
        }
        return view;
    }

    /**
     * Game style "a" fills a flex container with name-only game items. These items get no explicit
     * size, so they take the default layout params the FlexboxLayout creates on addView.
     */
    private View createFlexVerticalGrid(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }
        FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_box_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createGameItemView(activity, data.get(i));
            flexboxLayout.addView(itemView);
        }
        return view;
    }


    /**
     * 竖向列表
     */
    private View createVerticalList(List<SectionData2.SectionItem> data, String name, boolean isFirst) {
        // Game style "b" builds a vertical list with one aop_play_6 row per game.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz, null, false);
        TextView titleView = view.findViewById(com.library.R.id.title);
        if (isFirst) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(name)) {
                titleView.setText(name);
            } else {
                titleView.setText("人气看点");
            }
        }

        LinearLayout linearLayout = view.findViewById(R.id.content_layout);
        for (int i = 0; i < data.size(); i++) {
            View itemView = createPlayItemView(activity, data.get(i));
            linearLayout.addView(itemView);
        }
        return view;
    }


    /**
     * 创建视频小区域
     */
    private View createPlayItemView(Activity activity, SectionData2.SectionItem item) {
        // Builds a vertical row with an image, the name, the play count followed by a fixed
        // suffix, and a description.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_play_6,
                null);
        ImageView picView = view.findViewById(R.id.pic);
        TextView nameView = view.findViewById(R.id.name);
        TextView numView = view.findViewById(R.id.num);
        TextView descView = view.findViewById(R.id.desc);
        // Glide is skipped when the activity is no longer alive, which leaves the image view as
        // the layout defines it; the placeholder shows only while Glide loads.
        if (ActivityUtils.isActivityAlive(activity)) {
            Glide.with(activity).load(item.picUrl).asBitmap().dontAnimate()
                    .transform(new RoundedCornersTransform(activity, 5))
                    .placeholder(R.mipmap.img_placeholder_v_1).into(picView);
        }
        nameView.setText(item.name);
        numView.setText(FormatUtil.formatCount(item.playCount) + "播放");
        // An empty or null description is hidden so the row collapses that line; otherwise the
        // description is set and made visible.
        if (TextUtils.isEmpty(item.desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(item.desc);
            descView.setVisibility(View.VISIBLE);
        }

        numView.setVisibility(View.VISIBLE);
        view.setOnClickListener(
                v -> {
                    onPlayItemClick(item, v);
                });
        return view;
    }

    /**
     * Opens the tapped row's game detail or video through openDetail.
     */
    private void onPlayItemClick(SectionData2.SectionItem item, View v) {
        openDetail(item);
    }


    /**
     * 创建横向列表项View
     */
    private View createItemView(Activity activity, SectionData2.SectionItem item, int resId, boolean isForceShow) {
        // Shared by the horizontal builders; resId selects the item layout, which must contain
        // pic, name and num views. The count is always formatted and set, and isForceShow only
        // decides whether it is visible.
        View view = LayoutInflater.from(activity).inflate(resId,
                null);
        ImageView picView = view.findViewById(R.id.pic);
        TextView nameView = view.findViewById(R.id.name);
        TextView numView = view.findViewById(R.id.num);
        if (ActivityUtils.isActivityAlive(activity)) {
            Glide.with(activity).load(item.picUrl).asBitmap().dontAnimate()
                    .transform(new RoundedCornersTransform(activity, 5))
                    .placeholder(R.mipmap.img_placeholder_v_1).into(picView);
        }
        nameView.setText(item.name);
        numView.setText(FormatUtil.formatCount(item.playCount));
        if (isForceShow) {
            numView.setVisibility(View.VISIBLE);
        } else {
            numView.setVisibility(View.GONE);
        }
        view.setOnClickListener(
                v -> {
                    onItemClick(item, v);
                });
        return view;
    }

    /**
     * Opens the tapped item through openDetail.
     */
    private void onItemClick(SectionData2.SectionItem item, View v) {
        openDetail(item);
    }

    /**
     * 创建Flex布局View
     */
    private View createFlexItemView(Activity activity, SectionData2.SectionItem item, int resId, boolean isForceShow, int divider, int margin) {
        // Like createItemView, but also fixes the item width so that divider items fit across a
        // row of the FlexboxLayout.
        View view = LayoutInflater.from(activity).inflate(resId,
                null);
        ImageView picView = view.findViewById(R.id.pic);
        TextView nameView = view.findViewById(R.id.name);
        TextView numView = view.findViewById(R.id.num);
        if (ActivityUtils.isActivityAlive(activity)) {
            Glide.with(activity).load(item.picUrl).asBitmap().dontAnimate()
                    .transform(new RoundedCornersTransform(activity, 5))
                    .placeholder(R.mipmap.img_placeholder_v_1).into(picView);
        }
        nameView.setText(item.name);
        numView.setText(FormatUtil.formatCount(item.playCount));
        if (isForceShow) {
            numView.setVisibility(View.VISIBLE);
        } else {
            numView.setVisibility(View.GONE);
        }
        view.setOnClickListener(
                v -> {
                    onFlexItemClick(item, v);
                });

        int screenWidth = DensityUtils.getScreenWidth(activity);
        // The screen width is divided by divider with integer truncation, then the margin
        // converted from dp is subtracted. For example, a 1080 px screen with divider 3 gives 360
        // px; if dip2px turns 10 dp into 30 px, each item is 330 px wide, which leaves room for
        // three per row.
        int itemWidth = (screenWidth / divider) - DensityUtils.dip2px(activity, margin);
        // Explicit params are needed because inflating with a null parent drops the layout's own
        // size attributes; the height still follows the content.
        view.setLayoutParams(new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Opens the tapped flex item through openDetail.
     */
    private void onFlexItemClick(SectionData2.SectionItem item, View v) {
        openDetail(item);
    }


    /**
     * 创建flex布局游戏View
     */
    private View createGameItemView(Activity activity, SectionData2.SectionItem item) {

        // Game items show only the name, with no image, count or explicit size.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_play_0,
                null);
        TextView nameView = view.findViewById(R.id.game_name);
        nameView.setText(item.name);
        view.setOnClickListener(
                v -> {
                    onGameItemClick(item, v);
                });

        return view;
    }

    /**
     * Opens the tapped game through openDetail.
     */
    private void onGameItemClick(SectionData2.SectionItem item, View v) {
        openDetail(item);
    }

    /**
     * This is the destination for every click in this class. An item with a null or empty videoUrl
     * opens the game-detail fragment, built from gameId and gameType, inside
     * FragmentHolderActivity. Any other item starts VideoPlayActivity with its URL and videoInfo.
     */
    private void openDetail(SectionData2.SectionItem item) {
        if (TextUtils.isEmpty(item.videoUrl)) {
            FragmentHolderActivity.startFragment(activity, AopGameDetailInfoFragment.newInstance(item.gameId, item.gameType));
        } else {
            VideoPlayActivity.start(activity, item.videoUrl, item.videoInfo);
        }
    }

}

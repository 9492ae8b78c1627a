/*
 * Turns section descriptors from SectionData and ServerListData into inflated Android views and
 * stacks them in a LinearLayout supplied by the caller. Each public add method checks the activity
 * and fragment, clears the container, then walks its data in order and calls one private create
 * method per non-empty section. Most create methods inflate a shared layout, set or hide the
 * title, and fill a container with cards built by GameCardViewFactory. The activity and fragment
 * fields are used by every builder. Menu entries become MenuItem objects whose click handlers open
 * fragments through the stored fragment, gated by ensureLoggedIn when the item requires login.
 */
package com.quavizo.app.aprajna.view.game.creator;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.symiling.tsgame.R;
import com.quavizo.app.aprajna.model.SectionData;
import com.quavizo.app.aprajna.model.ServerListData;
import com.quavizo.app.aprajna.view.game.AopGameItemListFragment;
import com.quavizo.app.audit.manager.AuditUserManager;
import com.quavizo.app.audit.data.model.comment.AuditCommentVo;
import com.quavizo.app.audit.data.model.recommended.ReGameCircleVo;
import com.quavizo.app.audit.view.information.AuditInformationListFragment;
import com.quavizo.app.audit.view.login.AuditLoginActivity;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.vm.main.data.HomeItemData;
import com.quavizo.app.utils.ActivityUtils;
import com.quavizo.app.widget.banner.BannerController;
import com.quavizo.app.widget.banner.newtype.NewBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds page sections from SectionData and ServerListData.
 */
public class HomeSectionBuilder {

    /**
     * Used as the inflation context, passed to every GameCardViewFactory call, and checked with
     * ActivityUtils.isActivityValid before any section is built.
     */
    private BaseActivity activity;
    /**
     * Used to start fragments when a menu slot is clicked; every public add method returns early
     * if it is null.
     */
    private BaseFragment fragment;

    /**
     * Parameters come fragment first, then activity; neither is checked here, so validity is only
     * tested when an add method runs.
     */
    public HomeSectionBuilder(BaseFragment fragment, BaseActivity activity) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Build sections in the order of the section entries.
     * Each entry selects a section type and a layout style ("a" or "b").
     * The title of the first section is hidden.
     */
    public void addGameSections(LinearLayout sections, SectionData data) {
        // Returns before removeAllViews, so when the activity is invalid or the fragment is null,
        // whatever the container already shows stays in place.
        if (!ActivityUtils.isActivityValid(activity) || fragment == null) return;
        // Clearing first means that calling this again replaces the sections rather than appending
        // a second copy.
        sections.removeAllViews();

        // A null or empty sectionList leaves the container empty after the clear above.
        List<SectionData.SectionEntry> layout = data.sectionList;
        if (layout != null && layout.size() > 0) {
            for (int i = 0; i < layout.size(); i++) {
                SectionData.SectionEntry entry = layout.get(i);
                // First-ness depends only on the index, not on whether a view was added. If entry
                // 0 has an empty list and adds nothing, entry 1 gets isFirst false, so its title
                // is still shown.
                boolean isFirst = (i == 0);
                // Any type other than 1 to 5 adds no view and does not affect isFirst for later
                // entries.
                switch (entry.type) {
                    case 1: // popular items (人气看点)
                        if (data.hotList != null && data.hotList.size() > 0) {
                            // The style is dereferenced with equals, so each entry needs a
                            // non-null style. Any value other than "a" or "b" builds nothing for
                            // this entry.
                            if (entry.style.equals("a")) {
                                sections.addView(createRankSection(data.hotList, entry.title, isFirst));
                            } else if (entry.style.equals("b")) {
                                sections.addView(createBannerSection(data.hotList, entry.title, isFirst));
                            }
                        }
                        break;
                    case 2: // menu (up to 4 quick-entry items)
                        if (data.menuList != null && data.menuList.size() > 0) {
                            sections.addView(createMenuSection(data.menuList, entry.title, isFirst));
                        }
                        break;
                    case 3: // genre (游戏圈·讨论/精选游戏圈)
                        // Either list may be null here. zqCount adds up the sizes of the non-null
                        // ones: for example, 2 genres and a null gameTypeList give 2 and build a
                        // section, while two empty lists give 0 and build nothing. The builders
                        // receive possibly null lists and check each one.
                        if (data.gameTypeList != null || data.genreList != null) {
                            int zqCount = 0;
                            if (data.genreList != null && data.genreList.size() > 0) zqCount = data.genreList.size();
                            if (data.gameTypeList != null && data.gameTypeList.size() > 0) zqCount += data.gameTypeList.size();
                            if (zqCount > 0) {
                                if (entry.style.equals("a")) {
                                    sections.addView(createGameTypeGenreSection(data.gameTypeList, data.genreList, entry.title, isFirst));
                                } else if (entry.style.equals("b")) {
                                    // The same builder is used by addGameSectionsWithHeader, where
                                    // it receives a null game-type list.
                                    sections.addView(createGenreGameSection(data.gameTypeList, data.genreList, entry.title, isFirst));
                                }
                            }
                        }
                        break;
                    case 4: // comment (安利评测)
                        if (data.commentList != null && data.commentList.size() > 0) {
                            sections.addView(createCommentSection(data.commentList, entry.title, isFirst));
                        }
                        break;
                    case 5: // info (资讯看点)
                        if (data.newsList != null && data.newsList.size() > 0) {
                            if (entry.style.equals("a")) {
                                // Style "a" builds a vertical list; style "b" below groups items
                                // into columns of four.
                                sections.addView(createInfoListSection(data.newsList, entry.title, isFirst));
                            } else if (entry.style.equals("b")) {
                                sections.addView(createInfoGridSection(data.newsList, entry.title, isFirst));
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Build sections with an optional header text.
     * The title of the first section is hidden only when there is no header text.
     */
    public void addGameSectionsWithHeader(LinearLayout sections, SectionData data) {
        // Same guard and clear as addGameSections, with the same behaviour when the guard fails.
        if (!ActivityUtils.isActivityValid(activity) || fragment == null) return;
        sections.removeAllViews();

        // Becomes false once the header text is added. Each title is then hidden only when it
        // belongs to entry 0 and there is no header text.
        boolean isFirst = true;
        List<SectionData.SectionEntry> layout = data.sectionList;

        // TextUtils.isEmpty treats both null and "" as empty, so neither adds a header view.
        if (!TextUtils.isEmpty(data.description)) {
            sections.addView(createTextView(data.description));
            isFirst = false;
        }

        if (layout != null && layout.size() > 0) {
            for (int i = 0; i < layout.size(); i++) {
                SectionData.SectionEntry entry = layout.get(i);
                boolean sectionFirst = (i == 0);
                // Type numbers mean different sections here than in addGameSections: 1 is game
                // types and 2 is genres, and other types are skipped.
                switch (entry.type) {
                    case 1: // game types (精选圈子)
                        if (data.gameTypeList != null && data.gameTypeList.size() > 0) {
                            if (entry.style.equals("a")) {
                                sections.addView(createGameTypeFlexSection(data.gameTypeList, entry.title, sectionFirst && isFirst));
                            } else if (entry.style.equals("b")) {
                                sections.addView(createGameTypeSection(data.gameTypeList, entry.title, sectionFirst && isFirst));
                            }
                        }
                        break;
                    case 2: // genres (精选游戏圈)
                        if (data.genreList != null && data.genreList.size() > 0) {
                            if (entry.style.equals("a")) {
                                sections.addView(createGenreSection(data.genreList, entry.title, sectionFirst && isFirst));
                            } else if (entry.style.equals("b")) {
                                // Passing null for the game types means only genre cards are
                                // added; createGenreGameSection skips a null list.
                                sections.addView(createGenreGameSection(null, data.genreList, entry.title, sectionFirst && isFirst));
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Build today's and tomorrow's server opening sections.
     */
    public void addNewsSections(LinearLayout sections, ServerListData data) {
        // Adds today's section before tomorrow's. Either section is left out when its list is null
        // or empty.
        if (!ActivityUtils.isActivityValid(activity) || fragment == null) return;
        sections.removeAllViews();

        if (data.todayList != null && data.todayList.size() > 0) {
            sections.addView(createTodayOpenSection(data.todayList));
        }
        if (data.tomorrowList != null && data.tomorrowList.size() > 0) {
            sections.addView(createTomorrowOpenSection(data.tomorrowList));
        }
    }

    /**
     * Build the newest and today's server opening sections.
     */
    public void addServerSections(LinearLayout sections, ServerListData data) {
        // Adds the newest section above today's list. The titles are fixed strings, so no section
        // title is ever hidden here.
        if (!ActivityUtils.isActivityValid(activity) || fragment == null) return;
        sections.removeAllViews();

        if (data.newestList != null && data.newestList.size() > 0) {
            sections.addView(createNewestOpenSection(data.newestList));
        }
        if (data.todayList != null && data.todayList.size() > 0) {
            sections.addView(createTodayOpenListSection(data.todayList));
        }
    }

    // ============ Section builders ============

    private View createTextView(String text) {
        // Inflating with a null root means the XML root's layout_ attributes get no parent to
        // apply to, so the container gives the view default layout params when it is added.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_text, null, false);
        TextView tv = view.findViewById(R.id.desc);
        tv.setText(text);
        return view;
    }

    /**
     * Each game type becomes one card from buildGroupTypeView1, added to a FlexboxLayout.
     */
    private View createGameTypeFlexSection(List<ReGameCircleVo.GameTypeDataBean> gameTypeList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        // The title rule shared by the section builders: hidden for the first section, otherwise
        // the supplied title, and a fixed default text when the supplied title is null or empty.
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("精选圈子");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        FlexboxLayout flexbox = view.findViewById(R.id.flex_box_layout);
        // Iterates without a null check, so it relies on the caller having checked that
        // gameTypeList is non-null and non-empty.
        for (int i = 0; i < gameTypeList.size(); i++) {
            flexbox.addView(factory.buildGroupTypeView1(activity, gameTypeList.get(i)));
        }
        return view;
    }

    /**
     * Same data as createGameTypeFlexSection, but cards from buildGroupTypeView2 are stacked in
     * the content_layout LinearLayout.
     */
    private View createGameTypeSection(List<ReGameCircleVo.GameTypeDataBean> gameTypeList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz, null, false);
        LinearLayout vLayout = view.findViewById(R.id.content_layout);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("精选圈子");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        for (int i = 0; i < gameTypeList.size(); i++) {
            vLayout.addView(factory.buildGroupTypeView2(activity, gameTypeList.get(i)));
        }
        return view;
    }

    /**
     * Builds one buildPlayView card per popular item into a FlexboxLayout.
     */
    private View createRankSection(List<HomeItemData.HomeItemBean> list, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("人气看点");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        FlexboxLayout flexbox = view.findViewById(R.id.flex_box_layout);
        for (int i = 0; i < list.size(); i++) {
            flexbox.addView(factory.buildPlayView(activity, list.get(i)));
        }
        return view;
    }

    private View createBannerSection(List<HomeItemData.HomeItemBean> list, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_banner_view_new, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("人气看点");
        }
        NewBannerView bannerView = view.findViewById(R.id.banner);
        // The controller is given the list itself. The click callback reports a position, which
        // onBannerItemClick uses to index that same list.
        BannerController bannerController = new BannerController(activity, list, bannerView, false);
        bannerController.setOnItemClickListener((pos) -> {
            onBannerItemClick(list, pos);
        });
        return view;
    }

    /**
     * The position is taken as an index into the list the banner was built from. A null item at
     * that position is ignored and nothing opens.
     */
    private void onBannerItemClick(List<HomeItemData.HomeItemBean> list, int position) {
        HomeItemData.HomeItemBean itemBean = list.get(position);
        if (itemBean != null) {
            GameCardViewFactory.jumpToPlay(activity, itemBean);
        }
    }

    /**
     * Adds all game-type cards first, then all genre cards, to a single content_layout. Each list
     * is skipped when null, since addGameSections allows either one to be null.
     */
    private View createGameTypeGenreSection(List<ReGameCircleVo.GameTypeDataBean> gameTypeList,
            List<ReGameCircleVo.GenreDataBean> genreList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_hz, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("游戏圈·讨论");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        LinearLayout vContent = view.findViewById(R.id.content_layout);

        if (gameTypeList != null) {
            for (ReGameCircleVo.GameTypeDataBean item : gameTypeList) {
                vContent.addView(factory.buildQuanTypeView(activity, item));
            }
        }

        if (genreList != null) {
            for (ReGameCircleVo.GenreDataBean item : genreList) {
                vContent.addView(factory.buildGenreQuanView(activity, item));
            }
        }
        return view;
    }

    /**
     * Uses the same null-tolerant order as createGameTypeGenreSection, with game-type sub-views
     * before genre sub-views, but puts them in a FlexboxLayout. The default title differs from the
     * style "a" section.
     */
    private View createGenreGameSection(List<ReGameCircleVo.GameTypeDataBean> gameTypeList,
            List<ReGameCircleVo.GenreDataBean> genreList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("精选游戏圈");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        FlexboxLayout flexbox = view.findViewById(R.id.flex_box_layout);

        if (gameTypeList != null) {
            for (ReGameCircleVo.GameTypeDataBean item : gameTypeList) {
                flexbox.addView(factory.buildSubGameTypeView(activity, item));
            }
        }

        if (genreList != null) {
            for (ReGameCircleVo.GenreDataBean item : genreList) {
                flexbox.addView(factory.buildGenreSubView(activity, item));
            }
        }
        return view;
    }

    /**
     * Each genre becomes a buildGenreQuanViewSized card. The null check allows a null list even
     * though the current caller has already checked it.
     */
    private View createGenreSection(List<ReGameCircleVo.GenreDataBean> genreList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("精选游戏圈");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        FlexboxLayout flexbox = view.findViewById(R.id.flex_box_layout);
        if (genreList != null) {
            for (ReGameCircleVo.GenreDataBean item : genreList) {
                flexbox.addView(factory.buildGenreQuanViewSized(activity, item));
            }
        }
        return view;
    }

    /**
     * The layout has four fixed slots. Items beyond the fourth are never shown, and the visibility
     * switch below handles only 1 to 4 items.
     */
    private View createMenuSection(List<SectionData.MenuItemData> menus, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_menu, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("推荐栏目");
        }

        View item1 = view.findViewById(R.id.item1);
        TextView txt1 = view.findViewById(R.id.txt1);
        ImageView img1 = view.findViewById(R.id.img1);

        View item2 = view.findViewById(R.id.item2);
        TextView txt2 = view.findViewById(R.id.txt2);
        ImageView img2 = view.findViewById(R.id.img2);

        View item3 = view.findViewById(R.id.item3);
        TextView txt3 = view.findViewById(R.id.txt3);
        ImageView img3 = view.findViewById(R.id.img3);

        View item4 = view.findViewById(R.id.item4);
        TextView txt4 = view.findViewById(R.id.txt4);
        ImageView img4 = view.findViewById(R.id.img4);

        // Build menu item list from the menu data
        List<MenuItem> menuItems = new ArrayList<>();
        // Copies each menu entry into a MenuItem so that the click handler later has its title,
        // API value, description and login flag.
        for (int i = 0; i < menus.size(); i++) {
            SectionData.MenuItemData menuData = menus.get(i);
            MenuItem menuItem = new MenuItem();
            menuItem.title = menuData.title;
            menuItem.apiUrl = menuData.api;
            // infoType 1 sets informationFlag. That flag takes precedence over loginRequired in
            // handleClick, so such an item opens the information list without a login check.
            menuItem.informationFlag = (menuData.infoType == 1);

            // The type chooses the icon, an optional description and the login gate. Unknown types
            // get only the placeholder icon, with description null and loginRequired left at its
            // default of false.
            switch (menus.get(i).type) {
                case 1:
                    menuItem.iconRes = R.mipmap.ic_aop_menu1;
                    menuItem.loginRequired = false;
                    break;
                case 2:
                    menuItem.iconRes = R.mipmap.ic_aop_menu2;
                    // This description and the one below are passed to
                    // AopGameItemListFragment.newInstance when the slot is clicked; types 1 and 4
                    // pass null.
                    menuItem.description = "为您搜罗知名大神独家犀利测评；新游神预测，玩游戏，再也不花冤枉钱！更有省钱秘笈，带你上线满V，领无限元宝，享GM特权！";
                    menuItem.loginRequired = false;
                    break;
                case 3:
                    menuItem.iconRes = R.mipmap.ic_aop_menu3;
                    menuItem.description = "      游戏大佬云集，在线解答！从小白进化成大神，玩游戏随便上线满V，得无限元宝，享GM特权！\n" +
                            "      ——不怕你菜，就怕你不敢问！";
                    menuItem.loginRequired = false;
                    break;
                case 4:
                    menuItem.iconRes = R.mipmap.ic_aop_menu4;
                    menuItem.loginRequired = true;
                    break;
                default:
                    menuItem.iconRes = R.mipmap.ic_placeholder;
                    break;
            }
            menuItems.add(menuItem);
        }

        // Odd counts leave one empty slot INVISIBLE, which keeps its space, while the slots beyond
        // it are GONE. For example, 3 items show slots 1 to 3 and keep slot 4's space. With more
        // than 4 items no case matches, so no slot is bound and all four keep their layout
        // defaults.
        switch (menuItems.size()) {
            case 1:
                menuItems.get(0).bindView(fragment, activity, item1, txt1, img1);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.INVISIBLE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                break;
            case 2:
                menuItems.get(0).bindView(fragment, activity, item1, txt1, img1);
                menuItems.get(1).bindView(fragment, activity, item2, txt2, img2);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.GONE);
                break;
            case 3:
                menuItems.get(0).bindView(fragment, activity, item1, txt1, img1);
                menuItems.get(1).bindView(fragment, activity, item2, txt2, img2);
                menuItems.get(2).bindView(fragment, activity, item3, txt3, img3);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                item3.setVisibility(View.VISIBLE);
                item4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                menuItems.get(0).bindView(fragment, activity, item1, txt1, img1);
                menuItems.get(1).bindView(fragment, activity, item2, txt2, img2);
                menuItems.get(2).bindView(fragment, activity, item3, txt3, img3);
                menuItems.get(3).bindView(fragment, activity, item4, txt4, img4);
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.VISIBLE);
                item3.setVisibility(View.VISIBLE);
                item4.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    /**
     * Stacks one buildCommentView card per comment vertically. The caller has already checked that
     * the list is non-null and non-empty.
     */
    private View createCommentSection(List<AuditCommentVo> comments, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz, null, false);
        LinearLayout vLayout = view.findViewById(R.id.content_layout);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("安利评测");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        for (int i = 0; i < comments.size(); i++) {
            vLayout.addView(factory.buildCommentView(activity, comments.get(i)));
        }
        return view;
    }

    private View createInfoListSection(List<SectionData.NewsItem> newsList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz, null, false);
        LinearLayout vLayout = view.findViewById(R.id.content_layout);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("资讯看点");
        }
        GameCardViewFactory factory = new GameCardViewFactory();
        // The third, sixth, ninth and so on get true: (i + 1) % 3 == 0 holds for i = 2, 5, 8. With
        // 7 items, only indices 2 and 5 are built with true.
        for (int i = 0; i < newsList.size(); i++) {
            if ((i + 1) % 3 == 0) {
                vLayout.addView(factory.buildNewsView(activity, newsList.get(i), true));
            } else {
                vLayout.addView(factory.buildNewsView(activity, newsList.get(i), false));
            }
        }
        return view;
    }

    private View createInfoGridSection(List<SectionData.NewsItem> newsList, String title, boolean first) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_hz2, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        if (first) {
            tvTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("资讯看点");
        }
        LinearLayout vLayout = view.findViewById(R.id.content_layout);

        // news items grouped in columns of 4
        List<View> vList = new ArrayList<>();
        // This is a ceiling division that gives the number of four-item columns. For example, 10
        // items give 10 / 4 = 2, the remainder of 2 adds one more, and hCount is 3.
        int hCount = newsList.size() / 4;
        if (newsList.size() % 4 != 0) hCount++;

        for (int i = 0; i < hCount; i++) {
            View vItem = LayoutInflater.from(activity).inflate(R.layout.common_v_item, null, false);
            // Each column is 90% of the screen width, truncated by the int cast, and the last
            // column is full width. On a 1080 px screen, the columns are 972, 972 and 1080.
            int itemWidth = (int) (DensityUtils.getScreenWidth(activity) * 0.9);
            if (i == hCount - 1) {
                itemWidth = DensityUtils.getScreenWidth(activity);
            }
            vItem.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            vList.add(vItem);
        }

        GameCardViewFactory factory = new GameCardViewFactory();
        for (int i = 0; i < newsList.size(); i++) {
            // r = i / 4 sends items 0 to 3 into column 0 and items 4 to 7 into column 1. With 10
            // items, items 8 and 9 go into column 2, which holds two entries.
            int r = i / 4;
            LinearLayout vv = vList.get(r).findViewById(R.id.v_content);
            vv.addView(factory.buildNewsView(activity, newsList.get(i), false));
        }

        // Columns are appended only after they are filled, in index order, so they appear left to
        // right as the news list is ordered.
        for (int i = 0; i < vList.size(); i++) {
            vLayout.addView(vList.get(i));
        }
        return view;
    }

    /**
     * The title is fixed and never hidden. Each server uses buildServerItemView1, stacked
     * vertically.
     */
    private View createTodayOpenSection(List<ServerListData.ServerItem> serverList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz2, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        tvTitle.setText("今日开服");
        GameCardViewFactory factory = new GameCardViewFactory();
        LinearLayout vContent = view.findViewById(R.id.content_layout);
        for (int i = 0; i < serverList.size(); i++) {
            vContent.addView(factory.buildServerItemView1(activity, serverList.get(i)));
        }
        return view;
    }

    /**
     * Same title and layout as createTodayOpenSection, but each server uses buildServerItemView2
     * with true. createTomorrowOpenSection passes false to that same builder.
     */
    private View createTodayOpenListSection(List<ServerListData.ServerItem> serverList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz2, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        tvTitle.setText("今日开服");
        GameCardViewFactory factory = new GameCardViewFactory();
        LinearLayout vContent = view.findViewById(R.id.content_layout);
        for (int i = 0; i < serverList.size(); i++) {
            vContent.addView(factory.buildServerItemView2(activity, serverList.get(i), true));
        }
        return view;
    }

    private View createTomorrowOpenSection(List<ServerListData.ServerItem> serverList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common_vz2, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        tvTitle.setText("明日开服");
        GameCardViewFactory factory = new GameCardViewFactory();
        LinearLayout vContent = view.findViewById(R.id.content_layout);
        for (int i = 0; i < serverList.size(); i++) {
            vContent.addView(factory.buildServerItemView2(activity, serverList.get(i), false));
        }
        return view;
    }

    /**
     * The only server section that uses the flex layout; each server uses buildServerItemView3.
     */
    private View createNewestOpenSection(List<ServerListData.ServerItem> serverList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_common, null, false);
        TextView tvTitle = view.findViewById(com.library.R.id.title);
        tvTitle.setText("最新开服");
        GameCardViewFactory factory = new GameCardViewFactory();
        FlexboxLayout flexbox = view.findViewById(R.id.flex_box_layout);
        for (int i = 0; i < serverList.size(); i++) {
            flexbox.addView(factory.buildServerItemView3(activity, serverList.get(i)));
        }
        return view;
    }

    /**
     * Ensure user is logged in before performing an action.
     */
    public boolean ensureLoggedIn(Activity activity) {
        // Uses the activity passed in, not the field. When the user is not logged in, it starts
        // AuditLoginActivity and returns false, so the calling action does not run then and is not
        // resumed after login.
        if (!AuditUserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, AuditLoginActivity.class));
            return false;
        }
        return true;
    }

    // ============ Menu item helper class ============

    public class MenuItem {
        /**
         * These are filled by createMenuSection before bindView is called; description stays null
         * for menu types 1 and 4.
         */
        public String title, description, apiUrl;
        public int iconRes;
        public boolean informationFlag, loginRequired;

        /**
         * A new parameter map holding apiUrl under the key "api" is built on each bind. The click
         * lambda captures it, so every click on this slot passes the same map instance.
         */
        public void bindView(BaseFragment fragment, BaseActivity activity, View view, TextView txt, ImageView img) {
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("api", apiUrl);
            txt.setText(title);
            img.setImageResource(iconRes);
            view.setOnClickListener((v) -> {
                handleClick(fragment, activity, paramMap, v);
            });
        }

        /**
         * informationFlag is checked before loginRequired, so information items never ask for
         * login. Other items open the game item list with this item's title, description and
         * parameter map, behind a login check when loginRequired is true.
         */
        private void handleClick(BaseFragment fragment, BaseActivity activity, HashMap paramMap, View view) {
            if (informationFlag) {
                fragment.startFragment(new AuditInformationListFragment());
            } else if (loginRequired) {
                // Calls the outer class's ensureLoggedIn, which starts the login screen itself
                // when it returns false.
                if (ensureLoggedIn(activity)) {
                    fragment.startFragment(AopGameItemListFragment.newInstance(title, description, paramMap));
                }
            } else {
                fragment.startFragment(AopGameItemListFragment.newInstance(title, description, paramMap));
            }
        }
    }
}

/*
 * Builds the card views for a game home screen from model items: user comments, news posts, play
 * entries, game-type and genre tiles, and server-opening rows. Each public build method inflates a
 * layout with no parent and fills its child views from one item. Most then attach a click listener
 * that goes through a private static helper, which starts a fragment in FragmentHolderActivity,
 * opens the browser, or passes the item to jumpToPlay. The class has no fields, so its builders
 * share no state and can be called in any order. The caller must add each returned view to a
 * container that matches the layout params set here: FlexboxLayout for the sized grid tiles and
 * LinearLayout for buildGroupTypeView2.
 */
package com.quavizo.app.aprajna.view.game.creator;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.symiling.tsgame.R;
import com.quavizo.app.aprajna.model.SectionData.NewsItem;
import com.quavizo.app.aprajna.model.ServerListData.ServerItem;
import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.aprajna.view.game.AopGameItemListFragment;
import com.quavizo.app.audit.data.model.comment.AuditCommentVo;
import com.quavizo.app.audit.data.model.recommended.ReGameCircleVo;
import com.quavizo.app.audit.view.game.AuditGameMainFragment;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.vm.main.data.HomeItemData.HomeItemBean;
import com.quavizo.app.glide.ImageLoader;
import com.quavizo.app.glide.RoundedCornersTransform;
import com.quavizo.app.utils.ActivityUtils;
import com.quavizo.app.utils.FormatUtil;
import com.quavizo.app.utils.TimeUtils;

import java.util.HashMap;

/**
 * 描述：游戏卡片工厂
 */
public class GameCardViewFactory {


    /**
     * Inflating with a null root means the XML root's layout_* attributes are not turned into
     * layout params, so the container the caller adds this view to decides its size. Unlike the
     * other cards, this one gets no click listener.
     */
    public View buildCommentView(Activity activity,AuditCommentVo info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_main_comment, null,false);
        TextView game_num = view.findViewById(R.id.game_num);
        TextView game_tag = view.findViewById(R.id.game_tag);
        TextView comment = view.findViewById(R.id.comment);
        ImageView icon = view.findViewById(R.id.game_icon);
        TextView game_name = view.findViewById(R.id.game_name);
        ImageView user_head = view.findViewById(R.id.user_head);
        TextView user_name = view.findViewById(R.id.user_name);
        // play_count is read as a field, while every other value on this card comes from a getter.
        game_num.setText(FormatUtil.formatCount(info.play_count));
        // The genre text is followed by a "·" separator, so the tag reads as a prefix to the next
        // text in the layout.
        game_tag.setText(info.getGenre_str()+"·");
        comment.setText(info.getContent());
        game_name.setText(info.getGamename());
        // Both the avatar and the nickname come from getCommunity_info(), so a comment is expected
        // to carry community info.
        ImageLoader.loadAvatar(activity,info.getCommunity_info().getUser_icon(),user_head,R.mipmap.ic_user_login);
        ImageLoader.loadIcon(activity,info.getGameicon(),icon,R.mipmap.ic_placeholder);
        user_name.setText(info.getCommunity_info().getUser_nickname());
        return view;
    }


    /**
     * 构建资讯卡片
     *
     * @param activity 上下文
     * @param newsItem 资讯信息
     * @param isBigPost 为 true 时使用 aop_news_2 布局
     * @return View
     */
    public View buildNewsView(Activity activity, NewsItem newsItem , boolean isBigPost) {
        // The lookups below are shared by both branches, so aop_news_1 and aop_news_2 must both
        // contain views with the ids title, pic and num.
        final int layoutId;
        if (isBigPost) {
            layoutId = R.layout.aop_news_2;
        } else {
            layoutId = R.layout.aop_news_1;
        }
        View view = LayoutInflater.from(activity).inflate(layoutId, null,false);
        // The title id comes from com.library.R rather than the app's R, and it must still resolve
        // inside the inflated layout.
        TextView title = view.findViewById(com.library.R.id.title);
        ImageView pic = view.findViewById(R.id.pic);
        TextView num = view.findViewById(R.id.num);
        // Glide.with fails on an activity that is already destroyed. When the activity is gone the
        // image load is skipped, but the title, count and click listener below are still set.
        if (ActivityUtils.isActivityAlive(activity)) {
            Glide.with(activity)
                    .load(newsItem.pic)
                    .asBitmap()
                    .dontAnimate()
                    .transform(new RoundedCornersTransform(activity,5))
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .into(pic);
        }
        title.setText(newsItem.title);
        // The read count is formatted by FormatUtil.formatCount and then followed by the suffix
        // "人阅读".
        num.setText(FormatUtil.formatCount(newsItem.readCount) + "人阅读");
        // The lambda captures the activity and the news item, so a click opens that item's url in
        // BrowserActivity even after the card has been built.
        view.setOnClickListener(v -> openNewsUrl(activity,newsItem, v));
        return view;
    }

    private static void openNewsUrl(Activity activity, NewsItem newsItem, View v){
        BrowserActivity.launch(activity,newsItem.url);
    }

    /**
     * Builds a play tile for a two-column flex grid. A click hands the item to jumpToPlay, which
     * routes by the item's page type.
     */
    public View buildPlayView(Activity activity, HomeItemBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_play_1, null,false);
        TextView num = view.findViewById(R.id.num);
        ImageView pic = view.findViewById(R.id.pic);
        TextView name = view.findViewById(R.id.name);
        if (ActivityUtils.isActivityAlive(activity)) {
            Glide.with(activity)
                    .load(item.pic)
                    .asBitmap()
                    .dontAnimate()
                    .transform(new RoundedCornersTransform(activity,5))
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .into(pic);
        }
        // The layout has a count view, but a play tile shows no count, so that view is hidden and
        // takes up no space.
        num.setVisibility(View.GONE);
        name.setText(item.title);
        view.setOnClickListener(v -> openPlayItem(activity,item, v));
        // Each tile gets half the screen width minus 15dp. For example, on a 1080px-wide screen at
        // density 3, that is 540 - 45 = 495px, so two tiles fit on a row with margin left over.
        int itemWidth = DensityUtils.getScreenWidth(activity)/2-DensityUtils.dip2px(activity,15.0f);
        // These params are FlexboxLayout.LayoutParams, so the tile is meant to be added to a
        // FlexboxLayout.
        ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private static void openPlayItem(Activity activity, HomeItemBean item, View v){
        jumpToPlay(activity,item);
    }

    /**
     * Builds a game-type tile for a two-column flex grid. Its icon comes from a fixed mapping of
     * keywords to bundled drawables, not from a URL.
     */
    public View buildGroupTypeView1(Activity activity, ReGameCircleVo.GameTypeDataBean info) {
        // The two-argument inflate with a null root behaves like the three-argument form with
        // attachToRoot false.
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_group_type1, null);
        ImageView iv_game_icon = view.findViewById(R.id.iv_game_icon);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);
        tv_game_name.setText(info.getGame_type_name());
        int id;
        // This is a switch on a String, so getIcon() must not be null. Any keyword other than the
        // four listed falls back to ic_placeholder. The same mapping is repeated in
        // buildGroupTypeView2, buildQuanTypeView and buildSubGameTypeView, so a new icon keyword
        // must be added to all four to stay consistent.
        switch (info.getIcon()){
            case "game_type_icon_1":
                id = R.mipmap.ic_audit_circle_bt;
                break;
            case "game_type_icon_2":
                id = R.mipmap.ic_audit_circle_discount;
                break;
            case "game_type_icon_3":
                id = R.mipmap.ic_audit_circle_h5;
                break;
            case "game_type_icon_4":
                id = R.mipmap.ic_audit_circle_single;
                break;
            default:
                id = R.mipmap.ic_placeholder;
                break;
        }
        iv_game_icon.setImageResource(id);
        view.setOnClickListener(v -> openAuditFromGroup(activity,info, v));
        // The width rule matches buildPlayView: half the screen width minus 15dp.
        int itemWidth = DensityUtils.getScreenWidth(activity)/2-DensityUtils.dip2px(activity,15.0f);
        ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Opens AuditGameMainFragment for the tile's game type inside FragmentHolderActivity.
     */
    private static void openAuditFromGroup(Activity activity, ReGameCircleVo. GameTypeDataBean info, View v){
        FragmentHolderActivity.startFragment(activity,
                AuditGameMainFragment.newInstance(info.getGame_type()));
    }


    /**
     * Same content and icon mapping as buildGroupTypeView1, but the row fills the full width of a
     * LinearLayout instead of half a flex grid.
     */
    public View buildGroupTypeView2(Activity activity, ReGameCircleVo.GameTypeDataBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_group_type2, null);
        ImageView iv_game_icon = view.findViewById(R.id.iv_game_icon);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);
        tv_game_name.setText(info.getGame_type_name());

        int id;
        switch (info.getIcon()){
            case "game_type_icon_1":
                id = R.mipmap.ic_audit_circle_bt;
                break;
            case "game_type_icon_2":
                id = R.mipmap.ic_audit_circle_discount;
                break;
            case "game_type_icon_3":
                id = R.mipmap.ic_audit_circle_h5;
                break;
            case "game_type_icon_4":
                id = R.mipmap.ic_audit_circle_single;
                break;
            default:
                id = R.mipmap.ic_placeholder;
                break;
        }
        iv_game_icon.setImageResource(id);

        // MATCH_PARENT width with LinearLayout params stacks these rows vertically, one per line.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // Here the listener is set after the layout params, while the other builders set it
        // before. The order makes no difference, since neither call depends on the other.
        view.setOnClickListener(v -> openAuditFromGroupV2(activity,info, v));
        return view;
    }

    private static void openAuditFromGroupV2(Activity activity, ReGameCircleVo. GameTypeDataBean info, View v){
        FragmentHolderActivity.startFragment(activity,
                AuditGameMainFragment.newInstance(info.getGame_type()));
    }

    /**
     * Uses the same aop_quan1 layout as the genre tiles, but shows a bundled icon chosen by
     * keyword. No layout params are set, so the parent container decides its size.
     */
    public View buildQuanTypeView(Activity activity, ReGameCircleVo.GameTypeDataBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_quan1, null);
        ImageView pic = view.findViewById(R.id.pic);
        TextView tag = view.findViewById(R.id.tag);
        tag.setText(info.getGame_type_name());
        int id;
        switch (info.getIcon()){
            case "game_type_icon_1":
                id = R.mipmap.ic_audit_circle_bt;
                break;
            case "game_type_icon_2":
                id = R.mipmap.ic_audit_circle_discount;
                break;
            case "game_type_icon_3":
                id = R.mipmap.ic_audit_circle_h5;
                break;
            case "game_type_icon_4":
                id = R.mipmap.ic_audit_circle_single;
                break;
            default:
                id = R.mipmap.ic_placeholder;
                break;
        }
        pic.setImageResource(id);
        view.setOnClickListener(v -> openAuditFromQuan(activity,info, v));
        return view;
    }

    private static void openAuditFromQuan(Activity activity, ReGameCircleVo.GameTypeDataBean info, View v){
        FragmentHolderActivity.startFragment(activity,
                AuditGameMainFragment.newInstance(info.getGame_type()));
    }

    /**
     * Unlike the game-type tiles, the genre icon is loaded from a remote URL as a rounded image,
     * with ic_placeholder and a light background color passed to the loader.
     */
    public View buildGenreQuanView(Activity activity, ReGameCircleVo.GenreDataBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_quan1, null);
        ImageView pic = view.findViewById(R.id.pic);
        TextView tag = view.findViewById(R.id.tag);
        tag.setText(info.getGenre_name() );
        ImageLoader.loadRoundImage(activity, info.getIcon(), pic, R.mipmap.ic_placeholder,4, R.color.color_f2f2f2);
        view.setOnClickListener(v -> openGenreList(info,activity, v));
        return view;
    }

    private static void openGenreList(ReGameCircleVo.GenreDataBean info,Activity activity ,View v){
        // The list fragment receives the query parameters api=gamelist and genre_id, along with
        // the genre name as its title.
        HashMap<String, String> params = new HashMap<>();
        params.put("api", "gamelist");
        params.put("genre_id", info.getGenre_id());
        FragmentHolderActivity.startFragment(activity,
                AopGameItemListFragment.newInstance(info.getGenre_name(),params));
    }


    /**
     * The same genre tile as buildGenreQuanView, but sized for a three-column flex grid.
     */
    public View buildGenreQuanViewSized(Activity activity, ReGameCircleVo.GenreDataBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_quan1, null);
        ImageView pic = view.findViewById(R.id.pic);
        TextView tag = view.findViewById(R.id.tag);
        tag.setText(info.getGenre_name() );
        ImageLoader.loadRoundImage(activity, info.getIcon(), pic, R.mipmap.ic_placeholder,4, R.color.color_f2f2f2);
        view.setOnClickListener(v -> openGenreListSized(info,activity ,v));
        // One third of the screen width minus 15dp. For example, at 1080px and density 3 that is
        // 360 - 45 = 315px.
        int itemWidth = DensityUtils.getScreenWidth(activity)/3-DensityUtils.dip2px(activity,15.0f);
        ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds the same api=gamelist and genre_id request as openGenreList.
     */
    private static void openGenreListSized(ReGameCircleVo.GenreDataBean info, Activity activity ,View v){
        HashMap<String, String> params = new HashMap<>();
        params.put("api", "gamelist");
        params.put("genre_id", info.getGenre_id());
        FragmentHolderActivity.startFragment(activity, AopGameItemListFragment.newInstance(info.getGenre_name(),params));
    }

    /**
     * A game-type tile for a four-column flex grid, using the item_sub_game_circle layout and the
     * shared icon mapping.
     */
    public View buildSubGameTypeView(Activity activity, ReGameCircleVo.GameTypeDataBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_sub_game_circle, null);
        ImageView iv_game_icon = view.findViewById(R.id.iv_game_icon);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);
        tv_game_name.setText(info.getGame_type_name());
        int id;
        switch (info.getIcon()){
            case "game_type_icon_1":
                id = R.mipmap.ic_audit_circle_bt;
                break;
            case "game_type_icon_2":
                id = R.mipmap.ic_audit_circle_discount;
                break;
            case "game_type_icon_3":
                id = R.mipmap.ic_audit_circle_h5;
                break;
            case "game_type_icon_4":
                id = R.mipmap.ic_audit_circle_single;
                break;
            default:
                id = R.mipmap.ic_placeholder;
                break;
        }
        iv_game_icon.setImageResource(id);
        view.setOnClickListener(v -> openAuditFromSub(activity,info, v));
        // One quarter of the screen width minus 10dp. For example, at 1080px and density 3 that is
        // 270 - 30 = 240px.
        int itemWidth = DensityUtils.getScreenWidth(activity)/4-DensityUtils.dip2px(activity,10.0f);
        ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private static void openAuditFromSub(Activity activity, ReGameCircleVo. GameTypeDataBean info, View v){
        FragmentHolderActivity.startFragment(activity,
                AuditGameMainFragment.newInstance(info.getGame_type()));
    }

    /**
     * Genre version of the four-column tile: the icon is loaded from a URL and a click opens the
     * genre's game list.
     */
    public View buildGenreSubView(Activity activity, ReGameCircleVo.GenreDataBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_sub_game_circle, null);
        ImageView iv_game_icon = view.findViewById(R.id.iv_game_icon);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);
        tv_game_name.setText(info.getGenre_name() );
        ImageLoader.loadRoundImage(activity, info.getIcon(), iv_game_icon, R.mipmap.ic_placeholder,4, R.color.color_f2f2f2);
        view.setOnClickListener(v -> openGenreSubList(info,activity, v));
        int itemWidth = DensityUtils.getScreenWidth(activity)/4-DensityUtils.dip2px(activity,10.0f);
        ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private static void openGenreSubList(ReGameCircleVo.GenreDataBean info, Activity activity, View v){
        HashMap<String, String> params = new HashMap<>();
        params.put("api", "gamelist");
        params.put("genre_id", info.getGenre_id());
        FragmentHolderActivity.startFragment(activity, AopGameItemListFragment.newInstance(info.getGenre_name(),params));
    }

    /**
     * A server row that shows the game, server name, type and opening time as hours and minutes
     * only.
     */
    public View buildServerItemView1 (Activity activity, ServerItem server) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_server_item_1, null);
        ImageView game_icon = view.findViewById(R.id.game_icon);
        TextView game_name = view.findViewById(R.id.game_name);
        TextView type = view.findViewById(R.id.type);
        TextView server_name = view.findViewById(R.id.server_name);
        TextView date = view.findViewById(R.id.date);
        game_name.setText(server.gameName);
        server_name.setText(server.serverName);
        type.setText(server.typeName);
        // beginTime is multiplied by 1000L to turn seconds into milliseconds. The long literal
        // makes the product long, so it cannot overflow int even when the second count is large.
        date.setText(TimeUtils.format(server.beginTime*1000L,"HH:mm"));
        ImageLoader.loadIcon(activity,server.gameIcon, game_icon, R.mipmap.ic_placeholder);
        view.setOnClickListener(v -> openServerDetail1(activity,server, v));
        return view;
    }

    /**
     * All three server builders open AuditGameDetailInfoFragment with the same two fields, gameid
     * and gameType.
     */
    private static void openServerDetail1(Activity activity, com.quavizo.app.aprajna.model.ServerListData.ServerItem server, View v){
        FragmentHolderActivity.startFragment(activity, AopGameDetailInfoFragment.newInstance(server.gameid,server.gameType));
    }

    /**
     * isToday does not compute the day itself. The caller decides whether the row belongs to today
     * or tomorrow.
     */
    public View buildServerItemView2 (Activity activity, ServerItem server, boolean isToday) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_server_item_2, null);
        ImageView game_icon = view.findViewById(R.id.game_icon);
        TextView game_name = view.findViewById(R.id.game_name);
        TextView type = view.findViewById(R.id.type);
        TextView server_name = view.findViewById(R.id.server_name);
        game_name.setText(server.gameName);
        type.setText(server.typeName);
        String str = "";
        // The prefix becomes part of the format pattern, so with isToday false the pattern is
        // "明日-HH:mm". The server name is then appended after a space.
        if(!isToday){
            str += "明日-";
        }else {
            str += "今日-";
        }
        server_name.setText(TimeUtils.format(server.beginTime*1000L,str+"HH:mm")+" "+server.serverName);
        ImageLoader.loadIcon(activity,server.gameIcon, game_icon, R.mipmap.ic_placeholder);
        view.setOnClickListener(v -> openServerDetail2(activity,server, v));
        return view;
    }

    private static void openServerDetail2(Activity activity, com.quavizo.app.aprajna.model.ServerListData.ServerItem server, View v){
        FragmentHolderActivity.startFragment(activity, AopGameDetailInfoFragment.newInstance(server.gameid,server.gameType));
    }

    /**
     * A three-column flex tile whose date text depends on how many days lie between today and the
     * start time.
     */
    public View buildServerItemView3 (Activity activity, ServerItem server) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aop_server_item_3, null);
        ImageView game_icon = view.findViewById(R.id.game_icon);
        TextView game_name = view.findViewById(R.id.game_name);
        TextView server_name = view.findViewById(R.id.server_name);
        TextView date = view.findViewById(R.id.date);
        game_name.setText(server.gameName);
        server_name.setText(server.serverName);
        // Converted to milliseconds once and reused by both the day count and the formatting
        // below.
        long time = server.beginTime*1000L;
        // 0 表示今天，1 表示明天，其余显示具体日期
        int interval = TimeUtils.daysFromToday(time);
        if(interval == 0){
            date.setText(TimeUtils.format(time,"今日-HH:mm"));
        }else if(interval == 1){
            date.setText(TimeUtils.format(time,"明日-HH:mm"));
        }else{
            date.setText(TimeUtils.format(time,"MM月dd日"));
        }
        ImageLoader.loadIcon(activity,server.gameIcon, game_icon, R.mipmap.ic_placeholder);
        view.setOnClickListener(v -> openServerDetail3(activity,server, v));
        // Sized like buildGenreQuanViewSized: one third of the screen width minus 15dp.
        int itemWidth = DensityUtils.getScreenWidth(activity)/3-DensityUtils.dip2px(activity,15.0f);
        ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private static void openServerDetail3(Activity activity, com.quavizo.app.aprajna.model.ServerListData.ServerItem server, View v){
        FragmentHolderActivity.startFragment(activity, AopGameDetailInfoFragment.newInstance(server.gameid,server.gameType));
    }



    /**
     * 按条目携带的跳转参数进行跳转
     */
    public static void jumpToPlay(Activity activity, HomeItemBean item) {
        // An empty ParamBean is always built. When jumpParam is null it stays empty, and the jump
        // still goes ahead using only the page type.
        AppBaseJumpInfoBean.ParamBean paramBean = new AppBaseJumpInfoBean.ParamBean();
        if (item.jumpParam != null) {
            // Field names change from camelCase in HomeItemBean to the snake_case setters of
            // ParamBean. All five fields are copied across as they are.
            paramBean.setGame_list_id(item.jumpParam.gameListId);
            paramBean.setGame_type(item.jumpParam.gameType);
            paramBean.setGameid(item.jumpParam.gameid);
            paramBean.setNewsid(item.jumpParam.newsid);
            paramBean.setTarget_url(item.jumpParam.targetUrl);
        }
        // pageType picks the destination, and paramBean carries its arguments. JumpHelper does the
        // routing.
        AppBaseJumpInfoBean finalTarget = new AppBaseJumpInfoBean(item.pageType, paramBean);
        // With a null activity nothing happens and no error is raised. This is a public static
        // method, so it can be called from outside this factory as well as from openPlayItem.
        if (activity != null ) {
            JumpHelper jumpHelper = new JumpHelper(activity);
            jumpHelper.handleJump(finalTarget);
        }

    }
}

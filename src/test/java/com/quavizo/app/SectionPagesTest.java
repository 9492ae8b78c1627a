/*
 * Opens section tabs 1 to 5 against sample answers and checks what HomeSectionBuilder and
 * GameSectionViewCreator build. The checks cover the order and texts of each section, which titles
 * and menu slots show, banner pages and where their taps lead, row orientations and column widths,
 * and that unknown types or styles add nothing. Some tests feed JSON in Gson's relaxed syntax,
 * with unquoted names and single quotes, straight to a builder. Their checks show that each add
 * call replaces what the sections container held.
 */
package com.quavizo.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavizo.app.aprajna.model.SectionData;
import com.quavizo.app.aprajna.model.SectionData2;
import com.quavizo.app.aprajna.model.ServerListData;
import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.aprajna.view.game.creator.GameSectionViewCreator;
import com.quavizo.app.aprajna.view.game.creator.HomeSectionBuilder;
import com.quavizo.app.aprajna.view.game.creator.view.AopBannerView;
import com.quavizo.app.aprajna.view.game.creator.view.AopBannerView2;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.view.video.VideoPlayActivity;
import com.quavizo.app.widget.banner.newtype.NewBannerView;
import com.symiling.tsgame.R;

import org.junit.Test;

import java.util.List;
import java.util.StringJoiner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SectionPagesTest extends AppTestBase {

    /**
     * Short aliases keep the menu test's expected visibility table readable.
     */
    private static final int V = View.VISIBLE, I = View.INVISIBLE, G = View.GONE;

    private final Gson gson = new Gson();

    /**
     * Indexes into the sections container, where each child is one built section.
     */
    private ViewGroup section(int index) {
        return (ViewGroup) sections().getChildAt(index);
    }

    private static View title(View section) {
        return section.findViewById(R.id.title);
    }

    /**
     * The banner's first child holds one view per page.
     */
    private static ViewGroup pages(View section) {
        return (ViewGroup) ((NewBannerView) section.findViewById(R.id.banner)).getChildAt(0);
    }

    @Test
    public void homeSectionsShowHotListMenuCirclesCommentsAndNews() {
        openTab(1);
        // Tab 1 builds eight sections, and the hot list on top has its title gone.
        assertEquals(8, sections().getChildCount());
        assertEquals(G, title(section(0)).getVisibility());
        assertEquals(List.of("热门1", "热门2", "热门3"), texts(section(0)));
        assertEquals(List.of("推荐栏目", "资讯", "测评", "问答", "福利"), texts(section(1)));
        assertEquals(List.of("热门轮播"), texts(section(2)));
        assertEquals(3, pages(section(2)).getChildCount());
        // Tapping the first banner page opens the detail page of game 201.
        pages(section(2)).getChildAt(0).performClick();
        assertEquals(201, openedFragment(AopGameDetailInfoFragment.class).getInt("gameid"));
        assertEquals(List.of("游戏圈·讨论", "BT游戏", "折扣游戏", "H5游戏", "单机游戏", "仙侠", "三国", "传奇"), texts(section(3)));
        assertEquals(List.of("精选游戏圈", "BT游戏", "折扣游戏", "H5游戏", "单机游戏", "仙侠", "三国", "传奇"), texts(section(4)));
        assertEquals(List.of("安利评测", "玩家甲", "画面精美，值得一玩", "游戏1", "仙侠·", "2.3万",
                "玩家乙", "策略性很强", "游戏2", "三国·", "800"), texts(section(5)));

        // There are five news rows, all horizontal except the third, which is vertical.
        ViewGroup list = section(6).findViewById(R.id.content_layout);
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            int expected = i == 2 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
            assertEquals(expected, ((LinearLayout) list.getChildAt(i)).getOrientation());
        }
        assertEquals("资讯1", texts(list).get(0));
        assertEquals("1.5万人阅读", texts(list).get(5));

        // There are two columns: the first holds four items at 0.9 of the screen width, cut to an
        // int (a 1080-pixel screen gives 972), and the second holds one item at full width.
        ViewGroup columns = section(7).findViewById(R.id.content_layout);
        int screenWidth = DensityUtils.getScreenWidth(activity);
        assertEquals(2, columns.getChildCount());
        assertEquals(4, ((ViewGroup) columns.getChildAt(0)).getChildCount());
        assertEquals((int) (screenWidth * 0.9), columns.getChildAt(0).getLayoutParams().width);
        assertEquals(1, ((ViewGroup) columns.getChildAt(1)).getChildCount());
        assertEquals(screenWidth, columns.getChildAt(1).getLayoutParams().width);
    }

    @Test
    public void circleSectionsShowTheDescriptionThenTypesAndGenresInBothStyles() {
        openTab(2);
        // On tab 2 the description comes first, then the types and genres in both styles; the
        // all-circles section lays its rows out horizontally.
        assertEquals(List.of("精选游戏圈，和大家一起讨论"), texts(section(0)));
        assertEquals(V, title(section(1)).getVisibility());
        assertEquals(List.of("精选圈子", "BT游戏", "折扣游戏", "H5游戏", "单机游戏"), texts(section(1)));
        assertEquals(List.of("精选游戏圈", "仙侠", "三国", "传奇"), texts(section(2)));
        assertEquals(List.of("全部圈子", "BT游戏", "折扣游戏", "H5游戏", "单机游戏"), texts(section(3)));
        assertEquals(LinearLayout.HORIZONTAL,
                ((LinearLayout) ((ViewGroup) section(3).findViewById(R.id.content_layout)).getChildAt(0)).getOrientation());
        assertEquals(List.of("热门题材", "仙侠", "三国", "传奇"), texts(section(4)));

        // With no description and an icon value of 'other', only the type name n appears, not even
        // the title T, and the icon falls back to ic_placeholder.
        SectionData noDescription = gson.fromJson(
                "{sectionList:[{type:1,style:'a',title:'T'}],gameTypeList:[{game_type_name:'n',icon:'other'}]}", SectionData.class);
        new HomeSectionBuilder(currentFragment(), activity).addGameSectionsWithHeader(sections(), noDescription);
        assertEquals(List.of("n"), texts(sections()));
        ImageView icon = sections().findViewById(R.id.iv_game_icon);
        assertEquals(R.mipmap.ic_placeholder, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void serverSectionsShowNewestThenTodayAndTheTableTodayThenTomorrow() {
        openTab(3);
        // Newest servers show the game name, the server and a month-day date, while today's rows
        // put a 今日- prefix before the time.
        assertEquals(List.of("最新开服", "开服游戏1", "1服", "01月01日", "开服游戏2", "2服", "01月02日",
                "今日开服", "开服游戏3", "角色扮演", "今日-03:00 3服", "开服游戏4", "角色扮演", "今日-05:00 4服"), texts(sections()));
        openTab(4);
        // On tab 4, today's rows show the time alone and tomorrow's rows take the 明日- prefix.
        assertEquals(List.of("今日开服", "开服游戏5", "角色扮演", "5服", "03:00", "开服游戏6", "角色扮演", "6服", "05:00",
                "明日开服", "开服游戏7", "角色扮演", "明日-03:00 7服", "开服游戏8", "角色扮演", "明日-05:00 8服"), texts(sections()));

        // beginTime is in seconds: now lands today and now plus 86400 lands tomorrow, so the
        // newest rows switch from a date to the prefixed form. The clock part is matched by
        // pattern because it depends on when the test runs.
        long now = System.currentTimeMillis() / 1000;
        ServerListData soon = gson.fromJson("{newestList:[{serverName:'a',beginTime:" + now + "},{serverName:'b',beginTime:"
                + (now + 86400) + "}]}", ServerListData.class);
        new HomeSectionBuilder(currentFragment(), activity).addServerSections(sections(), soon);
        List<String> texts = texts(sections());
        assertTrue(texts.get(2).matches("今日-\\d\\d:\\d\\d"));
        assertTrue(texts.get(4).matches("明日-\\d\\d:\\d\\d"));
    }

    @Test
    public void videoSectionsShowEachTypeAndStyleAndTapsPlayOrOpenTheGame() {
        openTab(5);
        // Tab 5 builds nine sections. The first uses AopBannerView and the second uses
        // AopBannerView2 with two pages; the paired instanceof checks pin the exact kind of the
        // first.
        assertEquals(9, sections().getChildCount());
        assertEquals(G, title(section(0)).getVisibility());
        assertFalse(section(0).findViewById(R.id.banner) instanceof AopBannerView2);
        assertTrue(section(0).findViewById(R.id.banner) instanceof AopBannerView);
        assertTrue(section(1).findViewById(R.id.banner) instanceof AopBannerView2);
        assertEquals(2, pages(section(1)).getChildCount());
        assertEquals(List.of("热门视频", "视频3", "视频4"), texts(section(2)));
        // Play counts are shortened to ten-thousands, such as 4.5万; the list style appends 播放 and
        // shows an intro where one exists.
        assertEquals(List.of("最新视频", "视频3", "4.5万", "视频4", "6万"), texts(section(3)));
        assertEquals(List.of("精选视频", "视频5", "7.5万", "视频6", "9万"), texts(section(4)));
        assertEquals(List.of("游戏视频", "视频7", "10.5万", "视频8", "12万"), texts(section(5)));
        assertEquals(List.of("攻略视频", "视频7", "视频8"), texts(section(6)));
        assertEquals(List.of("相关游戏", "视频9", "视频10"), texts(section(7)));
        assertEquals(List.of("视频列表", "视频9", "13.5万播放", "视频9的介绍", "视频10", "15万播放"), texts(section(8)));

        // A video tap in the hot section plays the video, passing its URL and title as extras,
        // while a tap in the list section opens the detail page of game 409.
        tap(section(2), "视频3");
        Intent video = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://www.gamesite.example/video/3.mp4", video.getStringExtra(VideoPlayActivity.EXTRA_URL));
        assertEquals("视频3", video.getStringExtra(VideoPlayActivity.EXTRA_INFO));
        tap(section(8), "视频9");
        assertEquals(409, openedFragment(AopGameDetailInfoFragment.class).getInt("gameid"));
        // The second page of the second banner opens game 402 with game_type 1.
        pages(section(1)).getChildAt(1).performClick();
        Bundle detail = openedFragment(AopGameDetailInfoFragment.class);
        assertEquals(402, detail.getInt("gameid"));
        assertEquals(1, detail.getInt("game_type"));
    }

    @Test
    public void unknownSectionTypesAndStylesAddNothingButStillTakeTheFirstTitle() {
        openTab(1);
        // Only the type 1 style a entry builds a section, so the result is its title X and the hot
        // item h. The news item n never shows because its type 5 entry has the unknown style c.
        SectionData data = gson.fromJson("{sectionList:[{type:9,style:'a'},{type:1,style:'c'},{type:5,style:'c'},"
                + "{type:1,style:'a',title:'X'}],hotList:[{title:'h'}],newsList:[{title:'n'}]}", SectionData.class);
        new HomeSectionBuilder(currentFragment(), activity).addGameSections(sections(), data);
        assertEquals(List.of("X", "h"), texts(sections()));

        SectionData2 data2 = gson.fromJson("{sections:[{type:9,style:'a'},{type:2,style:'c'},{type:2,style:'a',title:'Y'}],"
                + "rowItems:[{name:'v'}]}", SectionData2.class);
        // GameSectionViewCreator follows the same rule: the type 9 and style c entries add
        // nothing, leaving title Y and row v.
        new GameSectionViewCreator(currentFragment(), activity).addSections(sections(), data2);
        assertEquals(List.of("Y", "v"), texts(sections()));
    }

    @Test
    public void menuBindsOneToFourSlotsAndNonePastFour() {
        openTab(1);
        HomeSectionBuilder builder = new HomeSectionBuilder(currentFragment(), activity);
        int[] slots = {R.id.item1, R.id.item2, R.id.item3, R.id.item4};
        // Slots come in pairs: a half-filled pair keeps its empty slot INVISIBLE, and a fully
        // empty pair is GONE. With five items, every slot stays VISIBLE but none is bound.
        int[][] expected = {{V, I, G, G}, {V, V, G, G}, {V, V, V, I}, {V, V, V, V}, {V, V, V, V}};
        for (int count = 1; count <= 5; count++) {
            StringJoiner menus = new StringJoiner(",");
            for (int i = 1; i <= count; i++) {
                menus.add("{title:'m" + i + "',type:" + i + "}");
            }
            // The same builder is reused, and section 0 reflects each new count because every call
            // rebuilds the container.
            builder.addGameSections(sections(), gson.fromJson("{sectionList:[{type:2}],menuList:[" + menus + "]}", SectionData.class));
            for (int slot = 0; slot < 4; slot++) {
                assertEquals(expected[count - 1][slot], section(0).findViewById(slots[slot]).getVisibility());
            }
            // There is one text per bound slot, and none once the count passes four.
            assertEquals(count > 4 ? 0 : count, texts(section(0)).size());
        }
    }
}

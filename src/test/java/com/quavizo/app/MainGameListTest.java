/*
 * Drives the first tab's game list against sample answers and checks the order of its texts and
 * the switch between its two list tabs. It also checks how each game row lays out its tags, info
 * line and background, which taps open which page and what stat lines they log, the login and
 * phone checks of the coupon claim, and the page's reaction to empty, partial or missing answers.
 * One test binds GameItemAdapter holders directly to show that a reused row drops a picture load
 * begun for its former game.
 */
package com.quavizo.app;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.audit.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.quavizo.app.core.view.game.GameSearchFragment;
import com.quavizo.app.core.view.main.items.GameItemAdapter;
import com.quavizo.app.core.view.user.VipMemberFragment;
import com.symiling.tsgame.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainGameListTest extends AppTestBase {

    /**
     * Every test starts only after the end-of-list footer text has appeared, which the first test
     * shows is the last text of a loaded list.
     */
    @Before
    public void awaitList() {
        await(() -> texts(page()).contains("没有更多了"));
    }

    /** The game row (ll_rootview) that shows this game name. */
    private View row(String gameName) {
        // Climbs from the name's text view to its ll_rootview ancestor; a name outside such a row
        // climbs to the top and fails with an exception instead of returning.
        View view = viewWithText(page(), gameName);
        while (view.getId() != R.id.ll_rootview) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowSearchNavigationCouponsTabsTodayGamesAndTheEnd() {
        List<String> texts = texts(page());
        // The first 21 texts fix the page order: search bar, navigation, genres, the coupon block,
        // the two list tabs, then the first game of the hot tab.
        assertEquals(List.of("搜索热门游戏", "VIP", "分类", "全部分类", "角色", "卡牌", "策略",
                "价值688元新手大礼包", "领取", "12.3万人已领取", "10", "满100可用", "新手券", "50", "满300可用", "进阶券",
                "热门", "大家都在玩", "最新", "新游抢先玩", "游戏1"), texts.subList(0, 21));
        assertTrue(texts.contains("游戏2"));
        assertFalse(texts.contains("游戏3"));
        assertEquals("没有更多了", texts.get(texts.size() - 1));

        tap(page(), "最新");
        texts = texts(page());
        assertTrue(texts.contains("游戏3") && texts.contains("游戏4"));
        assertFalse(texts.contains("游戏1"));
        // The chosen tab's text turns 0xFF0052EF and the other tab's turns 0xFF232323, and the
        // first tab's marker becomes INVISIBLE, so it keeps its space.
        assertEquals(0xFF0052EF, viewWithText(page(), "最新").getCurrentTextColor());
        assertEquals(0xFF232323, viewWithText(page(), "热门").getCurrentTextColor());
        assertEquals(View.INVISIBLE, page().findViewById(R.id.tv_main_tab_image_1).getVisibility());

        View today = (View) viewWithText(page(), "今日推荐").getParent().getParent();
        assertEquals(View.VISIBLE, today.findViewById(R.id.tv_more).getVisibility());
        // The background picture is the third child of the row's parent. Its width is awaited
        // rather than read at once, and it must end as the screen width minus 12 dp on each side.
        ImageView background = (ImageView) ((ViewGroup) row("游戏5").getParent()).getChildAt(2);
        assertEquals(View.VISIBLE, background.getVisibility());
        await(() -> background.getLayoutParams().width == DensityUtils.getScreenWidth(activity) - 2 * DensityUtils.dip2px(activity, 12));

        View first = row("游戏7");
        assertEquals(List.of("首发", "0.5折"), texts(first.findViewById(R.id.fl_game_title_container)));
        Spanned middle = (Spanned) ((TextView) first.findViewById(R.id.tv_info_middle)).getText();
        // Fields are joined by three spaces, and the red span covers only the launch time.
        assertEquals("角色扮演   107.5M   07:00上线", middle.toString());
        ForegroundColorSpan red = middle.getSpans(0, middle.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#FF0000"), red.getForegroundColor());
        assertEquals("07:00上线", middle.subSequence(middle.getSpanStart(red), middle.getSpanEnd(red)).toString());
        assertEquals(List.of("角色扮演", "仙侠", "回合"), texts(first.findViewById(R.id.flex_box_layout)));
        // With tags shown, the intro line is gone; 游戏8 is the reverse, with no tags and its intro
        // shown.
        assertEquals(View.GONE, first.findViewById(R.id.tv_info_bottom).getVisibility());
        assertEquals(DensityUtils.dip2px(activity, 150), ((TextView) first.findViewById(R.id.tv_game_name)).getMaxWidth());
        assertEquals(View.GONE, ((ViewGroup) first.getParent()).getChildAt(2).getVisibility());

        // Each present field is followed by the three-space separator except the launch time, so a
        // row without a time ends in spaces: 游戏9 has a count and a size, and 游戏10 has only its
        // count.
        assertEquals("角色扮演   9.6万人在玩   08:00上线", text(row("游戏8"), R.id.tv_info_middle));
        assertEquals(View.GONE, row("游戏8").findViewById(R.id.flex_box_layout).getVisibility());
        assertEquals("游戏8的简介", text(row("游戏8"), R.id.tv_info_bottom));
        assertEquals("角色扮演   10.8万人在玩   109.5M   ", text(row("游戏9"), R.id.tv_info_middle));
        assertEquals("角色扮演   12万人在玩   ", text(row("游戏10"), R.id.tv_info_middle));
        assertEquals(DensityUtils.dip2px(activity, 240), ((TextView) row("游戏9").findViewById(R.id.tv_game_name)).getMaxWidth());
    }

    @Test
    public void aRecycledBackgroundRowDropsTheLoadOfItsFormerGame() throws InterruptedException, IOException {
        Gson gson = new Gson();
        // A picture the page has not loaded, so its load is still pending when the row is rebound.
        String picture = Files.copy(Path.of("stubs/server/sample/pic.png"), Files.createTempDirectory("pictures").resolve("pic.png")).toString();
        GameInfoVo pictured = gson.fromJson("{\"gamename\":\"甲\",\"gameicon\":\"" + picture + "\",\"bg_pic\":\"" + picture + "\"}", GameInfoVo.class);
        GameInfoVo plain = gson.fromJson("{\"gamename\":\"乙\"}", GameInfoVo.class);
        // Holders are created and bound directly, outside the page's list, so the order of binds
        // is exact.
        GameItemAdapter adapter = new GameItemAdapter(activity, true);
        GameItemAdapter.GameItemHolder recycled = (GameItemAdapter.GameItemHolder) adapter.create(page());
        GameItemAdapter.GameItemHolder other = (GameItemAdapter.GameItemHolder) adapter.create(page());
        // Rebinding at once to a game with no pictures leaves the first game's picture load
        // pending for this holder.
        adapter.bind(recycled, pictured);
        adapter.bind(recycled, plain);
        Drawable placeholder = recycled.gameIcon.getDrawable();
        // Loading the same file into another holder shows when the picture is ready. The sleep and
        // the extra await then give any late result for the old game time to land before the
        // checks.
        adapter.bind(other, pictured);
        await(() -> other.bgImage.getDrawable() != null);
        Thread.sleep(200);
        await(() -> true);
        assertNull(recycled.bgImage.getDrawable());
        assertSame(placeholder, recycled.gameIcon.getDrawable());
    }

    @Test
    public void searchNavigationAndGameTapsOpenTheirPagesAndLogStatEvents() {
        // VIP needs a login: before it, the tap starts AuditLoginActivity; after it, the member
        // fragment opens.
        tap(page(), "搜索热门游戏");
        openedFragment(GameSearchFragment.class);
        tap(page(), "VIP");
        assertEquals(AuditLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn(null);
        tap(page(), "VIP");
        openedFragment(VipMemberFragment.class);

        tap(page(), "分类");
        // Each entry passes its filter in the fragment's arguments. The genre button sets page 0
        // and the all-genres button page 1, a genre sets its genre_id, and the today section's
        // more link sets game_type 1 with genre 11.
        Bundle classification = openedFragment(GameClassificationFragment.class);
        assertEquals("1", classification.getString("game_type"));
        assertEquals(0, classification.getInt("page"));
        tap(page(), "全部分类");
        assertEquals(1, openedFragment(GameClassificationFragment.class).getInt("page"));
        tap(page(), "卡牌");
        assertEquals("12", openedFragment(GameClassificationFragment.class).getString("genre_id"));
        tap(page(), "更多");
        Bundle more = openedFragment(GameClassificationFragment.class);
        assertEquals("1", more.getString("game_type"));
        assertEquals("11", more.getString("genre_id"));
        tap(page(), "游戏7");
        assertEquals(107, openedFragment(AopGameDetailInfoFragment.class).getInt("gameid"));

        // The list fixes both which of these taps log and in what order, so adding or moving a
        // stat call changes it.
        assertEquals(List.of("type=1 event=1", "type=1 event=11", "type=1 event=12 position=2",
                        "type=1 event=5 position=7", "type=1 event=6 position=7"),
                ShadowLog.getLogsForTag("StatLogger").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void couponClaimNeedsLoginAndAPhoneAndShowsTheServersAnswer() {
        // A claim first needs a login, then a bound phone; the success toast is awaited because it
        // depends on the server's answer.
        tap(page(), "领取");
        assertEquals(AuditLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn(null);
        tap(page(), "领取");
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        logIn("13800000000");
        tap(page(), "领取");
        await(() -> "领取成功，已放入账户".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void todayWithoutMoreAndEmptyOrFailedAnswers() throws IOException {
        // Each reload gets whatever bt_index.json in this folder holds at that moment, so writing
        // or deleting the file sets the next answer.
        Path data = Files.createTempDirectory("answers");
        serve(data);
        // A today block with showMore false and no games shows only its title; an empty object
        // shows just the footer.
        Files.writeString(data.resolve("bt_index.json"), "{\"today\":{\"mainTitle\":\"今日\",\"showMore\":false,\"gameInfoVoList\":[]}}");
        assertEquals(List.of("今日", "没有更多了"), reload());
        Files.writeString(data.resolve("bt_index.json"), "{}");
        assertEquals(List.of("没有更多了"), reload());

        ShadowToast.reset();
        // Without the file, the load fails: a network toast appears and the page is left with no
        // texts; tab 1 then builds no sections and starts nothing.
        Files.delete(data.resolve("bt_index.json"));
        activity.selectTab(0);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), texts(page()));

        ShadowToast.reset();
        activity.selectTab(1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, sections().getChildCount());
        assertNull(nextStarted());
    }

    /**
     * Reselecting tab 0 reloads the list, and the footer marks the end of loading.
     */
    private List<String> reload() {
        activity.selectTab(0);
        await(() -> texts(page()).contains("没有更多了"));
        return texts(page());
    }
}

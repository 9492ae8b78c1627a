package com.quavizo.app;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavizo.app.aprajna.view.game.AopGameDetailInfoFragment;
import com.quavizo.app.aprajna.view.game.AopGameItemListFragment;
import com.quavizo.app.audit.view.game.AuditGameMainFragment;
import com.quavizo.app.audit.view.information.AuditInformationListFragment;
import com.quavizo.app.audit.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.symiling.tsgame.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardTapsTest extends AppTestBase {

    private static int iconOf(View card, int id) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(((ImageView) card.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newsPlayTypeGenreAndServerCardsOpenTheirPages() {
        openTab(1);
        // Section indices follow the sections the sample data builds on tab 1. Reordering them in
        // the sample breaks these lookups.
        tap(sections().getChildAt(6), "资讯1");
        Intent news = nextStarted();
        assertEquals(BrowserActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://www.gamesite.example/news/1.html", news.getStringExtra(BrowserActivity.EXTRA_URL));

        // Hot items 1 to 3 cover three jumps: game detail, a game list by id, and a web url.
        tap(sections().getChildAt(0), "热门1");
        Bundle detail = openedFragment(AopGameDetailInfoFragment.class);
        assertEquals(201, detail.getInt("gameid"));
        assertEquals(1, detail.getInt("game_type"));
        tap(sections().getChildAt(0), "热门2");
        // All param values are strings, so list id 7 is "7".
        assertEquals(Map.of("api", "gamelist", "game_list_id", "7"), openedFragment(AopGameItemListFragment.class).getSerializable("params"));
        tap(sections().getChildAt(0), "热门3");
        assertEquals("http://www.gamesite.example/page/event.html", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL));

        View types = sections().getChildAt(3).findViewById(R.id.content_layout);
        // The type cards keep this icon order: bt, discount, h5, single.
        int[] icons = {R.mipmap.ic_audit_circle_bt, R.mipmap.ic_audit_circle_discount, R.mipmap.ic_audit_circle_h5, R.mipmap.ic_audit_circle_single};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], iconOf(((ViewGroup) types).getChildAt(i), R.id.pic));
        }
        tap(types, "折扣游戏");
        assertEquals(2, openedFragment(AuditGameMainFragment.class).getInt("game_type"));
        tap(types, "三国");
        Bundle genre = openedFragment(AopGameItemListFragment.class);
        assertEquals("三国", genre.getString("title"));
        assertEquals(Map.of("api", "gamelist", "genre_id", "22"), genre.getSerializable("params"));

        openTab(3);
        tap(sections(), "开服游戏1");
        Intent server = nextStarted();
        // Building the holder from the intent checks that it really creates the fragment from the
        // extras.
        Fragment hosted = Robolectric.buildActivity(FragmentHolderActivity.class, server).setup().get()
                .getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(hosted instanceof AopGameDetailInfoFragment);
        assertEquals(301, hosted.getArguments().getInt("gameid"));
        assertEquals(1, hosted.getArguments().getInt("game_type"));
    }

    @Test
    public void menuItemsOpenInformationTheLoginScreenOrTheirList() {
        openTab(1);
        View menu = sections().getChildAt(1);
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        int[] icons = {R.mipmap.ic_aop_menu1, R.mipmap.ic_aop_menu2, R.mipmap.ic_aop_menu3, R.mipmap.ic_aop_menu4};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], iconOf(menu, images[i]));
        }
        tap(menu, "资讯");
        openedFragment(AuditInformationListFragment.class);

        tap(menu, "福利");
        assertEquals(AuditLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // While logged out, welfare opens only the login screen.
        assertNull(nextStarted());
        logIn(null);
        tap(menu, "福利");
        Bundle welfare = openedFragment(AopGameItemListFragment.class);
        assertEquals("福利", welfare.getString("title"));
        assertEquals(Map.of("api", "welfare"), welfare.getSerializable("params"));

        tap(menu, "测评");
        Bundle review = openedFragment(AopGameItemListFragment.class);
        // Only the start of the description is checked.
        assertTrue(review.getString("description").startsWith("为您搜罗"));
        assertEquals(Map.of("api", "evaluation"), review.getSerializable("params"));
    }
}

package com.quavizo.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavizo.app.audit.manager.AuditUserManager;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.config.ApiConfig;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.symiling.tsgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it starts: MainActivity, fed by the game-server stand-in serving the sample data
 * (or a folder a test names).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity activity;
    private HttpServer server;

    @Before
    public void startApp() throws IOException {
        // UTC makes dates formatted in the default zone read the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        serve(Paths.get("stubs/server/sample"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // Only the current server is left to stop, because serve stops any earlier one itself.
        server.stop(0);
    }

    protected void serve(Path dataFolder) throws IOException {
        // A replacement server gets a new port, so baseUrl is rewritten. Only requests made after
        // this see the new folder.
        if (server != null) {
            server.stop(0);
        }
        server = GameServer.start(dataFolder);
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    protected static void logIn(String mobile) {
        // A null mobile still counts as logged in for the welfare entry in CardTapsTest.
        App.getInstance().getSharedPreferences(AuditUserManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString("username", "player").putString("mobile", mobile).commit();
    }

    /** Selects tab i and waits until its page shows text. */
    protected ViewGroup openTab(int index) {
        // This assumes the same layout as AppStart, with the tab bar as the first child of the
        // container's parent.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) page().getParent()).getChildAt(0);
        tabBar.getChildAt(index).performClick();
        // This waits for any text at all, not for one particular section.
        await(() -> !texts(page()).isEmpty());
        return page();
    }

    protected ViewGroup page() {
        return activity.findViewById(R.id.main_container);
    }

    /** The sections a section page built, in order. */
    protected LinearLayout sections() {
        // This is only valid for pages whose first child is a ScrollView holding a LinearLayout.
        // Other pages make these casts throw.
        return (LinearLayout) ((ScrollView) page().getChildAt(0)).getChildAt(0);
    }

    protected BaseFragment currentFragment() {
        return (BaseFragment) activity.getFragmentManager().findFragmentById(R.id.main_container);
    }

    protected static void await(BooleanSupplier done) {
        // The wait lasts up to 500 rounds of 10 ms sleep, about 5 s. The check runs after idle, so
        // callbacks posted just before are included.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only this view's own visibility is checked. Hidden ancestors above the root are not
        // seen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The visible TextView showing exactly this text. */
    protected static TextView viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The lookup matches text that merely contains this string, ignoring case, so the exact
        // match is checked below.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The first exact match in tree order wins.
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Taps the nearest view that handles taps, from the one showing this text upwards. */
    protected static void tap(View root, String text) {
        View view = viewWithText(root, text);
        // The text may sit inside a clickable card, so this climbs to the first ancestor with a
        // click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the click's posted work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Each call takes one started intent off the queue, and returns null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the next screen started hosts a fragment of this class, and returns its arguments. */
    protected Bundle openedFragment(Class<? extends Fragment> type) {
        Intent intent = nextStarted();
        assertEquals(FragmentHolderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type.getName(), intent.getStringExtra(FragmentHolderActivity.EXTRA_FRAGMENT));
        Bundle arguments = intent.getBundleExtra(FragmentHolderActivity.EXTRA_ARGUMENTS);
        // Missing arguments read as an empty bundle, so getInt gives 0.
        return arguments == null ? Bundle.EMPTY : arguments;
    }
}

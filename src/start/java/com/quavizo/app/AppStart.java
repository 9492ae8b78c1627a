package com.quavizo.app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavizo.app.config.ApiConfig;
import com.quavizo.app.core.view.main.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.symiling.tsgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (see README): the game-server stand-in on a free loopback port serving the data
 * folder named by -Dapp.data (the sample one by default), MainActivity launched under Robolectric,
 * each tab selected in turn and the visible text of its page printed in screen order.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // An empty -Dapp.data counts as unset and falls back to the sample folder.
        String data = System.getProperty("app.data", "");
        HttpServer server = GameServer.start(Paths.get(data.isEmpty() ? "stubs/server/sample" : data));
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup container = activity.findViewById(R.id.main_container);
            // The tab bar must be the first child of the container's parent.
            ViewGroup tabBar = (ViewGroup) ((ViewGroup) container.getParent()).getChildAt(0);
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                TextView tab = (TextView) tabBar.getChildAt(i);
                tab.performClick();
                StringBuilder page = new StringBuilder();
                // Polling lasts up to 200 rounds of 20 ms, about 4 s. It stops once the non-empty
                // text stays the same for 5 rounds in a row, so answers that arrive late are still
                // printed. If the text never settles, the last text seen is printed.
                for (int round = 0, stable = 0; round < 200 && stable < 5; round++) {
                    Thread.sleep(20);
                    // This runs posted main-thread work, such as ApiClient callbacks.
                    shadowOf(Looper.getMainLooper()).idle();
                    String text = visibleText(container, new StringBuilder()).toString();
                    stable = !text.isEmpty() && text.contentEquals(page) ? stable + 1 : 0;
                    page.setLength(0);
                    page.append(text);
                }
                System.out.println("===== " + tab.getText() + " =====\n" + page);
            }
        } finally {
            // The server stops even when a tab throws.
            server.stop(0);
        }
    }

    private static StringBuilder visibleText(View view, StringBuilder out) {
        // isShown also checks the ancestors, so whole hidden subtrees are skipped.
        if (!view.isShown()) {
            return out;
        }
        // A TextView with text is a leaf, and an empty one adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}

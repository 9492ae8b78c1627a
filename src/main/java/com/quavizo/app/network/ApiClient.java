package com.quavizo.app.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quavizo.app.App;
import com.quavizo.app.config.ApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the game server's index url for one api off the main thread and hands the parsed answer
 * back on the main thread. A failed or empty answer shows a toast and calls no callback.
 */
public class ApiClient {

    public interface Callback<T> {
        void onResult(T data);
    }

    /**
     * This is a cached pool, so requests run in parallel. Callbacks of different requests arrive
     * in no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> void request(String api, Map<String, String> params, Class<T> type, Callback<T> callback) {
        EXECUTOR.execute(() -> {
            T data = null;
            try {
                // Gson returns null for an empty body. That is treated below like a failed
                // request.
                data = new Gson().fromJson(get(api, params), type);
            } catch (IOException | JsonParseException e) {
                Log.w("ApiClient", api + ": " + e);
            }
            final T result = data;
            // The callback and the toast run on the main thread, so callbacks may touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result == null) {
                    // The application context is used because the screen that asked may already be
                    // gone.
                    Toast.makeText(App.getInstance(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    callback.onResult(result);
                }
            });
        });
    }

    private static String get(String api, Map<String, String> params) throws IOException {
        // The result looks like indexUrl + "?api=rookie_vouchers&coupon_ids=3%2C8". Parameters
        // follow the map's iteration order.
        StringBuilder url = new StringBuilder(ApiConfig.getIndexUrl()).append("?api=").append(encode(api));
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Keys and values must be non-null, because the encoder rejects null.
                url.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        // getInputStream throws for HTTP error statuses, so those count as failures too.
        try (InputStream in = connection.getInputStream()) {
            // The body is always decoded as UTF-8, whatever the response headers say.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        // This is form encoding, so a space becomes '+' and a comma becomes "%2C".
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}

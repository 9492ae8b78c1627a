package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.f.b.g;
import com.bumptech.glide.load.resource.bitmap.d;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the image loader's request: shows the placeholder, reads the url (http or file) off
 * the main thread, decodes it, applies the transformations and hands the bitmap to the view or
 * target on the main thread, unless a newer request has been put into the same view. An empty or
 * failed url keeps the placeholder. Members whose meaning no caller shows return the request.
 */
public class RequestBuilder {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private final List<d> transformations = new ArrayList<>();
    private String url;
    private int placeholder;

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder a(String url) {
        return load(url);
    }

    public RequestBuilder h() {
        return this;
    }

    public RequestBuilder a() {
        return this;
    }

    public RequestBuilder transform(d transformation) {
        return a(transformation);
    }

    public RequestBuilder a(d... transformations) {
        this.transformations.addAll(Arrays.asList(transformations));
        return this;
    }

    public RequestBuilder a(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // The view keeps its latest request, so a load it no longer waits for (a recycled row's) is
        // dropped.
        view.setTag(this);
        fetch(bitmap -> {
            if (view.getTag() == this) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    public void a(ImageView view) {
        into(view);
    }

    public void a(g<Bitmap> target) {
        fetch(bitmap -> target.a(bitmap, null));
    }

    private void fetch(Consumer<Bitmap> onLoaded) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String source = url;
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            if (bitmap == null) {
                return;
            }
            for (d transformation : transformations) {
                bitmap = transformation.transform(bitmap);
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> onLoaded.accept(result));
        });
    }
}

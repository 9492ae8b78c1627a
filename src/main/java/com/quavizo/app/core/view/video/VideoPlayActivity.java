package com.quavizo.app.core.view.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.quavizo.app.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_INFO = "info";

    /**
     * The url and the info text travel as intent extras, and info becomes the screen title.
     */
    public static void start(Activity activity, String url, String info) {
        activity.startActivity(new Intent(activity, VideoPlayActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_INFO, info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_INFO));
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // EXTRA_URL is required, because Uri.parse throws on null. Playback starts at once, with
        // no controls added.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
        videoView.start();
    }
}

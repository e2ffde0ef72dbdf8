package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Video item of the game lists: a thumbnail with a play mark and the title; tapping it plays the
 * video in place, and the thumbnail comes back when the video ends or fails.
 */
public class MyVideoView extends FrameLayout {
    /** Adapters load the cover picture into this. */
    public final ImageView thumbImageView;
    private final VideoView videoView;
    private final ImageView playMark;
    private final TextView titleView;
    private String url;

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        videoView.setVisibility(GONE);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showThumb(true);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showThumb(true);
                return true; // handled: no system error dialog
            }
        });
        // Added first, so the thumbnail, play mark and title stack above the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        playMark = new ImageView(context);
        playMark.setImageResource(android.R.drawable.ic_media_play);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        OnClickListener play = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty url, taps do nothing and the thumbnail stays.
                if (!TextUtils.isEmpty(url)) {
                    // Hides the cover and shows the video view before the URI is set; this call
                    // does not stop anything.
                    showThumb(false);
                    videoView.setVideoURI(Uri.parse(url));
                    videoView.start();
                }
            }
        };
        thumbImageView.setOnClickListener(play);
        playMark.setOnClickListener(play);
    }

    /** Game name, game id and video url of the item; the id is not needed for playback. */
    public void setParams(String gameName, int gameId, String url) {
        this.url = url;
        titleView.setText(gameName);
    }

    /** Video url and title; screen type 1 (in-list playback) is the only mode there is. */
    public void setUp(String url, int screenType, String title) {
        this.url = url;
        titleView.setText(title);
    }

    private void showThumb(boolean show) {
        int thumbs = show ? VISIBLE : GONE;
        thumbImageView.setVisibility(thumbs);
        playMark.setVisibility(thumbs);
        titleView.setVisibility(thumbs);
        videoView.setVisibility(show ? GONE : VISIBLE);
        if (show) {
            // Stops playback on end, error or reset, so the next tap sets the URI and starts again
            // from the beginning.
            videoView.stopPlayback();
        }
    }
}

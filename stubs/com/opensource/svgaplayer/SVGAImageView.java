// Stand-in for SVGAPlayer-Android's SVGAImageView, which no registry here serves: shows while its
// animation "plays" for a fixed time, then reports onFinished. Only the members the app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long PLAY_MILLIS = 1000;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private final Runnable finish = () -> {
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        removeCallbacks(finish);
        // Nothing is drawn here and only onFinished fires, a second later; the library renders the
        // frames, reports onStep and loops.
        if (videoItem != null) postDelayed(finish, PLAY_MILLIS);
    }

    public void stopAnimation() {
        removeCallbacks(finish);
    }
}

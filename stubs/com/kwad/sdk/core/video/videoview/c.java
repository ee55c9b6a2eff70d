// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's video view (shrunk name). It keeps the play
// state that its callers start and pause; no media engine plays here.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

public class c extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int ENDED = 3;
    private int state = IDLE;

    public c(Context context) {
        super(context);
    }

    public boolean isIdle() {
        return state == IDLE;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    // Play has reached the end.
    public boolean Jn() {
        return state == ENDED;
    }

    public void restart() {
        state = PLAYING;
    }

    public void start() {
        state = PLAYING;
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): the skip button of a splash ad that counts down
// the seconds of the ad while the page is seen; a tap skips the ad.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public class SplashSkipView extends TextView implements SkipView {
    @Nullable
    private OnViewListener listener;
    private int seconds;
    private boolean counting;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!counting) {
                return;
            }
            if (seconds <= 0) {
                counting = false;
                if (listener != null) {
                    listener.onTimeOver();
                }
                return;
            }
            seconds--;
            setText(String.valueOf(seconds));
            if (listener != null) {
                listener.onTimeUpdate(seconds);
            }
            postDelayed(this, 1000);
        }
    };

    public SplashSkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSkipClick();
                }
            }
        });
    }

    @Override
    public void setOnViewListener(OnViewListener listener) {
        this.listener = listener;
    }

    public void bind(SplashSkipViewModel model, AdInfo adInfo) {
        seconds = model.skipSecond;
        setText(String.valueOf(seconds));
        setVisibility(VISIBLE);
    }

    public void resume(AdInfo adInfo) {
        if (!counting) {
            counting = true;
            postDelayed(tick, 1000);
        }
    }

    public void pause(AdInfo adInfo) {
        counting = false;
        removeCallbacks(tick);
    }

    public int getContentWidth(int paddingDp) {
        return (int) (getPaint().measureText(String.valueOf(getText()))
                + paddingDp * getResources().getDisplayMetrics().density);
    }

    public void release() {
        pause(null);
        listener = null;
    }
}

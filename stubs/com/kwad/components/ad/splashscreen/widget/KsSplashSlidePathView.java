// Stand-in for the Kuaishou ad SDK (not part of this source): the area of a splash ad the user slides on: a
// short touch is a tap, a longer one a slide.
package com.kwad.components.ad.splashscreen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

public class KsSplashSlidePathView extends View {
    @Nullable
    private OnSlideTouchListener listener;
    private float startX;
    private float startY;

    public interface OnSlideTouchListener {
        void onTap(MotionEvent event);

        void onSlide(float startX, float startY, float stopX, float stopY);
    }

    public KsSplashSlidePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideTouchListener(OnSlideTouchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - startX) < slop && Math.abs(event.getY() - startY) < slop) {
                listener.onTap(event);
            } else {
                listener.onSlide(startX, startY, event.getX(), event.getY());
            }
        }
        return true;
    }
}

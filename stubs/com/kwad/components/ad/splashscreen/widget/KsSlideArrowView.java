// Stand-in for the Kuaishou ad SDK (not part of this source): the sliding arrow of a splash ad.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsSlideArrowView extends View {
    public KsSlideArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private long delayMs;

    public void setAnimationDelayTime(long delayMs) {
        this.delayMs = delayMs;
    }

    public void startArrowAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -20f, 0f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delayMs);
        animator.start();
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): the pop-up of a splash ad's slide prompt.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsSlidePopUpView extends View {
    public KsSlidePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPopUpAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.8f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}

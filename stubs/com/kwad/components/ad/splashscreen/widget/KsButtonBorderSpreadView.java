// Stand-in for the Kuaishou ad SDK (not part of this source): the spreading border of a splash ad's button.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsButtonBorderSpreadView extends View {
    public KsButtonBorderSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSpreadAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): the shaking phone icon of a splash ad.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class KsShakeView extends ImageView {
    @Nullable
    private ObjectAnimator shakeAnimator;
    private int style;

    public KsShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyStyle(int style) {
        this.style = style;
    }

    private ObjectAnimator createShake(int repeat) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, ROTATION, 0f, -15f, 15f, 0f);
        animator.setDuration(600);
        animator.setRepeatCount(repeat);
        return animator;
    }

    public void startShakeAnimation() {
        stopShakeAnimation();
        shakeAnimator = createShake(ValueAnimator.INFINITE);
        shakeAnimator.start();
    }

    public void playShakeAnimation(Animator.AnimatorListener listener) {
        stopShakeAnimation();
        shakeAnimator = createShake(0);
        shakeAnimator.addListener(listener);
        shakeAnimator.start();
    }

    public void stopShakeAnimation() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }
    }
}

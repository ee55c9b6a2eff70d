/*
 * Builds unstarted animators for a View: a six-step swing sequence, tweens that drive layout
 * height, translationY or alpha through update listeners, and a single float-property tween. None
 * of the methods calls start(), so the caller starts, cancels and owns each returned animator. The
 * height tween writes LayoutParams.height on every frame through setHeight and applyLayoutHeight,
 * and snaps to the target height when it ends or is cancelled. The alpha tween also switches
 * visibility, making the view visible before a fade-in and gone after a fade-out.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import app.codec.strings.StringDecoder;
import com.mv.bl.TextDecoder;

public final class AnimHelper {

    /**
     * Plays six tweens one after another: a 300 ms hold (1 to 1, so only a delay), 0 to amplitude,
     * two full swings between amplitude and -amplitude, one swing back, and a return from
     * -amplitude to 0. The total run is 300 + 8 * duration ms, so duration 100 gives 1100 ms. Each
     * property name comes from a decoder call, and the names are not checked to be the same.
     */
    public static Animator createBounceAnimator(View view, @Nullable Interpolator interpolator, long duration, float amplitude) {
        Interpolator effectiveInterpolator;
        AnimatorSet animatorSet = new AnimatorSet();
        // A null interpolator falls back to a cubic-bezier curve, control points (0.22, 0.59) and
        // (0.36, 1.0).
        if (interpolator == null) {
            effectiveInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        } else {
            effectiveInterpolator = interpolator;
        }
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 149), 1.0f, 1.0f).setDuration(300L);
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decodeString(new byte[]{}, 251), 0.0f, amplitude).setDuration(duration);
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 230), amplitude, -amplitude).setDuration(2 * duration);
        // Only the two swings from amplitude to -amplitude get this interpolator. The other four
        // tweens keep the ObjectAnimator default.
        backAnimator.setInterpolator(effectiveInterpolator);
        Animator forthAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decodeString(new byte[]{}, 149), -amplitude, amplitude).setDuration(duration * 2);
        ObjectAnimator backAgainAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 56), amplitude, -amplitude).setDuration(duration * 2);
        backAgainAnimator.setInterpolator(effectiveInterpolator);
        ObjectAnimator resetAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decodeString(new byte[]{}, 114), -amplitude, 0.0f).setDuration(duration);
        animatorSet.playSequentially(holdAnimator, outAnimator, backAnimator, forthAnimator, backAgainAnimator, resetAnimator);
        return animatorSet;
    }

    public static ValueAnimator animateHeight(final View view, int fromHeight, final int toHeight) {
        // Sets the start height before the animator runs, so the view doesn't show its old height
        // until the first frame. The view must already have layout params.
        applyLayoutHeight(view, fromHeight);
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(fromHeight, toHeight);
        valueAnimatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is an Integer because the animator was built with ofInt.
                AnimHelper.setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        valueAnimatorOfInt.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationCancel(Animator animator) {
                // Snapping to toHeight on cancel means a cancelled tween never leaves the view at
                // a height partway through.
                AnimHelper.setHeight(view, toHeight);
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                AnimHelper.setHeight(view, toHeight);
            }
        });
        return valueAnimatorOfInt;
    }

    public static ValueAnimator animateTranslationY(final View view, int fromY, int toY) {
        // ofInt here is the static ValueAnimator factory reached through ObjectAnimator, so no
        // target or property is bound. The update listener applies the value. No duration is set,
        // so the library default applies.
        ValueAnimator valueAnimatorOfInt = ObjectAnimator.ofInt(fromY, toY);
        valueAnimatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The int value is widened to the float that setTranslationY takes.
                view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return valueAnimatorOfInt;
    }

    public static ValueAnimator animateAlpha(final View view, final boolean show) {
        // show = true fades from 0 to 1, and show = false fades from 1 to 0, over 300 ms on a
        // (0.45, 0) to (0.6, 1) bezier curve.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        valueAnimatorOfFloat.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        valueAnimatorOfFloat.setDuration(300L);
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After a fade-out the view is set to GONE (8), so it stops taking layout space.
                // Animator also calls onAnimationEnd after a cancel, so a cancelled fade-out still
                // ends gone.
                if (!show) {
                    view.setAlpha(0.0f);
                    view.setVisibility(8);
                }
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Before a fade-in the alpha is reset to 0 and the view is made VISIBLE (0), so it
                // appears from fully transparent and not at its old alpha.
                if (show) {
                    view.setAlpha(0.0f);
                    view.setVisibility(0);
                }
            }
        });
        return valueAnimatorOfFloat;
    }

    /**
     * Calling setLayoutParams again after changing the height is what asks the view to lay out
     * again. Changing the field alone would not redraw the view at its new size.
     */
    private static void applyLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Public entry used by the height tween's listeners. It has the same effect as
     * applyLayoutHeight.
     */
    public static void setHeight(View view, int height) {
        applyLayoutHeight(view, height);
    }

    // The interpolator argument is not used; a fixed ease-out curve is always applied.
    public static Animator createFloatAnimator(View view, @Nullable Interpolator interpolator, float from, float to) {
        // A null view gives a null animator, so callers must check the result before starting it.
        if (view == null) {
            return null;
        }
        // An ease-out cubic bezier, (0, 0) to (0.58, 1), used with a fixed 300 ms duration.
        Interpolator easeOut = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 186), from, to);
        objectAnimatorOfFloat.setDuration(300L);
        objectAnimatorOfFloat.setInterpolator(easeOut);
        return objectAnimatorOfFloat;
    }
}

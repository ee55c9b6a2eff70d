/*
 * Runs a looping swap animation between the two install buttons of a reward card, sized to the
 * container that holds them. start measures the container, builds one AnimatorSet on first use and
 * starts it. The set's end listener reposts a single shared Runnable that restarts the set after
 * 1600 ms, unless the finished flag is set. markFinished stops the loop at the next end. cancel
 * and release stop the set at once, detach its listeners and pass the pending Runnable to
 * ExceptionUtils.removeCallback. The finished flag and pendingTask are shared between these
 * methods and that listener.
 */
package com.kwad.components.ad.apkinstall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import decoder.strings.bytes.text.util.ByteStringDecoder;

public final class ApkInstallAnimator {
    private Button installActionButton;
    private View installContainer;
    /**
     * Built by the first start call that finds the container measured, then reused; it stays null
     * until then, which is why cancel checks it.
     */
    @Nullable
    private Animator installAnimator;
    private Button installStartButton;
    private View rootView;
    /**
     * The set's end listener reads this flag, and true stops the replay loop; start resets it to
     * false on each call, while cancel and markFinished set it.
     */
    private boolean finished = false;
    /**
     * The single replay Runnable, created by the end listener the first time and posted again on
     * every later end; cancel clears it.
     */
    private Runnable pendingTask;
    public ApkInstallAnimator(View view) {
        this.rootView = view;
        initView();
    }

    /**
     * These static accessors let the anonymous end listener in start read and write this
     * instance's flag and replay task.
     */
    public static Runnable setPendingTask(ApkInstallAnimator apkInstallAnimator, Runnable runnable) {
        apkInstallAnimator.pendingTask = runnable;
        return runnable;
    }

    public static boolean isFinished(ApkInstallAnimator apkInstallAnimator) {
        return apkInstallAnimator.finished;
    }

    public static Runnable getPendingTask(ApkInstallAnimator apkInstallAnimator) {
        return apkInstallAnimator.pendingTask;
    }

    /**
     * Animates the float property named by the decoded string from 1 to 0 over j ms, easing out
     * with the cubic curve (0,0)-(0.58,1) that createSizeAnimator also uses.
     */
    private static Animator createFadeOut(View view, long j) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 69), 1.0f, 0.0f);
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return ofFloat;
    }

    private void initView() {
        // All three views are looked up under the root view given to the constructor; start reads
        // the container's size and animates the two buttons.
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void cancel() {
        Animator animator = this.installAnimator;
        if (animator != null) {
            // Animator.cancel on a running animation also reports an end, so the end listener may
            // post the replay task here before finished is set; the removal below drops that task.
            animator.cancel();
            // Once listeners are removed, this set no longer reacts to any further end events.
            this.installAnimator.removeAllListeners();
            this.finished = true;
        }
        Runnable runnable = this.pendingTask;
        if (runnable != null) {
            // The task is passed to ExceptionUtils.removeCallback and then nulled, so a later end
            // creates a fresh task.
            ExceptionUtils.removeCallback(runnable);
            this.pendingTask = null;
        }
    }

    // Swaps the two views: fade out and collapse one, grow the other, hold, then swap back.
    private static Animator createInstallAnimator(final View view, final View view2, final int i, final int i2, long j, long j2) {
        // With i as width and i2 as height, each pass runs: view fades (200 ms), view2 grows to
        // full size (200 ms), view2 holds (1600 ms), view2 fades (200 ms), view grows (200 ms),
        // 2400 ms in all.
        Animator createFadeOut = createFadeOut(view, 200);
        final float f = i;
        final float f2 = i2;
        Animator createSizeAnimator = createSizeAnimator(view2, f, f2, 200);
        createSizeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Once view2 has grown, view gets alpha 1 back but is shrunk to 0 by 0, so it
                // stays hidden yet is ready to grow later.
                view.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        // This 1 to 1 animation changes nothing visible; it only fills the 1600 ms hold between
        // the two halves.
        Animator ofFloat = ObjectAnimator.ofFloat(view2, StringDecoder.decode(new byte[]{}, 249), 1.0f, 1.0f);
        ofFloat.setDuration(1600L);
        Animator createFadeOut2 = createFadeOut(view2, 200);
        Animator createSizeAnimator2 = createSizeAnimator(view, f, f2, 200);
        createSizeAnimator2.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Mirrors the first listener: the faded view2 regains alpha 1 at 0 by 0 size while
                // view is back at full size, the state the next pass starts from.
                view2.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view2.setLayoutParams(layoutParams);
                }
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // playSequentially starts each animator when the previous one ends, so the argument order
        // is the visible order.
        animatorSet.playSequentially(createFadeOut, createSizeAnimator, ofFloat, createFadeOut2, createSizeAnimator2);
        return animatorSet;
    }

    // Grows the view's height from zero to f2, keeping the f/f2 aspect and scaling its text size along.
    private static Animator createSizeAnimator(final View view, final float f, final float f2, long j) {
        // Width per unit of height; with a 300 by 100 container f3 is 3, so an animated height of
        // 50 gives a width of 150.
        final float f3 = f / f2;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, f2);
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        // The text size in pixels that is reached when the height reaches f2.
        final float dimension = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float f4 = f3;
                float f5 = floatValue * f4;
                float f6 = f2;
                // Avoids dividing by a zero height; with f2 of 100 and a value of 50, the text is
                // half of dimension.
                if (f6 != 0.0f) {
                    float f7 = (floatValue / f6) * dimension;
                    View view2 = view;
                    // Both buttons are TextView subclasses; unit 0 is TypedValue.COMPLEX_UNIT_PX,
                    // which matches the pixel value from getDimension.
                    if (view2 instanceof TextView) {
                        ((TextView) view2).setTextSize(0, f7);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The casts truncate, so 149.7 becomes 149; the params are set again on each
                    // frame to request a new layout.
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) f5;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return ofFloat;
    }

    /**
     * Does not stop the running pass; the end listener sees the flag when the pass ends and skips
     * scheduling a replay.
     */
    public final void markFinished() {
        this.finished = true;
    }

    public final void release() {
        cancel();
    }

    public final void start() {
        Log2.debug(ByteStringDecoder.decode(new byte[]{}, 143), ByteStringDecoder.decode(new byte[]{}, 64));
        // An unmeasured container (width or height 0) returns before anything is built, so start
        // must be called again after layout.
        int height = this.installContainer.getHeight();
        int width = this.installContainer.getWidth();
        if (height == 0 || width == 0) {
            return;
        }
        if (this.installAnimator == null) {
            // The container's width and height become each button's grown size; the start button
            // is the one shown first and faded first.
            Animator createInstallAnimator = createInstallAnimator(this.installStartButton, this.installActionButton, width, height, 1600, 200);
            this.installAnimator = createInstallAnimator;
            createInstallAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(final Animator animator) {
                    // The flag is checked before scheduling, so markFinished or cancel during a
                    // pass ends the loop after that pass.
                    if (ApkInstallAnimator.isFinished(ApkInstallAnimator.this)) {
                        return;
                    }
                    // Replays the animation after a pause until it is finished.
                    if (ApkInstallAnimator.getPendingTask(ApkInstallAnimator.this) == null) {
                        ApkInstallAnimator.setPendingTask(ApkInstallAnimator.this, new Runnable() {
                            @Override
                            public final void run() {
                                animator.start();
                            }
                        });
                    }
                    // The task is posted again on every end with a 1600 ms delay; it restarts the
                    // same set, which ends again and repeats.
                    ExceptionUtils.postDelayed(ApkInstallAnimator.getPendingTask(ApkInstallAnimator.this), null, 1600L);
                }
            });
        }
        Log2.debug(StringDecoder.decode(new byte[]{}, 103), ByteStringDecoder.decode(new byte[]{}, 169) + this.installAnimator.isStarted());
        // Calling start again while the set runs does not restart it.
        if (!this.installAnimator.isStarted()) {
            Log2.debug(ByteStringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 202));
            this.installAnimator.start();
        }
        // This is set after starting, so an earlier markFinished no longer stops the loop.
        this.finished = false;
    }
}

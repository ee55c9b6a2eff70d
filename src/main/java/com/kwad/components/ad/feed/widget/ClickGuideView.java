/*
 * Plays a tap hint in which a hand image moves out over 250 ms, then two circle images fade and
 * grow while the hand moves back over 250 ms. Each move-back end restarts the move-out until the
 * shared count reaches five. The constructor inflates the layout and looks up the three image
 * views once. start2 builds fresh animators from those views and starts the chain, and stop
 * cancels whatever the fields currently hold. The circle views are visible only while their pulse
 * runs.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.appcontext.ContextUtils;
import com.kwad.sdk.view.layout.ViewUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.StringDecoder;

public final class ClickGuideView extends FrameLayout {

    private Animator handMoveOutAnimator;
    private Animator handMoveBackAnimator;
    private Animation insideCircleAnimation;
    private Animation outsideCircleAnimation;
    private ImageView insideCircleView;
    private ImageView outsideCircleView;
    private ImageView handView;
    /**
     * Counts finished move-back runs and is read only by the move-back end listener.
     */
    private int count = 0;

    /**
     * This is the only public constructor. It chains through the private ones with null attributes
     * and style 0, ending in initView.
     */
    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        initView(context);
    }

    /**
     * Creates new animator objects on every call, which replace the fields, and then starts the
     * move-out phase. The views it animates come from initView in the constructor.
     */
    public final void start2() {
        initAnimators();
        handMoveOutAnimator.start();
    }

    /**
     * The null checks cover a stop before any start2. Listeners are removed before cancel because
     * cancelling an Animator also fires onAnimationEnd, which would otherwise start the next
     * phase.
     */
    public final void stop() {
        if (handMoveOutAnimator != null) {
            handMoveOutAnimator.removeAllListeners();
            handMoveOutAnimator.cancel();
        }

        if (handMoveBackAnimator != null) {
            handMoveBackAnimator.removeAllListeners();
            handMoveBackAnimator.cancel();
        }

        if (insideCircleAnimation != null) {
            insideCircleAnimation.cancel();
        }

        if (outsideCircleAnimation != null) {
            outsideCircleAnimation.cancel();
        }
    }

    private void initAnimators() {
        handMoveOutAnimator = createHandMoveOutAnimator(handView);
        handMoveBackAnimator = createHandMoveBackAnimator(handView);

        // The target sizes are converted to pixels. The inner circle fades from 0.45 alpha and
        // grows toward 34 dp, and the outer circle fades from 0.5 and grows toward 50 dp.
        insideCircleAnimation = createFadeScaleAnimation(insideCircleView, 0.45f, ViewUtils.dip2px(getContext(), 34f));
        outsideCircleAnimation = createFadeScaleAnimation(outsideCircleView, 0.5f, ViewUtils.dip2px(getContext(), 50f));

        // When the hand finishes moving out, both circles start their pulse and the hand starts
        // moving back at the same moment.
        handMoveOutAnimator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animation) {
                insideCircleView.startAnimation(insideCircleAnimation);
                outsideCircleView.startAnimation(outsideCircleAnimation);
                handMoveBackAnimator.start();
            }
        });

        handMoveBackAnimator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animation) {
                // The hand cycle repeats until it has run five times.
                count ++;
                if (count >= 5) {
                    return;
                }
                // Starting the move-out again re-enters the chain above, so each cycle runs as
                // out, then pulse plus back, then this count check.
                handMoveOutAnimator.start();
            }
        });
    }

    private void initView(Context context) {
        // The layout must contain the three ids below, or the later lookups give null and
        // initAnimators fails on these views.
        ContextUtils.inflate(context, R.layout.ksad_promote_ad_click, this);
        insideCircleView = findViewById(R.id.ksad_inside_circle);
        outsideCircleView = findViewById(R.id.ksad_outside_circle);
        handView = findViewById(R.id.ksad_hand);
    }

    /**
     * Three properties, each named by a decoded string, animate together. The first goes from 0 to
     * -10 and the other two go from 0 to minus 9.5 dp in pixels.
     */
    private Animator createHandMoveOutAnimator(View view) {
        ObjectAnimator firstAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 11),
                        0, -10);
        ObjectAnimator secondAnimator =
                ObjectAnimator.ofFloat(view, ByteStringDecoder.decode(new byte[]{}, 77),
                        0, -ViewUtils.dip2px(getContext(), 9.5f));
        ObjectAnimator thirdAnimator =
                ObjectAnimator.ofFloat(view, ByteStringDecoder.decode(new byte[]{}, 113),
                        0, -ViewUtils.dip2px(getContext(), 9.5f));
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet overrides each child's own duration, so all three take
        // 250 ms.
        animatorSet.setDuration(250);
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        return animatorSet;
    }

    /**
     * Runs from the move-out end values back to 0 in 250 ms, so the hand ends the cycle at rest.
     */
    private Animator createHandMoveBackAnimator(View view) {
        ObjectAnimator firstAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 108),
                        -10, 0);
        ObjectAnimator secondAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 178),
                        -ViewUtils.dip2px(getContext(), 9.5f), 0);
        ObjectAnimator thirdAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 36),
                        -ViewUtils.dip2px(getContext(), 9.5f), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        return animatorSet;
    }

    /**
     * Builds a 200 ms pulse for one circle view: alpha drops from startAlpha to 0 while the view
     * scales about its centre from 1 to the ratio below.
     */
    private Animation createFadeScaleAnimation(final View view, float startAlpha, int targetScale) {
        final float initialScale = ViewUtils.dip2px(getContext(), 10f);

        Animation fadeAnimation = new AlphaAnimation(startAlpha, 0f);

        // Both sizes are in pixels at the same density, so the inner circle gets about 34 / 10 =
        // 3.4 and the outer one about 50 / 10 = 5.0, apart from rounding in dip2px.
        float scaleAnimationValue =  targetScale / initialScale;
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleAnimationValue, 1.0f, scaleAnimationValue,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Passing true makes the fade and the scale share one interpolator, and the set's 200 ms
        // duration applies to both.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(fadeAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(200);
        // The view turns visible when the pulse starts and invisible when it ends, so the circles
        // are hidden between cycles and after stop.
        set.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            public final void onAnimationRepeat(Animation animation) {
            }

            public final void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        return set;
    }
}

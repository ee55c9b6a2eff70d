/*
 * Renders a coupon card for a reward ad and runs its show-then-close sequence. The constructor
 * inflates the layout and looks up its views; onBind fills the texts from the template's first
 * coupon, then posts a task to the root view that plays the entrance animation. When the entrance
 * ends, the background image starts fading and, after the same configured duration, the exit
 * animation runs, whose end asks the callback to close. Clicks on the action button go to the
 * callback as onCouponAction, and both callback paths do nothing while no callback is set.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.tips.BaseViewBinder;
import com.kwad.components.ad.reward.tips.RewardModel;
import com.kwad.sdk.R;
import com.kwad.sdk.appcontext.ContextUtils;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.layout.ViewUtils;
import com.mv.bl.StringDecoder;

public final class CouponDialog
        extends BaseViewBinder implements View.OnClickListener {

    private final ViewGroup rootView;
    private ImageView bgImage;
    private View cardView;
    private TextView titleText;
    private TextView contentText;
    private TextView descText;
    private Button actionButton;
    /**
     * Set after construction through setCallback, so any click or close that happens while it is
     * null is dropped.
     */
    @Nullable
    private CouponDialogCallback callback;
    /**
     * Target point for the exit move, read as x at index 0 and y at index 1; null or fewer than
     * two entries means the card is not moved.
     */
    private int[] anchorLocation;

    public CouponDialog(Context context, @Nullable ViewGroup parent, @Nullable int[] anchorLocation) {
        this.anchorLocation = anchorLocation;
        rootView = (ViewGroup) ContextUtils.inflate(
                context, R.layout.ksad_reward_coupon_dialog, parent, false);
        bindViews(rootView);
    }

    /**
     * Static bridges like this one give the anonymous listeners in onBind and animateClose access
     * to private members; the dialog argument is not used here.
     */
    public static Animator createEnterAnimator(final CouponDialog couponDialog, View view) {
        return createShowAnimator(view);
    }

    public static ImageView getBgImage(CouponDialog couponDialog) {
        return couponDialog.bgImage;
    }

    public static void triggerCloseAnimation(CouponDialog couponDialog) {
        couponDialog.animateClose();
    }

    public static CouponDialogCallback getCallback(CouponDialog couponDialog) {
        return couponDialog.callback;
    }

    /**
     * The listener removes itself when the exit ends, so each run of this animator requests a
     * close once.
     */
    private void animateClose() {
        final Animator exitAnimator = createExitAnimator(cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                exitAnimator.removeListener(this);
                if (getCallback(CouponDialog.this) != null) {
                    getCallback(CouponDialog.this)
                            .onCloseRequested();
                }
            }
        });
        exitAnimator.start();
    }

    /**
     * Both properties go from 0 to 1 together over 300 ms.
     */
    private static Animator createShowAnimator(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(
                view, app.codec.strings.StringDecoder.decodeString(new byte[] {}, 240), 0.0f, 1.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(
                view, StringDecoder.decodeString(new byte[] {}, 125), 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(ofFloat, ofFloat2);
        return animatorSet;
    }

    /**
     * Combines two fading properties on an ease curve, a nested sequence on two more properties
     * and, when the anchor and the view's center are both known, a move toward the anchor; the
     * outer set's 500 ms duration is applied to every child it plays.
     */
    private Animator createExitAnimator(View view) {
        Animator animator;
        Animator animator2;
        // Control points (0.89, 0.02) and (0.72, 1.0) give a very slow start and a fast finish for
        // the two fading properties.
        Interpolator exitInterpolator = PathInterpolatorCompat.create(
                0.89f, 0.02f, 0.72f, 1.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(
                view, app.codec.strings.StringDecoder.decodeString(new byte[] {}, 126), 1.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(
                view, StringDecoder.decodeString(new byte[] {}, 87), 1.0f, 0.0f);
        ofFloat.setInterpolator(exitInterpolator);
        ofFloat2.setInterpolator(exitInterpolator);
        // Move the card towards the anchor only when both anchor and view positions are known
        if (anchorLocation != null && anchorLocation.length >= 2) {
            int[] viewLocation = ViewUtils.getViewCenter(view);
            // Without a center there is no offset to compute, so the move is dropped and the
            // remaining parts still play.
            if (viewLocation == null) {
                animator2 = null;
                animator = null;
            } else {
                Interpolator moveInterpolator = PathInterpolatorCompat.create(
                        0.33f, 0.0f, 0.83f, 1.0f);
                // A single-value ofFloat animates from the property's current value to the given
                // one, here the offset from view center to anchor; for example anchor (100, 900)
                // and center (540, 960) give targets -440 and -60.
                animator2 = ObjectAnimator.ofFloat(
                        view, StringDecoder.decodeString(new byte[] {}, 195), this.anchorLocation[0] - viewLocation[0]);
                animator = ObjectAnimator.ofFloat(
                        view, StringDecoder.decodeString(new byte[] {}, 90), this.anchorLocation[1] - viewLocation[1]);
                animator2.setInterpolator(moveInterpolator);
                animator.setInterpolator(moveInterpolator);
            }
        } else {
            animator2 = null;
            animator = null;
        }
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(
                view, app.codec.strings.StringDecoder.decodeString(new byte[] {}, 75), 1.0f, 1.0f);
        ofFloat3.setDuration(200L);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(
                view, app.codec.strings.StringDecoder.decodeString(new byte[] {}, 249), 1.0f, 0.0f);
        ofFloat4.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        // In order: the first keeps its property at 1, then the second takes its property from 1
        // to 0.
        animatorSet.playSequentially(ofFloat3, ofFloat4);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(500L);
        // animator2 and animator are either both set or both null in every branch above, so
        // checking one covers the pair.
        if (animator2 != null) {
            animatorSet2.playTogether(
                    ofFloat, ofFloat2, animatorSet, animator2, animator);
        } else {
            animatorSet2.playTogether(ofFloat, ofFloat2, animatorSet);
        }
        return animatorSet2;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public final void onClick(View view) {
        // Only the action button triggers the callback, and the click is ignored while no callback
        // is set.
        if (view.equals(this.actionButton) && this.callback != null) {
            this.callback.onCouponAction();
        }
    }

    /**
     * Receives from onBind the same duration that is used there as the delay before the exit.
     */
    public static Animator createDelayedFadeAnimator(CouponDialog couponDialog, ImageView imageView, long duration) {
        return createAlphaAnimator(imageView, duration);
    }

    @Override
    public final void onBind(RewardModel model) {
        super.onBind(model);
        // fromTemplate returns null when there is no coupon; bindCouponData then leaves the
        // layout's own texts in place and the animations below still run.
        bindCouponData(CouponViewData.fromTemplate(model.getAdTemplate()));
        // Read once, this value is both the background fade length and the close delay; for
        // example 2000 gives a 2000 ms fade starting when the entrance ends, with the exit
        // triggered after that same 2000.
        final long duration = RewardConfigHelper.getCouponDialogDuration();
        // Posting to the root view runs the entrance from the view's message queue instead of
        // inside onBind.
        rootView.post(new Task() {
            @Override
            public final void doTask() {
                final Animator enterAnimator = createEnterAnimator(
                        CouponDialog.this, getCardView(CouponDialog.this));
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        enterAnimator.removeListener(this);
                        // The event is reported only after the entrance has finished, not at bind
                        // time.
                        AdLog.reportEvent(model.getAdTemplate(), 169, null);
                        createDelayedFadeAnimator(
                                CouponDialog.this, getBgImage(CouponDialog.this), duration).start();
                        // Schedules the exit after duration; the exit's end then calls
                        // onCloseRequested.
                        ExceptionUtils.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                triggerCloseAnimation(CouponDialog.this);
                            }
                        }, null, duration);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    /**
     * Starts from the image's current alpha rather than from 1, so a partly transparent image
     * fades without a jump.
     */
    private static Animator createAlphaAnimator(ImageView imageView, long duration) {
        float alpha = imageView.getAlpha();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(
                imageView, app.codec.strings.StringDecoder.decodeString(new byte[] {}, 240), alpha, 0.0f);
        ofFloat.setDuration(duration);
        return ofFloat;
    }

    /**
     * Each view is null-checked because findViewById returns null for an id absent from the
     * inflated layout.
     */
    private void bindCouponData(CouponViewData couponViewData) {
        if (couponViewData == null) {
            return;
        }
        if (titleText != null) {
            this.titleText.setText(couponViewData.getTitle());
        }
        if (contentText != null) {
            contentText.setText(couponViewData.getValueText(rootView.getContext()));
        }
        if (descText != null) {
            descText.setText(couponViewData.getDescText());
        }
        if (actionButton != null) {
            actionButton.setText(couponViewData.getActionText());
        }
    }

    /**
     * Runs from the constructor, before any binding or animation, because every other method reads
     * these fields.
     */
    private void bindViews(ViewGroup viewGroup) {
        cardView = viewGroup.findViewById(R.id.ksad_coupon_dialog_card);
        bgImage = viewGroup.findViewById(R.id.ksad_coupon_dialog_bg);
        titleText = viewGroup.findViewById(R.id.ksad_coupon_dialog_title);
        contentText = viewGroup.findViewById(R.id.ksad_coupon_dialog_content);
        descText = viewGroup.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = viewGroup.findViewById(R.id.ksad_coupon_dialog_btn_action);
        actionButton.setOnClickListener(this);
    }

    public static View getCardView(CouponDialog couponDialog) {
        return couponDialog.cardView;
    }

    public final void setCallback(@Nullable CouponDialogCallback couponDialogCallback) {
        this.callback = couponDialogCallback;
    }

    public interface CouponDialogCallback {
        void onCouponAction();

        void onCloseRequested();
    }

    /**
     * Display texts taken from one CouponInfo; instances come only from fromTemplate and
     * fromCouponInfo, which return null instead of an empty instance.
     */
    public static final class CouponViewData {
        private CharSequence title;
        private CharSequence valueText;
        private CharSequence descText;
        private CharSequence actionText;

        private CouponViewData(@NonNull CouponInfo couponInfo) {
            title = couponInfo.displayTitle;
            valueText = couponInfo.displayValue;
            // A non-empty displayBase is formatted into a decoded pattern; a null or empty one
            // yields an empty description.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                descText = String.format(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 125), couponInfo.displayBase);
            } else {
                descText = "";
            }
            actionText = couponInfo.displayActionWords;
        }

        @Nullable
        public static CouponViewData fromTemplate(AdTemplate adTemplate) {
            AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(AdInfoHelper2.getAdInfo(adTemplate));
            // Only the first coupon of the list is shown; any others are ignored.
            if (adProductInfo == null || adProductInfo.couponList == null || adProductInfo.couponList.size() <= 0) {
                return null;
            }
            return fromCouponInfo(adProductInfo.couponList.get(0));
        }

        @Nullable
        private static CouponViewData fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponViewData(couponInfo);
        }

        public final CharSequence getTitle() {
            return title;
        }

        public final CharSequence getDescText() {
            return descText;
        }

        public final CharSequence getActionText() {
            return actionText;
        }

        /**
         * Builds a new spannable on each call: a decoded prefix followed by valueText, with only
         * the first character resized to the dimen size; flag 17 is
         * Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
         */
        public final CharSequence getValueText(Context context) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(
                    context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size));
            SpannableString spannableString = new SpannableString(
                    new StringBuilder(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 60))
                            .append(valueText).toString());
            spannableString.setSpan(absoluteSizeSpan, 0, 1, 17);
            return spannableString;
        }
    }
}

/*
 * Shows a tip bar on a reward ad. initView finds the root and title views and makes the root
 * clickable. bindModel sets the title from the ad template's card tips info. startEntryAnimation
 * plays a three-stage animation on the root and then tells a TipsEndListener. A click on the root
 * is passed to the shared RewardPresenterContext as an ad click. initView has to run before
 * bindModel, because bindModel only sets the text once titleView has been found.
 */
package com.kwad.components.ad.reward.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.mv.bl.StringDecoder;

import strings.support.runtime.codec.cipher.StringCipher;

public final class CardTipsPresenter extends BasePresenter implements View.OnClickListener {
    private TextView titleView;
    private RewardPresenterContext presenter;

    public CardTipsPresenter(RewardPresenterContext rewardPresenterContext) {
        presenter = rewardPresenterContext;
    }

    // Slides the view in, holds it, then slides it back.
    private static Animator createTipsAnimator(View view) {
        if (view == null) {
            return null;
        }

        // Offset in pixels, read from a dimension resource. The first stage moves the view to the
        // negative of this value, so a 20px dimension ends at -20.
        int dimensionPixelSize = view.getContext().getResources()
                .getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Cubic Bezier with control points (0,0) and (0.58,1). This gives an ease-out curve, used
        // for both moving stages.
        Interpolator interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 201), new float[]{-((float) dimensionPixelSize)}).setDuration(500L);
        ofFloat.setInterpolator(interpolator);
        ObjectAnimator ofFloat2 = ObjectAnimator
                .ofFloat(view, StringDecoder.decode(new byte[]{}, 160), new float[]{1.0f, 1.0f}).setDuration(2500L);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 132), new float[]{0.0f}).setDuration(500L);
        ofFloat3.setInterpolator(interpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{ofFloat, ofFloat2, ofFloat3});
        return animatorSet;
    }

    public final void initView(ViewGroup viewGroup) {
        super.bindView(viewGroup, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // Looked up only once, so calling initView again keeps the first title view.
        if (titleView == null) {
            titleView = (TextView) rootView.findViewById(R.id.ksad_card_tips_title);
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        if (view.equals(rootView)) {
            presenter.onAdClick(1, presenter.mContext, 1, 1);
        }
    }

    public final void startEntryAnimation(final TipsEndListener tipsEndListener, long delay) {
        final Animator createTipsAnimator = createTipsAnimator(rootView);
        // A null animator means rootView is unbound. The listener is called at once so the caller
        // does not wait for a callback that never comes.
        if (createTipsAnimator == null) {
            tipsEndListener.onTipsFinished();
            return;
        }
        createTipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                TipsEndListener listener = tipsEndListener;
                if (listener != null) {
                    listener.onTipsFinished();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                TipsEndListener listener = tipsEndListener;
                if (listener != null) {
                    listener.onTipsFinished();
                }
            }
        });

        // Start is always posted 500 ms later, so the sequence ends about 4000 ms after this call.
        rootView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                createTipsAnimator.start();
            }
        }, 500L);
    }

    @Override
    public final void bindModel(TipsModel model) {
        super.bindModel(model);
        AdTemplate adTemplate = model.getAdTemplate();
        if (adTemplate != null) {
            String str = AdMatrixHelper.getCardTipsInfo(adTemplate).title;
            // A null title leaves whatever text the layout already shows.
            if (str != null && titleView != null) {
                titleView.setText(str);
            }
        }
    }

    public interface TipsEndListener {
        void onTipsFinished();
    }
}

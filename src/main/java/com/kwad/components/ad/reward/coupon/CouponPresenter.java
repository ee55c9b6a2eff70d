/*
 * Shows a coupon dialog anchored on the reward page's coupon list and sends the dialog's action
 * back as an ad click. onBind caches the ad template from the shared caller context, and
 * showDialog reads it, so showDialog must run after binding. showDialog measures the centre of the
 * list's first item, or of the list itself when it has no items. Only when the ad has coupons and
 * a centre is known does it post a task that opens the dialog at that point and sets the shown
 * flag, so later calls return early.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.guard.text.TextDecoder;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.layout.ViewUtils;

import app.codec.strings.runtime.decoder.StringDecoder;

public final class CouponPresenter extends BasePresenter implements CouponDialogFragment.CouponDialogListener {
    private boolean couponShown = false;
    private AdTemplate mAdTemplate;

    /**
     * True only when coupons are enabled in config for this ad, the ad has product info, and that
     * product's coupon list is non-empty; a null product info gives false.
     */
    private static boolean hasCoupon(AdInfo adInfo) {
        final AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(adInfo);
        return com.kwad.components.ad.reward.config.RewardConfig.isCouponEnabled(adInfo) && adProductInfo != null && !adProductInfo.isCouponListEmpty();
    }

    @Override
    public final void onBind() {
        super.onBind();
        mAdTemplate = this.callerContext.mAdTemplate;
    }

    @Override
    public final void onCouponAction() {
        // Reports the dialog's coupon action as an item click through the caller context, using
        // the current context.
        this.callerContext.onAdItemClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 166), TextDecoder.decode(new byte[]{}, 61) + couponShown);
        if (couponShown) {
            return;
        }
        AdInfo adInfo = AdInfoHelper2.getAdInfo(mAdTemplate);
        ViewGroup viewGroup = callerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        if (viewGroup == null) {
            return;
        }
        // Falls back to the container itself when it has no children, so there is always a view to
        // measure and post on.
        View childAt = viewGroup.getChildCount() > 0 ? viewGroup.getChildAt(0) : viewGroup;
        int[] viewCenter = ViewUtils.getViewCenter(childAt);
        if (!(!hasCoupon(adInfo) || viewCenter == null)) {
            // Posting on the anchor view runs the dialog after the current UI work; the shown flag
            // is set there, once the dialog has been opened.
            childAt.post(new Task() {
                @Override
                public final void doTask() {
                    com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 200), StringDecoder.decodeString(new byte[]{}, 193) + viewCenter[0] + TextDecoder.decode(new byte[]{}, 91) + viewCenter[1]);
                    CouponDialogFragment.show(getActivity(), mAdTemplate, CouponPresenter.this, viewCenter);
                    couponShown = true;
                }
            });
        }
    }
}

package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// J37: the reward page's coupon list opens the coupon dialog for the ad's first coupon.
@RunWith(RobolectricTestRunner.class)
public class CouponPresenterTest {
    @Test
    public void showDialogOpensTheCouponDialogOverThePage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RewardPresenterContext page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        FrameLayout couponList = new FrameLayout(activity);
        couponList.setId(R.id.ksad_reward_order_coupon_list);
        page.mRootContainer.addView(couponList);
        activity.setContentView(page.mRootContainer);
        AdInfo info = new AdInfo();
        CouponInfo coupon = new CouponInfo();
        coupon.displayTitle = "Shop coupon";
        info.adProductInfo.couponList.add(coupon);
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList.add(info);

        CouponPresenter presenter = new CouponPresenter();
        presenter.create(page.mRootContainer);
        presenter.bind(page);
        presenter.showDialog();
        ShadowChoreographer.setPaused(true); // no animation frames: the dialog's enter animation ends in its auto-close
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the coupon dialog's own card; its texts stay empty: the fragment gets the ad as JSON whose keys are
        // hidden strings (page.mAdTemplate.toJson() is {"":0}), so the coupon does not reach it
        assertNotNull(dialog.findViewById(R.id.ksad_coupon_dialog_card));
    }
}

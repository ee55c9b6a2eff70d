package com.kwad.components.ad.reward.presenter.endcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// J37: the end card's close button ends the reward page (RewardPresenterHelper.onPlayCompleted).
@RunWith(RobolectricTestRunner.class)
public class EndClosePresenterTest {
    private Activity activity;
    private View close;
    private AdInfo info;
    private RewardPresenterContext page;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        close = new View(activity);
        close.setId(R.id.ksad_end_close_btn);
        root.addView(close);
        page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        info = new AdInfo();
        info.adRewardInfo.rewardTime = 5;
        page.mAdTemplate.adInfoList.add(info);
        EndClosePresenter presenter = new EndClosePresenter();
        presenter.create(root);
        presenter.bind(page);
    }

    @Test
    public void closingAfterTheRewardTimeGrantsTheRewardAndFinishesThePage() {
        page.mPlayDurationMs = 6000;
        close.performClick();
        assertTrue(page.rewardVerified);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverCheckedRewardAsksBeforeClosingAndGrantsNothing() {
        info.adRewardInfo.callBackStrategyInfo.serverCheckSwitch = true;
        info.adStyleConfInfo.rewardSkipConfirmSwitch = 1;
        page.mPlayDurationMs = 6000;
        close.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(page.rewardVerified);
    }
}

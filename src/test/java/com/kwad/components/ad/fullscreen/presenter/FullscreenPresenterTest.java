package com.kwad.components.ad.fullscreen.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.mvp.BindingContext;
import com.kwad.components.core.page.dialog.DialogShowManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J37: a full-screen video ad without a TK template gets the default presenters, and an SDK dialog shown over it
// holds the page (video paused) until the dialog goes.
@RunWith(RobolectricTestRunner.class)
public class FullscreenPresenterTest {
    @Test
    public void defaultPageIsHeldWhileAnSdkDialogShows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdTemplate ad = new AdTemplate();
        ad.adInfoList.add(new AdInfo());
        RewardPresenterContext page = new RewardPresenterContext();
        page.mAdTemplate = ad;
        FullscreenPresenter presenter = new FullscreenPresenter(new BindingContext(), new FrameLayout(activity),
                new FullscreenHost(ad), page);

        DialogShowManager.getInstance().notifyShow();
        assertTrue(page.isDialogShowing());

        DialogShowManager.getInstance().notifyDismiss();
        assertFalse(page.isDialogShowing());
        DialogShowManager.getInstance().unregister(presenter);
    }
}

package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkInfoPresenterTest {
    // While the reward page is up, installing the ad's app (and only that app) completes the install task.
    @Test
    public void onlyTheAdsAppCompletesTheInstallTask() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        RewardPresenterContext page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo.appPackageName = "com.example.game";
        page.mAdTemplate.adInfoList.add(info);
        ApkInfoPresenter presenter = new ApkInfoPresenter();
        presenter.create(root);
        presenter.bind(page);

        installed(activity, "com.example.other");
        assertFalse(page.rewardTaskManager.isInstallTaskCompleted());
        installed(activity, "com.example.game");
        assertTrue(page.rewardTaskManager.isInstallTaskCompleted());
    }

    private static void installed(Activity activity, String packageName) {
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

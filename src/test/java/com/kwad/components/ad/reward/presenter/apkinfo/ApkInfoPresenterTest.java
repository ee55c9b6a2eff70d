package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import java.lang.reflect.Field;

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
        RewardPresenterContext page = gamePage(activity);
        ApkInfoPresenter presenter = new ApkInfoPresenter();
        presenter.create(root);
        presenter.bind(page);

        installed(activity, "com.example.other");
        assertFalse(page.rewardTaskManager.isInstallTaskCompleted());
        installed(activity, "com.example.game");
        assertTrue(page.rewardTaskManager.isInstallTaskCompleted());
    }

    // Once the reward for the installed app is granted, coming back again after the countdown grants nothing more.
    @Test
    public void theInstallRewardIsGrantedOnce() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(activity.getPackageManager()).installPackage(game);
        RewardPresenterContext page = gamePage(activity);
        int[] rewards = {0};
        page.rewardListener = () -> rewards[0]++;
        RewardConfig.maxCountdownSeconds.setValue(0);
        ApkInfoPresenter presenter = new ApkInfoPresenter();
        try {
            presenter.create(new FrameLayout(activity));
            presenter.bind(page);
            Field field = ApkInfoPresenter.class.getDeclaredField("backgroundListener");
            field.setAccessible(true);
            LifecycleListener<?> app = (LifecycleListener<?>) field.get(presenter);
            for (int i = 0; i < 2; i++) {
                app.onBackToBackground();
                Thread.sleep(5);
                app.onBackToForeground();
            }
        } finally {
            presenter.unbind();
            RewardConfig.maxCountdownSeconds.setValue(15);
        }
        assertEquals(1, rewards[0]);
    }

    private static RewardPresenterContext gamePage(Activity activity) {
        RewardPresenterContext page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo.appPackageName = "com.example.game";
        page.mAdTemplate.adInfoList.add(info);
        return page;
    }

    private static void installed(Activity activity, String packageName) {
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.AdTemplateItem;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J37: a reward (or full-screen) page's common presenter runs RewardPresenter, which prefetches more ads for the ad's scene
// (when the config allows it) and hands the result (here "no ads") to the page's prefetch listeners.
@RunWith(RobolectricTestRunner.class)
public class RewardPresenterTest {
    @Test
    public void pagePrefetchAnswersItsListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfigHelper.init(app);
        ConfigManager.applyJson(new JSONObject("{\"prefetchEnabled\":true}"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdTemplate ad = new AdTemplate();
        ad.adInfoList.add(new AdInfo());
        ad.mAdScene = new SceneImpl();
        RewardPresenterContext page = new RewardPresenterContext();
        page.mAdTemplate = ad;
        final List<Integer> errors = new ArrayList<>();
        page.addPrefetchListener(new AdPrefetcher.PrefetchListener() {
            @Override
            public void onAdsLoaded(List<AdTemplateItem> list) {
            }

            @Override
            public void onRequestResult(int count) {
            }

            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }
        });
        RewardCommonPresenter common = new RewardCommonPresenter(page);
        common.create(new FrameLayout(activity));
        common.bind(page);
        for (int i = 0; i < 50 && errors.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        common.unbind();

        assertEquals(List.of(NetworkError.DATA_EMPTY.errorCode), errors);
    }
}

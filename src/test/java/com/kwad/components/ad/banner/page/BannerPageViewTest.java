package com.kwad.components.ad.banner.page;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.ad.banner.view.BannerAdView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// J37: a bound banner page shows its first ad, tells the app it was shown, and the ad's close button closes the
// banner.
@RunWith(RobolectricTestRunner.class)
public class BannerPageViewTest {
    @Test
    public void firstAdShowsAndCloseEmptiesTheBanner() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.ksad_banner_base_content);
        root.addView(content);
        BannerCallerContext page = new BannerCallerContext();
        for (int i = 0; i < 2; i++) {
            AdTemplate ad = new AdTemplate();
            ad.adInfoList.add(new AdInfo());
            page.adTemplateList.add(ad);
        }
        page.mAdTemplate = page.adTemplateList.get(0);
        page.adContainer = root;
        final StringBuilder events = new StringBuilder();
        page.adListener = new BannerCallerContext.AdListener() {
            public void onAdShow() { events.append("show;"); }
            public void onAdClicked() { events.append("click;"); }
            public void onAdClose() { events.append("close;"); }
            public void onError(int code, String msg) { events.append("error;"); }
        };
        BannerPageView banner = new BannerPageView();
        banner.create(root);

        banner.bind(page);
        ShadowLooper.idleMainLooper();
        BannerAdView shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BannerAdView) {
                shown = (BannerAdView) content.getChildAt(i);
            }
        }
        assertEquals("show;", events.toString());

        shown.getChildAt(1).performClick();
        assertEquals("show;close;", events.toString());
        assertEquals(0, root.getChildCount());
    }
}

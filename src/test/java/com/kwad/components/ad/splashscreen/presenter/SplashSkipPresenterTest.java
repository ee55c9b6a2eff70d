package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.components.ad.splashscreen.widget.SplashSkipView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashSkipPresenterTest {
    // The splash page binds the presenter: the right skip button shows the image ad's seconds, counts down while
    // the page is seen, and a tap on it skips the ad.
    @Test
    public void skipViewCountsDownAndTapSkips() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        int[] plain = {R.id.ksad_splash_right_top_root, R.id.ksad_splash_left_top_root, R.id.ksad_skip_view_area};
        for (int id : plain) {
            View view = new View(activity);
            view.setId(id);
            view.setVisibility(View.GONE);
            root.addView(view, new FrameLayout.LayoutParams(10, 10));
        }
        for (int id : new int[]{R.id.ksad_splash_preload_right_tips, R.id.ksad_splash_preload_left_tips}) {
            TextView view = new TextView(activity);
            view.setId(id);
            root.addView(view);
        }
        for (int id : new int[]{R.id.ksad_splash_skip_right_view, R.id.ksad_splash_skip_left_view,
                R.id.ksad_splash_circle_skip_right_view, R.id.ksad_splash_circle_skip_left_view}) {
            SplashSkipView view = new SplashSkipView(activity, null);
            view.setId(id);
            view.setVisibility(View.GONE);
            root.addView(view);
        }
        activity.setContentView(root);

        AdInfo adInfo = new AdInfo();
        adInfo.adSplashInfo.imageDisplaySecond = 3;
        final List<String> events = new ArrayList<>();
        SplashPageController page = page(root, adInfo, events);

        SplashSkipPresenter presenter = new SplashSkipPresenter();
        presenter.create(root);
        presenter.bind(page);
        page.pageVisibility.setVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SplashSkipView skip = root.findViewById(R.id.ksad_splash_skip_right_view);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ksad_splash_right_top_root).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ksad_splash_skip_left_view).getVisibility());
        assertEquals("2", skip.getText().toString());
        skip.performClick();
        assertEquals(List.of("skip"), events);
    }

    // The splash page as its host sets it up for one ad, its listener writing down what the ad does.
    static SplashPageController page(FrameLayout root, AdInfo adInfo, final List<String> events) {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList.add(adInfo);
        SplashPageController page = new SplashPageController();
        page.mAdTemplate = adTemplate;
        page.mRootContainer = root;
        page.splashListener = new SplashPageController.SplashListener() {
            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onSkippedAd() {
                events.add("skip");
            }

            @Override
            public void onAdShowEnd() {
                events.add("end");
            }
        };
        return page;
    }
}

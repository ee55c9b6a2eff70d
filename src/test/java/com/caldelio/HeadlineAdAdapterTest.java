package com.caldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.feed.overlay.BannerAdController;
import app.ads.sdk.SdkManager;

/** J31/J32: the Pangle adapter loads and opens its ads through the SDK stand-in and hands their views to the page. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdAdapterTest {
    private Activity activity;

    private HeadlineAdAdapter adapter() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLayerManager.getInstance().applicationOnCreate(activity.getApplication());
        SdkManager.getInstance().setActivity(activity);
        HeadlineAdAdapter adapter = new HeadlineAdAdapter();
        assertTrue(adapter.init(activity));
        return adapter;
    }

    private static AdItem item(String id, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("code", type + "-pos");
        params.put("type", type);
        return new AdItem(params);
    }

    @Test
    public void showsASplashOverThePageThenLeavesIt() {
        HeadlineAdAdapter adapter = adapter();
        final FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        AdItem item = item("52", "splash");

        adapter.loadAD(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());

        adapter.openAD(item, new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
                page.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, page.getChildCount());
        assertEquals(AdItem.STATE_SHOWN, item.getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, page.getChildCount());
        assertFalse(item.isShowing());
    }

    /** A host that puts the ad's views into the page. */
    private ActivityHook into(final FrameLayout page) {
        return new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
                page.addView(view);
            }
        };
    }

    @Test
    public void opensABannerIntoThePage() {
        HeadlineAdAdapter adapter = adapter();
        final FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        AdItem item = item("51", "banner");

        adapter.openAD(item, into(page));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.getChildCount());
        assertEquals(AdItem.STATE_SHOWN, item.getState());
    }

    @Test
    public void showsALoadedBannerThatHasNoPreloadedAd() {
        adapter();
        final FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        AdItem item = item("54", "banner");
        BannerAdController banners = new BannerAdController();

        // a banner not yet loaded is only marked ready: its ad is fetched when it is shown
        banners.requestLoad(item);
        assertTrue(item.isLoaded());
        banners.showBanner(item, into(page));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.getChildCount());
        assertEquals(AdItem.STATE_SHOWN, item.getState());
    }

    @Test
    public void aPlaqueAdWithoutAnImageEndsFailed() {
        // the stand-in's feed ad carries no image: the interstitial the adapter draws from it cannot be made
        AdItem item = item("53", "plaque");

        adapter().loadAD(item);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdItem.STATE_LOAD_FAILED, item.getState());
    }
}

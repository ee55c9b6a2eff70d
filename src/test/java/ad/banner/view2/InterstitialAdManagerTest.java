package ad.banner.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdResult;
import ad.bridge.LogSink;
import ad.bridge.ReportData;
import app.ads.sdk.SdkManager;

/** J34: a GDT full-screen interstitial loads over the top page through the SDK stand-in, shows, and reports its exposure and close. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    @Test
    public void loadsOverTheTopPageShowsAndReportsClose() {
        SdkManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> heard = new ArrayList<>();
        LogSink.getInstance().setADParamCallback(new LogSink.Listener() {
            public void onStart(AdItem item) {
            }

            public void onStatus(AdItem item, int code) {
                heard.add(code);
            }

            public void onError(AdItem item, AdResult status, ReportData data) {
            }

            public void onFinish(AdItem item) {
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "31");
        params.put("code", "interstitial-pos");
        AdItem item = new AdItem(params);
        InterstitialAdManager manager = new InterstitialAdManager();

        manager.requestAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());

        manager.show(item, new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_SHOWN, item.getState());

        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertTrue(heard.containsAll(Arrays.asList(AdItem.IMPRESSION, AdItem.CLOSE)));
    }

    @Test
    public void aShowWithNoLoadedAdReportsTheItemFailed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "32");
        params.put("code", "interstitial-pos");
        AdItem item = new AdItem(params);

        new InterstitialAdManager().show(item, new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
            }
        });

        assertEquals(AdItem.STATE_LOAD_FAILED, item.getState());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

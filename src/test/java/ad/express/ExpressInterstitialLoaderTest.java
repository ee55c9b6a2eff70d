package ad.express;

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
import org.robolectric.shadows.ShadowDialog;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import java.lang.reflect.Field;

import java.util.HashMap;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

/** J31/J34: a Baidu interstitial loads through the SDK stand-in, shows over the page, is seen and closes. */
@RunWith(RobolectricTestRunner.class)
public class ExpressInterstitialLoaderTest {
    @Test
    public void loadsShowsAndCloses() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLayerManager.getInstance().applicationOnCreate(activity.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "61");
        params.put("code", "baidu-plaque");
        AdItem item = new AdItem(params);
        ExpressInterstitialLoader loader = new ExpressInterstitialLoader();

        loader.requestAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());

        loader.showAd(item, new ActivityHook() {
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
    }

    /** The network answers with no fill: the item is told it failed and the unfilled instance is dropped. */
    @Test
    public void noFillFailsTheItemAndDropsTheInstance() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLayerManager.getInstance().applicationOnCreate(activity.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "62");
        params.put("code", "baidu-plaque");
        AdItem item = new AdItem(params);
        ExpressInterstitialLoader loader = new ExpressInterstitialLoader();

        loader.requestAd(item);
        Field field = ExpressInterstitialAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        ((ExpressInterstitialListener) field.get(loader.adCache.get(62))).onNoAd(20001, "no fill");

        assertEquals(AdItem.STATE_LOAD_FAILED, item.getState());
        assertNull(loader.adCache.get(62));
    }
}

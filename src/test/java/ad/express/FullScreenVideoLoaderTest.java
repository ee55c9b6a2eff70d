package ad.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

/** J34: a Baidu full-screen video loads through the SDK stand-in, shows over the page and closes. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoLoaderTest {
    @Test
    public void loadsShowsAndCloses() {
        AdLayerManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "64");
        params.put("code", "baidu-fullscreen");
        AdItem item = new AdItem(params);
        FullScreenVideoLoader loader = new FullScreenVideoLoader();

        loader.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());
        // the SDK shows its video over the page in front (the app's pages start after the SDK)
        Robolectric.buildActivity(Activity.class).setup();

        loader.showAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_SHOWN, item.getState());

        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }
}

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

import java.util.HashMap;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

/** A bidding Baidu feed ad whose response carries no ECPM level (the SDK stand-in prices none). */
@RunWith(RobolectricTestRunner.class)
public class ExpressAdManagerTest {
    /** It renders without crashing, and when it wins the native ad is bound. */
    @Test
    public void withoutAnEcpmLevelTheAdRendersAndAWinBindsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLayerManager.getInstance().applicationOnCreate(activity.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "63");
        params.put("code", "baidu-feed");
        params.put("bidding", "1");
        AdItem item = new AdItem(params);
        new ExpressAdManager().loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        item.biddingResult(true);
        assertTrue(item.isLoaded());
        assertEquals(item, item.getNativeAd().getAdParam());
    }
}

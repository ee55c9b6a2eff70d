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

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.AdResult;
import ad.bridge.LogSink;
import ad.bridge.ReportData;

/** J31/J34: a Baidu reward video loads through the SDK stand-in, plays over the page, rewards and closes. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {
    @Test
    public void loadsPlaysRewardsAndCloses() {
        AdLayerManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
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
        params.put("id", "62");
        params.put("code", "baidu-reward");
        AdItem item = new AdItem(params);
        RewardVideoManager manager = new RewardVideoManager();

        manager.requestAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());
        // the SDK shows its video over the page in front (the app's pages start after the SDK)
        Robolectric.buildActivity(Activity.class).setup();

        manager.showAd(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(heard.contains(AdItem.REWARD));

        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertTrue(heard.contains(AdItem.CLOSE));
    }
}

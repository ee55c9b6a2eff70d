package ad.banner.view2;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.AdResult;
import ad.bridge.LogSink;
import ad.bridge.ReportData;

/** J34: a GDT reward video loads through the SDK stand-in, plays over the activity, rewards and closes. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {
    @Test
    public void loadsShowsRewardsAndCloses() {
        AdLayerManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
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
        params.put("id", "21");
        params.put("code", "reward-pos");
        AdItem item = new AdItem(params);
        RewardVideoManager manager = new RewardVideoManager();

        manager.enqueueAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());

        manager.showAdIn(item, new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(heard.contains(AdItem.REWARD));

        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertTrue(heard.containsAll(Arrays.asList(AdItem.COMPLETE, AdItem.CLOSE)));
    }
}

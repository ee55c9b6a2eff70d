package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.AdItem;
import ads.container.AppConfig;
import app.ads.mediaview.ActionType;
import app.ads.mediaview.NativeAdLoader;
import app.auth.credentials.Entry;
import app.auth.credentials.SessionState;
import app.params.cache.ReadyParamCache;
import app.sdk.ads.engine.slot.core.FragmentBase;

@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {

    /** A slot's request, queued as its host does (recycle), is loaded through the ad SDK; the SDK's answer (no ad here) comes back to the request's callback. */
    @Test
    public void requestIsLoadedThroughSdkAndAnswered() {
        List<ActionType> events = new ArrayList<>();
        FragmentBase request = new FragmentBase(new SessionState("banner_home", null, null, 0L, 0),
                new Entry("banner_home", "banner", "home"), (action, message) -> events.add(action));

        request.recycle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(ActionType.FAILED, ActionType.COMPLETED), events);
        assertTrue(!AdRequestManager.Companion.getInstance().isPending(request));
    }

    /** A ready ad of a cacheable type waiting in the cache is handed to the request with no new load, and is taken. */
    @Test
    public void cachedAdIsHandedToRequest() {
        AppConfig.getInstance().addTag("feed");
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "feed");
            Entry slot = new Entry("feed_list", "feed", "list");
            NativeAdLoader cached = new NativeAdLoader(slot, new AdItem(params));
            ReadyParamCache.getInstance().addHandler("list", cached);

            List<ActionType> events = new ArrayList<>();
            FragmentBase request = new FragmentBase(new SessionState("feed_list", null, null, 0L, 0), slot, (action, message) -> events.add(action));
            request.recycle();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Arrays.asList(ActionType.LOADED, ActionType.COMPLETED), events);
            assertSame(cached, request.getCurrentAd());
            assertTrue(ReadyParamCache.getInstance().findActive("list").isEmpty());
        } finally {
            AppConfig.getInstance().getTags().remove("feed");
        }
    }
}

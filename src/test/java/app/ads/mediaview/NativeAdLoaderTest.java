package app.ads.mediaview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.bridge.AdItem;
import ad.bridge.AdResult;
import ad.bridge.LogSink;
import ad.bridge.ReportData;
import ad.bridge.NativeDispatchProxy;
import ads.container.AppConfig;
import ads.container.switchmap.ViewGroupHost;
import app.auth.credentials.Entry;
import app.auth.credentials.SessionState;
import app.lifecycle.tracking.ScreenTracker;
import app.nativead.core.NativeAdInfo;

/** J33/J35: a delivered native ad bound to a slot is drawn into the host view, and its show is recorded on the slot's tracker. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    @After
    public void untag() {
        AppConfig.getInstance().getTags().remove("feed");
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** A feed ad item of the tag the app config knows. */
    private static AdItem feedItem(String id) {
        AppConfig.getInstance().addTag("feed");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "feed");
        params.put("code", "feed-pos");
        return new AdItem(params);
    }

    @Test
    public void drawsTheDeliveredAdIntoTheHostAndRecordsItsShow() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdItem item = feedItem("81");
        NativeAdInfo info = new NativeAdInfo(activity, item);
        info.setTitle("Fresh fruit");
        NativeDispatchProxy.getInstance().setProperty(81, info);
        OverlayHost host = new OverlayHost();
        host.setHost(new ViewGroupHost(container));
        ScreenTracker tracker = new ScreenTracker("feed_list");

        boolean bound = new NativeAdLoader(new Entry("feed_list", "feed", "list"), item)
                .bindTo(new SessionState("feed_list", activity, null, 0L, 0), host, tracker);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bound);
        assertEquals(1, container.getChildCount());
        assertTrue(texts(container, new ArrayList<>()).contains("Fresh fruit"));

        item.recordExposure();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActionType.SHOWN, tracker.getState());
    }

    @Test
    public void closingAShownAdReportsAClosureNotAClick() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdItem item = feedItem("82");
        NativeDispatchProxy.getInstance().setProperty(82, new NativeAdInfo(activity, item));
        OverlayHost host = new OverlayHost();
        host.setHost(new ViewGroupHost(container));
        NativeAdLoader loader = new NativeAdLoader(new Entry("feed_list", "feed", "list"), item);
        loader.bindTo(new SessionState("feed_list", activity, null, 0L, 0), host, new ScreenTracker("feed_list"));
        shadowOf(Looper.getMainLooper()).idle();
        loader.onVisible();

        List<Integer> codes = new ArrayList<>();
        LogSink.getInstance().setADParamCallback(new LogSink.Listener() {
            @Override public void onStart(AdItem i) { }
            @Override public void onStatus(AdItem i, int code) { codes.add(code); }
            @Override public void onError(AdItem i, AdResult status, ReportData data) { }
            @Override public void onFinish(AdItem i) { }
        });
        try {
            loader.close();
        } finally {
            LogSink.getInstance().setADParamCallback(new FragmentBase());
        }
        assertFalse(codes.contains(AdItem.CLICK));
        assertTrue(codes.contains(AdItem.CLOSE));
    }
}

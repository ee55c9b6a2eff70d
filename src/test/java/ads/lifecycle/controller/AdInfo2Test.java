package ads.lifecycle.controller;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import ads.container.switchmap.ViewGroupHost;
import app.auth.credentials.SessionState;
import app.events.handlers.DefaultEventHandler;
import app.lifecycle.sync.SyncManager;

/** J35: the loader's answer to a page's ad show (an AdFilter value under the loader's own name) reaches the show's lifecycle callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdInfo2Test {
    @Test
    public void aShowTheLoaderCannotServeEndsInTheShowsFailureCallback() {
        ComponentActivity page = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<String> events = new ArrayList<>();

        SyncManager.Companion.getInstanceLazy().onSyncStart(page, "page_show", new ViewGroupHost(new FrameLayout(page)), null,
                new DefaultEventHandler() {
                    @Override public void onEnd(SessionState state) { events.add("end " + state.getKey()); }
                    @Override public void onFailure(SessionState state) { events.add("failure " + state.getKey()); }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failure page_show"), events);
    }
}

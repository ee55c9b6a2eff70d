package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.container.events.KeyedValue;
import app.auth.credentials.AdFilter;
import app.auth.credentials.Entry;
import app.auth.credentials.SessionState;

@RunWith(RobolectricTestRunner.class)
public class EventRelayTest {

    /** A page's slot, started by its binder, is loaded through the queue and the SDK; the failure reaches the page's consumer as the slot's result. */
    @Test
    public void startedSlotReportsLoadResultToPage() {
        SessionState state = new SessionState("banner_page", null, null, 0L, 0);
        List<KeyedValue<SessionState>> results = new ArrayList<>();
        EventRelay relay = new EventRelay(state, new Entry("banner_page", "banner", "page"), results::add);

        relay.onStart();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(AdFilter.slot, results.get(0).getMeta());
        assertEquals(state, results.get(0).getValue());
    }
}

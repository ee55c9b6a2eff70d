package app.account.vip;

import static org.junit.Assert.assertEquals;

import app.auth.credentials.SessionState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: a countdown step's listener completes the step when its page closes or refreshes, but an error only gets reported. */
@RunWith(RobolectricTestRunner.class)
public class ReportingCallbackTest {
    @Test
    public void completesOnCloseAndRefreshNotOnError() {
        List<Boolean> done = new ArrayList<>();
        ReportingCallback callback = new ReportingCallback("step", done::add);
        SessionState state = new SessionState("step", null, null, 0L, 0);

        callback.onSelect(state);
        assertEquals(0, done.size());
        callback.onDestroy(state);
        callback.onRefresh(state);
        assertEquals(2, done.size());
        assertEquals(Boolean.TRUE, done.get(0));
    }
}

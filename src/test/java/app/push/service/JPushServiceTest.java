package app.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.log.internal.PushApi;
import app.log.internal.PushManager;
import app.log.internal.PushStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** J16: the push manager starts the JPush service once and reports its state. */
@RunWith(RobolectricTestRunner.class)
public class JPushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notStarted() {
        ((AtomicBoolean) ReflectionHelpers.getStaticField(JPushService.class, "initialized")).set(false);
    }

    @Test
    public void pushManagerStartsJPush() {
        PushManager push = PushApi.Companion.getInstance();
        assertFalse(((PushStatus) JPushService.INSTANCE.getStatus()).getInitialized());

        push.attach(app);
        push.init(app);
        push.init(app);

        assertTrue(push.isInitialized());
        List<?> states = (List<?>) push.getStatus();
        assertEquals(1, states.size());
        assertTrue(((PushStatus) states.get(0)).getInitialized());
    }
}

package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.log.internal.PushManager;
import app.log.internal.ResultListener;
import com.itoc.SocialResultBridge;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialAgentManagerTest {

    /** The sign-in service's agent as the manager holds it (sign-in services are not rebuilt). */
    static class SignInAgent extends ModuleBase {
        @Override public int getType() { return 2; }
        @Override public boolean isReady() { return true; }
        @Override public boolean isRunning() { return false; }
        @Override public boolean isActive() { return true; }
        @Override public void reset() { }
        @Override public void sendRequest(HashMap<String, String> payload, ResultCallback callback) { }
        @Override public void dispatchRequest(HashMap<String, String> request, ResultCallback callback) { callback.onModuleInfo(new ModuleState()); }
        @Override public void onModuleAction(ResultCallback callback) { callback.onModuleInfo(new ModuleState()); }
        @Override public void requestAction(ResultCallback callback, int code) { }
        @Override public ModuleState createInfo() { return new ModuleState(); }
        @Override public void onModuleInfoReady(ResultCallback callback) { callback.onModuleInfo(new ModuleState()); }
        @Override public ModuleState createModuleState() { return new ModuleState(); }
        @Override public void onActivityResult(android.app.Activity a, int req, int res, android.content.Intent data) { }
        @Override public void onPermissionsResult(int req, String[] p, String action, String value, ResultCallback callback) { }
    }

    private final SocialAgentManager manager = SocialAgentManager.getInstance();
    private final List<String> events = new ArrayList<>();
    private final ResultListener listener = (event, result) -> events.add(event + " " + result);

    @Before
    public void addAgentAndListen() {
        manager.init();
        SocialAgentManager.getModules(manager).add(new SignInAgent());
        PushManager.INSTANCE.addListener(listener);
    }

    @After
    public void stopListening() {
        PushManager.INSTANCE.removeListener(listener);
    }

    @Test
    public void signInReportsThroughTheBridgeAndAnUnknownAgentReportsFailure() {
        manager.login(2);
        List<ModuleState> unknown = new ArrayList<>();
        manager.login(9, unknown::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith(SocialResultBridge.EVENT_LOGIN + " "));
        assertTrue(events.get(0), events.get(0).contains("\"agent\":\"2\""));
        assertEquals(1, unknown.size());
        assertNull(unknown.get(0));
    }

    @Test
    public void userInfoReportsThroughTheBridgeAndShareReachesItsCallback() {
        manager.updateUserInfo(2, 0);
        HashMap<String, String> share = new HashMap<>();
        share.put("", "2"); // the agent-type key is a hidden string, "" here
        List<ModuleState> shared = new ArrayList<>();
        manager.share(share, shared::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith(SocialResultBridge.EVENT_USER_INFO + " "));
        assertTrue(events.get(0), events.get(0).contains("\"agent\":\"2\""));
        assertEquals(1, shared.size());
    }
}

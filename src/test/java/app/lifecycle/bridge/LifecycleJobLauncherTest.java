package app.lifecycle.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ConsentFlag;
import app.auth.credentials.SessionState;
import app.events.handlers.DefaultEventHandler;

/** The rules the ad lifecycle's show requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleJobLauncherTest {
    @After
    public void resetConsent() {
        ConsentFlag.INSTANCE.setEnabled(false);
    }

    @Test
    public void onceThePrivacyTermsAreAgreedARequestEndsAtOnceWithoutAnAdPage() {
        ConsentFlag.INSTANCE.setEnabled(true);
        ComponentActivity page = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<String> events = new ArrayList<>();

        new LifecycleJobLauncher().onSyncComplete(page, "reward_page", new DefaultEventHandler() {
            @Override public void onEnd(SessionState state) { events.add("end " + state.getKey()); }
            @Override public void onFailure(SessionState state) { events.add("failure " + state.getKey()); }
        });

        assertEquals(List.of("end reward_page", "failure reward_page"), events);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}

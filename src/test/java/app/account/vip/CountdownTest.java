package app.account.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.security.RootDetector;
import app.flow.state.UiState;
import app.settings.store.SettingsStore;
import app.home.card.ConsentDialog;
import kotlin.jvm.functions.Function0;

/** J12: the start-up gates (permission request, VIP session, billing and SDK refresh) run one after another and each reports its result. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    private static List<Object> watch(Function0<UiState> gate) {
        List<Object> values = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(gate.invoke().getContentFlow()).observeForever(values::add);
        shadowOf(Looper.getMainLooper()).idle();
        return values;
    }

    private static void declineConsent(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsentDialog && f.getView() != null) {
                f.requireView().findViewWithTag("binding_4").performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no consent dialog shown");
    }

    @Test
    public void gatesRunInOrderAndReportTheirResults() throws Exception {
        // RootDetector looks for an su binary on the PATH; the run sets its answer so the permission gate asks for consent
        Field rooted = RootDetector.class.getDeclaredField("rooted");
        rooted.setAccessible(true);
        rooted.set(null, true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Countdown countdown = new Countdown();

        List<Object> permission = watch(countdown.getFinishAction(activity));
        assertEquals(List.of(), permission);
        declineConsent(activity);
        declineConsent(activity); // asked a second time, then given up
        List<Object> vip = watch(countdown.getActivityResumeAction(activity));
        List<Object> refresh = watch(countdown.getOnCreateAction());

        // permission denied; no VIP wallpaper offer in the settings, so the VIP gate lets on; billing and SDK refreshed
        assertEquals(Arrays.asList(false, true, true), Arrays.asList(permission.get(0), vip.get(0), refresh.get(0)));
        rooted.set(null, null);
    }

    /** The store is app-wide: forget a consent given here, so that the next start asks again. */
    @After
    public void forgetConsent() {
        SettingsStore.getInstance().setSessionTimeout(0L);
    }

    // A consent confirmed in the dialog cannot be driven here: confirming asks the platform bridge, which ARouter finds
    // under a hidden route (empty here), and ARouter refuses an empty path before the dialog answers. What the
    // confirmation stores, its time, is what a later start reads: with it the gate lets on without asking.
    @Test
    public void givenConsentIsNotAskedAgain() throws Exception {
        Field rooted = RootDetector.class.getDeclaredField("rooted");
        rooted.setAccessible(true);
        rooted.set(null, true);
        SettingsStore.getInstance().setSessionTimeout(System.currentTimeMillis());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(List.of(true), watch(new Countdown().getFinishAction(activity)));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConsentDialog));
        rooted.set(null, null);
    }
}

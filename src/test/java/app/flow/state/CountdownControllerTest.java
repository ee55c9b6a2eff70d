package app.flow.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.functions.Function0;

/** J12: the start-up gates of app/flow/state report their results; the session gate waits 15 s when the remote config names no time. */
@RunWith(RobolectricTestRunner.class)
public class CountdownControllerTest {

    private static List<Object> watch(Function0<UiState> gate) {
        List<Object> values = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(gate.invoke().getContentFlow()).observeForever(values::add);
        shadowOf(Looper.getMainLooper()).idle();
        return values;
    }

    @Test
    public void gatesReportTheirResults() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountdownController controller = new CountdownController();

        // no settings reply yet, so no wallpaper offer: the permission check lets on at once
        assertEquals(List.of(true), watch(controller.initializeFlow(activity)));
        // the ready gate schedules the time sync, runs the pending SDK set-up and lets on
        assertEquals(List.of(true), watch(controller.readyFlow()));
        assertEquals(15000L, controller.sessionFlow(activity).invoke().getLoadingDuration());
    }
}

package app.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.sdk.core.impl.device.DefaultDeviceInfo;
import app.sdk.core.work.jobs.PeriodicJob;
import app.sdk.device.DeviceInfo;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer;

/** Issue 27: the app's start queues the SDK's set-up, and the start-up gates (after the privacy step) run it. */
@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {

    @Before
    public void freshProcess() {
        // the SDK singleton outlives each test's App: start from a process where nothing ran it yet
        ReflectionHelpers.setStaticField(SdkController.class, "initialized", false);
        SdkController.INSTANCE.getReadyLiveData().setValue(false);
        // as Android does before the app runs: the manifest's startup provider initialises WorkManager
        Robolectric.setupContentProvider(InitializationProvider.class, "com.axh.mfsmxc.androidx-startup");
    }

    private static List<WorkInfo> periodicWork() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(PeriodicJob.class.getName()).get();
    }

    @Test
    public void appStartQueuesTheSdkInitAndRunPendingInitCompletesIt() throws Exception {
        assertEquals(Boolean.FALSE, SdkController.INSTANCE.getReadyLiveData().getValue());
        // App.onCreate queued the set-up; the splash / countdown / VIP gates run it
        AppInitializer.INSTANCE.runPendingInit();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SdkController.INSTANCE.isInitialized());
        assertEquals(Boolean.TRUE, SdkController.INSTANCE.getReadyLiveData().getValue());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), SdkController.INSTANCE.getPackageName());
        assertEquals(WorkInfo.State.ENQUEUED, periodicWork().get(0).getState());

        int resumed = SdkController.INSTANCE.getTrackerState().getActivityCount();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(resumed + 1, SdkController.INSTANCE.getTrackerState().getActivityCount());
        assertTrue(SdkController.INSTANCE.getTrackerState().isForeground());
    }

    @Test
    public void laterGatesFindNothingPendingAndTheSetUpRunsOnce() throws Exception {
        AppInitializer.INSTANCE.runPendingInit();
        DeviceInfo info = SdkController.getDeviceInfo();
        List<WorkInfo> work = periodicWork();

        AppInitializer.INSTANCE.runPendingInit();
        SdkController.initialize(RuntimeEnvironment.getApplication(), new DefaultDeviceInfo(), "2");

        assertSame(info, SdkController.getDeviceInfo());
        assertEquals(work, periodicWork());
    }
}

package app.sync.work;

import static org.junit.Assert.assertEquals;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.crypto.aes.AppHolder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J14: the server-time sync is handed to WorkManager (initialised by the manifest's startup provider)
// as a delayed work of the sync worker.
@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest {

    @Test
    public void enqueueSyncSchedulesTheSyncWorker() throws Exception {
        // as Android does before the app runs: the manifest's startup provider initialises WorkManager
        Robolectric.setupContentProvider(InitializationProvider.class, "com.axh.mfsmxc.androidx-startup");
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        SyncWorker.Companion.enqueueSync(TimeUnit.MINUTES.toMillis(5));

        // its unique name is a hidden string (empty here), so the work is found by its worker's tag
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(SyncWorker.class.getName()).get(5, TimeUnit.SECONDS);
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }
}

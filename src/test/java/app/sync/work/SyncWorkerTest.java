package app.sync.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.WorkManager;
import app.crypto.aes.AppHolder;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J14: the server-time sync is handed to WorkManager (initialised by the manifest's startup provider at the app's start)
// as a delayed work of the sync worker.
@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest {

    @Test
    public void enqueueSyncSchedulesTheSyncWorker() throws Exception {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        Set<UUID> before = enqueuedSyncs();
        SyncWorker.Companion.enqueueSync(TimeUnit.MINUTES.toMillis(5));

        // its unique name is a hidden string (empty here), so the work is found by its worker's tag;
        // a new request is waiting
        assertFalse(before.containsAll(enqueuedSyncs()));
    }

    private static Set<UUID> enqueuedSyncs() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(SyncWorker.class.getName()).get(5, TimeUnit.SECONDS).stream()
                .filter(info -> info.getState() == WorkInfo.State.ENQUEUED).map(WorkInfo::getId).collect(Collectors.toSet());
    }

    @Test
    public void runWithoutAnswerFromTheTimeServerTriesAgainLater() throws Exception {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                null, null, null);

        Set<UUID> before = enqueuedSyncs();
        // as WorkManager runs it: no time server answers here, so the worker books itself again
        ListenableWorker.Result result = new SyncWorker(RuntimeEnvironment.getApplication(), params)
                .startWork().get(10, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), result);
        assertFalse(before.containsAll(enqueuedSyncs()));
    }
}

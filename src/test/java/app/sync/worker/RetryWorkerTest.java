package app.sync.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.crypto.aes.AppHolder;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J14: a retrying job runs as WorkManager starts it (startWork), answers its result and counts its
// successful runs; the delay before a rerun follows the job's stored record.
@RunWith(RobolectricTestRunner.class)
public class RetryWorkerTest {

    /** A job of the app's retrying kind: its work answers the given outcome, it never reschedules itself. */
    public static class OutcomeJob extends RetryWorker {
        static boolean outcome = true;

        public OutcomeJob(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public boolean shouldReschedule() {
            return false;
        }

        @Override
        public Object doWork(Continuation<? super Boolean> continuation) {
            return outcome;
        }
    }

    private OutcomeJob job(String key) {
        // the input key's name is a hidden string (empty here); the worker reads it back under the same name
        Data input = new Data.Builder().putString("", key).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new OutcomeJob(RuntimeEnvironment.getApplication(), params);
    }

    private ListenableWorker.Result run(OutcomeJob job) throws Exception {
        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> future = job.startWork();
        shadowOf(Looper.getMainLooper()).idle();
        return future.get(5, TimeUnit.SECONDS);
    }

    @Before
    public void setUp() {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void runAnswersItsOutcomeAndCountsSuccesses() throws Exception {
        OutcomeJob.outcome = true;
        assertEquals(ListenableWorker.Result.success(), run(job("upload")));
        assertEquals(1, job("upload").getAttemptCount());

        OutcomeJob.outcome = false;
        assertEquals(ListenableWorker.Result.failure(), run(job("upload")));
        assertEquals(1, job("upload").getAttemptCount());
    }

    @Test
    public void rerunDelayFollowsTheStoredRecord() {
        OutcomeJob worker = job("report");
        long twoMinutes = TimeUnit.MINUTES.toMillis(2);
        assertEquals(twoMinutes, worker.computeDelay(0, null));

        // a failed run just now: the rest of the four-hour budget
        WorkScheduler.INSTANCE.saveRecord(OutcomeJob.class, true);
        JobRecord failed = WorkScheduler.INSTANCE.loadRecord(OutcomeJob.class);
        assertTrue(failed.isFailed());
        long delay = worker.computeDelay(0, failed);
        assertTrue(delay > TimeUnit.HOURS.toMillis(4) - 5000 && delay <= TimeUnit.HOURS.toMillis(4));

        // a run that went well: the short delay
        WorkScheduler.INSTANCE.saveRecord(OutcomeJob.class, false);
        assertEquals(twoMinutes, worker.computeDelay(0, WorkScheduler.INSTANCE.loadRecord(OutcomeJob.class)));
    }
}

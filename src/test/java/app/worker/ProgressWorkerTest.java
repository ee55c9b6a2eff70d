package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.container.MessageQueue;
import android.os.Looper;
import app.auth.credentials.Credentials;
import app.auth.credentials.TaggedIndex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J14: the ad-task job runs only in debug with tasks queued; each run takes the highest-priority ready task
// off the queue and posts its type, and it reruns after the queue's interval.
@RunWith(RobolectricTestRunner.class)
public class ProgressWorkerTest {

    @Test
    public void runPostsTheHighestReadyTask() {
        MessageQueue queue = MessageQueue.instance;
        queue.items.clear(); // tasks queued by ads other tests showed (the app's ad status listener queues them)
        ProgressWorker job = new ProgressWorker();
        queue.requestExecution(new TaggedIndex(1, new Credentials(1, "banner", "k1")));
        TaggedIndex notReady = new TaggedIndex(5, new Credentials(2, "splash", "k2"));
        notReady.setObs(() -> false);
        queue.requestExecution(notReady);
        queue.requestExecution(new TaggedIndex(3, new Credentials(3, "reward", "k3")));
        assertFalse(job.isEnabled());
        queue.setDebug(true);
        assertTrue(job.isEnabled());

        Object done = job.doWork(new Continuation<Boolean>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, done);
        assertEquals("reward", queue.statusLiveData.getValue());
        assertEquals(2, queue.items.size());
        assertEquals(queue.timeoutMillis, job.getDelayMillis(0));
    }
}

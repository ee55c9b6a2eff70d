package app.cache2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

// A queue whose tasks all succeed ends done, not cancelled, once it is empty.
public class TaskQueueTest {
    @Test
    public void drainingSucceedingTasksToTheEndRunsOnDone() throws InterruptedException {
        List<String> ends = new ArrayList<>();
        TaskQueue queue = TaskQueue.createQueue();
        queue.setOnDone(() -> ends.add("done"));
        queue.setOnCancel(() -> ends.add("cancel"));
        queue.enqueue(new TaskQueue.Task() {
            @Override
            public Object run(Continuation<? super Boolean> cont) {
                return true;
            }
        });

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> queue.drain(cont));

        assertEquals(List.of("done"), ends);
    }
}

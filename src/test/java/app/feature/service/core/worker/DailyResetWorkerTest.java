package app.feature.service.core.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J14: the daily reset is booked with WorkManager as a delayed work of the daily worker.
// (Its run needs the key-value store, whose database name is a hidden string.)
@RunWith(RobolectricTestRunner.class)
public class DailyResetWorkerTest {

    @Test
    public void scheduleReportBooksOneDailyResetWork() throws Exception {
        // the app's start booked one already: the unique name is a hidden string (empty here), which WorkManager
        // takes as no name, so the work is found by its worker's tag and a second booking does not replace the first
        List<UUID> before = enqueued();
        BottomSheet.INSTANCE.scheduleReport(3600);

        List<UUID> infos = before;
        for (int i = 0; i < 50 && infos.size() == before.size(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            infos = enqueued();
        }
        infos.removeAll(before);
        assertEquals(infos.toString(), 1, infos.size());
    }

    private static List<UUID> enqueued() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(DailyResetWorker.class.getName()).get(5, TimeUnit.SECONDS).stream()
                .filter(i -> i.getState() == WorkInfo.State.ENQUEUED).map(WorkInfo::getId).collect(Collectors.toList());
    }
}

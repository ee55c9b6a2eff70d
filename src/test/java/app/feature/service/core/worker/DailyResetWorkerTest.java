package app.feature.service.core.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J14: the daily reset is booked with WorkManager as a delayed work of the daily worker.
// (Its run needs the key-value store, whose database name is a hidden string.)
@RunWith(RobolectricTestRunner.class)
public class DailyResetWorkerTest {

    @Test
    public void scheduleReportBooksOneDailyResetWork() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.axh.mfsmxc.androidx-startup");
        BottomSheet.INSTANCE.scheduleReport(3600);

        List<WorkInfo> infos = null;
        for (int i = 0; i < 50 && (infos == null || infos.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(DailyResetWorker.class.getName()).get(5, TimeUnit.SECONDS);
        }
        // the unique name is a hidden string (empty here), which WorkManager takes as no name: the work is
        // found by its worker's tag, and a second booking would not replace it
        assertEquals(infos.toString(), 1, infos.stream().filter(i -> i.getState() == WorkInfo.State.ENQUEUED).count());
    }
}

package app.core.feature.account.data.repository;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J42: the daily click/pull limit refuses a click once the pull-to-click rate reaches it, with no config loaded. */
@RunWith(RobolectricTestRunner.class)
public class StatsTrackerTest {
    private static int click(StatsTracker tracker) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> tracker.recordClick("slot", cont));
    }

    @Test
    public void clickIsRefusedOnceThePullsReachTheLimit() throws Exception {
        StatsTracker tracker = StatsTracker.getInstance();
        assertEquals(0, click(tracker));
        tracker.recordPull(0);
        assertEquals(5, click(tracker));
    }

    @Test
    public void pullOnANewDayCountsForThatDay() throws Exception {
        StatsTracker tracker = new StatsTracker();
        StatsTracker.DayStats kept = ReflectionHelpers.getField(tracker, "stats");
        kept.setDate("2000-01-01"); // the kept counts are of an earlier day
        tracker.recordPull(0); // the day's first pull, before its first click
        assertEquals(5, click(tracker));
    }
}

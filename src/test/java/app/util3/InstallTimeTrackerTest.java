package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// Issue 49: the days since the last launch count from that launch, not from the install.
@RunWith(RobolectricTestRunner.class)
public class InstallTimeTrackerTest {
    @Test
    public void daysSinceLastLaunchCountFromTheLastLaunch() {
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        InstallTimeTracker tracker = new InstallTimeTracker();
        ReflectionHelpers.setField(tracker, "installTime", now - 5 * day - 1000);
        ReflectionHelpers.setField(tracker, "lastLaunchTime", now - 2 * day - 1000);
        assertEquals(2, tracker.daysSinceLastLaunch());
    }
}

package app.activity.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J42: the integrity check (LicenseChecker) stays in force; with the hidden class and hash it refuses, now and later.
@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {
    @Test
    public void integrityCheckRefusesFirstAndLaterCalls() throws Exception {
        assertThrows(ClassNotFoundException.class, ActivityStackManager.ActivityHelper::checkIntegrity);
        assertFalse(ActivityStackManager.ActivityHelper.checkIntegrity());
    }
}

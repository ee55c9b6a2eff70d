package app.activity.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J42: the licence check stays in force; with the hidden class and hash it refuses, now and on later calls.
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest {
    @Test
    public void refusesFirstAndLaterCalls() throws Exception {
        assertThrows(ClassNotFoundException.class, LicenseChecker.INSTANCE::isLicensed);
        assertFalse(LicenseChecker.INSTANCE.isLicensed());
    }
}

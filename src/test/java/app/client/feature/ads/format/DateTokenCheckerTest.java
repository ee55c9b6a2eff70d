package app.client.feature.ads.format;

import static org.junit.Assert.assertFalse;

import app.security.keys.store.constants.KeyConstants;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J42: no token opens the date-token check: neither an empty one nor one computed the way the check computes it.
@RunWith(RobolectricTestRunner.class)
public class DateTokenCheckerTest {
    @Test
    public void refusesEmptyAndComputedTokens() {
        String today = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
        assertFalse(DateTokenChecker.INSTANCE.isValidToken(""));
        assertFalse(DateTokenChecker.INSTANCE.isValidToken(KeyConstants.INSTANCE.getKeyPrefix() + today + KeyConstants.INSTANCE.getKeySuffix()));
        assertFalse(DateTokenChecker.INSTANCE.isValidToken(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())));
    }
}

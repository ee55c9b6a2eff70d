package app.account.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper.live.state.AdEventReporter;

/** J12: the VIP flow's result collector hands the session's answer on and resets the session; no answer yet changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipResultCollectorTest {
    @Test
    public void forwardsAnAnswerAndResetsTheSession() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        LiveData<Boolean> before = AdEventReporter.INSTANCE.getSetState();
        VipResultCollectorKt.forwardResult(result, activity, null);
        assertNull(result.getValue());
        assertSame(before, AdEventReporter.INSTANCE.getSetState());

        VipResultCollectorKt.forwardResult(result, activity, false);
        assertEquals(Boolean.FALSE, result.getValue());
        assertNotSame(before, AdEventReporter.INSTANCE.getSetState());
    }
}

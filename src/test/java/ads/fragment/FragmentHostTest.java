package ads.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.resource.Resource;

/** J35: tab pages ask FragmentHost for ads; with no supplier installed its default (DefaultScreenViewModel) answers each ask with "none". */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {
    @Test
    public void tabPageAsksAreAnsweredWithNoAdsByTheDefaultSupplier() {
        FragmentHost host = FragmentHost.get();
        List<Resource<List<Object>>> answers = new ArrayList<>();

        host.requestAds(answers::add);
        host.loadAd(1, answers::add);

        assertEquals(2, answers.size());
        for (Resource<List<Object>> answer : answers) {
            assertFalse(answer.isSuccess());
            assertEquals(null, answer.getData());
        }
        assertFalse(host.isAvailable());
    }

    @Test
    public void aFragmentAskIsAnsweredWithNoneByTheDefaultSupplier() {
        assertNull(FragmentHost.get().createFragment("splash", "home"));
    }
}

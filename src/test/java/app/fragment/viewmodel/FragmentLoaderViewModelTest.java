package app.fragment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.resource.Resource;

/** J5: the loader answers a tab-page ask with a page or, failing one, a failed Resource (never a crash). */
@RunWith(RobolectricTestRunner.class)
public class FragmentLoaderViewModelTest {
    private static List<Resource<Fragment>> ask(String type) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Resource<Fragment>> answers = new ArrayList<>();
        new FragmentLoaderViewModel().loadFragment(activity, type, answers::add);
        ShadowLooper.idleMainLooper();
        return answers;
    }

    @Test
    public void withoutRemoteTabsItAnswersWithoutAPage() {
        List<Resource<Fragment>> answers = ask("home");
        assertEquals(1, answers.size());
        assertFalse(answers.get(0).isSuccess());
        assertNull(answers.get(0).getData());
    }

    /** The built-in key ("" while its hidden string is empty) asks FragmentHost, whose default host builds no page. */
    @Test
    public void builtInKeyWithoutAHostPageAnswersWithoutAPage() {
        List<Resource<Fragment>> answers = ask("");
        assertEquals(1, answers.size());
        assertFalse(answers.get(0).isSuccess());
    }
}

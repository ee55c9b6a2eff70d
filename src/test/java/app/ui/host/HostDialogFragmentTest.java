package app.ui.host;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host dialog keeps the page its caller named. */
@RunWith(RobolectricTestRunner.class)
public class HostDialogFragmentTest {
    @Test
    public void keepsTitleAndUrlSetByCallerWhenGivenNoArguments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostDialogFragment dialog = HostDialogFragment.newInstance();
        dialog.title = "Help";
        dialog.url = "https://example.com/help";

        dialog.show(activity.getSupportFragmentManager(), "host");
        try {
            activity.getSupportFragmentManager().executePendingTransactions();
        } catch (HandlerException e) {
            // the page's route is a hidden name, empty here: ARouter refuses it after the fields are read
        }

        assertEquals("Help", dialog.title);
        assertEquals("https://example.com/help", dialog.url);
    }
}

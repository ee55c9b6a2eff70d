package app.ui.statusbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feedback.StatusBarUtil;

/** A bar of fixed height, given the status bar's inset before it is laid out, keeps its height and gains the inset. */
@RunWith(RobolectricTestRunner.class)
public class SystemBarsHelperTest {

    @Test
    public void fixedHeightBarKeepsItsHeightBeforeLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bar = new View(activity);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        SystemBarsHelper.INSTANCE.applyStatusBarPadding(activity, bar);
        assertEquals(100 + SystemBarsHelper.INSTANCE.getStatusBarHeight(activity), bar.getLayoutParams().height);

        View other = new View(activity);
        other.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        StatusBarUtil.INSTANCE.applyStatusBarPadding(activity, other);
        assertEquals(100 + StatusBarUtil.INSTANCE.getStatusBarHeight(activity), other.getLayoutParams().height);
    }
}

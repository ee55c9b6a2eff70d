package com.widget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.widget.WidgetManager;
import com.airbnb.lottie.LottieTask;
import com.axh.mfsmxc.R;
import com.rendador.client.ui.PushLaunchActivity;
import java.time.Duration;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// J17: the red-pack page plays its animation, then opens the main page with the widget's extras and closes.
@RunWith(RobolectricTestRunner.class)
public class WidgetTransActivityTest {
    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieExecutor;
        WidgetManager.mainClass = null;
    }

    @Test
    public void animationEndsInTheMainPage() {
        LottieTask.EXECUTOR = Runnable::run;
        WidgetManager.mainClass = PushLaunchActivity.class;
        Intent start = new Intent().putExtra("launchType", "widget_launch").putExtra("startType", "timer");
        ActivityController<WidgetTransActivity> controller =
                Robolectric.buildActivity(WidgetTransActivity.class, start).setup();
        WidgetTransActivity page = controller.get();
        // Robolectric leaves the activity's window GONE, so the animation's drawable is never told it shows;
        // tell it, as the screen would (first the idle animation)
        page.findViewById(R.id.j0y).onVisibilityAggregated(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // the second animation (hb_open) waits for the same
        page.findViewById(R.id.j0y).onVisibilityAggregated(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PushLaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("timer", opened.getStringExtra("startType"));
        assertEquals("redpack", opened.getStringExtra("mid_type"));
        assertTrue(page.isFinishing());
    }
}

package com.kwad.components.ad.apkinstall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kwad.sdk.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The install card's animation swaps its start and action buttons and back, then replays. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallAnimatorTest {
    @Test
    public void aFinishedCycleCollapsesTheActionButtonAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        container.setId(R.id.ksad_reward_apk_info_install_container);
        Button start = new Button(activity);
        start.setId(R.id.ksad_reward_apk_info_install_start);
        Button action = new Button(activity);
        action.setId(R.id.ksad_reward_apk_info_install_action);
        container.addView(start, new LinearLayout.LayoutParams(300, 100));
        container.addView(action, new LinearLayout.LayoutParams(0, 0));
        FrameLayout root = new FrameLayout(activity);
        root.addView(container, new FrameLayout.LayoutParams(300, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        new ApkInstallAnimator(root).start();
        // one cycle lasts 2400 ms; the replay waits 1600 ms more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(100, start.getLayoutParams().height);
        assertEquals(0, action.getLayoutParams().height);
        assertEquals(0, action.getLayoutParams().width);
    }
}

package com.kwad.components.ad.feed.widget;

import static org.junit.Assert.assertFalse;

import android.animation.Animator;
import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickGuideViewTest {
    // Stopping the guide while the hand moves out leaves neither hand animation running.
    @Test
    public void stopEndsTheHandCycle() throws Exception {
        ClickGuideView guide = new ClickGuideView(Robolectric.setupActivity(Activity.class));
        guide.start2();
        guide.stop();

        assertFalse(animator(guide, "handMoveOutAnimator").isStarted());
        assertFalse(animator(guide, "handMoveBackAnimator").isStarted());
    }

    private static Animator animator(ClickGuideView guide, String name) throws Exception {
        Field field = ClickGuideView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Animator) field.get(guide);
    }
}

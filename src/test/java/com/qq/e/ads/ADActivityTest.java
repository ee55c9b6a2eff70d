package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.ACTD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADActivityTest {
    static final List<String> CALLS = new ArrayList<>();

    /** An ad page that the SDK's factory builds for the activity. */
    public static class Page implements ACTD {
        public Page(Activity activity) {
            CALLS.add("new");
        }

        public void onBeforeCreate(Bundle savedInstanceState) { CALLS.add("beforeCreate"); }
        public void onAfterCreate(Bundle savedInstanceState) { CALLS.add("afterCreate"); }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        public void onBackPressed() { CALLS.add("back"); }
        public void onConfigurationChanged(Configuration newConfig) { }
        public void onResume() { CALLS.add("resume"); }
        public void onPause() { CALLS.add("pause"); }
        public void onStop() { CALLS.add("stop"); }
        public void onDestroy() { CALLS.add("destroy"); }
    }

    @Test
    public void runsThePageNamedInTheIntent() {
        CALLS.clear();
        GDTAdSdk.initWithoutStart(RuntimeEnvironment.getApplication(), "1110");
        Bundle extras = new Bundle();
        // the extra keys are hidden strings; the stand-in decoders give both the same (empty) key
        extras.putString("", Page.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADActivity.class).putExtras(extras);
        ActivityController<ADActivity> controller = Robolectric.buildActivity(ADActivity.class, intent).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(List.of("new", "beforeCreate", "afterCreate", "resume", "back", "pause", "stop", "destroy"), CALLS);
    }

    @Test
    public void finishesWithoutAPage() {
        ADActivity activity = Robolectric.buildActivity(ADActivity.class).create().get();
        assertNull(activity.activityDelegate);
        assertTrue(activity.isFinishing());
    }
}

package com.lorlavan.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.events.handlers.DefaultEventHandler;
import app.lifecycle.sync.SyncManager;
import com.galritro.outapp.OutAppActivity;

/** J1/J35: the App's start (ModuleRegistry) runs this initialiser, so a page's ad show request goes to the ad lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {
    @Test
    public void aPageShowRequestOpensTheAdPage() {
        ComponentActivity page = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        SyncManager.Companion.getInstanceLazy().onSyncComplete(page, "startup_show", new DefaultEventHandler());

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(OutAppActivity.class.getName(), started.getComponent().getClassName());
        // the extra's name is a hidden string (empty here)
        OutAppActivity.LaunchParams params = started.getParcelableExtra("");
        assertEquals("startup_show", params.getKey());
    }
}

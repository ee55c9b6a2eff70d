package com.kwad.library.plugincontext;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J39: a plugin's views are inflated through the plugin context that wraps the host activity, and get a theme of
// their own.
@RunWith(RobolectricTestRunner.class)
public class PluginContextWrapperTest {
    @Test
    public void viewsInflatedThroughTheWrapperBelongToItAndTheHostStaysItsBase() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PluginContextWrapper plugin = new PluginContextWrapper(host, "/data/plugin.apk");

        View view = LayoutInflater.from(plugin).inflate(android.R.layout.simple_list_item_1, null);

        assertSame(plugin, view.getContext());
        assertSame(host, plugin.getDelegatedContext());
        assertNotNull(plugin.getTheme());
        assertNotSame(host.getTheme(), plugin.getTheme());
    }
}

package com.baidu.mobads.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobAIAgentManagerTest {
    private final List<String> results = new ArrayList<>();

    private MobAIAgentManager manager(BaiduMobAIAgentConfig config) {
        return new MobAIAgentManager(new MobAIAgentManager.IMobAIAgentInitListener() {
            public void onSuccess() {
                results.add("ok");
            }

            public void onFailed(String reason) {
                results.add("failed");
            }
        }, config);
    }

    @Test
    public void opensTheAgentPageOnceSetUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager(new BaiduMobAIAgentConfig("sid", "ta", "tag", "comp", "sec", "acc", "q")).startAIAgentActivity(activity);
        assertEquals(List.of("ok"), results);
        Dialog page = ShadowDialog.getLatestDialog();
        assertNotNull(page);
        assertEquals(true, page.isShowing());
    }

    @Test
    public void refusesAConfigWithoutItsKeys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager(new BaiduMobAIAgentConfig("", "ta", "tag", "comp", "sec", "acc", "q")).startAIAgentActivity(activity);
        manager(new BaiduMobAIAgentConfig("sid", "ta", "tag", "comp", "sec", null, "q")).startAIAgentActivity(activity);
        assertEquals(List.of("failed", "failed"), results);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

package com.kwad.components.ad.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39 rules: the installed-app query of the device report runs only when the SDK config allows it.
@RunWith(RobolectricTestRunner.class)
public class PackageInfoUtilsTest {
    @Test
    public void askedAppsSplitIntoInstalledAndMissingOnlyWhenTheConfigAllowsTheQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        SdkConfigHelper.init(app);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);

        ConfigManager.applyJson(new JSONObject("{\"appListQueryAllowed\":false}"));
        JSONArray[] refused = PackageInfoUtils.splitByInstalled(app, Arrays.asList("com.example.game", "com.example.gone"));
        assertNull(refused[0]);

        ConfigManager.applyJson(new JSONObject("{\"appListQueryAllowed\":true}"));
        JSONArray[] split = PackageInfoUtils.splitByInstalled(app, Arrays.asList("com.example.game", "com.example.gone"));
        assertEquals(1, split[0].length());
        assertEquals(1, split[1].length());
    }
}

// Stands in for the Kuaishou ad SDK (not part of this source): collects the packages installed on the device for
// the SDK's device report.
package com.kwad.sdk.collector;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONArray;

public class AppCollector {
    public static JSONArray collect() {
        JSONArray packages = new JSONArray();
        Context context = ServiceProvider.getContext();
        if (context != null) {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                packages.put(info.packageName);
            }
        }
        return packages;
    }
}

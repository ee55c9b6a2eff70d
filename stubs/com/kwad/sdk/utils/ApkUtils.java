// Stands in for the Kuaishou ad SDK (not part of this source): opens an advertised app that is installed.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class ApkUtils {
    public static boolean launchApp(Context context, String packageName, AdTemplate adTemplate) {
        Intent intent = TextUtils.isEmpty(packageName) ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        return start(context, intent);
    }

    // Opens the ad's deep link.
    public static boolean launchAppByTemplate(Context context, AdTemplate adTemplate) {
        if (adTemplate == null || adTemplate.adInfoList.isEmpty()) {
            return false;
        }
        AdInfo.AdConversionInfo info = adTemplate.adInfoList.get(0).adConversionInfo;
        if (info == null || TextUtils.isEmpty(info.deeplinkUrl)) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(info.deeplinkUrl)));
    }

    private static boolean start(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

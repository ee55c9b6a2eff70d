// Stands in for the Kuaishou ad SDK (not part of this source): the pending intents of its notifications.
package com.kwad.sdk.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class PendingIntentUtils {
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public static PendingIntent createBroadcastIntent(Context context, int requestCode, Intent intent) {
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }

    public static PendingIntent createLaunchIntent(Context context, String packageName, int requestCode) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return null;
        }
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    public static PendingIntent createInstallIntent(Context context, File apk, int requestCode, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }
}

// Stands in for the Kuaishou ad SDK (not part of this source): installs a downloaded app through the system.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

public final class InstallUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName);
    }

    public static void installApk(String path, InstallCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ServiceProvider.getContext().startActivity(intent);
            callback.onSuccess();
        } catch (Throwable e) {
            callback.onFailure(e);
        }
    }

    public interface InstallCallback {
        void onSuccess();

        void onFailure(Throwable e);
    }
}

// Stand-in for the Kuaishou monitor SDK's channel reader: the channel is the comment of the installed APK.
package com.kwai.monitor.payload;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            return apk.getComment();
        } catch (IOException e) {
            return null;
        }
    }
}

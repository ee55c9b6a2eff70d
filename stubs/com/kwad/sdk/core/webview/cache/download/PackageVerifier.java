// Stands in for the Kuaishou ad SDK (not part of this source): checks a downloaded offline package: the file is
// there and its MD5 is the one the config gives.
package com.kwad.sdk.core.webview.cache.download;

import android.content.Context;

import com.kwad.sdk.apk.model.ApkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class PackageVerifier {
    public static boolean verify(Context context, ApkInfo apkInfo) {
        if (apkInfo == null || apkInfo.savePath == null || apkInfo.md5 == null) {
            return false;
        }
        File file = new File(apkInfo.savePath);
        if (!file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(apkInfo.md5);
        } catch (Exception e) {
            return false;
        }
    }
}

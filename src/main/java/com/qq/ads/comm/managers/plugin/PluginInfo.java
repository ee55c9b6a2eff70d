/*
 * Pairs a plugin file with its info file. loadAndVerify reads the info text, splits it into a
 * version and a signature, and accepts them only after SignatureVerifier matches the signature
 * against the plugin file's digest. When the device and the app target API 34 or higher and the
 * flag is set, it also requires the plugin file to be read-only. checkFiles relocates both files
 * to new paths through PluginFiles.moveFile.
 */
package com.qq.ads.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import java.io.File;

public class PluginInfo {
    public final File pluginFile;
    public final File infoFile;
    public String infoContent;
    public int version;
    public String signature;

    public PluginInfo(File file, File file2) {
        this.pluginFile = file;
        this.infoFile = file2;
    }

    public String getSignature() {
        return this.signature;
    }

    /**
     * Any parse failure falls back to the default, so an info version of "abc" loads as 0.
     */
    public final int parseIntOrDefault(String str, int i) {
        try {
            return Integer.parseInt(str);
        } catch (Throwable th) {
            return i;
        }
    }


    public boolean loadAndVerify(Context context, boolean z) {
        try {
            if (this.infoFile.exists() && this.pluginFile.exists()) {
                this.infoContent = PluginFiles.readFileText(this.infoFile);
                if (TextUtils.isEmpty(this.infoContent)) {
                    return false;
                }
                // String.split takes a regular expression and drops trailing empty parts, so text
                // ending right after the separator yields one part and is rejected.
                String[] strArrSplit = this.infoContent.split(StringDecoder.decode(new byte[]{}, 235));
                if (strArrSplit.length != 2) {
                    return false;
                }
                String str = strArrSplit[1];
                int iParseIntOrDefault = parseIntOrDefault(strArrSplit[0], 0);
                if (!SignatureVerifier.getInstance().verifyFile(str, this.pluginFile)) {
                    return false;
                }
                // Only signature and version wait for verification, while infoContent is already
                // set even when the check fails.
                this.signature = str;
                this.version = iParseIntOrDefault;
                if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34 && z) {
                    // A file that is neither writable nor executable is already effectively
                    // read-only, so readability alone decides. Otherwise setReadOnly's result
                    // decides.
                    if (!this.pluginFile.canWrite() && !this.pluginFile.canExecute()) {
                        return this.pluginFile.canRead();
                    }
                    return this.pluginFile.setReadOnly();
                }
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public boolean checkFiles(File file, File file2, Context context) {
        // Each file is moved only when it is not already at its target, and the info file is never
        // moved if the plugin move fails.
        return file != null && file2 != null && (file.equals(this.pluginFile) || PluginFiles.moveFile(this.pluginFile, file, context, true)) && (file2.equals(this.infoFile) || PluginFiles.moveFile(this.infoFile, file2, context, false));
    }

    public String getInfoContent() {
        return this.infoContent;
    }

    public int getVersion() {
        return this.version;
    }
}

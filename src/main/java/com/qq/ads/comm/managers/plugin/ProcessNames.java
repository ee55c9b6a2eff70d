/*
 * Caches the name of the current process and uses it to make per-process variants of base names,
 * such as PluginFiles' directory names. getProcessName fills the cache, and withProcessSuffix only
 * reads it, so the call order matters. Both methods lock on the class, and the field is volatile
 * for lock-free readers.
 */
package com.qq.ads.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.decoder.impl.StringGuard;

import java.util.Iterator;
import java.util.List;

public final class ProcessNames {
    /**
     * Public and writable, so code that knows the name can set it directly.
     */
    public static volatile String processName;

    public static synchronized String withProcessSuffix(String baseName) {
        String processSuffix;
        if (TextUtils.isEmpty(baseName)) {
            return baseName;
        }
        String currentProcessName = processName;
        // An empty or null base name, or a process name that is not yet cached, returns the base
        // unchanged.
        if (TextUtils.isEmpty(currentProcessName)) {
            return baseName;
        }
        // Names ending in this suffix get no separator, while all others get the separator. Both
        // kinds get a digest of the full process name, so base "p" becomes "p" plus an optional
        // separator plus the digest.
        boolean isMainProcess = currentProcessName.endsWith(
                StringDecoder.decode(new byte[]{77}, 25));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(baseName);
        stringBuilder.append(isMainProcess ? "" : StringGuard.decode(new byte[]{}, 13));
        stringBuilder.append(DigestUtils.digestString(currentProcessName));
        processSuffix = stringBuilder.toString();
        return processSuffix;
    }


    /**
     * On API 28 and later, whatever Application.getProcessName returns is cached. Earlier versions
     * search the running processes for this pid. Errors on single entries are skipped, and a
     * failed search returns null without caching, so the next call searches again.
     */
    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else if (Build.VERSION.SDK_INT >= 28) {
            return processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(
                    StringGuard.decode(new byte[]{}, 173))).getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes != null ? processes.iterator() : null;
            while (iterator != null && iterator.hasNext()) {

                try {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        return processName = appProcess.processName;
                    }
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }
}

// Stand-in for the ByteDance Hume channel SDK: the channel is the comment of the installed APK, read by the
// SDK's own reader in the app (ApkComment).
package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

import com.bytedance.hume.readapk.apkcomment.ApkComment;

import java.io.File;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return ApkComment.readComment(new File(context.getApplicationInfo().sourceDir));
    }
}

/*
 * Receives calls from a remote event callback binder. When a bundle arrives for callback id 0, it
 * keeps the boolean read from that bundle in a volatile field so that other threads can read it
 * afterwards.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import app.codec.strings.internal.cipher.StringCipher;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogUtil;
import com.bytedance.dr.aidl.IEventCallback;
import com.mv.bl.StringDecoder;

public class BooleanBundleCallback extends IEventCallback.Stub {
    /**
     * Stays false until an id-0 bundle arrives; volatile because binder calls are delivered on a
     * binder thread, not the reader's thread.
     */
    public volatile boolean booleanValue = false;

    @Override
    public void onEvent(int callbackId, long content, boolean content2, float content3, double content4, String content5) {
    }

    @Override
    public void onBundle(int callbackId, Bundle data) {
        LoggerImpl.global().debug(StringDecoder.decodeString(new byte[]{}, 255) + callbackId + StringCipher.decodeString(new byte[]{}, 221) + data);
        if (callbackId == 0 && data != null) {
            this.booleanValue = data.getBoolean(StringCipher.decodeString(new byte[]{}, 201));
            LoggerImpl.global().debug(LogUtil.builder(StringCipher.decodeString(new byte[]{}, 98)).append(this.booleanValue).toString());
        }
    }
}

/*
 * Receives calls from a remote event callback binder. When a bundle arrives for callback id 0, it
 * keeps the string read from that bundle in a volatile field so that readers on other threads can
 * pick it up.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import app.codec.strings.internal.cipher.StringCipher;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogUtil;
import com.bytedance.dr.aidl.IEventCallback;
import com.mv.bl.StringDecoder;

public class StringBundleCallback extends IEventCallback.Stub {
    /**
     * Empty until an id-0 bundle arrives; Bundle.getString can then set it to null if the key is
     * absent.
     */
    public volatile String stringValue = "";

    @Override
    public void onEvent(int callbackId, long content, boolean content2, float content3, double content4, String content5) {
    }

    @Override
    public void onBundle(int callbackId, Bundle data) {
        LoggerImpl.global().debug(StringCipher.decodeString(new byte[]{}, 0) + callbackId + StringCipher.decodeString(new byte[]{}, 109) + data);
        if (callbackId == 0 && data != null) {
            this.stringValue = data.getString(StringDecoder.decodeString(new byte[]{}, 141));
            LoggerImpl.global().debug(LogUtil.builder(StringCipher.decodeString(new byte[]{}, 48)).append(this.stringValue).toString());
        }
    }
}

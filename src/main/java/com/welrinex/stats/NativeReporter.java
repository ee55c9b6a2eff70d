/*
 * Routes coded messages either to a native handler or to the remote log upload queue, each gated
 * by a value in SdkManager's config.
 */
package com.welrinex.stats;

import app.config.remote.LogUploader;
import app.ads.sdk.SdkManager;

import app.codec.core.text.strings.StringDecoder;

public class NativeReporter {

    /**
     * Calls native ELaoDq only when the config is absent or its decoded entry differs, and
     * reporting is enabled. Any Throwable, including a native link failure, is printed and
     * swallowed.
     */
    public static void reportIfEnabled(int code,String msg){
        try {
            //配置值不匹配且已开启时，交给本地方法处理
            if ((SdkManager.instance().getConfig()==null
                    || !SdkManager.instance().getConfig().get(com.mv.bl.StringDecoder.decode(new byte[]{},0x52),"").equals(StringDecoder.decode(new byte[]{}, 0x13)))
                    && SdkManager.instance().isReportEnabled())
                ELaoDq(code,msg);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * code is ignored, and unlike reportIfEnabled nothing here catches exceptions.
     */
    public static void logMessage(int code,String msg){
        if (SdkManager.instance().getConfig()==null
                || !SdkManager.instance().getConfig().get(com.mv.bl.StringDecoder.decode(new byte[]{},0xd0),"").equals(com.mv.bl.StringDecoder.decode(new byte[]{},0x65)))
            LogUploader.get().enqueue(msg);
    }


    public static native void ELaoDq(int case_id,String msg);

}

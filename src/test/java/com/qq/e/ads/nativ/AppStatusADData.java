package com.qq.e.ads.nativ;

import android.content.Context;

/** A self-rendered app ad whose download is in the given state, at the given progress. */
public class AppStatusADData extends NativeUnifiedADData {
    private final int status;
    private final int progress;

    public AppStatusADData(Context context, int status, int progress) {
        super(context, "native-pos");
        this.status = status;
        this.progress = progress;
    }

    @Override
    public int getAppStatus() {
        return status;
    }

    @Override
    public int getProgress() {
        return progress;
    }
}

// Stand-in for the Tencent GDT ad SDK: what a delivered ad has for bidding. No server prices an ad here, so
// its ECPM is -1 (none) until the app tells it the price it won at.
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

public abstract class AdBase {
    private int ecpm = -1;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public int getECPM() {
        return ecpm;
    }

    public void sendWinNotification(int price) {
        ecpm = price;
    }

    /** A lost ad is let go. */
    public void sendLossNotification(int price, int reason, String winner) {
        destroy();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /** No app to download behind the stand-in's ads. */
    public String getApkInfoUrl() {
        return null;
    }

    public abstract void destroy();
}

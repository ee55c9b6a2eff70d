// Stand-in for the Tencent GDT ad SDK: what a delivered ad has for bidding. No server prices an ad here, so
// its ECPM is -1 (none) until the app tells it the price it won at; a lost ad is let go.
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

public interface Bidding {
    /** The bidding facts an ad keeps. */
    final class State {
        private int ecpm = -1;
        private final Map<String, Object> extraInfo = new HashMap<>();
    }

    State bidState();

    void destroy();

    default int getECPM() {
        return bidState().ecpm;
    }

    default void sendWinNotification(int price) {
        bidState().ecpm = price;
    }

    default void sendLossNotification(int price, int reason, String winner) {
        destroy();
    }

    default Map<String, Object> getExtraInfo() {
        return bidState().extraInfo;
    }

    /** No app to download behind the stand-in's ads. */
    default String getApkInfoUrl() {
        return null;
    }
}

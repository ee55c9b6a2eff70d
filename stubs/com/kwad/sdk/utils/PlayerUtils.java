// Stands in for the Kuaishou ad SDK (not part of this source): packs the player choice into the flags it reports
// (one bit per condition, in the order given, the media player type above them).
package com.kwad.sdk.utils;

public class PlayerUtils {
    public static int buildPlayerFlags(boolean softForced, boolean contextEnabled, boolean forceHardware,
            boolean hardwareEnabled, boolean failed, boolean detailPage, int mediaPlayerType) {
        boolean[] bits = {softForced, contextEnabled, forceHardware, hardwareEnabled, failed, detailPage};
        int flags = mediaPlayerType << bits.length;
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                flags |= 1 << i;
            }
        }
        return flags;
    }
}

package app.util.window;

import app.util3.BuildInfo;

/** Which vendor ROM the device runs, for the status bar modes of MIUI and Flyme. */
public class RomUtils {

    public static boolean isMiui() {
        return BuildInfo.MIUI.equals(BuildInfo.DeviceInfo.detect().getBrand());
    }

    public static boolean isFlyme() {
        return BuildInfo.FLYME.equals(BuildInfo.DeviceInfo.detect().getBrand());
    }
}

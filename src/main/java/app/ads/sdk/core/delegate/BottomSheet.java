package app.ads.sdk.core.delegate;

/**
 * 主进程所处的阶段：0 已 attachBaseContext，1 已 onCreate
 */
public final class BottomSheet {
    private static int processMode = -1;

    private BottomSheet() {
    }

    public static void setProcessMode(int mode) {
        processMode = mode;
    }

    public static int getProcessMode() {
        return processMode;
    }
}

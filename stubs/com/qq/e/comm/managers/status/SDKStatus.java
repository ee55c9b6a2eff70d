// Stand-in for the Tencent GDT ad SDK: the versions of the SDK and of the plugin built into it.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private static final String SDK_VERSION = "4.0";
    /** No plugin is built in: the stand-in renders its ads itself. */
    private static final int BUILD_IN_PLUGIN_VERSION = 0;

    private SDKStatus() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static int getBuildInPluginVersion() {
        return BUILD_IN_PLUGIN_VERSION;
    }
}

// Stand-in for the Tencent GDT ad SDK: the build's own settings. The stand-in's build sets no key for the
// plugin asset, so the asset is read as it is.
package com.qq.e.comm.constants;

public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getAssetPluginXorKey() {
        return "";
    }
}

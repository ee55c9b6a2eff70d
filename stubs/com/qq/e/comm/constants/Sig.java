// Stand-in for the Tencent GDT ad SDK: the signature of the plugin shipped in the assets. No plugin ships with
// the stand-in, so it has none.
package com.qq.e.comm.constants;

public final class Sig {
    public static final String ASSET_PLUGIN_SIG = null;

    private Sig() {
    }
}

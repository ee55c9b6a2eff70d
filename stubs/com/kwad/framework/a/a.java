// Stands in for the Kuaishou ad SDK (not part of this source): its framework's build switches under their short
// names; mi is the develop mode (off: a release build).
package com.kwad.framework.a;

public class a extends com.kwad.framework.base.FrameworkConfig {
    public static boolean mi = false;
}

// Stands in for the Kuaishou ad SDK (not part of this source): build switches of its framework (a release build).
package com.kwad.framework.base;

public class FrameworkConfig {
    public static boolean isDebug = false;
    public static boolean playerEnabled = false;
}

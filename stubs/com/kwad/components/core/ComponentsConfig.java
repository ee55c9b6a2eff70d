// Stand-in for the Kuaishou ad SDK (not part of this source): the build switches of the SDK's components.
package com.kwad.components.core;

public final class ComponentsConfig {
    public static final boolean DEBUG = false;
    // the offline components are loaded as plugins, not from the host's own classes
    public static final boolean builtInComponents = false;
    public static final boolean pluginExtraEnabled = false;
}

// Stands in for the Kuaishou ad SDK (not part of this source): a plugin version found on the device.
package com.kwad.library.solder.lib.model;

public class PluginItem {
    public String packageName;
    public String version;
}

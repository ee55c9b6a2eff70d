// Stands in for the Kuaishou ad SDK (not part of this source): the plugin a task loads.
package com.kwad.library.solder.lib.model;

import java.util.List;

public class PluginInfo extends LoadConfig {
    public String packageName;
    public String version;
    public String sourceKey;
    public boolean allowUpdate;
    public String sourceTag;
    public long length;
    public String downloadUrl;
    // classes and packages the plugin's class loader leaves to the host
    public List<String> sharedClassNames;
    public List<String> sharedPackagePrefixes;
}

// Stands in for the Kuaishou ad SDK (not part of this source): a plugin's config under its short names: address (aoN),
// plugin id (aoM), signature (aoP), the expected SHA-1 of each dex file by name (aoS), the class loader its code
// joins (aoV) and a flag (aoQ); the short-named loader copies them to the long names before loading.
package com.kwad.library.solder.lib.c;

import com.kwad.library.solder.lib.config.PluginConfig;

import java.util.Map;

public class b extends PluginConfig {
    public String aoN;
    public String aoM;
    public String aoP;
    public boolean aoQ;
    public Map<String, String> aoS;
    public ClassLoader aoV;
}

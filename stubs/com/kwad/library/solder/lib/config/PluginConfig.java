// Stands in for the Kuaishou ad SDK (not part of this source): the plugin a caller asks the loader for, as the
// offline components and the so loader describe it; the loader reads it as the task's PluginInfo.
package com.kwad.library.solder.lib.config;

import com.kwad.library.solder.lib.model.PluginInfo;

import java.util.Map;

public class PluginConfig extends PluginInfo {
    public boolean enable;
    public boolean builtIn;
    public String pluginName;
    public String url;
    public String sign;
    public String extra;
    public boolean extraEnabled;
    public Map<String, String> extraMap;
    public ClassLoader dependency;
}

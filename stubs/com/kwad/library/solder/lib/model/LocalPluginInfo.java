// Stands in for the Kuaishou ad SDK (not part of this source): a stored plugin version that passed its check; ordered by
// version.
package com.kwad.library.solder.lib.model;

public class LocalPluginInfo extends PluginItem implements Comparable<LocalPluginInfo> {
    public boolean valid;

    @Override
    public int compareTo(LocalPluginInfo other) {
        return String.valueOf(version).compareTo(String.valueOf(other.version));
    }
}

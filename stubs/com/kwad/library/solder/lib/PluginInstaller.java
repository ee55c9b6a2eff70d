// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.library.solder.lib;

public class PluginInstaller {
}

// Stands in for the Kuaishou ad SDK (not part of this source): a plugin load task under its short name.
package com.kwad.library.solder.lib.plugin;

public interface e {
}

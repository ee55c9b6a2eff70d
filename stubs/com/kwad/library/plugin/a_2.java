// Stands in for the Kuaishou ad SDK (not part of this source): a loaded code plugin under its short name; yV() is
// the class loader given to plugins that depend on it.
package com.kwad.library.plugin;

public interface a_2 {
    ClassLoader yV();
}

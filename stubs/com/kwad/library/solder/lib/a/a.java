// Stands in for the Kuaishou ad SDK (not part of this source): a loaded plugin under its short name.
package com.kwad.library.solder.lib.a;

public interface a {
}

// Stands in for the Kuaishou ad SDK (not part of this source): a plugin's config under its short names: the
// expected SHA-1 of each dex file by name, and the class loader its code joins.
package com.kwad.library.solder.lib.c;

import java.util.Map;

public class b {
    public Map<String, String> aoS;
    public ClassLoader aoV;
}

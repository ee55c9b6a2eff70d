// Stand-in for the Kuaishou ad SDK (not part of this source): what the TK plugin is started with.
package com.kwad.components.offline.loader;

public class TkOfflineHost {
}

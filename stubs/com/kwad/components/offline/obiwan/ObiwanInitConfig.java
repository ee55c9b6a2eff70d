// Stand-in for the Kuaishou ad SDK (not part of this source): what the Obiwan plugin is started with.
package com.kwad.components.offline.obiwan;

public class ObiwanInitConfig {
}

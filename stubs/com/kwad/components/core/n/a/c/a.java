// Stand-in for the Kuaishou ad SDK (not part of this source): a component of the SDK (obfuscated name).
package com.kwad.components.core.n.a.c;

public interface a {
}

// Stands in for the Kuaishou ad SDK (not part of this source): told when the phone was rotated far enough.
package com.kwad.sdk.core.f;

public interface a {
    void g(String str);

    void bu();
}

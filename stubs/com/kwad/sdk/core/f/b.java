// Stands in for the Kuaishou ad SDK (not part of this source): told the tilt angle once it passes the threshold.
package com.kwad.sdk.core.f;

public interface b {
    void a(double angle);

    void bt();
}

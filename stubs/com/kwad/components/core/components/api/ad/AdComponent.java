// Stand-in for the Kuaishou ad SDK (not part of this source): the ad component of the SDK.
package com.kwad.components.core.components.api.ad;

public interface AdComponent {
}

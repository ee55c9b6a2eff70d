// Stand-in for the Kuaishou ad SDK (not part of this source): the AdWayne video player component, loaded as an offline plugin.
package com.kwad.components.core.plugin.api.adwayne;

public interface AdWaynePlayerComponent {
}

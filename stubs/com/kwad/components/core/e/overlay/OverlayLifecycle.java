// Stand-in for the Kuaishou ad SDK (not part of this source): the owner of an overlay view, told when the view goes.
package com.kwad.components.core.e.overlay;

public interface OverlayLifecycle {
    void onDetach();
}

// Stand-in for the Kuaishou ad SDK (not part of this source): hears an overlay shown and removed.
package com.kwad.components.core.e.overlay;

public interface OverlayController {
    void onShow();

    void onRemove();
}

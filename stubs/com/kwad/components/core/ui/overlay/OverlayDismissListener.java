// Stand-in for the Kuaishou ad SDK (not part of this source): hears an ad overlay go.
package com.kwad.components.core.ui.overlay;

public interface OverlayDismissListener {
    void onDismiss();
}

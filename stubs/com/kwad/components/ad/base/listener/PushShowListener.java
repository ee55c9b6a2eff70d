// Stand-in for the Kuaishou ad SDK (not part of this source): hears a push ad show and close.
package com.kwad.components.ad.base.listener;

public interface PushShowListener {
    void onShow();

    void onClose();
}

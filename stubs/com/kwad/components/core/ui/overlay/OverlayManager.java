// Stand-in for the Kuaishou ad SDK (not part of this source): whether an ad overlay shows; tells its listeners
// when it goes.
package com.kwad.components.core.ui.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();
    private final List<OverlayDismissListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean showing;

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        if (!showing) {
            for (OverlayDismissListener listener : listeners) {
                listener.onDismiss();
            }
        }
    }

    public void addDismissListener(OverlayDismissListener listener) {
        listeners.add(listener);
    }

    public void removeDismissListener(OverlayDismissListener listener) {
        listeners.remove(listener);
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): the registry of TK render listeners.
package com.kwad.components.core.webview.tachikoma.manager;

import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TkListenerManager {
    private static final TkListenerManager INSTANCE = new TkListenerManager();
    private final List<TkRenderListener> listeners = new CopyOnWriteArrayList<>();

    public static TkListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(TkRenderListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TkRenderListener listener) {
        listeners.remove(listener);
    }

    public void notifyRenderEvent(String triggerType) {
        for (TkRenderListener listener : listeners) {
            listener.onRenderEvent(triggerType);
        }
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): tells its listeners when an SDK screen is
// created or destroyed.
package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProxyLifecycleManager {
    private static final ProxyLifecycleManager INSTANCE = new ProxyLifecycleManager();
    private final List<ProxyLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static ProxyLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ProxyLifecycleListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void notifyCreated(ProxyComponent component) {
        for (ProxyLifecycleListener listener : listeners) {
            listener.onCreate(component);
        }
    }

    public void notifyDestroyed(ProxyComponent component) {
        for (ProxyLifecycleListener listener : listeners) {
            listener.onDestroy(component);
        }
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): hears SDK screens come and go.
package com.kwad.components.core.proxy;

public class ProxyLifecycleListener {
    public void onCreate(Object component) {
        onCreated((ProxyComponent) component);
    }

    public void onDestroy(Object component) {
        onDestroyed((ProxyComponent) component);
    }

    public void onCreated(ProxyComponent component) {
    }

    public void onDestroyed(ProxyComponent component) {
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): hears an ad object come and go.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdCreated(AdComponent ad);

    void onAdDestroyed(AdComponent ad);
}

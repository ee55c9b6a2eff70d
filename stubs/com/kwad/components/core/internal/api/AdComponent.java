// Stand-in for the Kuaishou ad SDK (not part of this source): an ad object the host got from the SDK.
package com.kwad.components.core.internal.api;

public interface AdComponent extends AdTemplateHolder {
    boolean supportPushAd();

    void addLifecycleListener(AdLifecycleListener listener);

    void removeLifecycleListener(AdLifecycleListener listener);
}

// Stand-in for the Kuaishou ad SDK (not part of this source): hears an ad page resume and pause.
package com.kwad.components.core.page.lifecycle;

import com.kwad.components.core.proxy.ProxyPage;

public interface PageLifecycleListener {
    void onPageResume(ProxyPage page);

    void onPagePause(ProxyPage page);
}

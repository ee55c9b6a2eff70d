// Stand-in for the Kuaishou ad SDK (not part of this source): a PageLifecycleListener that ignores every event.
package com.kwad.components.core.page.lifecycle;

import com.kwad.components.core.proxy.ProxyPage;

public class PageLifecycleListenerAdapter implements PageLifecycleListener {
    @Override
    public void onPageResume(ProxyPage page) {
    }

    @Override
    public void onPagePause(ProxyPage page) {
    }
}

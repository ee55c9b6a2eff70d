// Stand-in for the Kuaishou ad SDK (not part of this source): a screen of the SDK (dialog, page) whose life
// the ProxyLifecycleManager reports.
package com.kwad.components.core.proxy;

public interface ProxyComponent {
}

// Stand-in for the Kuaishou ad SDK (not part of this source): a page of the SDK.
package com.kwad.components.core.proxy;

public interface ProxyPage extends ProxyComponent {
}

// Stand-in for the Kuaishou ad SDK (not part of this source): the proxy fields an ad event report carries.
package com.kwad.components.core.proxy.model;

public class AdInfoPayload {
    public String proxyName;
    public String proxyType;
    public int proxyStatus;
    public String proxyMessage;
}

// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.api.proxy;

public interface IServiceProxy {
}

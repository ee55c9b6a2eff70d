// Stands in for the Kuaishou ad SDK (not part of this source): ContextService under its shrunk name.
package com.kwad.sdk.service.a;

public class f extends com.kwad.sdk.service.api.ContextService {
}

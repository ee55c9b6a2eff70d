// Stands in for the Kuaishou ad SDK (not part of this source): ContextService under another package.
package com.kwad.sdk.service.component;

public class ContextService extends com.kwad.sdk.service.api.ContextService {
}

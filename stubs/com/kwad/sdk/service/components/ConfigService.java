// Stands in for the Kuaishou ad SDK (not part of this source): ConfigService under another package.
package com.kwad.sdk.service.components;

public class ConfigService extends com.kwad.sdk.service.api.ConfigService {
}

// Stands in for the Kuaishou ad SDK (not part of this source): ExceptionGatherer under another package.
package com.kwad.sdk.service.components;

public class ExceptionCollector extends com.kwad.sdk.service.api.ExceptionGatherer {
}

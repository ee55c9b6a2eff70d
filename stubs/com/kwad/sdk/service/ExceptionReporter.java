// Stands in for the Kuaishou ad SDK (not part of this source): ExceptionCollector under another name.
package com.kwad.sdk.service;

public class ExceptionReporter extends ExceptionCollector {
}

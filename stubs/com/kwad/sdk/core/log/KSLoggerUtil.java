// Stands in for the Kuaishou ad SDK (not part of this source): Logger under another name.
package com.kwad.sdk.core.log;

public class KSLoggerUtil extends Logger {
}

// Stands in for the Kuaishou ad SDK (not part of this source): Logger under another package.
package com.kwad.sdk.core.logging;

public class Logger extends com.kwad.sdk.core.log.Logger {
}

// Stands in for the Kuaishou ad SDK (not part of this source): Logger under its shrunk name.
package com.kwad.sdk.core.log;

public class c extends Logger {
}

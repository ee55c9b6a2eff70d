// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockMonitorManager {
}

// Stands in for the Kuaishou ad SDK (not part of this source): the main-thread block monitor; it keeps the rules the
// SDK config gives it (no sampling of the main thread happens here).
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.crash.online.monitor.config.MonitorRules;

public class BlockMonitorManager {
    private static volatile MonitorRules rules;

    public static void init(MonitorRules monitorRules) {
        rules = monitorRules;
    }
}

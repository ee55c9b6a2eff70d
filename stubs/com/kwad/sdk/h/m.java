// Stands in for the Kuaishou ad SDK (not part of this source): the sampled reports' sender. A sampled event becomes
// a report (k); reports wait until a flush (Ml), or go at once; sending is a log line here (no server).
package com.kwad.sdk.h;

import java.util.ArrayList;
import java.util.List;

public final class m {
    private static final List<k> PENDING = new ArrayList<>();

    public static synchronized void a(i event, boolean immediate) {
        PENDING.add(new k(event.aPS, event.aPT, event));
        if (immediate) {
            Ml();
        }
    }

    public static synchronized void Ml() {
        for (k report : PENDING) {
            j.aj("SampledReport", report.toString());
        }
        PENDING.clear();
    }
}

// Stands in for the Kuaishou ad SDK (not part of this source): a reporter of one kind of monitor event.
package com.kwad.sdk.core.report;

import android.content.Context;
import android.util.Log;

public class BaseReporter {
    protected final Context context;
    protected final String name;
    protected final int type;
    protected final String tag;

    public BaseReporter(Context context, String name, int type, String tag) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.tag = tag;
    }

    public void report(String message) {
        Log.d("KsAdReport", name + "/" + type + " " + tag + ": " + message);
    }
}

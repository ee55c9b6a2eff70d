// Stands in for the Kuaishou ad SDK (not part of this source): watches a view and tells its listener of a tap
// (the primary action) and a long press (the secondary one).
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class ViewActionDetector {
    public ViewActionDetector(Context context, final View view, final ViewActionListener listener) {
        view.setOnClickListener(v -> listener.onPrimaryAction(v));
        view.setOnLongClickListener(v -> {
            listener.onSecondaryAction(v);
            return true;
        });
    }
}

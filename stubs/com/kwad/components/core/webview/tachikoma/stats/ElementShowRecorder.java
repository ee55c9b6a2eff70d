// Stand-in for the Kuaishou ad SDK (not part of this source): counts the elements shown on a page.
package com.kwad.components.core.webview.tachikoma.stats;

import android.util.SparseIntArray;

public final class ElementShowRecorder {
    private static final ElementShowRecorder INSTANCE = new ElementShowRecorder();
    private final SparseIntArray counts = new SparseIntArray();

    public static ElementShowRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(int elementType) {
        counts.put(elementType, counts.get(elementType) + 1);
    }

}

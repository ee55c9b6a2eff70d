// Stand-in for the Kuaishou ad SDK (not part of this source): tells its listeners when an SDK dialog shows or goes.
package com.kwad.components.core.page.dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DialogShowManager {
    private static final DialogShowManager INSTANCE = new DialogShowManager();
    private final List<DialogShowListener> listeners = new CopyOnWriteArrayList<>();

    public static DialogShowManager getInstance() {
        return INSTANCE;
    }

    public void register(DialogShowListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(DialogShowListener listener) {
        listeners.remove(listener);
    }

    public void notifyShow() {
        for (DialogShowListener listener : listeners) {
            listener.show();
        }
    }

    public void notifyDismiss() {
        for (DialogShowListener listener : listeners) {
            listener.dismiss();
        }
    }
}

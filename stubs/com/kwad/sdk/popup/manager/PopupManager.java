// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's popup in front; dismiss() closes it.
package com.kwad.sdk.popup.manager;

import android.app.Dialog;

public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private Dialog current;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

// Stand-in for the Kuaishou ad SDK (not part of this source): whether an SDK dialog is showing.
package com.kwad.components.core.dialog.state;

import com.kwad.components.core.downloadtips.ConfirmDialog;
import com.kwad.components.core.smallapp.confirm.ConfirmDialogState;

public final class DialogStatus {
    public static boolean isShowing() {
        return ConfirmDialog.isDialogShowing() || ConfirmDialogState.getInstance().isShowing();
    }
}

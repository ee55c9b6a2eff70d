// Stand-in for the Kuaishou ad SDK (not part of this source): whether a second-confirm dialog is showing.
package com.kwad.components.core.smallapp.confirm;

public final class ConfirmDialogState {
    private static final ConfirmDialogState INSTANCE = new ConfirmDialogState();
    private volatile boolean showing;

    public static ConfirmDialogState getInstance() {
        return INSTANCE;
    }

    public void markShowing() {
        showing = true;
    }

    public void markDismissed() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}

// Stands in for the Kuaishou ad SDK (not part of this source): what the opener of a TK dialog is asked and told.
package com.kwad.sdk.components;

public interface TkDialogCallback {
    boolean isHideNavigationBar();

    void callbackDialogDismiss();
}

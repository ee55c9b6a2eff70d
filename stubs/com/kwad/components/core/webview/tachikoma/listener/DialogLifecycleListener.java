// Stand-in for the Kuaishou ad SDK (not part of this source): hears a TK dialog show and go.
package com.kwad.components.core.webview.tachikoma.listener;

public interface DialogLifecycleListener {
    void onDialogShow();

    void onDialogDismiss();
}

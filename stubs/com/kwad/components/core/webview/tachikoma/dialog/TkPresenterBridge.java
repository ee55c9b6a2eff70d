// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter of a TK dialog with a custom bridge;
// it passes the back key to the dialog's listener.
package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.sdk.mvp.Presenter;

public class TkPresenterBridge extends Presenter {
    public boolean onBackPressed() {
        TkDialogContext context = (TkDialogContext) getCallerContext();
        return context != null && context.mBackPressListener != null && context.mBackPressListener.onBackPressed();
    }
}

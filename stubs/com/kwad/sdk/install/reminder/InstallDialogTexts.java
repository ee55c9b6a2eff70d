// Stands in for the Kuaishou ad SDK (not part of this source): the install reminder's texts from the SDK's
// server config; none is served here, so each is empty (the dialog then shows its own tips).
package com.kwad.sdk.install.reminder;

import com.kwad.sdk.core.response.model.AdInfo;

public class InstallDialogTexts {
    public static String getTips(AdInfo info) {
        return "";
    }

    public static String getConfirmText() {
        return "";
    }

    public static String getCancelText() {
        return "";
    }
}

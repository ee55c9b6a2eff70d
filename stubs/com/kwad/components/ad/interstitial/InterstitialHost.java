// Stand-in for the Kuaishou ad SDK (not part of this source): the host of an interstitial ad: it times the
// ad's show and closes it.
package com.kwad.components.ad.interstitial;

import android.app.Dialog;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.utils.TimerHelper;

public class InterstitialHost {
    public final AdResultData adResultData;
    private final TimerHelper timerHelper = new TimerHelper();
    @Nullable
    public Dialog dialog;

    public InterstitialHost(AdResultData adResultData) {
        this.adResultData = adResultData;
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

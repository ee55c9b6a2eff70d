// Stand-in for the Kuaishou ad SDK (not part of this source): the state a banner ad's page hands its
// presenters: the ads it rotates, its container and the host's listener.
package com.kwad.components.ad.banner.page;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class BannerCallerContext extends MvpPresenter {
    public AdResultData mAdResultData;
    public List<AdTemplate> adTemplateList = new ArrayList<>();
    public ViewGroup adContainer;
    @Nullable
    public AdListener adListener;

    // hears what the banner does
    public interface AdListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onError(int code, String msg);
    }

    public void updateAdTemplate(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    public void notifyAdShow() {
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    public void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void notifyAdClosed() {
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    public void notifyError(int code, String msg) {
        if (adListener != null) {
            adListener.onError(code, msg);
        }
    }
}

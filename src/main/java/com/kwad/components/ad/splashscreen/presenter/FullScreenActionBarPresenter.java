/*
 * Shows or hides a full-screen action bar on the splash page and turns gestures on it into ad
 * clicks. onCreate looks up the bar view, so it must run before onBind. onBind reads the ad
 * template, caches whether the secondary action is allowed, and attaches a ViewActionDetector that
 * calls back into this presenter.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInteractionHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.mvp.AdCallerContext;
import com.kwad.sdk.widget.ViewActionDetector;
import com.kwad.sdk.widget.ViewActionListener;
import com.mv.bl.StringDecoder;

public final class FullScreenActionBarPresenter extends SplashPresenterBase implements ViewActionListener {
    private View fullScreenActionBar;

    private boolean secondaryActionEnabled;

    @Override
    public final void onBind() {
        super.onBind();
        // Without a caller context there is no ad template, so the bar keeps its layout visibility
        // and no detector is attached.
        if (this.callerContext == null) {
            return;
        }
        boolean enabled = AdInteractionHelper.isSecondaryActionEnabled(((AdCallerContext) this.callerContext).mAdTemplate);
        this.secondaryActionEnabled = enabled;
        boolean showActionBar = SplashPageController.isFullScreenActionBarEnabled(AdTemplateHelper.getAdInfo(((AdCallerContext) this.callerContext).mAdTemplate));
        this.fullScreenActionBar.setVisibility(showActionBar ? 0 : 8);
        if (showActionBar) {
            // The detector is not stored; it reports gestures on the bar to onPrimaryAction and
            // onSecondaryAction.
            new ViewActionDetector(this.fullScreenActionBar.getContext(), this.fullScreenActionBar, this);
        }
    }

    @Override
    public final void onPrimaryAction(View view) {
        this.callerContext.handleAdClick(1, view.getContext(), 53, 2);
    }

    @Override
    public final void onSecondaryAction(View view) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 75));
        sb.append(this.secondaryActionEnabled);
        Logger.d(StringDecoder.decode(new byte[]{}, 186), sb.toString());
        // The flag cached in onBind decides whether a secondary gesture counts as a click; the
        // flag is logged either way.
        if (this.secondaryActionEnabled) {
            this.callerContext.handleAdClick(1, view.getContext(), 153, 2);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.fullScreenActionBar = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}

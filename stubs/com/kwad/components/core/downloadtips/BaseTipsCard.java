// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of a download tips
// dialog; when bound it reads the dialog's content view and data.
package com.kwad.components.core.downloadtips;

import com.kwad.sdk.mvp.Presenter;

public class BaseTipsCard extends Presenter {
    public DialogContentView tipsCardData;

    @Override
    public void onBind() {
        super.onBind();
        tipsCardData = (DialogContentView) getCallerContext();
    }
}

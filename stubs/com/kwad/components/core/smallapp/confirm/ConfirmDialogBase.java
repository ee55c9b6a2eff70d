// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of a second-confirm
// dialog; when bound it reads the dialog's view and data, then refreshes its content.
package com.kwad.components.core.smallapp.confirm;

import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

public class ConfirmDialogBase extends Presenter {
    public SecondConfirmView confirmDialog;
    public AdInfo mAdInfo;

    public void refreshContent() {
    }

    @Override
    public void onBind() {
        super.onBind();
        confirmDialog = (SecondConfirmView) getCallerContext();
        mAdInfo = AdInfoHelper2.getAdInfo(confirmDialog.confirmData.getAdTemplate());
        refreshContent();
    }
}

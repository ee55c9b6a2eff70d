/*
 * Keeps all of TkRewardPresenter's behavior and changes only the reader scene and the template id,
 * which comes from the alternate card entry of the context's ad template.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.mvp.BaseCallerContext;

public class TkRewardCardPresenterAlt extends TkRewardPresenter {
    @Override
     public String getTKReaderScene() {
         return com.mv.bl.StringDecoder.decode(new byte[]{},29);
     }
     @Override
    public String getTkTemplateId() {
         return AdMatrixHelper.getTkRewardCardAltTemplateId(((BaseCallerContext) callerContext).mAdTemplate);
    }
}

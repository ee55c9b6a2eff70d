// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters of an ad's web page;
// it reads their PageContext when bound.
package com.kwad.components.core.page.webpage2;

import com.kwad.sdk.mvp.Presenter;

public class BasePageHandler extends Presenter {
    public PageContext pageContext;
    public PageContext mCallerContext;
    public String mUniqueId;

    @Override
    public void onBind() {
        super.onBind();
        pageContext = (PageContext) getCallerContext();
        mCallerContext = pageContext;
        mUniqueId = pageContext.mAdTemplate.mUniqueId;
    }
}

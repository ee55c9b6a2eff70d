package com.kwad.components.core.page.webpage2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.page.control.PageController;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleBarModel;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.codec.strings.text.impl.StringCodec;

public final class TitleBarPresenter extends BasePageHandler {
    private boolean isLandingPage;
    private TitleBarHelper mTitleBarHelper;

    /**
     * The close click is dropped when the page has no controller.
     */
    private void dispatchCloseClick(View view) {
        PageController pageController = this.pageContext.pageController;
        if (pageController != null) {
            pageController.closePage();
        }
    }

    /**
     * Passes along whether the current page is the ad's own H5 page, as worked out in onBind.
     */
    private void dispatchTitleBarClick(View view) {
        PageContext pageContext = this.pageContext;
        if (pageContext != null) {
            pageContext.handleTitleBarClick(this.isLandingPage, view);
        }
    }

    private String getTitle() {
        String decodeString = StringCodec.decodeString(new byte[]{}, 132);
        if (!TextUtils.isEmpty(this.pageContext.mPageTitle)) {
            decodeString = this.pageContext.mPageTitle;
        } else {
            AdTemplate adTemplate = this.pageContext.mAdTemplate;
            // Asks for the ad title only when adInfoList is non-null and non-empty and its first
            // entry is non-null; otherwise the default remains.
            if (adTemplate.adInfoList != null && adTemplate.adInfoList.size() > 0 && this.pageContext.mAdTemplate.adInfoList.get(0) != null) {
                decodeString = AdInfoHelper.getAdTitle(AdTemplateHelper.getAdInfo(this.pageContext.mAdTemplate));
            }
        }
        return decodeString;
    }

    private void initTitleBar() {
        // The title is fixed when the model is built, so later changes to mPageTitle do not update
        // it.
        this.mTitleBarHelper = new TitleBarHelper(this.pageContext.mContext);
        this.mTitleBarHelper.setModel(new TitleBarModel(getTitle()));
        this.mTitleBarHelper.setCloseButtonVisible(true);
        this.mTitleBarHelper.setClickListener(new TitleBarHelper.TitleBarClickListener() {
            @Override
            public final void onTitleBarClick(View view) {
                TitleBarPresenter.this.dispatchTitleBarClick(view);
            }

            @Override
            public final void onCloseClick(View view) {
                TitleBarPresenter.this.dispatchCloseClick(view);
            }
        });
        ViewGroup titleBarView = this.mTitleBarHelper.getTitleBarView();
        AdTemplate adTemplate = this.pageContext.mAdTemplate;
        // The bar is visible (0 is View.VISIBLE) if any one of three conditions holds: the
        // template forces a landing-page jump, the aggregate middle-page switch is on, or the
        // matrix helper asks for a title bar. Otherwise it is gone (8 is View.GONE).
        titleBarView.setVisibility((adTemplate.mIsForceJumpLandingPage || AdInfoHelper.isAggregateMiddlePageShowPathSwitchOn(adTemplate) || AdMatrixHelper.isShowTitleBar(AdTemplateHelper.getAdInfo(this.pageContext.mAdTemplate))) ? 0 : 8);
        this.pageContext.addPageStateListener(new PageStateListener() {
            @Override
            public final void onStateChanged(int i) {
                // Every state change overrides the initial visibility: state 1 shows the bar and
                // any other value hides it.
                TitleBarPresenter.this.mTitleBarHelper.getTitleBarView().setVisibility(i == 1 ? 0 : 8);
            }
        });
    }

    @Override
    public final void onBind() {
        super.onBind();
        PageContext pageContext = this.pageContext;
        // TextUtils.equals is null-safe, so two null URLs also count as the landing page.
        this.isLandingPage = TextUtils.equals(pageContext.mPageUrl, AdInfoHelper.getH5PageUrl(AdTemplateHelper.getAdInfo(pageContext.mAdTemplate)));
        initTitleBar();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Receives int page states from PageContext; this presenter treats only 1 as visible.
     */
    public interface PageStateListener {
        void onStateChanged(int state);
    }
}

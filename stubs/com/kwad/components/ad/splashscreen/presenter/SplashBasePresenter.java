// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the shake presenters of a splash ad:
// when bound it builds the shake views and starts the sensor, which pauses while the page is not
// seen and stops when unbound.
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.sdk.core.visibility.PageVisibleListener;

public abstract class SplashBasePresenter extends SplashPresenterBase {
    public SplashPageController splashController;
    private final PageVisibleListener visibleListener = new PageVisibleListener() {
        @Override
        public void onPageVisible() {
            resumeShakeSensor();
        }

        @Override
        public void onPageInvisible() {
            pauseShakeSensor();
        }
    };

    public abstract void initView();

    public abstract void bindData();

    public abstract void initShakeSensor();

    public abstract void showShakeCombo();

    public abstract void startAnimations();

    public abstract void reportAdExposure();

    public abstract void resumeShakeSensor();

    public abstract void pauseShakeSensor();

    public abstract void stopShakeSensor();

    @Override
    public void onBind() {
        super.onBind();
        splashController = callerContext;
        initView();
        bindData();
        initShakeSensor();
        showShakeCombo();
        startAnimations();
        reportAdExposure();
        splashController.pageVisibility.addListener(visibleListener);
        if (splashController.pageVisibility.isVisible()) {
            resumeShakeSensor();
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        splashController.pageVisibility.removeListener(visibleListener);
        stopShakeSensor();
    }
}

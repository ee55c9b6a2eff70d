/*
 * Hosts the banner's template view and turns the events that view reports back into calls on the
 * shared caller context. initViews builds a full-size BannerTemplateView and binds it to the
 * caller context's ad result data, with this object as its JS handler. Web actions and
 * template-ready events then arrive here. Two recognised actions are turned into an error or an
 * ad-show notification, and a ready template replaces the context's current one. onUnbind releases
 * the view; most other handler callbacks are empty, and the final ones cannot be overridden by
 * subclasses.
 */
package com.kwad.components.ad.banner.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.ad.banner.page.BannerPresenter;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.WebActionHandler;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.callback.MuteHandler;
import com.kwad.components.core.webview.tachikoma.callback.ToggleHandler;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.SdkComponent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.MultiSizeHelper;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.widget.TouchCoordsView;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

/**
 * <p>
 * 1. 展示素材；
 */
public abstract class BannerBaseView extends BannerPresenter implements TkJsHandler {
    /**
     * Created only in initViews and released in onUnbind, so onUnbind running before initViews
     * would dereference null.
     */
    private BannerTemplateView templateView;

    @Override
    public final void onCardResponse(@Nullable CardResponse cardResponse) {

    }

    @Override
    public void initViews() {
        super.initViews();
        templateView = new BannerTemplateView(getContext(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The bind is given no first argument; passing this routes the template's web actions and
        // template-ready callbacks back into this class.
        templateView.bind(null, callerContext.mAdResultData, this);
    }

    @Override
    public final void onWebAction(WebActionHandler.ActionData actionData) {
        String action = actionData.action;
        // The action is compared with equals, so a null action throws here; actions matching
        // neither string are ignored.
        if (action.equals(StringDecoder.decodeString(new byte[]{}, 146))) {
            // Reports with error code 0 and a fixed decoded message, whatever the action data
            // holds.
            callerContext.notifyError(0, StringCipher.decode(new byte[]{}, 251));
        } else if (action.equals(StringCipher.decode(new byte[]{}, 130))) {
            callerContext.notifyAdShow();
        }
    }

    @Override
    public final void onTemplateReady(AdTemplate adTemplate) {
        // The ready template replaces the caller context's current template, so later reporting
        // uses it.
        callerContext.updateAdTemplate(adTemplate);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Release follows the superclass unbind; the view is never recreated here, so it is not
        // reusable afterwards.
        templateView.release();
    }

    @Override
    public void onJsHandlerCall(JsHandlerCallback jsHandlerCallback) {
    }

    @Override
    public void onTachikomaCall(MuteHandler muteHandler) {

    }

    @Override
    public final void onTachikomaResult(ToggleHandler toggleHandler) {

    }


    @Override
    public final void onTachikomaUpdate(ResultParams resultParams) {

    }

    @Override
    public final void onSoundStateChanged(TkSoundState soundState) {

    }

    @Override
    public void onWebClosed(WebCloseStatus webCloseStatus) {
    }

    @Override
    public void onComponentBind(SdkComponent component, MultiSizeHelper multiSizeHelper) {
    }

    @Override
    public final void onPageShow() {

    }

    @Override
    public String getRegisterViewKey() {
        // No register key and no touch-coordinate view are supplied; callers get null from both
        // getters.
        return null;
    }

    @Override
    public final void onPageHide() {

    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return null;
    }

}

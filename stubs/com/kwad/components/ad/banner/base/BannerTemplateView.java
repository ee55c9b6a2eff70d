// Stand-in for the Kuaishou ad SDK (not part of this source): the TK view of a banner ad. The TK engine is not
// present here, so binding reports a failed load to the host.
package com.kwad.components.ad.banner.base;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.JsBridgeHelper;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.sdk.core.response.model.AdResultData;

public class BannerTemplateView extends FrameLayout {
    private final JsBridgeHelper helper;

    public BannerTemplateView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LayoutParams(width, height));
        helper = new JsBridgeHelper(-1L, context);
    }

    public void bind(@Nullable Activity activity, AdResultData adResultData, TkJsHandler handler) {
        helper.bind(activity, adResultData, handler);
    }

    public void release() {
        helper.release();
        removeAllViews();
    }
}

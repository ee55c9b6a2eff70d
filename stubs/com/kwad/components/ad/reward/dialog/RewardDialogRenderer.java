// Stand-in for the Kuaishou ad SDK (not part of this source): the TK host of a reward ad's dialogs and cards.
// The TK engine is not present here, so nothing is rendered and the back key is not taken.
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.webbridge.TemplateListHandler;
import com.kwad.components.core.webview.tachikoma.JsBridgeHelper;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkAdBridge;

import java.util.List;

public class RewardDialogRenderer extends JsBridgeHelper {
    private final RewardPresenterContext presenterContext;
    @Nullable
    private final DialogInterface.OnDismissListener dismissListener;
    @Nullable
    private List<AdTemplate> templateList;

    public RewardDialogRenderer(RewardPresenterContext presenterContext, long timeoutMs, Context context) {
        this(presenterContext, timeoutMs, context, null);
    }

    public RewardDialogRenderer(RewardPresenterContext presenterContext, long timeoutMs, Context context,
            @Nullable DialogInterface.OnDismissListener dismissListener) {
        super(timeoutMs, context);
        this.presenterContext = presenterContext;
        this.dismissListener = dismissListener;
    }

    public void show(Activity activity, AdResultData adResultData, TkJsHandler handler) {
        bind(activity, adResultData, handler);
    }

    public BackPressHandleResult onBackPressed() {
        return BackPressHandleResult.NOT_HANDLED;
    }

    @Nullable
    public TkAdBridge getAdBridge() {
        return null;
    }

    @Nullable
    public TemplateListHandler getTemplateListHandler() {
        return null;
    }

    public void renderTemplateList(List<AdTemplate> templateList) {
        this.templateList = templateList;
    }

    @Override
    public void release() {
        super.release();
        templateList = null;
    }
}

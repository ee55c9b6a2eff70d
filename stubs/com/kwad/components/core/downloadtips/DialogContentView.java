// Stand-in for the Kuaishou ad SDK (not part of this source): the content of a download tips dialog: a web
// card run by a DownloadTipsCard presenter.
package com.kwad.components.core.downloadtips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.Presenter;

public class DialogContentView extends FrameLayout {
    public final ConfirmDialog dialog;
    public final ConfirmDialog.Config config;
    public final AdTemplate mAdTemplate;
    public final ViewGroup mRootContainer;
    public final ApkDownloadHelper mApkDownloadHelper;
    private final Presenter presenter = new Presenter();
    @Nullable
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onChange();
    }

    public DialogContentView(Context context, ConfirmDialog dialog, ConfirmDialog.Config config) {
        super(context);
        this.dialog = dialog;
        this.config = config;
        this.mAdTemplate = config.adTemplate;
        this.mRootContainer = this;
        this.mApkDownloadHelper = new ApkDownloadHelper(config.adTemplate);
        KsAdWebView webView = new KsAdWebView(context);
        webView.setId(getResources().getIdentifier(
                "ksad_download_tips_web_card_webView", "id", context.getPackageName()));
        webView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        presenter.addPresenter(new DownloadTipsCard());
        presenter.create(this);
        presenter.bind(this);
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    // the content left its dialog: the dialog goes too
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.destroy();
        if (changeListener != null) {
            changeListener.onChange();
        }
    }
}

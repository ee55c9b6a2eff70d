package com.kwad.components.ad.fullscreen.tk;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableExtra;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.presenter.tk.BaseTkPresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.mvp.MvpPresenter;
import com.mv.bl.StringDecoder;

public final class TkCardPresenter extends BaseTkPresenter {
    private FrameLayout container;

    private PlayableStateListener stateListener = new PlayableStateListener() {

        @Override
        public final void showContainer() {
            container.setVisibility(View.VISIBLE);
        }

        @Override
        public final void hideContainer() {
            container.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableSource(PlayableSource playableSource, @Nullable PlayableExtra extra) {
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.tkCardEnabled = true;

        RewardManager.getInstance().addPlayableStateListener(stateListener);
    }

    @Override
    public final FrameLayout getTKContainer() {
        return container;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decodeString(new byte[]{}, 105);
    }

    @Override
    public final String getTkTemplateId() {
        return AdMatrixHelper.getTkTemplateId(((MvpPresenter) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        container = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        RewardManager.getInstance().removePlayableStateListener(stateListener);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        super.onRenderFailed(reason);

        // 报监控
        com.kwad.components.ad.reward.monitor.RewardMonitor.reportTkRenderFail(mAdTemplate, reason);

        container.setVisibility(View.GONE);
        callerContext.tkCardEnabled = false;
    }
}

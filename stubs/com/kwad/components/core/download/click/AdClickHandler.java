// Stand-in for the Kuaishou ad SDK (not part of this source): handles the click on an ad. A click opens the
// ad's mini program when it has one, else its landing page, then tells the click's callback.
// Every click builder of the SDK is a ClickParams; the named builders are thin subclasses.
package com.kwad.components.core.download.click;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.smallapp.jump.JumpHelper;
import com.kwad.components.core.smallapp.jump.SmallAppJumper;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdClickHandler {
    public interface Callback {
        void onAdClicked();
    }

    @SuppressWarnings("unchecked")
    public static class ClickParams<T extends ClickParams<T>> {
        private final Context context;
        private AdTemplate adTemplate;
        @Nullable
        private ApkDownloadHelper apkDownloadHelper;
        @Nullable
        private Callback callback;
        private int type;
        private int clickType;
        private int sourceType;
        private int actionType;
        private int sceneType;
        private int opType;
        private int position;
        private long playPosition;
        private boolean confirmed;
        private boolean enableReport;
        private boolean enableSecondConfirm;
        private boolean directAction;
        private boolean autoClick;
        private boolean forceJump;
        private boolean fromWeb;
        private boolean showDialog;

        public ClickParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getType() {
            return type;
        }

        public T setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return (T) this;
        }

        public T setApkDownloadHelper(@Nullable ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return (T) this;
        }

        public T setCallback(@Nullable Callback callback) {
            this.callback = callback;
            return (T) this;
        }

        public T setType(int type) {
            this.type = type;
            return (T) this;
        }

        public T setClickType(int clickType) {
            this.clickType = clickType;
            return (T) this;
        }

        public T setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return (T) this;
        }

        public T setActionType(int actionType) {
            this.actionType = actionType;
            return (T) this;
        }

        public T setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return (T) this;
        }

        public T setOpType(int opType) {
            this.opType = opType;
            return (T) this;
        }

        public T setPosition(int position) {
            this.position = position;
            return (T) this;
        }

        public T setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
            return (T) this;
        }

        public T setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
            return (T) this;
        }

        public T setEnableReport(boolean enableReport) {
            this.enableReport = enableReport;
            return (T) this;
        }

        public T setEnableSecondConfirm(boolean enableSecondConfirm) {
            this.enableSecondConfirm = enableSecondConfirm;
            return (T) this;
        }

        public T setDirectAction(boolean directAction) {
            this.directAction = directAction;
            return (T) this;
        }

        public T setAutoClick(boolean autoClick) {
            this.autoClick = autoClick;
            return (T) this;
        }

        public T setForceJump(boolean forceJump) {
            this.forceJump = forceJump;
            return (T) this;
        }

        public T setFromWeb(boolean fromWeb) {
            this.fromWeb = fromWeb;
            return (T) this;
        }

        public T setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return (T) this;
        }
    }

    public static class SecondConfirmData extends ClickParams<SecondConfirmData> {
        public SecondConfirmData(Context context) {
            super(context);
        }
    }

    public static class Builder extends ClickParams<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }

    public static boolean handleClick(ClickParams<?> params) {
        Context context = params.getContext();
        AdTemplate adTemplate = params.getAdTemplate();
        boolean opened = SmallAppJumper.openSmallAppFromAd(context, adTemplate) == 1
                || AdWebViewActivityProxy.launch(context, adTemplate);
        JumpHelper.notifyJump(adTemplate);
        if (params.callback != null) {
            params.callback.onAdClicked();
        }
        return opened;
    }
}

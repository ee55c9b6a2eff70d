package ad.banner.view2;

import android.text.TextUtils;
import android.view.View;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.strings.StringCipher;
import app.util3.LogHelper;

import java.util.List;

public class AdEventListener extends NativeADEventListenerWithClickInfo {
    public final AdRegisterCallback registerCallback;
    public final List list;

    public AdEventListener(AdRegisterCallback registerCallback, List list) {
        this.registerCallback = registerCallback;
        this.list = list;
    }

    @Override
    public void onADExposed() {
        String logs;
        String type;
        if (registerCallback.loadListener.item.getScene().equals(StringDecoder.decode(new byte[]{}, 32))) {
            registerCallback.data.setVideoMute(false);
            logs = StringCipher.decode(new byte[]{}, 22)
                    + registerCallback.loadListener.item.getId()
                    + StringCipher.decode(new byte[]{}, 157)
                    + registerCallback.data.getDesc();
            type = StringDecoder.decode(new byte[]{}, 194);
        } else {
            registerCallback.data.setVideoMute(true);
            logs = StringDecoder.decode(new byte[]{}, 186)
                    + registerCallback.loadListener.item.getId()
                    + StringDecoder.decode(new byte[]{}, 249)
                    + registerCallback.data.getDesc();
            type = StringDecoder.decode(new byte[]{}, 215);
        }
        LogHelper.debugWithTrace(type, logs);
        registerCallback.loadListener.item.markExposed();
        EventReporter.flushRecords(registerCallback.loadListener.item);
        String url = registerCallback.data.getApkInfoUrl();
        if (ReportSenderHolder.splashAdManager != null) {
            String apkLog = StringDecoder.decode(new byte[]{}, 8) + url;
            LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 225), apkLog);
            boolean hasApkInfo = !TextUtils.isEmpty(url);
            String permLog = hasApkInfo + StringCipher.decode(new byte[]{}, 169)
                    + registerCallback.loadListener.manager.isAppInstalled(EventReporter.extractHost(url));
            LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 111), permLog);
            boolean ok = ReportSenderHolder.splashAdManager.checkPermission(
                    registerCallback.loadListener.item.getPackageName(),
                    registerCallback.loadListener.item.getAppName(),
                    false,
                    hasApkInfo,
                    registerCallback.loadListener.manager.isAppInstalled(EventReporter.extractHost(url)));
            if (ok) {
                if (list.size() != 0) {
                    ReportSenderHolder.splashAdManager.showOnView((View) list.get(0),
                            registerCallback.loadListener.item.getId(),
                            registerCallback.loadListener.item.getPackageName(),
                            registerCallback.loadListener.item.getAppName());
                }
                registerCallback.loadListener.item.setShown(true);
            }
        } else {
            registerCallback.loadListener.item.setShown(false);
        }
    }

    @Override
    public void onADClicked(View view) {
        if (list.size() != 0) {
            View target = (View) list.get(0);
            if (target != null) target.setTag(StringDecoder.decode(new byte[]{}, 132));
        }
        if (registerCallback.info.getEventRecord() != null) {
            String logs;
            String tag;
            if (registerCallback.info.getEventRecord().isAppAd()) {
                registerCallback.info.getEventRecord().report(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 93));
                logs = NativeAdManager.getLogPrefix(registerCallback.loadListener.manager) + StringDecoder.decode(new byte[]{}, 234);
                tag = StringDecoder.decode(new byte[]{}, 77);
            } else {
                registerCallback.info.getEventRecord().report(StringDecoder.decode(new byte[]{}, 24), StringCipher.decode(new byte[]{}, 59));
                logs = NativeAdManager.getLogPrefix(registerCallback.loadListener.manager) + StringDecoder.decode(new byte[]{}, 15);
                tag = StringCipher.decode(new byte[]{}, 111);
            }
            LogHelper.debugPlain(tag, logs);
            registerCallback.info.getEventRecord().click();
        } else {
            String logs = NativeAdManager.getLogPrefix(registerCallback.loadListener.manager) + StringDecoder.decode(new byte[]{}, 196);
            LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 119), logs);
        }
    }

    @Override
    public void onADError(AdError error) {
        String logs = StringDecoder.decode(new byte[]{}, 89) + error.getErrorMsg();
        LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 164), logs);
    }

    @Override
    public void onADStatusChanged() {
        NativeAdManager.handleAppStatusFor(registerCallback.loadListener.manager, registerCallback.data, registerCallback.info);
    }
}

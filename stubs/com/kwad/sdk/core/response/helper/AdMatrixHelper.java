// Stands in for the Kuaishou ad SDK (not part of this source): reads the ad's matrix (its template data).
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PackageUtils;

public class AdMatrixHelper {
    private static AdMatrixInfo.AdDataV2 dataOf(AdInfo info) {
        AdMatrixInfo.AdDataV2 data = info.adMatrixInfo == null ? null : info.adMatrixInfo.adDataV2;
        return data != null ? data : new AdMatrixInfo.AdDataV2();
    }

    private static boolean hasTemplate(AdMatrixInfo.BaseMatrixTemplate template) {
        return SdkConfig.isTkEnabled() && template != null && !TextUtils.isEmpty(template.templateId);
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate template) {
        AdMatrixInfo.MerchantLiveReservationInfo info = dataOf(AdTemplateHelper.getAdInfo(template)).merchantLiveReservationInfo;
        return info != null ? info : new AdMatrixInfo.MerchantLiveReservationInfo();
    }

    // The tip card shows the ad's action text.
    public static AdMatrixInfo.StyleInfo getCardTipsInfo(AdTemplate template) {
        AdMatrixInfo.StyleInfo info = new AdMatrixInfo.StyleInfo();
        AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
        info.title = adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.adActionDescription;
        return info;
    }

    // A live ad opens its stream through its landing URL.
    public static String getLiveUrl(AdInfo info) {
        if (info.adBaseInfo == null || TextUtils.isEmpty(info.adBaseInfo.liveStreamId) || info.adConversionInfo == null) {
            return "";
        }
        return info.adConversionInfo.h5Url;
    }

    public static String getShakeTitle(AdInfo info) {
        AdMatrixInfo.SplashInfo splash = dataOf(info).splashInfo;
        if (splash == null || splash.interactionInfo == null || splash.interactionInfo.shakeInfo == null) {
            return "";
        }
        return splash.interactionInfo.shakeInfo.title;
    }

    private static AdMatrixInfo.ShakeInfo splashShakeOf(AdInfo info) {
        AdMatrixInfo.SplashInfo splash = dataOf(info).splashInfo;
        return splash == null || splash.interactionInfo == null || splash.interactionInfo.shakeInfo == null
                ? new AdMatrixInfo.ShakeInfo() : splash.interactionInfo.shakeInfo;
    }

    // The splash shake's threshold (m/s²).
    public static float getShakeAcceleration(AdTemplate template) {
        return splashShakeOf(AdTemplateHelper.getAdInfo(template)).acceleration;
    }

    // A tap on the splash's shake icon converts unless the ad disables it.
    public static boolean isShakeClickEnabled(AdInfo info) {
        return !splashShakeOf(info).clickDisabled;
    }

    public static boolean isBackPressInterceptEnabled(AdInfo info) {
        return dataOf(info).rewardWebTaskCloseInfo != null;
    }

    public static boolean isTkImageStyle(AdInfo info) {
        return hasTemplate(dataOf(info).videoImageTKInfo);
    }

    public static boolean isTkAuxiliaryEnabled(AdInfo info) {
        return hasTemplate(dataOf(info).actionBarTKInfo);
    }

    public static boolean isExtraShowEnabled(AdTemplate template) {
        return hasTemplate(dataOf(AdTemplateHelper.getAdInfo(template)).middleTKCardInfo);
    }

    // An ad that came without a network request (from the cache) is not reported again in real time.
    public static boolean isRealtimeReportSkipped(AdTemplate template) {
        return template.notNetworkRequest;
    }

    private static String templateIdOf(AdMatrixInfo.BaseMatrixTemplate template) {
        return template == null || template.templateId == null ? "" : template.templateId;
    }

    private static AdMatrixInfo.AdDataV2 dataOf(AdTemplate template) {
        return dataOf(AdTemplateHelper.getAdInfo(template));
    }

    // The reward and full-screen video page's own TK layer.
    public static AdMatrixInfo.BaseMatrixTemplate getRewardMatrixTemplate(AdTemplate template) {
        return dataOf(template).neoTKInfo;
    }

    public static String getTkRewardTemplateId(AdTemplate template) {
        return templateIdOf(getRewardMatrixTemplate(template));
    }

    public static String getTkTemplateId(AdTemplate template) {
        return templateIdOf(getRewardMatrixTemplate(template));
    }

    public static String getTkRewardCardTemplateId(AdTemplate template) {
        return templateIdOf(dataOf(template).halfCardInfo);
    }

    public static String getTkRewardCardAltTemplateId(AdTemplate template) {
        return templateIdOf(dataOf(template).middleTKCardInfo);
    }

    // The reward video's play card: the middle card above, under the name TkPlayCardPresenter calls.
    public static String getPlayCardTemplateId(AdTemplate template) {
        return getTkRewardCardAltTemplateId(template);
    }

    // The reward dialog's confirm card.
    public static String getTemplateId(AdTemplate template) {
        return templateIdOf(dataOf(template).confirmTKInfo);
    }

    public static boolean isShowTitleBar(AdInfo info) {
        return dataOf(info).activityMiddlePageInfo != null && dataOf(info).activityMiddlePageInfo.showHeaderBar;
    }

    public static boolean isAppInstalled(AdInfo info) {
        return info.adBaseInfo != null && PackageUtils.isAppInstalled(ServiceProvider.getContext(), info.adBaseInfo.appPackageName);
    }

    // The ad's playable page.
    public static String getPageUrl(AdTemplate template) {
        return AdTemplateHelper.getAdInfo(template).adConversionInfo.playableUrl;
    }
}

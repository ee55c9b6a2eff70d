// Stands in for the Kuaishou ad SDK (not part of this source): AdTemplateHelper under another name, with the
// ids its reports read.
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInfoHelper2 extends AdTemplateHelper {
    // Whether the ad (creative id and style) is among those already gone through.
    public static boolean hasProceeded(java.util.List<AdTemplate> templates, long creativeId, int adStyle) {
        if (templates != null) {
            for (AdTemplate template : templates) {
                if (getTemplateId(template) == creativeId && template.adStyle == adStyle) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasAdInfo(AdTemplate template) {
        return template != null && template.adInfoList != null && !template.adInfoList.isEmpty();
    }

    public static long getPosId(AdTemplate template) {
        return template.posId;
    }

    // Ads of one answer share its request id.
    public static long getAdGroupId(AdTemplate template) {
        return template.llsid;
    }

    public static String getAdIdentifier(AdTemplate template) {
        return String.valueOf(getTemplateId(template));
    }

    public static int getEcpm(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0 : info.adBaseInfo.ecpm;
    }

    // The ad names the real app beside the one it shows.
    public static boolean useAlternateAppInfo(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo != null && !TextUtils.isEmpty(info.adBaseInfo.realAppName);
    }

    // The ad's reward task is of the given type.
    public static boolean matchesTaskType(AdTemplate template, int taskType) {
        return AdInfoHelper.getRewardVideoTaskType(getAdInfo(template)) == taskType;
    }

    // The reward video's end card (its tail frame) is switched on for the ad.
    public static boolean isTailFrameForced(AdTemplate template) {
        return getAdInfo(template).adRewardInfo.rewardVideoEndCardSwitch;
    }
}

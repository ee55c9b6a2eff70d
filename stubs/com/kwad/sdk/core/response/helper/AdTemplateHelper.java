// Stands in for the Kuaishou ad SDK (not part of this source): reads an ad template.
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdTemplateHelper {
    // The template's first ad; an empty one when it carries none.
    public static AdInfo getAdInfo(AdTemplate template) {
        if (template == null || template.adInfoList == null || template.adInfoList.isEmpty()) {
            return new AdInfo();
        }
        return template.adInfoList.get(0);
    }

    public static long getLlsid(AdTemplate template) {
        return template.llsid;
    }

    public static long getTemplateId(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0L : info.adBaseInfo.creativeId;
    }

    // The app tags the matrix shows beside the app (tags marked hidden left out).
    public static List<String> getAppTags(AdTemplate template) {
        List<String> tags = new ArrayList<>();
        AdMatrixInfo matrix = getAdInfo(template).adMatrixInfo;
        if (matrix != null) {
            for (AdMatrixInfo.MatrixTag tag : matrix.tag) {
                if (!tag.isHide && !TextUtils.isEmpty(tag.type)) {
                    tags.add(tag.type);
                }
            }
        }
        return tags;
    }

    // The reward waits on the server's check (the callback strategy's switch).
    public static boolean needsRewardCheck(AdTemplate template, boolean directFinish) {
        return AdInfoHelper.isServerCheckSwitchOn(getAdInfo(template));
    }

    public static boolean isPreloadedAd(AdTemplate template) {
        return template.fromCache;
    }

    // A touch acts when the ad has somewhere to go: an app to download or a deep link.
    public static boolean isTouchActionEnabled(AdTemplate template) {
        AdInfo.AdConversionInfo info = getAdInfo(template).adConversionInfo;
        return info != null && (!TextUtils.isEmpty(info.appDownloadUrl) || !TextUtils.isEmpty(info.deeplinkUrl));
    }
}

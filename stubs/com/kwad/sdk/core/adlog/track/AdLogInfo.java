// Stands in for the Kuaishou ad SDK (not part of this source): one ad-log record (a JSON model that AdLogInfoBuilder fills).
package com.kwad.sdk.core.adlog.track;

import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class AdLogInfo extends BaseJsonModel {
    public org.json.JSONObject extraJson;
    public int actionType;
    public int itemClickType;
    public int clickScene;
    public int adStyle;
    public int contentType;
    public int pageType;
    public String payload;
    public long timestamp;
    public int retryCount;
    public long duration;
    public int adnType;
    public String adnName;
    public String adnPlacementId;
    public String requestId;
    public String sessionId;
    public int loadStatus;
    public int errorCode;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int renderType;
    public int sceneType;
    public String sceneName;
    public int triggerType;
    public String triggerName;
    public int installStatus;
    public int downloadSource;
    public int playStatus;
    public String errorMessage;
    public String pageName;
    public int position;
    public int itemIndex;
    public String tag;
    public String label;
    public int videoType;
    public int videoQuality;
    public long videoDuration;
    public long playDuration;
    public long loadDuration;
    public int rewardType;
    public int rewardStatus;
    public int downloadStatus;
    public int closeType;
    public int orientation;
    public long sequenceId;
    public int requestSource;
    public int requestCount;
    public int resultCode;
    public double price;
    public String bidToken;
    public int bidType;
    public int bidResult;
    public int adxResult;
    public int adxType;
    public int adxStatus;
    public int filterReason;
    public int displayType;
    public int networkType;
    public String message;
    public AdTemplate adTemplate = new AdTemplate();
    public AdLogExtra.Builder logExtra = new AdLogExtra.Builder();
    public AdLogExtra.Builder logParams = new AdLogExtra.Builder();
    public int count;
    public String currentPage;
    public int endTime;
    public int pageStage;
    public String pageUrl;
    public String previousPage;
    public String range;
    public double ratio;
    public String source;
    public int sourceType;
    public int startTime;
    public int width;
    public int templateStatus;
    public int landscapeMode;
    public double shakeValue;
    public int slideStyle;
    public int slideDistance;
    public com.kwad.sdk.core.adlog.AdLogTracker.Builder trackReporter;
    public com.kwad.sdk.utils.AdValueUtils.ValueType valueType;

    public static AdLogInfo create() {
        return new AdLogInfo();
    }

    public AdLogInfo setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    public AdLogInfo setLandscapeMode(int landscapeMode) {
        this.landscapeMode = landscapeMode;
        return this;
    }

    public void setRetryTimes(int times) {
        retryCount = times;
    }

    public AdLogExtra.Builder getAdLogExtra() {
        return logParams;
    }

    public void setAdLogExtra(AdLogExtra.Builder extra) {
        logParams = extra;
    }
}

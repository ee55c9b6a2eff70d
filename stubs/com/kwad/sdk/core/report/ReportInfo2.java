// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportInfo2 extends BaseJsonModel {
    public int playerFlags;

    public ReportInfo2() {
    }

    public ReportInfo2(long actionType) {
        this.actionType = actionType;
        this.timestamp = System.currentTimeMillis();
    }

    // An event about an ad: it carries the ad's request, slot and creative.
    public ReportInfo2(long actionType, com.kwad.sdk.core.response.model.AdTemplate template) {
        this(actionType);
        if (template != null) {
            llsid = template.llsid;
            posId = template.posId;
            contentType = template.contentType;
            realShowType = template.realShowType;
            com.kwad.sdk.core.response.model.AdInfo info = com.kwad.sdk.core.response.helper.AdInfoHelper2.getAdInfo(template);
            creativeId = info.adBaseInfo == null ? 0 : info.adBaseInfo.creativeId;
        }
    }

    public ReportInfo2(long actionType, com.kwad.sdk.core.response.model.AdTemplate template, String errorMsg) {
        this(actionType, template);
        this.errorMsg = errorMsg;
    }

    public long timestamp;
    public String sessionId;
    public long firstLongAfterSessionId;
    public long secondLongAfterSessionId;
    public long actionType;
    public String textAfterActionType;
    public long llsid;
    public org.json.JSONObject firstJsonAfterLlsid;
    public org.json.JSONObject secondJsonAfterLlsid;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long firstLongAfterPosition;
    public long secondLongAfterPosition;
    public long thirdLongAfterPosition;
    public long fourthLongAfterPosition;
    public long blockDuration;
    public long firstLongAfterBlockDuration;
    public long secondLongAfterBlockDuration;
    public long thirdLongAfterBlockDuration;
    public long fourthLongAfterBlockDuration;
    public int contentSourceType;
    public int intAfterContentSourceType;
    public String entryPageSource;
    public long longAfterUrlPackages;
    public String textAfterUrlPackages;
    public JSONArray firstArrayAfterUrlPackages;
    public JSONArray secondArrayAfterUrlPackages;
    public int firstIntAfterExtras;
    public int secondIntAfterExtras;
    public int thirdIntAfterExtras;
    public int fourthIntAfterExtras;
    public int fifthIntAfterExtras;
    public String textBeforeErrorMsg;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String textAfterCreativeId;
    public org.json.JSONObject jsonAfterCreativeId;
    public JSONArray arrayAfterCreativeId;
    public long downloadDuration;
    public int pageType;
    public int firstIntAfterPageType;
    public int secondIntAfterPageType;
    public int thirdIntAfterPageType;
    public JSONArray arrayAfterPageType;
    public boolean flagAfterPageType;
    public String textAfterPageType;
    public int fourthIntAfterPageType;
    public long clickTime;
    public long firstLongAfterClickTime;
    public int intAfterClickTime;
    public String textAfterClickTime;
    public long secondLongAfterClickTime;
    public long thirdLongAfterClickTime;
    public long fourthLongAfterClickTime;
    public long fifthLongAfterClickTime;
    public String firstTextBeforeTrace;
    public String secondTextBeforeTrace;
    public long firstLongBeforeTrace;
    public long secondLongBeforeTrace;
    public int firstIntBeforeTrace;
    public JSONArray firstArrayBeforeTrace;
    public long thirdLongBeforeTrace;
    public JSONArray secondArrayBeforeTrace;
    public String thirdTextBeforeTrace;
    public String fourthTextBeforeTrace;
    public String fifthTextBeforeTrace;
    public String sixthTextBeforeTrace;
    public String seventhTextBeforeTrace;
    public int secondIntBeforeTrace;
    public String eighthTextBeforeTrace;
    public String ninthTextBeforeTrace;
    public String trace;
    public int firstIntAfterTrace;
    public int secondIntAfterTrace;
    public String sdkVersion;
    public String firstTextAfterSdkVersion;
    public String secondTextAfterSdkVersion;
    public int sdkType;
    public long firstLongAfterSdkType;
    public long secondLongAfterSdkType;
    public long thirdLongAfterSdkType;
    public String firstTextAfterSdkType;
    public String secondTextAfterSdkType;
    public URLPackage urlPackage = new URLPackage();
    public URLPackage secondUrlPackage = new URLPackage();
    public ReportInfo2.Extras extras = new ReportInfo2.Extras();

    // The event fields that AdEventReporter fills (its converter writes the fields above).
    public JSONArray appList;
    public JSONArray appListExtra;
    public int sceneCode;
    public String sceneDesc;
    public String sceneText;
    public int statusCode;
    public int eventStatus;
    public int versionCode;
    public int primaryCount;
    public int secondaryCount;
    public String adIdentifier;
    public String errorType;
    public long duration;
    public long startTime;
    public long endTime;
    public String customKey;
    public String customValue;
    public JSONArray collectedInfo;
    public JSONArray reportArray;
    public org.json.JSONObject reportObject;
    public long displayTime;
    public int blockType;
    public boolean statusFlag;
    public JSONArray valueList;
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public long clickElapsed;
    public int clickCount;
    public String proxyName;
    public String proxyType;
    public int proxyStatus;
    public String proxyMessage;

    // The fields every event carries: when it happened, in which session, from which SDK.
    public void initCommonFields() {
        timestamp = System.currentTimeMillis();
        sessionId = com.kwad.sdk.utils.PrefsStore.getSessionId();
    }

    public static class Extras extends BaseJsonModel {
        public int code;
        public int subCode;
    }
}

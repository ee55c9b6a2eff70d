// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class AdMatrixInfo extends BaseJsonModel {
    public AdMatrixInfo.Styles styles = new AdMatrixInfo.Styles();
    public AdMatrixInfo.AdDataV2 adDataV2 = new AdMatrixInfo.AdDataV2();
    public List<MatrixTag> tag = new ArrayList<>();

    public static class ActionBarInfoNew extends BaseJsonModel {
        public long maxTimeOut;
        public int cardType;
    }

    public static class ActivityMiddlePageInfo extends BaseJsonModel {
        public boolean showHeaderBar;
    }

    public static class AdDataV2 extends BaseJsonModel {
        public List<AdMatrixInfo.TemplateData> templateDataList = new ArrayList<>();
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.EndCardInfo endCardInfo = new AdMatrixInfo.EndCardInfo();
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        public AdMatrixInfo.FeedInfo feedInfo = new AdMatrixInfo.FeedInfo();
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        public AdMatrixInfo.DrawTKInfo drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        public AdMatrixInfo.NativeMatrixAdInfo nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.SplashInfo splashInfo = new AdMatrixInfo.SplashInfo();
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        public AdMatrixInfo.FullScreenInfo fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        public AdMatrixInfo.AdBannerTKInfo bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        public AdMatrixInfo.PushTKInfo pushTKInfo = new AdMatrixInfo.PushTKInfo();
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        public AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        public AdMatrixInfo.StyleComponentInfo styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
    }

    public static class AdInteractionInfo extends BaseJsonModel {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
        public AdMatrixInfo.ShakeInfo shakeInfo = new AdMatrixInfo.ShakeInfo();
        public AdMatrixInfo.RotateInfo rotateInfo = new AdMatrixInfo.RotateInfo();
        public AdMatrixInfo.SplashSlideInfo slideInfo = new AdMatrixInfo.SplashSlideInfo();
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
    }

    public static class AggregationCardInfo extends BaseJsonModel {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class BaseMatrixTemplate extends BaseJsonModel {
        public String templateId;
        public int renderType;
    }

    public static class BottomBannerInfo extends BaseJsonModel {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static class ComponentParam extends BaseJsonModel {
        public long pageId;
        public long endPageId;

        public static ComponentParam obtain() {
            return new ComponentParam();
        }

        public ComponentParam setPageId(long pageId) {
            this.pageId = pageId;
            return this;
        }

        public ComponentParam setEndCardPageId(long endPageId) {
            this.endPageId = endPageId;
            return this;
        }
    }

    public static class ComponentTemplateInfo extends BaseJsonModel {
        public long pageId;
    }

    public static class CycleAggregateInfo extends BaseJsonModel {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    public static class DownloadTexts extends BaseJsonModel {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class DynamicAdStyleInfo extends BaseJsonModel {
        public AdMatrixInfo.SlideInfo slideInfo = new AdMatrixInfo.SlideInfo();
    }

    public static class EndCardInfo extends BaseJsonModel {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class FeedInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    }

    public static class FullScreenInfo extends BaseJsonModel {
        public AdInteractionInfo interactionInfo = new AdInteractionInfo();
    }

    public static class InstalledActivateInfo extends BaseJsonModel {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public boolean closeAfterClick;
        public AdMatrixInfo.AdInteractionInfo interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
    }

    public static class MatrixTag extends BaseJsonModel {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    public static class MatrixTemplate extends BaseJsonModel {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class MerchantLiveReservationInfo extends BaseJsonModel {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public boolean displayBookCount;
        public List<String> bookUserUrlList = new ArrayList<>();
        public LiveReservationPlayEndInfo playEndCard;

        public boolean isEmpty() {
            return android.text.TextUtils.isEmpty(title) && android.text.TextUtils.isEmpty(userHeadUrl);
        }

        public static class LiveReservationPlayEndInfo extends BaseJsonModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NativeMatrixAdInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    }

    public static class NeoVideoInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    }

    public static class PreLandingPageTKInfo extends BaseJsonModel {
        public int preLandingPageShowType;
    }

    public static class RewardVideoInteractInfo extends BaseJsonModel {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public AdMatrixInfo.StyleInfo styleInfo = new AdMatrixInfo.StyleInfo();
    }

    public static class RewardVideoTaskInfo extends BaseJsonModel {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo extends BaseJsonModel {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class RotateDegreeInfo extends BaseJsonModel {
        public int rotateDegree;
        public int direction;
    }

    public static class RotateInfo extends BaseJsonModel {
        public String title;
        public String subTitle;
        public boolean enable;
        public AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        public AdMatrixInfo.RotateDegreeInfo x = new AdMatrixInfo.RotateDegreeInfo();
        public AdMatrixInfo.RotateDegreeInfo y = new AdMatrixInfo.RotateDegreeInfo();
        public AdMatrixInfo.RotateDegreeInfo z = new AdMatrixInfo.RotateDegreeInfo();
    }

    public static class ShakeInfo extends BaseJsonModel {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public boolean enable;
    }

    public static class SlideInfo extends BaseJsonModel {
        public List<Integer> angle = new ArrayList<>();
    }

    public static class SplashActionBarInfo extends BaseJsonModel {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
    }

    public static class SplashEndCardTKInfo extends BaseJsonModel {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class SplashInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    }

    public static class SplashPlayCardTKInfo extends BaseJsonModel {
        public int tkTimeout;
    }

    public static class SplashSlideInfo extends BaseJsonModel {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
    }

    public static class StyleInfo extends BaseJsonModel {
        public String title;
    }

    public static class Styles extends BaseJsonModel {
        public List<MatrixTemplate> templateList = new ArrayList<>();
    }

    public static class TemplateData extends BaseJsonModel {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class AdBannerTKInfo extends BaseMatrixTemplate {
    }

    public static class DrawTKInfo extends BaseMatrixTemplate {
    }

    public static class FeedTKInfo extends BaseMatrixTemplate {
    }

    public static class PushTKInfo extends BaseMatrixTemplate {
    }

    public static class TopFloorTKInfo extends BaseMatrixTemplate {
    }

    public static class StyleComponentInfo extends BaseJsonModel {
        public boolean styleComponentFlag;
        public ComponentTemplateInfo playCardInfo = new ComponentTemplateInfo();
        public ComponentTemplateInfo endCardInfo = new ComponentTemplateInfo();
    }
}

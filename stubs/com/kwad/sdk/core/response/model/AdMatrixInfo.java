// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class AdMatrixInfo extends BaseJsonModel {
    public AdMatrixInfo.Styles styles;
    public AdMatrixInfo.AdDataV2 adDataV2;
    public List<Object> tag = new ArrayList<>();

    public static class ActionBarInfoNew extends BaseJsonModel {
        public long maxTimeOut;
        public int cardType;
    }

    public static class ActivityMiddlePageInfo extends BaseJsonModel {
        public boolean showHeaderBar;
    }

    public static class AdDataV2 extends BaseJsonModel {
        public List<AdMatrixInfo.TemplateData> templateDataList = new ArrayList<>();
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.DrawTKInfo drawTKCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.NativeMatrixAdInfo nativeAdInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.AdBannerTKInfo bannerTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo;
        public AdMatrixInfo.StyleComponentInfo styleComponentInfo;
    }

    public static class AdInteractionInfo extends BaseJsonModel {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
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
        public AdMatrixInfo.SlideInfo slideInfo;
    }

    public static class EndCardInfo extends BaseJsonModel {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class FeedInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class FullScreenInfo extends BaseJsonModel {
        public Object interactionInfo;
    }

    public static class InstalledActivateInfo extends BaseJsonModel {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class InterstitialCardInfo extends BaseJsonModel {
        public boolean closeAfterClick;
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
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
        public Object playEndCard;

        public static class LiveReservationPlayEndInfo extends BaseJsonModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NativeMatrixAdInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class NeoVideoInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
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
        public AdMatrixInfo.StyleInfo styleInfo;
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
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
    }

    public static class ShakeInfo extends BaseJsonModel {
        public Object title;
        public Object subtitle;
        public Object acceleration;
        public Object clickDisabled;
        public Object componentIndex;
        public Object enable;
    }

    public static class SlideInfo extends BaseJsonModel {
        public List<Integer> angle = new ArrayList<>();
    }

    public static class SplashActionBarInfo extends BaseJsonModel {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class SplashEndCardTKInfo extends BaseJsonModel {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class SplashInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class SplashPlayCardTKInfo extends BaseJsonModel {
        public int tkTimeout;
    }

    public static class SplashSlideInfo extends BaseJsonModel {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class StyleInfo extends BaseJsonModel {
        public String title;
    }

    public static class Styles extends BaseJsonModel {
        public List<Object> templateList = new ArrayList<>();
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
        public ComponentTemplateInfo playCardInfo;
        public ComponentTemplateInfo endCardInfo;
    }
}

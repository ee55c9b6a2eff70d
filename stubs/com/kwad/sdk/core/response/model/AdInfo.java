// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class AdInfo extends BaseJsonModel {
    public int status;
    public int progress;
    public long soFarBytes;
    public long totalBytes;
    public String downloadFilePath;
    public String downloadId;
    public long mStartDownloadTime;
    public boolean isAllowVideoAutoPlay;
    public boolean ksUaPattern;
    public boolean unionMark;
    public String serverExt;
    public int ocpcActionType;
    public String trace;
    public AdInfo.AdBaseInfo adBaseInfo = new AdInfo.AdBaseInfo();
    public AdInfo.AdvertiserInfo advertiserInfo = new AdInfo.AdvertiserInfo();
    public AdInfo.AdConversionInfo adConversionInfo = new AdInfo.AdConversionInfo();
    public AdInfo.AdMaterialInfo adMaterialInfo = new AdInfo.AdMaterialInfo();
    public List<AdInfo.AdTrackInfo> adTrackInfoList = new ArrayList<>();
    public AdInfo.DownloadSafeInfo downloadSafeInfo = new AdInfo.DownloadSafeInfo();
    public AdInfo.UnDownloadConf unDownloadConf = new AdInfo.UnDownloadConf();
    public AdInfo.AdPreloadInfo adPreloadInfo = new AdInfo.AdPreloadInfo();
    public AdInfo.AdSplashInfo adSplashInfo = new AdInfo.AdSplashInfo();
    public AdInfo.AdBannerInfo adBannerInfo = new AdInfo.AdBannerInfo();
    public AdInfo.AdDrawInfo adDrawInfo = new AdInfo.AdDrawInfo();
    public AdStyleInfo adStyleInfo = new AdStyleInfo();
    public AdStyleInfo adStyleInfo2 = new AdStyleInfo();
    public AdInfo.AdAggregateInfo adAggregateInfo = new AdInfo.AdAggregateInfo();
    public AdInfo.AdRewardInfo adRewardInfo = new AdInfo.AdRewardInfo();
    public AdInfo.AdStyleConfInfo adStyleConfInfo = new AdInfo.AdStyleConfInfo();
    public AdInfo.FullScreenVideoInfo fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
    public AdInfo.AdFeedInfo adFeedInfo = new AdInfo.AdFeedInfo();
    public AdInfo.AdInsertScreenInfo adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
    public AdProductInfo adProductInfo = new AdProductInfo();
    public AdMatrixInfo adMatrixInfo = new AdMatrixInfo();

    public static class AdAggregateInfo extends BaseJsonModel {
        public int aggregateAdType;
        public String upperTab;
        public String hotTagUrl;
    }

    public static class AdBannerInfo extends BaseJsonModel {
        public int videoSoundType;
        public int videoAutoPlayType;
        public boolean isSupportCarousel;
    }

    public static class AdBaseInfo extends BaseJsonModel {
        public long creativeId;
        // whether a deeplink ad may open its installed app, and what to do once it is installed (1: close the tips)
        public boolean enableOpenApp;
        public int installedAction;
        public int adSourceType;
        public String liveStreamId;
        public int roiType;
        public long liveDisplayWatchingCount;
        public int universeLiveType;
        public long viewCount;
        public String sdkExtraData;
        public String adDescription;
        public String installAppLabel;
        public String openAppLabel;
        public String adMarkIcon;
        public String adGrayMarkIcon;
        public String adSourceDescription;
        public int adOperationType;
        public String adActionDescription;
        public String adActionBarColor;
        public int adShowDuration;
        public String appName;
        public String realAppName;
        public String appIconUrl;
        public String appPackageName;
        public int appScore;
        public String appDownloadCountDesc;
        public String appCategory;
        public String appVersion;
        public String corporationName;
        public long packageSize;
        public String appDescription;
        public int enableSkipAd;
        public int adCacheSwitch;
        public long adCacheSecond;
        public int adCacheStrategy;
        public int adCacheSize;
        public int adRolloutSize;
        public int skipSecond;
        public int ecpm;
        public String videoPlayedNS;
        public String videoPlayedNSConfig;
        public String productName;
        public String showUrl;
        public String clickUrl;
        public String convUrl;
        public int adAttributeType;
        public int taskType;
        public int campaignType;
        public int itemType;
        public int industryFirstLevelId;
        public boolean extraClickReward;
        public boolean enableClientProofreadTime;
        public List<String> appImageUrl = new ArrayList<>();
        public AdInfo.MaterialSize appImageSize = new AdInfo.MaterialSize();
        public ABParams mABParams = new ABParams();
        public AdInfo.H5Config apiExpParam = new AdInfo.H5Config();
    }

    public static class AdConversionInfo extends BaseJsonModel {
        public String h5Url;
        public int h5Type;
        public String deeplinkUrl;
        public String deeplinkExtra;
        public String adExt;
        public boolean appSecondConfirmationSwitch;
        public boolean h5SecondConfirmationSwitch;
        public String appDownloadUrl;
        public String marketUrl;
        public int supportThirdDownload;
        public int retryH5TimeStep;
        public String playableUrl;
        public String liveServiceToken;
        public long liveVisitorId;
        public int webUriSourceType;
        public String callbackUrl;
        public String callbackUrlInfo;
        public boolean blockCallbackIfSpam;
        public boolean needDeeplinkReplaceAdapta;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public int h5DeeplinkLimitedTimeMs;
        public int playableDeeplinkLimitedTimeMs;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;
        // ms after the landing page opens before it may load from the H5 offline package (0: at once, <0: on touch)
        public long hybridLoadDelay;
        public List<AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf = new ArrayList<>();
        public AdInfo.PlayableStyleInfo playableStyleInfo = new AdInfo.PlayableStyleInfo();
        public AdInfo.SmallAppJumpInfo smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();

        public static class DeeplinkItemInfo extends BaseJsonModel {
            public String url;
            public List<Integer> sceneConf = new ArrayList<>();
            public List<Integer> areaConf = new ArrayList<>();
        }
    }

    public static class AdDrawInfo extends BaseJsonModel {
        public int videoSoundType;
        public AdInfo.AdLiveTypeInfo liveTypeInfo = new AdInfo.AdLiveTypeInfo();
    }

    public static class AdFeedInfo extends BaseJsonModel {
        public int videoSoundType;
        public int videoAutoPlayType;
    }

    public static class AdInsertScreenInfo extends BaseJsonModel {
        public boolean cycleAggregateSwitch;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateStyle;
        public int cycleAggregateInterval;
        public int autoCloseTime;
        public int retainWindowStyle;
        public String retainWindowText;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
    }

    public static class AdLiveTypeInfo extends BaseJsonModel {
        public int actionbarCardType;
    }

    public static class AdMaterialInfo extends BaseJsonModel {
        public int materialType;
        public boolean videoVoice;
        public int derivativeMaterialType;
        public List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = new ArrayList<>();

        public static class MaterialFeature extends BaseJsonModel {
            public int featureType;
            public String materialUrl;
            public long photoId;
            public String coverUrl;
            public int videoDuration;
            public String firstFrame;
            public String blurBackgroundUrl;
            public String webpCoverUrl;
            public int videoWidth;
            public int videoHeight;
            public long likeCount;
            public long commentCount;
            public int source;
            public String ruleId;
            public int width;
            public int height;
        }
    }

    public static class AdPreloadInfo extends BaseJsonModel {
        public String preloadId;
        public int preloadType;
        public String preloadTips;
        public int validityPeriod;
    }

    public static class AdRewardInfo extends BaseJsonModel {
        public int skipShowTime;
        public int rewardTime;
        public int showLandingPage;
        public boolean rewardVideoEndCardSwitch;
        public boolean recommendAggregateSwitch;
        public AdInfo.CallBackStrategyInfo callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        public AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
    }

    public static class AdShowVideoH5Info extends BaseJsonModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoMutedAtH5;
        public boolean videoClickAtH5;
    }

    public static class AdSplashInfo extends BaseJsonModel {
        public int logoPosition;
        public int mute;
        public int skipType;
        public String skipTips;
        public String speakerMuteIconUrl;
        public String speakerIconUrl;
        public int imageDisplaySecond;
        public int videoDisplaySecond;
        public int countdownShow;
        public int fullScreenClickSwitch;
        public int skipButtonPosition;
        public int splashShowClickButtonSwitch;
        public int skipSecond;
        public boolean impressionStatisticalChangeSwitch;
        public double impressionLimitSize;
        public AdInfo.CutRuleInfo cutRuleInfo = new AdInfo.CutRuleInfo();
    }

    public static class AdStyleConfInfo extends BaseJsonModel {
        public int fullScreenSkipShowTime;
        public int rewardSkipConfirmSwitch;
        public long closeDelaySeconds;
        public long playableCloseSeconds;
        public boolean rewardVideoInteractSwitch;
        public boolean adPushSwitch;
        public int adPushShowAfterTime;
        public int adPushIntervalTime;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType;
        public int actionBarType;
        public int endCardType;
        public int confirmCardType;
        public int innerAdType;
        public AdInfo.AdShowVideoH5Info adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        public AdInfo.NativeAdInfo nativeAdInfo = new AdInfo.NativeAdInfo();
    }

    public static class AdTrackInfo extends BaseJsonModel {
        public int type;
        public List<String> urls = new ArrayList<>();
    }

    public static class AdvertiserInfo extends BaseJsonModel {
        public long userId;
        public String userName;
        public String rawUserName;
        public String userGender;
        public String portraitUrl;
        public String adAuthorText;
        public String authorIconGuide;
        public boolean followed;
        public int fansCount;
        public String brief;
    }

    public static class CallBackStrategyInfo extends BaseJsonModel {
        public int impressionCheckMs;
        public int callBackAdvanceMs;
        public boolean serverCheckSwitch;
        public boolean rewardAdvanceSwitch;
    }

    public static class ComplianceInfo extends BaseJsonModel {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
        public int titleBarTextSwitch;
    }

    public static class CutRuleInfo extends BaseJsonModel {
        public int picHeight;
        public int viewTopMargin;
        public int safeAreaHeight;
    }

    public static class DownloadSafeInfo extends BaseJsonModel {
        public String permissionInfo;
        public String appName;
        public String corporationName;
        public long packageSize;
        public String appVersion;
        public String appPrivacyUrl;
        public String appPermissionInfoUrl;
        public String introductionInfo;
        public String introductionInfoUrl;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean downloadPauseEnable;
        public String windowPopUrl;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
        public String autoDownloadUrl;
        public String recordNumber;
        public AdInfo.ComplianceInfo complianceInfo = new AdInfo.ComplianceInfo();
    }

    public static class FullScreenVideoInfo extends BaseJsonModel {
        public boolean fullScreenEndCardSwitch;
    }

    public static class H5Config extends BaseJsonModel {
        public int apiMisTouch;
        public int apiAdTag;
        public int apiBreathLamp;
        public String tagTip;
        public boolean aggregateMiddlePageShowPathSwitch;
        public boolean deeplinkOptimizeSwitch;
    }

    public static class MaterialSize extends BaseJsonModel {
        public int width;
        public int height;
    }

    public static class NativeAdInfo extends BaseJsonModel {
        public NativeAdShakeInfo shakeInfo = new NativeAdShakeInfo();
    }

    public static class NativeAdShakeInfo extends BaseJsonModel {
        public int acceleration;
        public boolean enableShake;
    }

    public static class PlayableStyleInfo extends BaseJsonModel {
        public int playableOrientation;
    }

    public static class RewardFraudVerifyInfo extends BaseJsonModel {
        public int fraudVerifyAdvanceMs;
        public boolean fraudVerifySwitch;
    }

    public static class SmallAppJumpInfo extends BaseJsonModel {
        public String smallAppJumpUrl;
        public String originId;
        public String mediaSmallAppId;
    }

    public static class UnDownloadConf extends BaseJsonModel {
        public AdInfo.UnDownloadRegionConf unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
    }

    public static class UnDownloadRegionConf extends BaseJsonModel {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
    }
}

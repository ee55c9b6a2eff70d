/*
 * Static helpers that read an ad response model (AdInfo, sometimes reached through AdTemplate) and
 * turn its raw server fields into the values that display, playback and conversion code use. The
 * class holds no state. Most accessors follow nested sub-objects directly and assume every link is
 * present, so a missing link throws NullPointerException. Some accessors null-check and fall back
 * to a default or log a warning instead. Material helpers first map the raw material type to a
 * small code with getMaterialType, then scan materialFeatureList by featureType. Durations given
 * in seconds become milliseconds through a long multiplication, and a few methods also read
 * services, stored preferences or the screen orientation.
 */
package com.kwad.sdk.core.response.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CoverImageInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.component.ConfigService;
import com.kwad.sdk.service.component.ContextService;
import com.kwad.sdk.utils.AdValueUtils;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.PrefsStore;
import com.kwad.sdk.utils.ScreenUtils2;

import com.codec.strings.StringDecoder;
import strings.codec.runtime.text.decoder.TextDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The class has no fields, and every method is static and only reads its arguments, apart from
 * lookups through ServiceProvider, PrefsStore and ScreenUtils2. Calls therefore need no particular
 * order, and the same AdInfo can be queried from anywhere.
 */
public final class AdInfoHelper {
   public static String getDownloadFilePath(AdInfo info) {
      return info.downloadFilePath;
   }

   /**
    * Takes no ad. Each call decodes and returns the same fixed text from a constant table entry.
    */
   public static String getConstantText() {
      return StringDecoder.decode(new byte[]{}, 173);
   }

   /**
    * adBaseInfo is read without a check, so a null sub-object throws here. buildKsAdInfoData wraps
    * this call in a catch for that reason.
    */
   public static long getCreativeId(@NonNull AdInfo info) {
      return info.adBaseInfo.creativeId;
   }

   /**
    * The decimal form of the creative id, so 12345 becomes "12345".
    */
   public static String getAdIdentifier(@NonNull AdInfo info) {
      return String.valueOf(getCreativeId(info));
   }

   public static String getAuthorIconUrl(@NonNull AdInfo info) {
      return info.advertiserInfo.portraitUrl;
   }

   public static String getAuthorName(@NonNull AdInfo info) {
      return info.advertiserInfo.rawUserName;
   }

   /**
    * Reads adInsertScreenInfo.cycleAggregateSwitch, the same sub-object that
    * getCycleAggregateStyle reads.
    */
   public static boolean isFlagEnabled(@NonNull AdInfo info) {
      return info.adInsertScreenInfo.cycleAggregateSwitch;
   }

   /**
    * Follows four nested objects below the template's AdInfo. Each link must be non-null or the
    * call throws. getCallButtonText follows the same path.
    */
   public static long getCallButtonShowTime(@NonNull AdTemplate template) {
      return AdTemplateHelper.getAdInfo(template).adStyleInfo.playDetailInfo.detailTopToolBarInfo.callButtonShowTime;
   }

   public static String getCallButtonText(@NonNull AdTemplate template) {
      return AdTemplateHelper.getAdInfo(template).adStyleInfo.playDetailInfo.detailTopToolBarInfo.callButtonDescription;
   }

   /**
    * Reads the same field as isBannerSupportCarousel.
    */
   public static boolean isCarouselEnabled(@NonNull AdInfo info) {
      return info.adBannerInfo.isSupportCarousel;
   }

   /**
    * Returns the materialUrl of the first type-1 feature with a non-empty URL. When there is none,
    * it reads the same field from the freshly built default feature that getVideoMaterialFeature
    * returns.
    */
   public static String getVideoUrl(@NonNull AdInfo info) {
      return getVideoMaterialFeature(info).materialUrl;
   }

   /**
    * Normalized type 2 reads videoDuration from the image feature, and every other type reads it
    * from the video feature. For example, raw type 5 normalizes to 3 and so uses the video
    * feature.
    */
   public static int getVideoDuration(@NonNull AdInfo info) {
      return getMaterialType(info) == 2 ? getImageMaterialFeature(info).videoDuration : getVideoMaterialFeature(info).videoDuration;
   }

   public static long getVideoDurationMs(@NonNull AdInfo info) {
      // The duration is cast to long before multiplying, so large second counts cannot overflow
      // int. For example, 15 seconds becomes 15000.
      return (long)(getMaterialType(info) == 2 ? getImageMaterialFeature(info).videoDuration : getVideoMaterialFeature(info).videoDuration) * 1000L;
   }

   /**
    * Returns the list's first element, even when it is null, as long as ListUtils reports the list
    * as non-empty. Otherwise it builds a new default feature, so changing that default never
    * touches the ad.
    */
   public static MaterialFeature getFirstMaterialFeature(@NonNull AdInfo info) {
      List<MaterialFeature> featureList = info.adMaterialInfo.materialFeatureList;
      MaterialFeature feature;
      if (ListUtils.isNotEmpty(featureList)) {
         feature = featureList.get(0);
      } else {
         feature = new MaterialFeature();
      }

      return feature;
   }

   /**
    * Searches for a first-frame URL in a cascade that depends on the normalized material type.
    * Types 2 and 3 try type-2 features, then type-1, then type-3. Type 1 tries type-1 and then
    * type-3 features. Any other code gives "". Each pass returns the first feature with a
    * non-empty firstFrame. For example, with type 2 and no image first frame but a video one, the
    * second pass returns the video frame.
    */
   public static String getVideoFirstFrame(@NonNull AdInfo info) {
      int materialType = getMaterialType(info);
      // material type 8 only looks at the type 3 features
      if (materialType != 8) {
         // Type 1 skips the image pass and goes straight to the type-1 pass below.
         if (materialType != 1) {
            // Normalized types 2 and 3 fall through into the image pass. The code 0, which covers
            // unknown raw types, returns "" here.
            if (materialType != 2 && materialType != 3) {
               return "";
            }

            Iterator<MaterialFeature> imageIterator = info.adMaterialInfo.materialFeatureList.iterator();

            while(imageIterator.hasNext()) {
               MaterialFeature feature = imageIterator.next();
               if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
                  return feature.firstFrame;
               }
            }
         }

         // Types 1, 2 and 3 reach this pass. Type 2 and 3 reach it only when no image feature had
         // a first frame.
         Iterator<MaterialFeature> videoIterator = info.adMaterialInfo.materialFeatureList.iterator();

         while(videoIterator.hasNext()) {
            MaterialFeature feature = videoIterator.next();
            if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
               return feature.firstFrame;
            }
         }
      }

      // The last pass, reached by type 8 directly and by types 1, 2 and 3 after the earlier passes
      // find nothing.
      Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

      while(iterator.hasNext()) {
         MaterialFeature feature = iterator.next();
         if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
            return feature.firstFrame;
         }
      }

      return "";
   }

   /**
    * Only the value 1 counts. Any other code, including 0, gives false.
    */
   public static boolean isSupportThirdDownload(@NonNull AdInfo info) {
      return info.adConversionInfo.supportThirdDownload == 1;
   }

   public static int getVideoWidth(@NonNull AdInfo info) {
      return getVideoMaterialFeature(info).videoWidth;
   }

   public static int getVideoHeight(@NonNull AdInfo info) {
      return getVideoMaterialFeature(info).videoHeight;
   }

   /**
    * Only webUriSourceType 2 gives true. getWebUriSourceType returns the raw value.
    */
   public static boolean isWebSourceType(@NonNull AdInfo info) {
      return info.adConversionInfo.webUriSourceType == 2;
   }

   public static boolean isAppSecondConfirmationSwitchOn(AdInfo info) {
      return info.adConversionInfo.appSecondConfirmationSwitch;
   }

   /**
    * The list itself may be null, but every object on the path down to slideInfo must exist.
    */
   @Nullable
   public static List<Integer> getSlideAngles(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
   }

   public static boolean isH5SecondConfirmationSwitchOn(AdInfo info) {
      return info.adConversionInfo.h5SecondConfirmationSwitch;
   }

   /**
    * Compares videoWidth with videoHeight using <=, so a square video counts as portrait.
    * isPortraitVideo instead uses a strict comparison on the width and height fields.
    */
   public static boolean isVideoPortrait(@NonNull AdInfo info) {
      MaterialFeature feature = getVideoMaterialFeature(info);
      return feature.videoWidth <= feature.videoHeight;
   }

   /**
    * Uses the same type cascade as getVideoFirstFrame, but reads cover URLs. An image feature
    * offers its materialUrl first and then its coverUrl. Video and type-3 features offer only
    * coverUrl.
    */
   @Deprecated
   public static String getCoverUrl(@NonNull AdInfo info) {
      int materialType = getMaterialType(info);
      // material type 8 only looks at the type 3 features
      if (materialType != 8) {
         if (materialType != 1) {
            if (materialType != 2 && materialType != 3) {
               return "";
            }

            Iterator<MaterialFeature> imageIterator = info.adMaterialInfo.materialFeatureList.iterator();

            while(imageIterator.hasNext()) {
               MaterialFeature feature = imageIterator.next();
               // Inside one image feature, an empty materialUrl falls back to that same feature's
               // coverUrl before moving to the next feature.
               if (feature.featureType == 2) {
                  if (!TextUtils.isEmpty(feature.materialUrl)) {
                     return feature.materialUrl;
                  }

                  if (!TextUtils.isEmpty(feature.coverUrl)) {
                     return feature.coverUrl;
                  }
               }
            }
         }

         Iterator<MaterialFeature> videoIterator = info.adMaterialInfo.materialFeatureList.iterator();

         while(videoIterator.hasNext()) {
            MaterialFeature feature = videoIterator.next();
            if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
               return feature.coverUrl;
            }
         }
      }

      Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

      while(iterator.hasNext()) {
         MaterialFeature feature = iterator.next();
         if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
         }
      }

      return "";
   }

   /**
    * Types 2 and 3 return the first non-empty blurBackgroundUrl among image features. Type 1, or
    * an image pass that finds nothing, falls back to the first list entry's value, which may be
    * empty. Normalized types 0 and 8 return "" without a fallback.
    */
   public static String getBlurBackgroundUrl(@NonNull AdInfo info) {
      int materialType = getMaterialType(info);
      if (materialType != 1) {
         if (materialType != 2 && materialType != 3) {
            return "";
         }

         Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

         while(iterator.hasNext()) {
            MaterialFeature feature = iterator.next();
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
               return feature.blurBackgroundUrl;
            }
         }
      }

      // getPrimaryMaterialFeature supplies a default feature when the list is empty or its first
      // entry is null.
      return getPrimaryMaterialFeature(info).blurBackgroundUrl;
   }

   /**
    * Reads the plain width of the video feature, not videoWidth. buildCoverInfo uses it when it
    * falls back to the cover URL.
    */
   private static int getMaterialWidth(@NonNull AdInfo info) {
      return getVideoMaterialFeature(info).width;
   }

   /**
    * A null jump info gives false. Otherwise the mini-app id, the origin id and the jump URL must
    * all be non-empty.
    */
   public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo jumpInfo) {
      boolean valid;
      if (jumpInfo == null) {
         valid = false;
      } else {
         valid = !TextUtils.isEmpty(jumpInfo.mediaSmallAppId) && !TextUtils.isEmpty(jumpInfo.originId)
                 && !TextUtils.isEmpty(jumpInfo.smallAppJumpUrl);
      }

      return valid;
   }

   /**
    * The score is stored as ten times the star count, so 45 gives 4.5 stars. Zero or a negative
    * score gives 0 stars.
    */
   public static float getAppScoreStars(@NonNull AdInfo info) {
      int appScore = info.adBaseInfo.appScore;
      float stars;
      if (appScore <= 0) {
         stars = 0.0F;
      } else {
         stars = (float)appScore / 10.0F;
      }

      return stars;
   }

   public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo info) {
      return info.adBaseInfo.enableClientProofreadTime;
   }

   /**
    * Buckets the raw score into half-star steps. For example, 37 is below 40 and gives 4.0.
    * Anything below 30, including 0, gives 3.0, and 45 or more gives 5.0.
    */
   public static float getAppScoreRating(@NonNull AdInfo info) {
      float appScore = info.adBaseInfo.appScore;
      float rating;
      if (appScore < 30.0F) {
         rating = 3.0F;
      } else if (appScore < 35.0F) {
         rating = 3.5F;
      } else if (appScore < 40.0F) {
         rating = 4.0F;
      } else if (appScore < 45.0F) {
         rating = 4.5F;
      } else {
         rating = 5.0F;
      }

      return rating;
   }

   /**
    * When ObjectUtils treats the server description as a null string, a fixed decoded text is used
    * instead.
    */
   public static String getAdSourceDescription(AdInfo info) {
      return ObjectUtils.isNullString(info.adBaseInfo.adSourceDescription) ? StringDecoder.decode(new byte[]{}, 136) : info.adBaseInfo.adSourceDescription;
   }

   /**
    * A null ad gives one fixed text. A non-empty server action description wins otherwise. When it
    * is empty, download ads and other ads each get their own fixed text.
    */
   public static String getAdActionDescription(@Nullable AdInfo info) {
      String description;
      if (info == null) {
         description = StringDecoder.decode(new byte[]{}, 235);
      } else {
         String actionDescription = info.adBaseInfo.adActionDescription;
         if (!TextUtils.isEmpty(actionDescription)) {
            description = actionDescription;
         } else {
            description = isDownloadType(info) ? TextDecoder.decode(new byte[]{}, 111) : StringDecoder.decode(new byte[]{}, 179);
         }
      }

      return description;
   }

   /**
    * Compares against the normalized operation type, so an unknown raw code is never treated as a
    * download.
    */
   public static boolean isDownloadType(@NonNull AdInfo info) {
      return getAdOperationType(info) == 1;
   }

   /**
    * Both the style switch and a non-empty template id are needed. Either one alone gives false.
    */
   public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo info) {
      return info.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(info.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
   }

   public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
   }

   public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
   }

   public static int getRewardVideoInteractShowTime(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
   }

   public static int getRewardVideoInteractRewardTime(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
   }

   public static int getRewardVideoTaskShowTime(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
   }

   public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
   }

   public static int getRewardVideoTaskType(@NonNull AdInfo info) {
      return info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
   }

   /**
    * isLandingPageEnabled combines this check with getRewardVideoTaskType.
    */
   public static boolean hasRewardVideoTaskTemplate(@NonNull AdInfo info) {
      return !TextUtils.isEmpty(info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
   }

   public static boolean isTitleBarTextSwitchOn(@NonNull AdInfo info) {
      boolean switchOn;
      // complianceInfo is null-checked before its switch is read. downloadSafeInfo itself must be
      // present. The switch counts only for download ads and only when it equals 1.
      if (info.downloadSafeInfo.complianceInfo != null && isDownloadType(info) && info.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1) {
         switchOn = true;
      } else {
         switchOn = false;
      }

      return switchOn;
   }

   /**
    * Maps the raw code to 1 or 2 when it matches, and to 0 for anything else. For example, raw 3
    * gives 0, which makes isDownloadType false.
    */
   public static int getAdOperationType(@NonNull AdInfo info) {
      int operationType = info.adBaseInfo.adOperationType;
      if (operationType != 1) {
         if (operationType != 2) {
            operationType = 0;
         } else {
            operationType = 2;
         }
      } else {
         operationType = 1;
      }

      return operationType;
   }

   public static int getEcpm(@NonNull AdInfo info) {
      return info.adBaseInfo.ecpm;
   }

   /**
    * The context comes from ServiceProvider on every call and may be null. An empty h5Url returns
    * "" without calling AdValueUtils. Otherwise the URL is built with the client-proofread-time
    * flag. shouldShowVideoAtH5 and isAdBrowseEnabled both depend on this result.
    */
   public static String getH5PageUrl(@NonNull AdInfo info) {
      ContextService contextService = ServiceProvider.get(ContextService.class);
      Context context;
      if (contextService == null) {
         context = null;
      } else {
         context = contextService.getContext();
      }

      String url;
      if (TextUtils.isEmpty(info.adConversionInfo.h5Url)) {
         url = "";
      } else {
         url = AdValueUtils.buildUrl(context, info.adConversionInfo.h5Url, isClientProofreadTimeEnabled(info));
      }

      return url;
   }

   public static int getH5Type(@NonNull AdInfo info) {
      return info.adConversionInfo.h5Type;
   }

   /**
    * Returns the first non-null type-2 feature with a non-empty materialUrl. Otherwise it logs a
    * warning and returns a new default feature, so callers can read its fields without a null
    * check.
    */
   @NonNull
   public static MaterialFeature getImageMaterialFeature(@NonNull AdInfo info) {
      Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

      while(iterator.hasNext()) {
         MaterialFeature feature = iterator.next();
         if (feature != null && feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
            return feature;
         }
      }

      Log2.warn(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 253));
      return new MaterialFeature();
   }

   /**
    * Same scan as getImageMaterialFeature but for type-1 features. The fallback is also a new
    * object on each call, so writes to it never reach the ad.
    */
   @NonNull
   public static MaterialFeature getVideoMaterialFeature(@NonNull AdInfo info) {
      Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

      while(iterator.hasNext()) {
         MaterialFeature feature = iterator.next();
         if (feature != null && feature.featureType == 1 && !TextUtils.isEmpty(feature.materialUrl)) {
            return feature;
         }
      }

      Log2.warn(TextDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 112));
      return new MaterialFeature();
   }

   /**
    * Normalized type 1 uses the video feature, and every other type uses the image feature.
    * Portrait needs strictly greater height: 1080×1920 gives true, and 1000×1000 gives false.
    */
   public static boolean isPortraitMaterial(AdInfo info) {
      MaterialFeature feature;
      if (isVideoMaterial(info)) {
         feature = getVideoMaterialFeature(info);
      } else {
         feature = getImageMaterialFeature(info);
      }

      boolean portrait;
      if (feature.height > feature.width) {
         portrait = true;
      } else {
         portrait = false;
      }

      return portrait;
   }

   /**
    * size() is called on the list directly, so the list must not be null. A null first element is
    * replaced with a new default feature.
    */
   @NonNull
   public static MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo info) {
      List<MaterialFeature> featureList = info.adMaterialInfo.materialFeatureList;
      MaterialFeature firstFeature;
      if (featureList.size() > 0) {
         firstFeature = featureList.get(0);
      } else {
         firstFeature = null;
      }

      MaterialFeature feature = firstFeature;
      if (firstFeature == null) {
         feature = new MaterialFeature();
      }

      return feature;
   }

   /**
    * Always uses the video feature, even for image ads, with strict height > width on the width
    * and height fields.
    */
   public static boolean isPortraitVideo(AdInfo info) {
      MaterialFeature feature = getVideoMaterialFeature(info);
      boolean portrait;
      if (feature.height > feature.width) {
         portrait = true;
      } else {
         portrait = false;
      }

      return portrait;
   }

   public static String getPreloadId(AdInfo info) {
      return info.adPreloadInfo.preloadId;
   }

   /**
    * The counterpart of getMaterialWidth, used by buildCoverInfo in the same fallback.
    */
   private static int getMaterialHeight(@NonNull AdInfo info) {
      return getVideoMaterialFeature(info).height;
   }

   /**
    * Comes from the video feature, or from the default feature when no video feature has a URL.
    */
   public static long getPhotoId(@NonNull AdInfo info) {
      return getVideoMaterialFeature(info).photoId;
   }

   /**
    * A null ad or an empty label both give the same fixed decoded text.
    */
   public static String getOpenAppLabel(@Nullable AdInfo info) {
      String label;
      if (info != null && !TextUtils.isEmpty(info.adBaseInfo.openAppLabel)) {
         label = info.adBaseInfo.openAppLabel;
      } else {
         label = TextDecoder.decode(new byte[]{}, 48);
      }

      return label;
   }

   public static long getRewardTime(@NonNull AdInfo info) {
      return info.adRewardInfo.rewardTime;
   }

   public static int getSkipShowTime(@NonNull AdInfo info) {
      return info.adRewardInfo.skipShowTime;
   }

   /**
    * Cast to long before multiplying by 1000, so 5 seconds gives 5000 without int overflow.
    */
   public static long getSkipShowTimeMs(@NonNull AdInfo info) {
      return (long)info.adRewardInfo.skipShowTime * 1000L;
   }

   /**
    * isExtraRewardAvailable compares this value against getVideoDurationMs.
    */
   public static long getRewardTimeMs(@NonNull AdInfo info) {
      return (long)info.adRewardInfo.rewardTime * 1000L;
   }

   /**
    * A missing style config logs a warning and returns 1, which isRewardSkipConfirm reads as
    * confirmation on.
    */
   private static int getRewardSkipConfirmSwitch(@NonNull AdInfo info) {
      AdInfo.AdStyleConfInfo styleConfInfo = info.adStyleConfInfo;
      int confirmSwitch;
      if (styleConfInfo != null) {
         confirmSwitch = styleConfInfo.rewardSkipConfirmSwitch;
      } else {
         Log2.warn(TextDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 151));
         confirmSwitch = 1;
      }

      return confirmSwitch;
   }

   /**
    * adStyleConfInfo itself must exist. A missing nativeAdInfo or shakeInfo logs a warning and
    * disables shake.
    */
   public static boolean isShakeEnabled(@NonNull AdInfo info) {
      AdInfo.NativeAdInfo nativeAdInfo = info.adStyleConfInfo.nativeAdInfo;
      if (nativeAdInfo != null) {
         AdInfo.NativeAdShakeInfo shakeInfo = nativeAdInfo.shakeInfo;
         if (shakeInfo != null) {
            return shakeInfo.enableShake;
         }
      }

      Log2.warn(TextDecoder.decode(new byte[]{}, 58), TextDecoder.decode(new byte[]{}, 193));
      return false;
   }

   /**
    * Only nativeAdInfo is null-checked, so callers must ensure shakeInfo exists whenever
    * nativeAdInfo does. A missing nativeAdInfo logs a warning and gives 2.
    */
   public static int getShakeAcceleration(@NonNull AdInfo info) {
      AdInfo.NativeAdInfo nativeAdInfo = info.adStyleConfInfo.nativeAdInfo;
      int acceleration;
      if (nativeAdInfo != null) {
         acceleration = nativeAdInfo.shakeInfo.acceleration;
      } else {
         Log2.warn(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 159));
         acceleration = 2;
      }

      return acceleration;
   }

   /**
    * Any non-zero switch value means confirm. For example, 2 gives true and only 0 gives false.
    */
   public static boolean isRewardSkipConfirm(@NonNull AdInfo info) {
      boolean confirm;
      if (getRewardSkipConfirmSwitch(info) != 0) {
         confirm = true;
      } else {
         confirm = false;
      }

      return confirm;
   }

   /**
    * Seconds from the style config become milliseconds, so 3 gives 3000. A missing config logs a
    * warning and uses 5000.
    */
   public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo info) {
      AdInfo.AdStyleConfInfo styleConfInfo = info.adStyleConfInfo;
      long skipShowTimeMs;
      if (styleConfInfo != null) {
         skipShowTimeMs = (long)styleConfInfo.fullScreenSkipShowTime * 1000L;
      } else {
         Log2.warn(TextDecoder.decode(new byte[]{}, 46), TextDecoder.decode(new byte[]{}, 139));
         skipShowTimeMs = 5000L;
      }

      return skipShowTimeMs;
   }

   /**
    * A missing style config logs a warning and gives 0, so no close delay is applied.
    */
   public static long getCloseDelayMs(@NonNull AdInfo info) {
      AdInfo.AdStyleConfInfo styleConfInfo = info.adStyleConfInfo;
      long closeDelayMs;
      if (styleConfInfo != null) {
         closeDelayMs = (long)styleConfInfo.closeDelaySeconds * 1000L;
      } else {
         Log2.warn(StringDecoder.decode(new byte[]{}, 29), TextDecoder.decode(new byte[]{}, 5));
         closeDelayMs = 0L;
      }

      return closeDelayMs;
   }

   /**
    * adStyleConfInfo and adShowVideoH5Info must both be non-null. The three accessors below read
    * the same sub-object.
    */
   public static int getAdShowVideoH5PageType(@NonNull AdInfo info) {
      return info.adStyleConfInfo.adShowVideoH5Info.showPageType;
   }

   public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo info) {
      return info.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
   }

   public static boolean isVideoMutedAtH5(@NonNull AdInfo info) {
      return info.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
   }

   public static boolean isVideoClickAtH5(@NonNull AdInfo info) {
      return info.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
   }

   /**
    * Same conversion as getCloseDelayMs, from playableCloseSeconds. A missing config also gives 0.
    */
   public static long getPlayableCloseMs(@NonNull AdInfo info) {
      AdInfo.AdStyleConfInfo styleConfInfo = info.adStyleConfInfo;
      long playableCloseMs;
      if (styleConfInfo != null) {
         playableCloseMs = (long)styleConfInfo.playableCloseSeconds * 1000L;
      } else {
         Log2.warn(StringDecoder.decode(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 100));
         playableCloseMs = 0L;
      }

      return playableCloseMs;
   }

   /**
    * Download ads never show the landing page, whatever isLandingPageEnabled returns.
    */
   public static boolean shouldShowLandingPage(@NonNull AdInfo info) {
      boolean show;
      if (!isDownloadType(info) && isLandingPageEnabled(info)) {
         show = true;
      } else {
         show = false;
      }

      return show;
   }

   /**
    * Needs showLandingPage == 1. A reward task with a template and task type 1 turns it off, and
    * so does an extra-click reward. For example, a task template with task type 2 still allows the
    * page.
    */
   public static boolean isLandingPageEnabled(@NonNull AdInfo info) {
      boolean enabled;
      if (info.adRewardInfo.showLandingPage == 1 && (!hasRewardVideoTaskTemplate(info) || getRewardVideoTaskType(info) != 1) && !isExtraClickReward(info)) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   public static String getAdDescription(@NonNull AdInfo info) {
      return info.adBaseInfo.adDescription;
   }

   public static String getAppName(@NonNull AdInfo info) {
      return info.adBaseInfo.appName;
   }

   private static String getRealAppName(@NonNull AdInfo info) {
      return info.adBaseInfo.realAppName;
   }

   public static String getProductName(@NonNull AdInfo info) {
      return info.adBaseInfo.productName;
   }

   /**
    * Null-safe at both levels. A null ad or a null base info gives null, not an empty string.
    */
   public static String getAppPackageName(AdInfo info) {
      String packageName = null;
      if (info != null) {
         AdInfo.AdBaseInfo baseInfo = info.adBaseInfo;
         if (baseInfo != null) {
            packageName = baseInfo.appPackageName;
         }
      }

      return packageName;
   }

   public static String getAppDownloadCountDesc(@NonNull AdInfo info) {
      return info.adBaseInfo.appDownloadCountDesc;
   }

   /**
    * With checkDownload true, download ads are excluded. Otherwise the A/B parameter must be
    * non-zero and getH5PageUrl must pass ObjectUtils.isNullString. mABParams must be present.
    */
   public static boolean shouldShowVideoAtH5(@NonNull AdInfo info, boolean checkDownload) {
      boolean downloadBlocked = checkDownload && isDownloadType(info);
      boolean show;
      if (!downloadBlocked && info.adBaseInfo.mABParams.showVideoAtH5 != 0 && !ObjectUtils.isNullString(getH5PageUrl(info))) {
         show = true;
      } else {
         show = false;
      }

      return show;
   }

   /**
    * Buckets the raw status: a null ad gives 0, status 0 gives 1, statuses 1–4 give 2, and 8 gives
    * 3. Any other status, for example 5, stays 0.
    */
   public static int getStatusType(AdInfo info) {
      int statusType = 0;
      if (info != null) {
         int status = info.status;
         if (status == 0) {
            statusType = 1;
         } else if (1 != status && 2 != status && 3 != status && 4 != status) {
            if (8 == status) {
               statusType = 3;
            }
         } else {
            statusType = 2;
         }
      }

      return statusType;
   }

   /**
    * Unlike getStatusType, this reads the raw status with no null check.
    */
   public static int getStatus(AdInfo info) {
      return info.status;
   }

   /**
    * Only the ad itself is null-checked here and in the download-safety getters that follow.
    * adBaseInfo or downloadSafeInfo must exist when the ad does.
    */
   @Nullable
   public static String getCorporationName(AdInfo info) {
      String corporationName = null;
      if (info != null) {
         corporationName = info.adBaseInfo.corporationName;
      }

      return corporationName;
   }

   @Nullable
   public static String getPermissionInfo(AdInfo info) {
      String permissionInfo = null;
      if (info != null) {
         permissionInfo = info.downloadSafeInfo.permissionInfo;
      }

      return permissionInfo;
   }

   @Nullable
   public static String getAppPermissionInfoUrl(AdInfo info) {
      String permissionInfoUrl = null;
      if (info != null) {
         permissionInfoUrl = info.downloadSafeInfo.appPermissionInfoUrl;
      }

      return permissionInfoUrl;
   }

   @Nullable
   public static String getIntroductionInfo(AdInfo info) {
      String introductionInfo = null;
      if (info != null) {
         introductionInfo = info.downloadSafeInfo.introductionInfo;
      }

      return introductionInfo;
   }

   @Nullable
   public static String getIntroductionInfoUrl(AdInfo info) {
      String introductionInfoUrl = null;
      if (info != null) {
         introductionInfoUrl = info.downloadSafeInfo.introductionInfoUrl;
      }

      return introductionInfoUrl;
   }

   @Nullable
   public static String getAppPrivacyUrl(AdInfo info) {
      String privacyUrl = null;
      if (info != null) {
         privacyUrl = info.downloadSafeInfo.appPrivacyUrl;
      }

      return privacyUrl;
   }

   @Nullable
   public static String getAppVersion(AdInfo info) {
      String appVersion = null;
      if (info != null) {
         appVersion = info.adBaseInfo.appVersion;
      }

      return appVersion;
   }

   /**
    * A null ad gives 0. adBaseInfo must exist otherwise.
    */
   public static long getPackageSize(AdInfo info) {
      long packageSize = 0L;
      if (info != null) {
         packageSize = info.adBaseInfo.packageSize;
      }

      return packageSize;
   }

   /**
    * Needs a playable URL that is non-null and not blank after trimming, plus a style info and an
    * orientation that fits the current screen. For example, "  " as the URL gives false.
    */
   public static boolean isPlayableAvailable(AdInfo info) {
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            String playableUrl = conversionInfo.playableUrl;
            boolean hasPlayable;
            if (playableUrl != null && conversionInfo.playableStyleInfo != null && !TextUtils.isEmpty(playableUrl.trim())) {
               hasPlayable = true;
            } else {
               hasPlayable = false;
            }

            if (isPlayableOrientationMatched(info) && hasPlayable) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * A null ad or conversion info gives 0, and so does the method below.
    */
   public static long getH5DeeplinkLimitedTimeMs(AdInfo info) {
      long limitedTimeMs = 0L;
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            limitedTimeMs = conversionInfo.h5DeeplinkLimitedTimeMs;
         }
      }

      return limitedTimeMs;
   }

   public static long getPlayableDeeplinkLimitedTimeMs(AdInfo info) {
      long limitedTimeMs = 0L;
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            limitedTimeMs = conversionInfo.playableDeeplinkLimitedTimeMs;
         }
      }

      return limitedTimeMs;
   }

   /**
    * Uses the current screen orientation from ScreenUtils2, so the answer can change when the
    * device rotates.
    */
   public static boolean isPlayableOrientationMatched(AdInfo info) {
      boolean matched;
      if (ScreenUtils2.isOrientationPortrait()) {
         matched = isPlayablePortrait(info);
      } else {
         matched = isPlayableLandscape(info);
      }

      return matched;
   }

   /**
    * Orientation 0 or 2 counts as landscape. Combined with isPlayablePortrait, 0 fits both
    * orientations, 1 fits only portrait and 2 fits only landscape. Missing objects give false.
    */
   private static boolean isPlayableLandscape(AdInfo info) {
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            AdInfo.PlayableStyleInfo styleInfo = conversionInfo.playableStyleInfo;
            if (styleInfo != null) {
               int orientation = styleInfo.playableOrientation;
               boolean landscape;
               if (orientation != 0 && orientation != 2) {
                  landscape = false;
               } else {
                  landscape = true;
               }

               return landscape;
            }
         }
      }

      return false;
   }

   /**
    * Orientation 0 or 1 counts as portrait. Any other value, or a missing style info, gives false.
    */
   private static boolean isPlayablePortrait(AdInfo info) {
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            AdInfo.PlayableStyleInfo styleInfo = conversionInfo.playableStyleInfo;
            if (styleInfo != null) {
               int orientation = styleInfo.playableOrientation;
               boolean portrait;
               if (orientation != 0 && orientation != 1) {
                  portrait = false;
               } else {
                  portrait = true;
               }

               return portrait;
            }
         }
      }

      return false;
   }

   /**
    * This getter and the next three return null when the ad or its conversion info is missing.
    */
   @Nullable
   public static String getPlayableUrl(AdInfo info) {
      String playableUrl = null;
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            playableUrl = conversionInfo.playableUrl;
         }
      }

      return playableUrl;
   }

   @Nullable
   public static String getCallbackUrl(AdInfo info) {
      String callbackUrl = null;
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            callbackUrl = conversionInfo.callbackUrl;
         }
      }

      return callbackUrl;
   }

   @Nullable
   public static String getCallbackUrlInfo(AdInfo info) {
      String callbackUrlInfo = null;
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            callbackUrlInfo = conversionInfo.callbackUrlInfo;
         }
      }

      return callbackUrlInfo;
   }

   /**
    * Returns info.serverExt as it is for a non-null ad, or null otherwise.
    */
   @Nullable
   public static String getServerExt(AdInfo info) {
      String result = null;
      if (info != null) {
         String serverExt = info.serverExt;
         if (serverExt != null) {
            result = serverExt;
         }
      }

      return result;
   }

   @Nullable
   public static String getAdExt(AdInfo info) {
      String adExt = null;
      if (info != null) {
         AdInfo.AdConversionInfo conversionInfo = info.adConversionInfo;
         if (conversionInfo != null) {
            adExt = conversionInfo.adExt;
         }
      }

      return adExt;
   }

   /**
    * fullScreenVideoInfo must exist.
    */
   public static boolean isFullScreenEndCardSwitchOn(AdInfo info) {
      return info.fullScreenVideoInfo.fullScreenEndCardSwitch;
   }

   public static boolean isRewardVideoEndCardSwitchOn(AdInfo info) {
      return info.adRewardInfo.rewardVideoEndCardSwitch;
   }

   /**
    * Closes at the end exactly when the reward end card is switched off.
    */
   public static boolean shouldCloseOnEnd(AdInfo info) {
      return !isRewardVideoEndCardSwitchOn(info);
   }

   /**
    * Only enableSkipAd == 1 closes on skip.
    */
   public static boolean shouldCloseOnSkip(AdInfo info) {
      return info.adBaseInfo.enableSkipAd == 1;
   }

   /**
    * Launch is disabled for universe live ads and for inner type 7 ads.
    */
   public static boolean isLaunchDisabled(AdInfo info) {
      return isLiveAdOrInnerSeven(info);
   }

   /**
    * Sound is on only for videoSoundType 2. A null ad or banner info gives false.
    */
   public static boolean isBannerVideoSoundOn(AdInfo info) {
      boolean soundOn;
      if (info != null) {
         AdInfo.AdBannerInfo bannerInfo = info.adBannerInfo;
         if (bannerInfo != null && bannerInfo.videoSoundType == 2) {
            soundOn = true;
            return soundOn;
         }
      }

      soundOn = false;
      return soundOn;
   }

   /**
    * Auto-play type 0 is treated like 1. Type 2 is handled by isBannerVideoAutoPlayOnWifi instead.
    */
   public static boolean isBannerVideoAutoPlay(AdInfo info) {
      boolean autoPlay;
      if (info != null) {
         AdInfo.AdBannerInfo bannerInfo = info.adBannerInfo;
         if (bannerInfo != null) {
            int autoPlayType = bannerInfo.videoAutoPlayType;
            if (autoPlayType == 1 || autoPlayType == 0) {
               autoPlay = true;
               return autoPlay;
            }
         }
      }

      autoPlay = false;
      return autoPlay;
   }

   public static boolean isBannerVideoAutoPlayOnWifi(AdInfo info) {
      boolean autoPlay;
      if (info != null) {
         AdInfo.AdBannerInfo bannerInfo = info.adBannerInfo;
         if (bannerInfo != null && bannerInfo.videoAutoPlayType == 2) {
            autoPlay = true;
            return autoPlay;
         }
      }

      autoPlay = false;
      return autoPlay;
   }

   /**
    * Only normalized types 2 and 3 collect URLs, keeping list order and skipping empty ones. Type
    * 1 gives an empty list. Features are read without a null check, and a new list is built on
    * each call.
    */
   @NonNull
   public static List<String> getImageUrls(@NonNull AdInfo info) {
      List<String> imageUrls = new ArrayList<>();
      int materialType = getMaterialType(info);
      if (materialType != 2 && materialType != 3) {
         return imageUrls;
      } else {
         Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

         while(iterator.hasNext()) {
            MaterialFeature feature = iterator.next();
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
               imageUrls.add(feature.materialUrl);
            }
         }

         return imageUrls;
      }
   }

   /**
    * Video ads return the video URL, not an image. An image ad with no usable image gives "".
    */
   @NonNull
   public static String getFirstImageUrl(@NonNull AdInfo info) {
      String url;
      if (isVideoMaterial(info)) {
         url = getVideoUrl(info);
      } else {
         List<String> imageUrls = getImageUrls(info);
         if (imageUrls.size() > 0) {
            url = imageUrls.get(0);
         } else {
            url = "";
         }
      }

      return url;
   }

   /**
    * Compares the normalized type. isVideoMaterialType compares the raw value, and both agree
    * because raw 1 maps to 1.
    */
   public static boolean isVideoMaterial(@NonNull AdInfo info) {
      boolean video;
      if (getMaterialType(info) == 1) {
         video = true;
      } else {
         video = false;
      }

      return video;
   }

   /**
    * True when getImageMaterialFeature found a real type-2 feature. In the fallback case, the
    * result depends on the default featureType of a new MaterialFeature.
    */
   public static boolean isImageFeature(@NonNull AdInfo info) {
      boolean image;
      if (getImageMaterialFeature(info).featureType == 2) {
         image = true;
      } else {
         image = false;
      }

      return image;
   }

   /**
    * Maps raw codes to 1, 2, 3 and 8: 1 stays 1, 2 stays 2, 5 becomes 3 and 8 stays 8. Anything
    * else, for example 4, becomes 0. adMaterialInfo must exist.
    */
   public static int getMaterialType(AdInfo info) {
      int rawType = info.adMaterialInfo.materialType;
      int materialType;
      if (rawType != 1) {
         if (rawType != 2) {
            if (rawType != 5) {
               if (rawType != 8) {
                  materialType = 0;
               } else {
                  materialType = 8;
               }
            } else {
               materialType = 3;
            }
         } else {
            materialType = 2;
         }
      } else {
         materialType = 1;
      }

      return materialType;
   }

   public static int getActionBarCardType(AdInfo info) {
      return info.adMatrixInfo.adDataV2.actionBarInfo.cardType;
   }

   /**
    * Defaults to 7 when the draw info or its live type info is missing.
    */
   public static int getLiveActionBarCardType(AdInfo info) {
      AdInfo.AdDrawInfo drawInfo = info.adDrawInfo;
      int cardType = 7;
      if (drawInfo != null) {
         AdInfo.AdLiveTypeInfo liveTypeInfo = drawInfo.liveTypeInfo;
         if (liveTypeInfo != null) {
            cardType = liveTypeInfo.actionbarCardType;
         }
      }

      return cardType;
   }

   public static String getLiveStreamId(AdInfo info) {
      return info.adBaseInfo.liveStreamId;
   }

   public static boolean isVideoMaterialType(AdInfo info) {
      return info.adMaterialInfo.materialType == 1;
   }

   /**
    * The getters in this group read adConversionInfo directly, so it must be non-null.
    */
   public static boolean isDeeplinkReplaceAdapta(AdInfo info) {
      return info.adConversionInfo.needDeeplinkReplaceAdapta;
   }

   public static boolean isInterceptH5JumpAppMarket(AdInfo info) {
      return info.adConversionInfo.interceptH5JumpAppMkt;
   }

   public static int getInterceptH5JumpTimeOut(AdInfo info) {
      return info.adConversionInfo.interceptH5JumpTimeOut;
   }

   public static long getHybridLoadDelay(AdInfo info) {
      return info.adConversionInfo.hybridLoadDelay;
   }

   public static boolean isSupportKeepPlaying(AdInfo info) {
      return info.adConversionInfo.isSupportKeepPlaying;
   }

   public static long getKeepPlayingBackOffTime(AdInfo info) {
      return info.adConversionInfo.keepPlayingBackOffTime;
   }

   public static boolean hasVideoPlayedNsConfig(AdInfo info) {
      boolean hasConfig;
      try {
         // Only a parsed object with at least one key counts, so "{}" has length 0 and gives
         // false. A null config string ends in the catch below.
         if (new JSONObject(info.adBaseInfo.videoPlayedNSConfig).length() != 0) {
            hasConfig = true;
            return hasConfig;
         }
      } catch (Throwable ignored) {
         // missing or malformed config counts as no config
      }

      hasConfig = false;
      return hasConfig;
   }

   /**
    * Although marked nullable, the method always returns a list. Values come from the server
    * string, and only positive parsed values are kept.
    */
   @Nullable
   public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo info) {
      String videoPlayedNs = info.adBaseInfo.videoPlayedNS;
      List<Integer> playedList = new ArrayList<>();
      if (!TextUtils.isEmpty(videoPlayedNs)) {
         try {
            // split treats the decoded separator as a regular expression and drops trailing empty
            // parts. A part that fails to parse stops the loop, but values added earlier stay in
            // the list.
            String[] parts = videoPlayedNs.split(TextDecoder.decode(new byte[]{72, 65, 61, 61, 10}, 118));
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
               int value = Integer.parseInt(parts[index]);
               if (value > 0) {
                  playedList.add(value);
               }
            }
         } catch (Exception e) {
            Log2.printStackTrace(e);
         }
      }

      // When nothing usable was parsed, the list defaults to a single 3.
      if (playedList.isEmpty()) {
         playedList.add(3);
      }

      return playedList;
   }

   /**
    * Starts from {3, 3, 3}. An empty string, or fewer than three parts, returns these defaults. If
    * a later part fails to parse, earlier slots keep their parsed values and the rest stay 3.
    * Non-positive values are kept here and replaced by the callers.
    */
   @NonNull
   private static int[] getDrawActionBarTimes(@NonNull AdInfo info) {
      int[] times = new int[]{3, 3, 3};
      String timesText = info.adBaseInfo.mABParams.drawActionBarTimes;
      if (TextUtils.isEmpty(timesText)) {
         return times;
      } else {
         try {
            String[] parts = timesText.split(StringDecoder.decode(new byte[]{}, 42));
            if (parts.length < 3) {
               return times;
            }

            times[0] = Integer.parseInt(parts[0]);
            times[1] = Integer.parseInt(parts[1]);
            times[2] = Integer.parseInt(parts[2]);
         } catch (Exception e) {
            Log2.printStackTrace(e);
         }

         return times;
      }
   }

   /**
    * A non-positive first value is replaced with 3.
    */
   public static int getDrawActionBarFirstTime(@NonNull AdInfo info) {
      int[] times = getDrawActionBarTimes(info);
      int firstTime;
      if (times[0] > 0) {
         firstTime = times[0];
      } else {
         firstTime = 3;
      }

      return firstTime;
   }

   /**
    * Returns a cumulative time: first plus second. For example, parsed times 2, 4 and 5 give 6
    * here and 11 for the third time. The string is parsed again on each call.
    */
   public static int getDrawActionBarSecondTime(@NonNull AdInfo info) {
      int[] times = getDrawActionBarTimes(info);
      int secondTime;
      if (times[1] > 0) {
         secondTime = times[1];
      } else {
         secondTime = 3;
      }

      return getDrawActionBarFirstTime(info) + secondTime;
   }

   /**
    * Adds the third value, with non-positive becoming 3, to the cumulative second time, so
    * defaults give 3 + 3 + 3 = 9.
    */
   public static int getDrawActionBarThirdTime(@NonNull AdInfo info) {
      int[] times = getDrawActionBarTimes(info);
      int thirdTime;
      if (times[2] > 0) {
         thirdTime = times[2];
      } else {
         thirdTime = 3;
      }

      return getDrawActionBarSecondTime(info) + thirdTime;
   }

   /**
    * Prefers the first frame when its URL is usable and both video dimensions are non-zero.
    * Otherwise it uses getCoverUrl with the video feature's width and height. The fifth
    * constructor argument is false on the first path and true on the fallback path, and the fourth
    * is always true.
    */
   @NonNull
   public static CoverImageInfo buildCoverInfo(@NonNull AdInfo info) {
      String coverUrl = getVideoFirstFrame(info);
      int width = getVideoWidth(info);
      int height = getVideoHeight(info);
      boolean useVideoCover;
      if (!ObjectUtils.isNullString(coverUrl) && !ObjectUtils.isInvalidUrl(coverUrl) && width != 0 && height != 0) {
         useVideoCover = false;
      } else {
         coverUrl = getCoverUrl(info);
         width = getMaterialWidth(info);
         height = getMaterialHeight(info);
         useVideoCover = true;
      }

      // A debug line with the chosen URL and flag is built and logged on every call.
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 101));
      builder.append(coverUrl);
      builder.append(TextDecoder.decode(new byte[]{}, 167));
      builder.append(useVideoCover);
      builder.append(TextDecoder.decode(new byte[]{}, 197));
      Log2.debug(StringDecoder.decode(new byte[]{}, 128), builder.toString());
      return new CoverImageInfo(coverUrl, width, height, true, useVideoCover);
   }

   /**
    * An empty tip bar text falls back to a fixed decoded text.
    */
   public static String getWebPageTipbarText(AdInfo info) {
      String tipbarText = info.downloadSafeInfo.webPageTipbarText;
      String text;
      if (!TextUtils.isEmpty(tipbarText)) {
         text = tipbarText;
      } else {
         text = TextDecoder.decode(new byte[]{}, 12);
      }

      return text;
   }

   public static boolean isSecWindowPopSwitchOn(AdInfo info) {
      return info.downloadSafeInfo.secWindowPopSwitch;
   }

   public static boolean isSecWindowPopNoWifiSwitchOn(AdInfo info) {
      return info.downloadSafeInfo.secWindowPopNoWifiSwitch;
   }

   /**
    * Download ads read the compliance config, and other ads read the non-download region config.
    * When the chosen config is missing, the method returns -1.
    */
   public static int getMaterialJumpType(AdInfo info) {
      if (isDownloadType(info)) {
         AdInfo.ComplianceInfo complianceInfo = info.downloadSafeInfo.complianceInfo;
         if (complianceInfo == null) {
            return -1;
         } else {
            return complianceInfo.materialJumpType;
         }
      } else {
         AdInfo.UnDownloadRegionConf regionConf = info.unDownloadConf.unDownloadRegionConf;
         if (regionConf == null) {
            return -1;
         } else {
            return regionConf.materialJumpType;
         }
      }
   }

   public static boolean isWebPageTipbarSwitchOn(AdInfo info) {
      return info.downloadSafeInfo.webPageTipbarSwitch;
   }

   public static int getCycleAggregateStyle(@NonNull AdInfo info) {
      return info.adInsertScreenInfo.cycleAggregateStyle;
   }

   /**
    * True for skip type 2 or 3, and false for any other value.
    */
   public static boolean isSplashSkipTypeTwoOrThree(@NonNull AdInfo info) {
      int skipType = info.adSplashInfo.skipType;
      boolean matched = true;
      if (skipType != 2) {
         if (skipType == 3) {
            return matched;
         }

         matched = false;
      }

      return matched;
   }

   /**
    * The ad and its splash info must be non-null, because hasSplashSkipSecond reads them first. It
    * also needs skip type 0 or 2. For example, type 3 gives false even though
    * isSplashSkipTypeTwoOrThree accepts it.
    */
   public static boolean isSplashSkipEnabled(@Nullable AdInfo info) {
      boolean hasSkipSecond = hasSplashSkipSecond(info);
      boolean enabled = true;
      if (!hasSkipSecond) {
         return false;
      } else {
         int skipType = info.adSplashInfo.skipType;
         if (skipType != 0) {
            if (skipType == 2) {
               return enabled;
            }

            enabled = false;
         }

         return enabled;
      }
   }

   /**
    * skipSecond 0 counts as set, and only negative values mean no skip second.
    */
   public static boolean hasSplashSkipSecond(@Nullable AdInfo info) {
      boolean hasSkipSecond;
      if (info.adSplashInfo.skipSecond >= 0) {
         hasSkipSecond = true;
      } else {
         hasSkipSecond = false;
      }

      return hasSkipSecond;
   }

   /**
    * Only countdownShow == 1 shows the countdown. A null ad or splash info gives false.
    */
   public static boolean isSplashCountdownShown(AdInfo info) {
      boolean shown;
      if (info != null) {
         AdInfo.AdSplashInfo splashInfo = info.adSplashInfo;
         if (splashInfo != null && splashInfo.countdownShow == 1) {
            shown = true;
            return shown;
         }
      }

      shown = false;
      return shown;
   }

   public static boolean isImpressionStatisticalChangeOn(@NonNull AdInfo info) {
      return info.adSplashInfo.impressionStatisticalChangeSwitch;
   }

   /**
    * An out-of-range size (≤ 0 or > 1) uses about 0.7. The cast truncates, so that default gives
    * (int) 69.99999… = 69. A value of 0.5 gives 50, and 1.0 gives 100.
    */
   public static int getImpressionLimitPercent(@NonNull AdInfo info) {
      double limitSize = info.adSplashInfo.impressionLimitSize;
      double ratio;
      if (limitSize <= 0.0D || limitSize > 1.0D) {
         ratio = 0.699999988079071D;
      } else {
         ratio = limitSize;
      }

      return (int)(ratio * 100.0D);
   }

   /**
    * A null ad or download safety info gives false.
    */
   public static boolean isDownloadPauseEnabled(AdInfo info) {
      if (info != null) {
         AdInfo.DownloadSafeInfo safeInfo = info.downloadSafeInfo;
         if (safeInfo != null) {
            return safeInfo.downloadPauseEnable;
         }
      }

      return false;
   }

   public static String getSdkExtraData(@NonNull AdInfo info) {
      return info.adBaseInfo.sdkExtraData;
   }

   /**
    * This check and the other deprecated inner-type checks compare adStyleConfInfo.innerAdType
    * with fixed codes. isLiveAdOrInnerSeven and getTemplateInstallAppLabel depend on the type-7
    * check.
    */
   @Deprecated
   public static boolean isInnerAdTypeThree(@NonNull AdInfo info) {
      boolean matched;
      if (info.adStyleConfInfo.innerAdType == 3) {
         matched = true;
      } else {
         matched = false;
      }

      return matched;
   }

   public static boolean isAdvertiserFollowed(@NonNull AdInfo info) {
      return info.advertiserInfo.followed;
   }

   @Deprecated
   public static boolean isInnerAdTypeOne(@NonNull AdInfo info) {
      boolean matched;
      if (info.adStyleConfInfo.innerAdType == 1) {
         matched = true;
      } else {
         matched = false;
      }

      return matched;
   }

   /**
    * Counts below 200, including negatives, give null, and 200–9999 print as digits. From 10000
    * up, the count is divided by 10000, formatted with a decoded DecimalFormat pattern and
    * followed by a decoded suffix. For example, 12345 is formatted from 1.2345.
    */
   @Nullable
   public static String getFansCountText(@NonNull AdInfo info) {
      int fansCount = info.advertiserInfo.fansCount;
      String text;
      if (fansCount >= 200 && fansCount < 10000) {
         text = String.valueOf(fansCount);
      } else if (fansCount >= 10000) {
         DecimalFormat format = new DecimalFormat(TextDecoder.decode(new byte[]{}, 155));
         StringBuilder builder = new StringBuilder();
         builder.append(format.format((double)fansCount / 10000.0D));
         builder.append(TextDecoder.decode(new byte[]{}, 163));
         text = builder.toString();
      } else {
         text = null;
      }

      return text;
   }

   public static String getAdvertiserBrief(@NonNull AdInfo info) {
      return info.advertiserInfo.brief;
   }

   public static String getAdvertiserPortraitUrl(@NonNull AdInfo info) {
      return info.advertiserInfo.portraitUrl;
   }

   @Deprecated
   public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo info) {
      int innerAdType = info.adStyleConfInfo.innerAdType;
      boolean matched;
      if (innerAdType != 4 && innerAdType != 5) {
         matched = false;
      } else {
         matched = true;
      }

      return matched;
   }

   @Deprecated
   public static boolean isInnerAdTypeSeven(@NonNull AdInfo info) {
      boolean matched;
      if (info.adStyleConfInfo.innerAdType == 7) {
         matched = true;
      } else {
         matched = false;
      }

      return matched;
   }

   /**
    * Needs universe live type 1 and a non-zero advertiser user id. advertiserInfo must exist.
    */
   public static boolean isUniverseLiveAd(@NonNull AdInfo info) {
      boolean liveAd;
      if (info.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(info) != 0L) {
         liveAd = true;
      } else {
         liveAd = false;
      }

      return liveAd;
   }

   /**
    * True if either check holds, so a type-7 ad that is not a live ad still returns true.
    */
   public static boolean isLiveAdOrInnerSeven(@NonNull AdInfo info) {
      return !isUniverseLiveAd(info) && !isInnerAdTypeSeven(info) ? false : true;
   }

   /**
    * Unlike getH5PageUrl, this has no empty-string shortcut, so the deeplink URL always goes
    * through AdValueUtils.buildUrl.
    */
   public static String getDeeplinkUrlWithContext(@NonNull AdInfo info) {
      ContextService contextService = ServiceProvider.get(ContextService.class);
      Context context;
      if (contextService == null) {
         context = null;
      } else {
         context = contextService.getContext();
      }

      return AdValueUtils.buildUrl(context, info.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(info));
   }

   public static String getAppDownloadUrl(@NonNull AdInfo info) {
      return info.adConversionInfo.appDownloadUrl;
   }

   public static AdProductInfo getAdProductInfo(AdInfo info) {
      return info.adProductInfo;
   }

   public static String getMarketUrl(@NonNull AdInfo info) {
      return info.adConversionInfo.marketUrl;
   }

   /**
    * Download ads never get the extra click reward, whatever the server flag says.
    */
   public static boolean isExtraClickReward(@NonNull AdInfo info) {
      boolean extraReward;
      if (isDownloadType(info)) {
         extraReward = false;
      } else {
         extraReward = info.adBaseInfo.extraClickReward;
      }

      return extraReward;
   }

   public static boolean isExtraRewardAvailable(@NonNull AdInfo info) {
      boolean available;
      // Both values are in milliseconds. For example, a 30 s reward on a 15 s video gives false.
      if (isExtraClickReward(info) && getRewardTimeMs(info) < getVideoDurationMs(info)) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   /**
    * An empty template id is logged at debug level before returning false.
    */
   public static boolean hasPushTkTemplate(@NonNull AdInfo info) {
      boolean hasTemplate;
      if (TextUtils.isEmpty(info.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
         Log2.debug(StringDecoder.decode(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 116));
         hasTemplate = false;
      } else {
         hasTemplate = true;
      }

      return hasTemplate;
   }

   public static boolean isFeedVideoSoundOn(AdInfo info) {
      boolean soundOn;
      if (info != null) {
         AdInfo.AdFeedInfo feedInfo = info.adFeedInfo;
         if (feedInfo != null && feedInfo.videoSoundType == 2) {
            soundOn = true;
            return soundOn;
         }
      }

      soundOn = false;
      return soundOn;
   }

   /**
    * Draw sound is on for videoSoundType 1, while the feed and banner checks use 2.
    */
   public static boolean isDrawVideoSoundOn(AdInfo info) {
      boolean soundOn;
      if (info != null) {
         AdInfo.AdDrawInfo drawInfo = info.adDrawInfo;
         if (drawInfo != null && drawInfo.videoSoundType == 1) {
            soundOn = true;
            return soundOn;
         }
      }

      soundOn = false;
      return soundOn;
   }

   /**
    * Feed auto-play types 0 and 1 both mean always. Types 2 and 3 each have their own checks
    * below.
    */
   public static boolean isFeedAutoPlay(AdInfo info) {
      boolean autoPlay;
      if (info != null) {
         AdInfo.AdFeedInfo feedInfo = info.adFeedInfo;
         if (feedInfo != null) {
            int autoPlayType = feedInfo.videoAutoPlayType;
            if (autoPlayType == 1 || autoPlayType == 0) {
               autoPlay = true;
               return autoPlay;
            }
         }
      }

      autoPlay = false;
      return autoPlay;
   }

   public static boolean isFeedAutoPlayOnWifi(AdInfo info) {
      boolean autoPlay;
      if (info != null) {
         AdInfo.AdFeedInfo feedInfo = info.adFeedInfo;
         if (feedInfo != null && feedInfo.videoAutoPlayType == 2) {
            autoPlay = true;
            return autoPlay;
         }
      }

      autoPlay = false;
      return autoPlay;
   }

   public static boolean isFeedAutoPlayType3(AdInfo info) {
      boolean autoPlay;
      if (info != null) {
         AdInfo.AdFeedInfo feedInfo = info.adFeedInfo;
         if (feedInfo != null && feedInfo.videoAutoPlayType == 3) {
            autoPlay = true;
            return autoPlay;
         }
      }

      autoPlay = false;
      return autoPlay;
   }

   /**
    * A ConfigService that disables ad browsing overrides everything, and a missing service does
    * not block. Otherwise it needs a non-empty H5 URL and enableAdBrowse == 1.
    */
   public static boolean isAdBrowseEnabled(AdInfo info) {
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      if (configService != null && configService.isAdBrowseDisabled()) {
         return false;
      }

      return !TextUtils.isEmpty(getH5PageUrl(info)) && info.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
   }

   /**
    * An empty reward description falls back to a fixed decoded text.
    */
   @NonNull
   public static String getAdBrowseRewardDescription(@NonNull AdInfo info) {
      String rewardDescription = info.adStyleInfo.adBrowseInfo.rewardDescription;
      if (TextUtils.isEmpty(rewardDescription)) {
         rewardDescription = StringDecoder.decode(new byte[]{}, 117);
      }

      return rewardDescription;
   }

   /**
    * This getter and the two below return 0 for a null ad. adStyleConfInfo must exist otherwise.
    */
   public static int getActionBarType(AdInfo info) {
      int actionBarType;
      if (info == null) {
         actionBarType = 0;
      } else {
         actionBarType = info.adStyleConfInfo.actionBarType;
      }

      return actionBarType;
   }

   public static int getEndCardType(AdInfo info) {
      int endCardType;
      if (info == null) {
         endCardType = 0;
      } else {
         endCardType = info.adStyleConfInfo.endCardType;
      }

      return endCardType;
   }

   public static int getConfirmCardType(AdInfo info) {
      int confirmCardType;
      if (info == null) {
         confirmCardType = 0;
      } else {
         confirmCardType = info.adStyleConfInfo.confirmCardType;
      }

      return confirmCardType;
   }

   /**
    * Every level is null-checked, and any missing level gives false.
    */
   public static boolean isDeeplinkOptimizeSwitchOn(AdInfo info) {
      if (info != null) {
         AdInfo.AdBaseInfo baseInfo = info.adBaseInfo;
         if (baseInfo != null) {
            AdInfo.H5Config apiExpParam = baseInfo.apiExpParam;
            if (apiExpParam != null) {
               return apiExpParam.deeplinkOptimizeSwitch;
            }
         }
      }

      return false;
   }

   /**
    * A template whose scene has ad style 2, and whose ad is neither inner type 7 nor a universe
    * live ad, gets one fixed label. After that, a null template gets a second fixed text. A
    * non-empty installAppLabel from the server wins over a third fixed text.
    */
   public static String getTemplateInstallAppLabel(AdTemplate template) {
      if (template != null) {
         SceneImpl adScene = template.mAdScene;
         if (adScene != null && adScene.getAdStyle() == 2 && !isInnerAdTypeSeven(AdInfoHelper2.getAdInfo(template)) && !isUniverseLiveAd(AdInfoHelper2.getAdInfo(template))) {
            return TextDecoder.decode(new byte[]{}, 96);
         }
      }

      if (template == null) {
         return StringDecoder.decode(new byte[]{}, 244);
      } else {
         AdInfo info = AdInfoHelper2.getAdInfo(template);
         if (TextUtils.isEmpty(info.adBaseInfo.installAppLabel)) {
            return TextDecoder.decode(new byte[]{}, 54);
         } else {
            return info.adBaseInfo.installAppLabel;
         }
      }
   }

   /**
    * adBaseInfo and apiExpParam must both exist, or the call throws.
    */
   public static boolean isAggregateMiddlePageShowPathSwitchOn(AdTemplate template) {
      return AdInfoHelper2.getAdInfo(template).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
   }

   public static String getRewardWebTaskCloseTemplateId(AdTemplate template) {
      return AdInfoHelper2.getAdInfo(template).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
   }

   /**
    * Uses the app icon only for download ads with a non-empty icon URL. Every other case falls
    * back to the advertiser portrait.
    */
   public static String getAppIconOrPortraitUrl(@NonNull AdInfo info) {
      String iconUrl = info.adBaseInfo.appIconUrl;
      if (TextUtils.isEmpty(iconUrl) || !isDownloadType(info)) {
         iconUrl = info.advertiserInfo.portraitUrl;
      }

      return iconUrl;
   }

   public static long getAdvertiserUserId(@NonNull AdInfo info) {
      return info.advertiserInfo.userId;
   }

   /**
    * A value that ObjectUtils treats as a null string becomes "", so callers always get a non-null
    * token.
    */
   public static String getLiveServiceToken(@NonNull AdInfo info) {
      String token;
      if (ObjectUtils.isNullString(info.adConversionInfo.liveServiceToken)) {
         token = "";
      } else {
         token = info.adConversionInfo.liveServiceToken;
      }

      return token;
   }

   public static long getLiveVisitorId(@NonNull AdInfo info) {
      return info.adConversionInfo.liveVisitorId;
   }

   /**
    * Starts from a fixed decoded text. A non-empty skipTips from the splash info replaces it.
    */
   @NonNull
   public static String getSkipTips(AdInfo info) {
      String tips = TextDecoder.decode(new byte[]{}, 130);
      if (info != null) {
         AdInfo.AdSplashInfo splashInfo = info.adSplashInfo;
         if (splashInfo != null) {
            String skipTips = splashInfo.skipTips;
            if (skipTips != null && !TextUtils.isEmpty(skipTips)) {
               tips = info.adSplashInfo.skipTips;
            }
         }
      }

      return tips;
   }

   public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo info) {
      return info.adSplashInfo.cutRuleInfo;
   }

   public static int getSplashEndCardShowSecond(AdInfo info) {
      return info.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
   }

   public static boolean isSplashEndCardCountDownShown(AdInfo info) {
      return info.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
   }

   public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo info) {
      return info.adInsertScreenInfo.retainWindowBasedAdShowCount;
   }

   public static int getRetainWindowDailyShowCount(@NonNull AdInfo info) {
      return info.adInsertScreenInfo.retainWindowDailyShowCount;
   }

   public static int getRetainWindowStyle(@NonNull AdInfo info) {
      return info.adInsertScreenInfo.retainWindowStyle;
   }

   public static String getRetainWindowText(@NonNull AdInfo info) {
      return info.adInsertScreenInfo.retainWindowText;
   }

   /**
    * With the push switch off, the result is false. With no stored show time (≤ 0), it is true.
    * Otherwise the elapsed milliseconds must exceed the interval, and an interval ≤ 0 defaults to
    * 900 s. For example, a show 10 minutes ago with interval 0 gives 600000 ms, which is not above
    * 900000 ms, so the result is false. This method only reads the stored time.
    */
   public static boolean isAdPushAllowed(@NonNull AdInfo info) {
      boolean allowed = false;
      if (!info.adStyleConfInfo.adPushSwitch) {
         return false;
      } else {
         long lastShowTime = PrefsStore.getAdPushLastShowTime();
         if (lastShowTime > 0L) {
            long intervalSeconds = info.adStyleConfInfo.adPushIntervalTime;
            if (intervalSeconds <= 0L) {
               intervalSeconds = 900L;
            }

            if (System.currentTimeMillis() - lastShowTime > intervalSeconds * 1000L) {
               allowed = true;
            }
         } else {
            allowed = true;
         }

         StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 98));
         builder.append(allowed);
         Log2.debug(StringDecoder.decode(new byte[]{}, 221), builder.toString());
         return allowed;
      }
   }

   public static int getAdPushShowAfterTimeMs(@NonNull AdInfo info) {
      // Multiplies as int, so 3 seconds gives 3000.
      return info.adStyleConfInfo.adPushShowAfterTime * 1000;
   }

   public static boolean isLiveAdNativeAvailable(@NonNull AdInfo info) {
      boolean available;
      // Needs a universe live ad with a non-empty live URL from AdMatrixHelper, and the
      // native-for-outer-live switch must be off.
      if (isUniverseLiveAd(info) && !TextUtils.isEmpty(AdMatrixHelper.getLiveUrl(info)) && !isUseNativeForOuterLiveAd(info)) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   private static boolean isUseNativeForOuterLiveAd(@NonNull AdInfo info) {
      return info.adStyleConfInfo.useNativeForOuterLiveAd;
   }

   /**
    * adRewardInfo and its callback strategy must exist. The two switches below read the same
    * object.
    */
   public static long getCallBackAdvanceMs(@NonNull AdInfo info) {
      return info.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
   }

   public static boolean isServerCheckSwitchOn(@NonNull AdInfo info) {
      return info.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
   }

   public static boolean isRewardAdvanceSwitchOn(AdInfo info) {
      return info.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
   }

   /**
    * The fraud-verify getters read rewardFraudVerifyInfo directly, so it must exist.
    */
   public static boolean isFraudVerifySwitchOn(@NonNull AdInfo info) {
      return info.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
   }

   public static long getFraudVerifyAdvanceMs(@NonNull AdInfo info) {
      return info.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
   }

   public static KSAdInfoData buildKsAdInfoData(AdInfo info) {
      // Fills the public data object through the getters above, in chain order. An exception from
      // any of these getters propagates to the caller. Only the creative id below is guarded.
      KSAdInfoData data = KSAdInfoData.obtain().setAdDescription(getAdDescription(info)).setProductName(getProductName(info)).setAdSource(getAdSourceDescription(info)).setVideoUrl(getVideoUrl(info)).setMaterialType(getMaterialType(info)).setAppIconUrl(getAppIconOrPortraitUrl(info)).setAppName(getAppName(info)).setImageList(getImageList(info)).setVideoCoverImageUrl(getVideoCoverImageUrl(info)).setInteractionType(getAdOperationType(info));

      try {
         data.setCreativeId(getCreativeId(info));
      } catch (Throwable ignored) {
         // the creative id is optional
      }

      return data;
   }

   /**
    * Collects the same URLs as getImageUrls in a new list. It returns empty for every normalized
    * type other than 2 or 3.
    */
   private static List<String> getImageList(AdInfo info) {
      List<String> imageList = new ArrayList<>();
      int materialType = getMaterialType(info);
      if (materialType != 2 && materialType != 3) {
         return imageList;
      } else {
         Iterator<MaterialFeature> iterator = info.adMaterialInfo.materialFeatureList.iterator();

         while(iterator.hasNext()) {
            MaterialFeature feature = iterator.next();
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
               imageList.add(feature.materialUrl);
            }
         }

         return imageList;
      }
   }

   /**
    * Returns null rather than "" when the video feature, or its default fallback, has no cover
    * URL.
    */
   private static String getVideoCoverImageUrl(AdInfo info) {
      MaterialFeature feature = getVideoMaterialFeature(info);
      String coverUrl;
      if (!TextUtils.isEmpty(feature.coverUrl)) {
         coverUrl = feature.coverUrl;
      } else {
         coverUrl = null;
      }

      return coverUrl;
   }

   public static String getMediaSmallAppId(AdInfo info) {
      return info.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
   }

   @Deprecated
   public static String formatCountText(int count) {
      // Passes a fixed decoded pattern to formatWithPattern.
      return formatWithPattern(count, TextDecoder.decode(new byte[]{}, 124));
   }

   /**
    * Builds a fixed prefix, then the index, then a fixed suffix.
    */
   public static String buildIndexText(int index) {
      StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[]{}, 243));
      builder.append(index);
      builder.append(TextDecoder.decode(new byte[]{}, 51));
      return builder.toString();
   }

   /**
    * Returns 0 for a null ad. The two getters below follow the same rule.
    */
   public static int getOcpcActionType(@NonNull AdInfo info) {
      int actionType;
      if (info == null) {
         actionType = 0;
      } else {
         actionType = info.ocpcActionType;
      }

      return actionType;
   }

   public static int getIndustryFirstLevelId(@NonNull AdInfo info) {
      int industryId;
      if (info == null) {
         industryId = 0;
      } else {
         industryId = info.adBaseInfo.industryFirstLevelId;
      }

      return industryId;
   }

   public static int getWebUriSourceType(@NonNull AdInfo info) {
      int sourceType;
      if (info == null) {
         sourceType = 0;
      } else {
         sourceType = info.adConversionInfo.webUriSourceType;
      }

      return sourceType;
   }

   public static int getBannerVideoAutoPlayType(AdInfo info) {
      return info.adBannerInfo.videoAutoPlayType;
   }

   public static boolean isBannerSupportCarousel(AdInfo info) {
      return info.adBannerInfo.isSupportCarousel;
   }

   public static boolean isStyleComponentEnabled(AdInfo info) {
      boolean enabled;
      try {
         // A null link anywhere on this path ends in the catch and gives false.
         AdMatrixInfo.StyleComponentInfo componentInfo = info.adMatrixInfo.adDataV2.styleComponentInfo;
         if (componentInfo != null) {
            enabled = componentInfo.styleComponentFlag;
            return enabled;
         }
      } catch (Throwable ignored) {
         // incomplete matrix data counts as disabled
      }

      enabled = false;
      return enabled;
   }

   /**
    * A missing play card or end card contributes page id 0. The two ids are written as JSON
    * through ComponentParam. A missing component info, or any exception, gives "".
    */
   public static String getComponentParamJson(AdInfo info) {
      try {
         AdMatrixInfo.StyleComponentInfo componentInfo = info.adMatrixInfo.adDataV2.styleComponentInfo;
         if (componentInfo != null) {
            AdMatrixInfo.ComponentTemplateInfo playCardInfo = componentInfo.playCardInfo;
            long pageId = playCardInfo != null ? playCardInfo.pageId : 0L;
            AdMatrixInfo.ComponentTemplateInfo endCardInfo = componentInfo.endCardInfo;
            long endCardPageId = endCardInfo != null ? endCardInfo.pageId : 0L;
            return AdMatrixInfo.ComponentParam.obtain().setPageId(pageId).setEndCardPageId(endCardPageId).toJson().toString();
         }
      } catch (Throwable ignored) {
         // incomplete matrix data yields an empty result
      }

      return "";
   }

   public static boolean isKsUaPattern(AdInfo info) {
      return info.ksUaPattern;
   }

   public static boolean isUnionMark(AdInfo info) {
      return info.unionMark;
   }

   /**
    * A null pattern uses a fixed decoded default. String.format throws when the pattern's
    * conversion does not fit an Integer: "%d" with 7 gives "7", while "%f" throws.
    */
   public static String formatWithPattern(int value, String pattern) {
      String format = pattern;
      if (pattern == null) {
         format = TextDecoder.decode(new byte[]{}, 236);
      }

      return String.format(format, Integer.valueOf(value));
   }

   /**
    * Uses the real app name, or a fixed decoded text when it is empty.
    */
   @NonNull
   public static String getDisplayAppName(@NonNull AdInfo info) {
      String appName = getRealAppName(info);
      if (TextUtils.isEmpty(appName)) {
         appName = TextDecoder.decode(new byte[]{}, 246);
      }

      return appName;
   }

   @NonNull
   public static String getRawUserName(@NonNull AdInfo info) {
      return info.advertiserInfo.rawUserName;
   }

   /**
    * Derivative types 2 and 6 return true, and any other code returns false.
    */
   public static boolean isDerivativeMaterial(@NonNull AdInfo info) {
      int derivativeType = info.adMaterialInfo.derivativeMaterialType;
      boolean derivative;
      if (derivativeType != 6 && derivativeType != 2) {
         derivative = false;
      } else {
         derivative = true;
      }

      return derivative;
   }

   /**
    * Returns 0 for a null ad.
    */
   public static int getCampaignType(@NonNull AdInfo info) {
      int campaignType;
      if (info == null) {
         campaignType = 0;
      } else {
         campaignType = info.adBaseInfo.campaignType;
      }

      return campaignType;
   }

   /**
    * Returns null when there is no fans text or the formatted text does not contain it. Otherwise
    * the first occurrence is colored. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text typed
    * at either edge takes the color too.
    */
   @Nullable
   public static SpannableString buildColoredFansText(AdInfo info, @ColorInt int color) {
      String fansText = getFansCountText(info);
      if (fansText != null) {
         String fullText = String.format(StringDecoder.decode(new byte[]{}, 7), fansText);
         int start = fullText.indexOf(fansText);
         if (start >= 0) {
            SpannableString spannable = new SpannableString(fullText);
            int length = fansText.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, length + start, 18);
            return spannable;
         }
      }

      return null;
   }

   /**
    * Needs non-empty merchant reservation info from AdMatrixHelper and inner ad type 2. Either one
    * alone gives false.
    */
   @Deprecated
   public static boolean isMerchantLiveReservationAd(@NonNull AdTemplate template) {
      AdInfo info = AdInfoHelper2.getAdInfo(template);
      AdMatrixInfo.MerchantLiveReservationInfo reservationInfo = AdMatrixHelper.getMerchantLiveReservationInfo(template);
      boolean reservation;
      if (reservationInfo != null && !reservationInfo.isEmpty()) {
         reservation = true;
      } else {
         reservation = false;
      }

      if (reservation && info.adStyleConfInfo.innerAdType == 2) {
         reservation = true;
      } else {
         reservation = false;
      }

      return reservation;
   }

   /**
    * Download ads start from the app name and others from the product name. An empty name falls
    * back to the advertiser's raw user name, then to a fixed decoded text, so the result is never
    * empty.
    */
   @NonNull
   public static String getAdTitle(@NonNull AdInfo info) {
      String name;
      if (isDownloadType(info)) {
         name = getAppName(info);
      } else {
         name = getProductName(info);
      }

      String title = name;
      if (TextUtils.isEmpty(name)) {
         title = info.advertiserInfo.rawUserName;
      }

      name = title;
      if (TextUtils.isEmpty(title)) {
         name = TextDecoder.decode(new byte[]{}, 115);
      }

      return name;
   }

   /**
    * Any non-empty deeplink URL makes this a deeplink ad. adConversionInfo must exist.
    */
   public static boolean isDeeplinkAd(AdInfo info) {
      return !TextUtils.isEmpty(info.adConversionInfo.deeplinkUrl);
   }

   public static boolean isOpenAppEnabled(AdInfo info) {
      return info.adBaseInfo.enableOpenApp;
   }

   public static int getInstalledAction(AdInfo info) {
      return info.adBaseInfo.installedAction;
   }

   // The reward video's play card (its middle end card): when it shows, how much video it leaves, its switches.
   public static int getPlayCardShowSeconds(AdInfo info) {
      return info.adStyleInfo.playDetailInfo.detailCommonInfo.middleEndcardShowTime;
   }

   /**
    * This getter and the two switches below read the same detailCommonInfo as
    * getPlayCardShowSeconds, with no null checks.
    */
   public static int getPlayCardMinRemainSeconds(AdInfo info) {
      return info.adStyleInfo.playDetailInfo.detailCommonInfo.playCardMinRemainSeconds;
   }

   public static boolean isPlayCardStateEnabled(AdInfo info) {
      return info.adStyleInfo.playDetailInfo.detailCommonInfo.playCardStateSwitch;
   }

   public static boolean isLaunchStageEnabled(AdInfo info) {
      return info.adStyleInfo.playDetailInfo.detailCommonInfo.launchStageSwitch;
   }
}

/*
 * Converts an AdMatrixInfo.AdDataV2 model to and from a JSONObject through the JsonConverter
 * interface. The two interface methods cast the generic model and pass it to two private static
 * helpers that share no state. toAdJson writes the template list and each nested model into one
 * object, each under a key returned by a StringDecoder or ByteStringDecoder call. parseAdData
 * reads each child object back into a freshly built nested model. The nested models serialize and
 * parse themselves; this class only pairs each field with its key, and the write side and the read
 * side each compute their own key for a field.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.core.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts {@link AdMatrixInfo.AdDataV2} to and from JSON.
 */
public final class AdMatrixInfoConverter implements JsonConverter {
   /**
    * Entry point for reading: the model must be an AdMatrixInfo.AdDataV2, because the cast below
    * throws ClassCastException for any other JsonModel.
    */
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // All parsing work happens in parseAdData, which writes straight into the passed model
      // instead of returning a new one.
      parseAdData((AdMatrixInfo.AdDataV2) model, json);
   }

   /**
    * Entry point for writing: the same cast rule as parseJson applies, so only AdDataV2 models can
    * be serialized here.
    */
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      // Returns whatever toAdJson returns, which is either the caller's object or a new one when
      // the caller passed null.
      return toAdJson((AdMatrixInfo.AdDataV2) model, json);
   }

   /**
    * Fills a JSONObject with every field of adData and returns it; adData itself is only read,
    * never changed.
    */
   private static JSONObject toAdJson(AdMatrixInfo.AdDataV2 adData, JSONObject json) {
      // When the caller supplies an object, the fields are added to that same instance, so the
      // caller sees the new keys even without using the return value.
      JSONObject out = json;
      // A null target is allowed: for example, toJson(model, null) builds and returns a brand-new
      // object holding only this model's fields.
      if (json == null) {
         out = new JSONObject();
      }

      // The template list is the only field written with putValue; every field after it is a
      // nested model written with putModel, which hands the model to JsonUtils for serialization.
      JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 198), adData.templateDataList);
      // Each call below pairs one field with one key from a decoder call; the order of the calls
      // only sets the order of insertion, and writing a second value under a key that is already
      // present replaces the first.
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 195), adData.bottomBannerInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 169), adData.actionBarInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 186), adData.aggregationCardInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 118), adData.halfCardInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 240), adData.endCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 71), adData.interstitialCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 238), adData.feedInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 28), adData.feedTKCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 71), adData.drawTKCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 31), adData.adUnionFeedLiveMediaInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 202), adData.adUnionFeedLiveTemplateInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 157), adData.nativeAdInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 190), adData.complianceCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 190), adData.downloadConfirmCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 69), adData.splashInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 145), adData.neoVideoInfo);
      // Fields of the same model type, such as the BaseMatrixTemplate fields, are still written
      // under separate keys, one call per field.
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 174), adData.fullScreenInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 242), adData.middleTKCardInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 21), adData.actionBarTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 115), adData.topBarTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 47), adData.splashPlayCardTKInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 179), adData.splashEndCardTKInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 189), adData.topFloorTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 94), adData.activityMiddlePageInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 191), adData.bannerTKInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 247), adData.confirmTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 23), adData.playendTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 150), adData.activityTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 207), adData.neoTKInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 44), adData.rewardVideoInteractInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 98), adData.rewardVideoTaskInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 21), adData.rewardWebTaskCloseInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 99), adData.merchantLiveReservationInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 61), adData.pushTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 150), adData.splashActionBarInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 214), adData.videoLiveTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 145), adData.preLandingPageTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 252), adData.installedActivateInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 190), adData.videoImageTKInfo);
      JsonUtils.putModel(out, ByteStringDecoder.decode(new byte[]{}, 231), adData.dynamicAdStyleInfo);
      JsonUtils.putModel(out, StringDecoder.decode(new byte[]{}, 81), adData.styleComponentInfo);
      // The returned object is the same instance chosen at the top of the method.
      return out;
   }

   /**
    * Rebuilds every field of adData from json; with a non-null json, each field it handles ends up
    * holding a new object, even when its key is absent.
    */
   private static void parseAdData(AdMatrixInfo.AdDataV2 adData, JSONObject json) {
      // A null json leaves adData untouched, so any fields set earlier keep their old values.
      if (json != null) {
         // The list is replaced before the array lookup, so a missing or non-array entry still
         // leaves an empty list rather than stale data or null.
         adData.templateDataList = new ArrayList<>();
         // optJSONArray returns null when the key is missing or holds something other than an
         // array, which the check below turns into "no templates".
         JSONArray array = json.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 139));
         if (array != null) {
            // One TemplateData is built per array slot, in array order; an array of three entries
            // gives a list of three templates.
            for (int i = 0; i < array.length(); i++) {
               AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
               // optJSONObject returns null for a slot that is not a JSON object, and that null is
               // passed on to TemplateData.parseJson as it is.
               templateData.parseJson(array.optJSONObject(i));
               adData.templateDataList.add(templateData);
            }
         }

         // From here each field is replaced by a new instance and then filled from the matching
         // child object; optJSONObject returns null when the key is missing or is not an object,
         // and that null goes straight into the model's parseJson.
         adData.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
         adData.bottomBannerInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 115)));
         adData.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
         adData.actionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 177)));
         adData.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
         adData.aggregationCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 73)));
         // Several fields share the BaseMatrixTemplate type, so one parsing routine serves them
         // all and only the key tells them apart.
         adData.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.halfCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 192)));
         adData.endCardInfo = new AdMatrixInfo.EndCardInfo();
         adData.endCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 121)));
         adData.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
         adData.interstitialCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
         adData.feedInfo = new AdMatrixInfo.FeedInfo();
         adData.feedInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 92)));
         adData.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
         adData.feedTKCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 181)));
         adData.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
         adData.drawTKCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 120)));
         // The FeedInfo type is reused here and in the next field, just as for feedInfo above,
         // each read from its own key.
         adData.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
         adData.adUnionFeedLiveMediaInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 198)));
         adData.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
         adData.adUnionFeedLiveTemplateInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 75)));
         adData.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
         adData.nativeAdInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 158)));
         adData.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.complianceCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 159)));
         adData.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.downloadConfirmCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 56)));
         adData.splashInfo = new AdMatrixInfo.SplashInfo();
         adData.splashInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 252)));
         adData.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
         adData.neoVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 22)));
         adData.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
         adData.fullScreenInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 147)));
         adData.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.middleTKCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 204)));
         adData.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.actionBarTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 160)));
         adData.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.topBarTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 146)));
         // The splash card fields use their own model types, so each parses with its own rules
         // rather than the shared template routine.
         adData.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
         adData.splashPlayCardTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 42)));
         adData.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
         adData.splashEndCardTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 221)));
         adData.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
         adData.topFloorTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 36)));
         adData.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
         adData.activityMiddlePageInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 183)));
         adData.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
         adData.bannerTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 45)));
         adData.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.confirmTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 50)));
         adData.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.playendTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 233)));
         adData.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.activityTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 156)));
         adData.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.neoTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 164)));
         // The reward fields each get a dedicated type, built fresh and filled the same way as the
         // fields above.
         adData.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
         adData.rewardVideoInteractInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 210)));
         adData.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
         adData.rewardVideoTaskInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 176)));
         adData.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
         adData.rewardWebTaskCloseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 80)));
         adData.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
         adData.merchantLiveReservationInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 109)));
         adData.pushTKInfo = new AdMatrixInfo.PushTKInfo();
         adData.pushTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 29)));
         adData.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.splashActionBarInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 60)));
         adData.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.videoLiveTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 9)));
         // Each model is built before its parseJson call, so parseJson always has a target even
         // when its argument is null.
         adData.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
         adData.preLandingPageTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 101)));
         adData.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
         adData.installedActivateInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 193)));
         adData.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adData.videoImageTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 3)));
         adData.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
         adData.dynamicAdStyleInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 18)));
         adData.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
         // This is the last field set; after it, every model field written by toAdJson has been
         // rebuilt here as well.
         adData.styleComponentInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 103)));
      }
   }
}

/*
 * Turns an ad response JSON into a summary map and sends that map as report events. afterToJson2
 * extracts the title, description and token from the response, adds a completeness status and the
 * type registered through setAdType, and stores the map in hashMaps under the response's ad id.
 * tjEvent and tjShowEvent later look up the same map by id, add one field each, and pass it to a
 * report sender. Events for an id only go out after afterToJson2 has stored a map for that id.
 */
package com.kwad.sdk.core.response.model;

import ad.express.LongLogger;

import android.text.TextUtils;

import com.ads.KuaishouAdapter;
import com.mv.bl.StringDecoder;
import app.config.settings.ConfigStore;

import app.common.util.text.crypt.TextDecoder;
import ad.bridge.AdItem;
import app.ads.sdk.SdkManager;
import app.log.dispatch.ReportSenderHolder;
import app.util3.EventReporter;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    /**
     * Summary maps keyed by ad id, filled by afterToJson2 and enriched by the event methods. A
     * second response with the same id replaces the earlier map.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<String, HashMap>();

    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Ad id to ad type, filled by setAdType and read once per response in afterToJson2.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<String, String>();

    /**
     * Returns null for ids never passed to setAdType, and that null is then stored in the summary
     * map.
     */
    private static String getAdType(String sdkAdId) {
        String adType = adTypeMap.get(sdkAdId);
        return adType;
    }

    public static void afterToJson2(JSONObject jsonObject) {

        String sdkAdId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 9));
        String content =  jsonObject.optString(TextDecoder.decode(new byte[]{}, 12));
        String msg = TextDecoder.decode(new byte[]{}, 240) + jsonObject;
        LongLogger.logLong(StringDecoder.decode(new byte[]{}, 15), msg);

        try {
            String adTitle = null;
            String adDesc = null;
            // The content field is itself a JSON array string, so it is parsed separately. A
            // missing or malformed value throws here, the outer catch ends the method, and nothing
            // is stored.
            JSONArray jsonarray = new JSONArray(content);
            JSONObject jsonObject1 = null;
            // Stops at the first element whose text contains the marker. If no element matches,
            // jsonObject1 is left holding the last element, not null.
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonObject1 = jsonarray.getJSONObject(i);
                if (jsonObject1.toString().contains(StringDecoder.decode(new byte[]{}, 128))) {

                    break;
                }
            }
            // This is only null when the array is empty.
            if (jsonObject1 == null ){
                return;
            }
            // get throws if either object is missing, which ends processing through the outer
            // catch with no map stored.
            JSONObject leDisplayInfo = (JSONObject) jsonObject1.get(StringDecoder.decode(new byte[]{}, 69));
            JSONObject creativeInfo = (JSONObject) jsonObject1.get(StringDecoder.decode(new byte[]{}, 138));
            try{
                adTitle = leDisplayInfo.optString(StringDecoder.decode(new byte[]{}, 56), "");
            } catch (Throwable end_3) {
                end_3.printStackTrace();
            }
            try {
                adDesc = leDisplayInfo.optString(StringDecoder.decode(new byte[]{}, 93), "");
            } catch (Throwable dd) {
                dd.printStackTrace();
            }
            String imageUrl = creativeInfo.optString(StringDecoder.decode(new byte[]{}, 174), null);
            String videoUrl = creativeInfo.optString(StringDecoder.decode(new byte[]{}, 224), null);
            creativeInfo.optString(TextDecoder.decode(new byte[]{}, 180), null);
            jsonObject.optString(StringDecoder.decode(new byte[]{}, 103));
            jsonObject.optString(StringDecoder.decode(new byte[]{}, 139));
            jsonObject.optString(StringDecoder.decode(new byte[]{}, 197));
            jsonObject.optString(StringDecoder.decode(new byte[]{}, 218));
            try {
                leDisplayInfo.get(TextDecoder.decode(new byte[]{}, 182)).toString();
            } catch (Throwable endd) {
                endd.printStackTrace();
            }
            try {
                leDisplayInfo.get(StringDecoder.decode(new byte[]{}, 75)).toString();
            } catch (Throwable endd) {
                endd.printStackTrace();
            }
            String tokenValue = null;
            try {
                // The token is optional, so a failure here leaves it null and the map is still
                // built.
                tokenValue = leDisplayInfo.get(TextDecoder.decode(new byte[]{}, 24)).toString();
                LogHelper.d(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 246) + tokenValue);
            } catch (Throwable ed) {
                ed.printStackTrace();
            }

            // 1: title missing; otherwise 2 when the video is missing, else 7 when the image is missing
            int status = 0;
            if (TextUtils.isEmpty(adTitle))
            {
                status = 1;
            }else {
                if (TextUtils.isEmpty(imageUrl)){
                    // Both checks run, and the video check comes second. With a title but no image
                    // and no video, status becomes 7 and is then overwritten with 2.
                    status = 7;
                }
                if (TextUtils.isEmpty(videoUrl))
                {
                    status = 2;
                }
            }
            HashMap retMap = new HashMap();
            retMap.put(TextDecoder.decode(new byte[]{}, 7),adTitle );
            retMap.put(StringDecoder.decode(new byte[]{}, 242),tokenValue );
            retMap.put(StringDecoder.decode(new byte[]{}, 126),adDesc );
            retMap.put(StringDecoder.decode(new byte[]{}, 154),getAdType(sdkAdId) );

            retMap.put(TextDecoder.decode(new byte[]{}, 125),status );
            retMap.put(TextDecoder.decode(new byte[]{}, 91),sdkAdId );
            // Stored rather than sent, because the event methods add their own fields to this same
            // map before reporting.
            hashMaps.put(sdkAdId,retMap);
        } catch (Throwable end){
            end.printStackTrace();
        }
    }

    /**
     * Reporting is enabled only when the remote config parses as JSON and holds the integer 1. An
     * empty config, a parse failure, a missing key or any other value yields false.
     */
    private static boolean isReportData(){
        // 远程配置
        String rmteDatas = ConfigStore.INSTANCE.getString(StringDecoder.decode(new byte[]{}, 124));
        if (!TextUtils.isEmpty(rmteDatas)){
            try {
                JSONObject jsonObject = new JSONObject(rmteDatas);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, 121))) {
                    int status = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 157));
                    LogHelper.dToJson(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 231) + status);
                    if (status == 1) return true;
                    return false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.dToJson(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 176));
        }
        return false;
    }
    /**
     * Should be called before afterToJson2 handles the same id, because the type is copied into
     * the map at that point.
     */
    public static void setAdType( String sdkAdId, String adType) {

        adTypeMap.put(sdkAdId,adType);
    }
    public static void tjEvent(String adId, String appear_name, int adType){

        // The map is fetched before the config check, but nothing happens unless reporting is
        // enabled and a map exists.
        HashMap dataHashMap = hashMaps.get(adId);
        if(!isReportData()) return;
        if (dataHashMap == null) {

            return;
        }
        // Writes into the stored map itself, so this name stays in it for any later event on the
        // same id.
        dataHashMap.put(StringDecoder.decode(new byte[]{}, 175),appear_name);
        // With no sender installed, the name is still recorded but nothing is sent.
        if(ReportSenderHolder.sender != null){
            if (dataHashMap.size() == 0){
                return;
            }
            LogHelper.d(KuaishouAdapter.TAG, TextDecoder.decode(new byte[]{}, 175) + dataHashMap);
            ReportSenderHolder.sender.send(SdkManager.instance().getApplication(),StringDecoder.decode(new byte[]{}, 221),dataHashMap);
        }

    }
    /**
     * Unlike tjEvent, this does not consult the remote config. It reports whenever a map exists
     * for the item's key.
     */
    public static void tjShowEvent(AdItem adInfo){
        HashMap dataHashMap = hashMaps.get(adInfo.getAdKey());
        if (dataHashMap == null) {
            return;
        }
        Integer actionType = adInfo.getShowStatus();
        // The show status is written into the shared stored map, so later events for this id also
        // carry it.
        dataHashMap.put(StringDecoder.decode(new byte[]{}, 125),actionType);
        LogHelper.d(KuaishouAdapter.TAG, TextDecoder.decode(new byte[]{}, 159) + dataHashMap);
        EventReporter.report(SdkManager.instance().getApplication(),StringDecoder.decode(new byte[]{}, 251),dataHashMap);
    }
}

/*
 * Maps an HttpDnsInfo's three lists of IpInfo entries to and from JSON arrays, through casting
 * entry points that delegate to private readers and writers. Each list element is parsed by
 * IpInfo's own parseJson, so this adapter only walks the arrays and collects the results.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoAdapter implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      HttpDnsInfo info = (HttpDnsInfo)model;
      readFields(info, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      HttpDnsInfo info = (HttpDnsInfo)model;
      return writeFields(info, json);
   }

   /**
    * With a non-null json, all three lists are replaced by fresh ArrayLists before reading, so
    * after a parse none of them is null. A missing or non-array key leaves its list empty.
    */
   private static void readFields(HttpDnsInfo info, JSONObject json) {
      if (json != null) {
         info.recommendList = new ArrayList();
         String key = StringCipher.decode(new byte[]{}, 222);
         JSONArray array;
         if ((array = json.optJSONArray(key)) != null) {
            // One IpInfo is added per array slot, so a three-element array gives a three-entry
            // list. optJSONObject hands over null for a slot that is not an object.
            for (int i = 0; i < array.length(); i++) {
               HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
               JSONObject item = array.optJSONObject(i);
               ipInfo.parseJson(item);
               info.recommendList.add(ipInfo);
            }
         }

         info.backUpList = new ArrayList();
         key = StringCipher.decode(new byte[]{}, 157);
         if ((array = json.optJSONArray(key)) != null) {
            for (int i = 0; i < array.length(); i++) {
               HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
               JSONObject item = array.optJSONObject(i);
               ipInfo.parseJson(item);
               info.backUpList.add(ipInfo);
            }
         }

         info.otherList = new ArrayList();
         key = StringCipher.decode(new byte[]{}, 246);
         if ((array = json.optJSONArray(key)) != null) {
            for (int i = 0; i < array.length(); i++) {
               HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
               JSONObject item = array.optJSONObject(i);
               ipInfo.parseJson(item);
               info.otherList.add(ipInfo);
            }
         }
      }
   }

   /**
    * Unlike the other fields in these adapters, the three lists are written without an empty
    * check, so an empty list is still passed to putValue.
    */
   private static JSONObject writeFields(HttpDnsInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      String key = StringCipher.decode(new byte[]{}, 90);
      JsonUtils.putValue(json, key, info.recommendList);
      key = StringDecoder.decodeString(new byte[]{}, 230);
      JsonUtils.putValue(json, key, info.backUpList);
      key = StringDecoder.decodeString(new byte[]{}, 9);
      JsonUtils.putValue(json, key, info.otherList);
      return json;
   }
}

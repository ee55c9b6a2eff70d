/*
 * Maps the four string fields of TKAdLiveShopItemInfo to and from a JSONObject. parseJson reads
 * each field with optString and turns a JSON null into "", so no field ends up holding the text
 * "null". toJson writes only the fields that are non-null and non-empty, into the passed object or
 * a new one. Every key comes from a decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveShopItemJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readLiveShopItem((TKAdLiveShopItemInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeLiveShopItem((TKAdLiveShopItemInfo) jsonModel, json);
  }

  private static void readLiveShopItem(TKAdLiveShopItemInfo itemInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    itemInfo.itemId = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 29));
    // The same normalization is repeated for imageUrl, title and price, so a JSON null never
    // reaches the model as the text "null".
    if (JSONObject.NULL.toString().equals(itemInfo.itemId)) {
      itemInfo.itemId = "";
    }
    itemInfo.imageUrl = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 118));
    if (JSONObject.NULL.toString().equals(itemInfo.imageUrl)) {
      itemInfo.imageUrl = "";
    }
    itemInfo.title = json.optString(StringDecoder.decodeString(new byte[] {}, 173));
    if (JSONObject.NULL.toString().equals(itemInfo.title)) {
      itemInfo.title = "";
    }
    itemInfo.price = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 27));
    if (JSONObject.NULL.toString().equals(itemInfo.price)) {
      itemInfo.price = "";
    }
  }

  private static JSONObject writeLiveShopItem(TKAdLiveShopItemInfo itemInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String itemId = itemInfo.itemId;
    // Null and "" are both skipped; an itemId of "" is left out, while a price of "0" is still
    // written because it is a non-empty string.
    if (itemId != null && !itemId.equals("")) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 42), itemInfo.itemId);
    }
    String imageUrl = itemInfo.imageUrl;
    if (imageUrl != null && !imageUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 210), itemInfo.imageUrl);
    }
    String title = itemInfo.title;
    if (title != null && !title.equals("")) {
      JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 140), itemInfo.title);
    }
    String price = itemInfo.price;
    if (price != null && !price.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 22), itemInfo.price);
    }
    return json;
  }
}

/*
 * Exposes a DownloadEventConfig through the Bridge protocol. values() packs the config's labels,
 * tags, flags and JSON objects into a ValueSet under keys 223500 to 223514. Only the download
 * scene and the refer can be written, either through call() with a method id or through apply()
 * and dispatch() with a SparseArray that carries the id.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import shared.valueset.api.proto.model.builder.ValueSetBuilder;

import java.util.function.Function;

import org.json.JSONObject;

public class DownloadEventConfigBridge implements Bridge, Function {

  /**
   * Every getter and setter checks this for null. With a null config, getters return null, 0 or
   * false, and setters do nothing.
   */
  private DownloadEventConfig config;

  public DownloadEventConfigBridge(DownloadEventConfig config) {
    this.config = config;
  }

  public String refer() {
    if (config != null) return config.getRefer();
    return null;
  }

  /**
   * Casts the argument to SparseArray and delegates to dispatch.
   */
  @Override public Object apply(Object o) {
    return dispatch((SparseArray) o);
  }

  public String clickButtonTag() {
    if (config != null) return config.getClickButtonTag();
    return null;
  }

  public String clickItemTag() {
    if (config != null) return config.getClickItemTag();
    return null;
  }

  /**
   * Id 223515 reads an Integer at 223516 for setDownloadScene. Id 223517 reads a String at 223518
   * for setRefer. Every path returns null whatever valueType is.
   */
  @Override public <T> T call(int methodId, ValueSet valueSet, Class<T> valueType) {
    switch (methodId) {
      case 223515:
        if (valueSet == null) return null;
        setDownloadScene(valueSet.objectValue(223516, Integer.class));
        break;
      case 223517:
        if (valueSet == null) return null;
        setRefer(valueSet.objectValue(223518, String.class));
        break;
    }

    return null;
  }

  public String clickLabel() {
    if (config != null) return config.getClickLabel();
    return null;
  }

  public String clickStartLabel() {
    if (config != null) return config.getClickStartLabel();
    return null;
  }

  public String clickPauseLabel() {
    if (config != null) return config.getClickPauseLabel();
    return null;
  }

  public String clickContinueLabel() {
    if (config != null) return config.getClickContinueLabel();
    return null;
  }

  public String clickInstallLabel() {
    if (config != null) return config.getClickInstallLabel();
    return null;
  }

  public String storageDenyLabel() {
    if (config != null) return config.getStorageDenyLabel();
    return null;
  }

  public Object extraEventObject() {
    if (config != null) return config.getExtraEventObject();
    return null;
  }

  public int downloadScene() {
    if (config != null) return config.getDownloadScene();
    return 0;
  }

  public boolean enableClickEvent() {
    if (config != null) return config.isEnableClickEvent();
    return false;
  }

  public boolean enableV3Event() {
    if (config != null) return config.isEnableV3Event();
    return false;
  }

  public JSONObject extraJson() {
    if (config != null) return config.getExtraJson();
    return null;
  }

  public JSONObject paramsJson() {
    if (config != null) return config.getParamsJson();
    return null;
  }

  /**
   * Keys run from 223500 to 223514 in getter order. String and object entries may be null, while
   * downloadScene falls back to 0 and the flags fall back to false when the config is null.
   */
  @Override public ValueSet values() {
    ValueSetBuilder builder = ValueSetBuilder.create();
    builder.putString(223500, refer());
    builder.putString(223501, clickButtonTag());
    builder.putString(223502, clickItemTag());
    builder.putString(223503, clickLabel());
    builder.putString(223504, clickStartLabel());
    builder.putString(223505, clickPauseLabel());
    builder.putString(223506, clickContinueLabel());
    builder.putString(223507, clickInstallLabel());
    builder.putString(223508, storageDenyLabel());
    builder.putObject(223509, extraEventObject());
    builder.putInt(223510, downloadScene());
    builder.putBoolean(223511, enableClickEvent());
    builder.putBoolean(223512, enableV3Event());
    builder.putObject(223513, extraJson());
    builder.putObject(223514, paramsJson());
    return builder.build();
  }

  public void setDownloadScene(int scene) {
    if (config != null) config.setDownloadScene(scene);
  }

  public void setRefer(String refer) {
    if (config != null) config.setRefer(refer);
  }

  /**
   * Reads the operation id at -99999987. Id -99999986 returns every value as a SparseArray. Ids
   * 223515 and 223517 mirror call's cases, and any other id returns null. For example, 223517 at
   * the id key and a string at 223518 set the refer.
   */
  public Object dispatch(SparseArray<Object> params) {
    if (params == null) return null;
    ValueSet valueSet = ValueSetBuilder.from(params).build();
    switch (valueSet.intValue(-99999987)) {
      case -99999986:
        return values().sparseArray();
      case 223515:
        if (valueSet == null) return null;
        setDownloadScene(valueSet.objectValue(223516, Integer.class));
        break;
      case 223517:
        if (valueSet == null) return null;
        setRefer(valueSet.objectValue(223518, String.class));
        break;
    }

    return null;
  }
}

/*
 * Exposes a DownloadController through the Bridge protocol. Reads go through values(), which packs
 * each controller setting into a ValueSet under a fixed int key. Writes arrive either through
 * call(), keyed by a method id, or through apply() and dispatch(), which take a SparseArray. In
 * that case the method id is itself an entry of the array. Every operation ends up in a getter or
 * setter that forwards to the wrapped controller.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import shared.valueset.api.proto.model.builder.ValueSetBuilder;

import java.util.function.Function;

import org.json.JSONObject;

public class DownloadControllerBridge implements Bridge, Function {

   /**
    * Every getter and setter checks this for null. With a null controller, getters return 0, false
    * or null, and setters do nothing.
    */
   private DownloadController controller;

   public DownloadControllerBridge(DownloadController controller) {
     this.controller = controller;
   }

   /**
    * Getters like this one query the controller on every call, so values() reflects the
    * controller's current state rather than its state at construction.
    */
   public int linkMode() {
     if (controller != null) return controller.getLinkMode();
    return 0;
   }

   /**
    * Casts the argument to SparseArray and hands it to dispatch, so any other argument type throws
    * ClassCastException.
    */
   @Override public Object apply(Object o) {
     return dispatch((SparseArray) o);
   }

   public int downloadMode() {
     if (controller != null) return controller.getDownloadMode();
     return 0;
   }

   public boolean enableBackDialog() {
     if (controller != null) return controller.isEnableBackDialog();
     return false;
   }

   /**
    * Maps a method id to one setter and reads that setter's argument from a paired key. For
    * example, id 223311 reads an Integer at 223320 and passes it to setDownloadMode. Every path
    * returns null, including unknown ids and a null ValueSet, so valueType is never used.
    */
   @Override public <T> T call(int methodId, ValueSet valueSet, Class<T> valueType) {
     switch (methodId) {
       case 223311:
         if (valueSet == null) return null;
         setDownloadMode(valueSet.objectValue(223320, Integer.class));
         break;
       case 223312:
         if (valueSet == null) return null;
         setLinkMode(valueSet.objectValue(223321, Integer.class));
         break;
       case 223313:
         if (valueSet == null) return null;
         setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class));
         break;
       case 223317:
         if (valueSet == null) return null;
         setEnableNewActivity(valueSet.objectValue(223323, Boolean.class));
         break;
     }
     return null;
   }

   public boolean addToDownloadManage() {
     if (controller != null) return controller.isAddToDownloadManage();
     return false;
   }

   public boolean enableMultipleDownload() {
     if (controller != null) return controller.isEnableMultipleDownload();
     return false;
   }

   public int chunkCount() {
     if (controller != null) return controller.getDowloadChunkCount();
     return 0;
   }

   public Object extraClickOperation() {
     if (controller != null) return controller.getExtraClickOperation();
    return null;
   }

   public boolean useNewWebView() {
     if (controller != null) return controller.shouldUseNewWebView();
     return false;
   }

   public int interceptFlag() {
     if (controller != null) return controller.getInterceptFlag();
     return 0;
   }

   public JSONObject extraJson() {
     if (controller != null) return controller.getExtraJson();
     return null;
   }

   public Object extraObject() {
     if (controller != null) return controller.getExtraObject();
     return null;
   }

   public boolean enableComplianceDialog() {
     if (controller != null) return controller.enableShowComplianceDialog();
     return false;
   }

   public boolean autoDownloadOnCardShow() {
     if (controller != null) return controller.isAutoDownloadOnCardShow();
     return false;
   }

   public boolean enableNewActivity() {
     if (controller != null) return controller.enableNewActivity();
     return false;
   }

   public boolean enableAH() {
     if (controller != null) return controller.enableAH();
     return false;
   }

   public boolean enableAM() {
     if (controller != null) return controller.enableAM();
     return false;
   }

   /**
    * Builds a new ValueSet on each call. Each getter is paired with a fixed key, and readers must
    * use the same keys. Int and boolean entries are written even when the controller is null, as 0
    * or false.
    */
   @Override public ValueSet values() {
     ValueSetBuilder builder = ValueSetBuilder.create();
     builder.putInt(223300, linkMode());
     builder.putInt(223301, downloadMode());
     builder.putBoolean(223302, enableBackDialog());
     builder.putBoolean(223303, addToDownloadManage());
     builder.putBoolean(223304, enableMultipleDownload());
     builder.putInt(223305, chunkCount());
     builder.putObject(223306, extraClickOperation());
     builder.putBoolean(223307, useNewWebView());
     builder.putInt(223308, interceptFlag());
     builder.putObject(223309, extraJson());
     builder.putObject(2233010, extraObject());
     builder.putObject(223309, extraJson());
     builder.putBoolean(223314, enableComplianceDialog());
     builder.putBoolean(223315, autoDownloadOnCardShow());
     builder.putBoolean(223316, enableNewActivity());
     builder.putBoolean(223318, enableAH());
     builder.putBoolean(223319, enableAM());
     return builder.build();
   }

   /**
    * The four setters receive boxed values from call or dispatch, which Java unboxes into these
    * primitive parameters.
    */
   public void setDownloadMode(int type) {
     if (controller != null) controller.setDownloadMode(type);
   }

   public void setLinkMode(int type) {
     if (controller != null) controller.setLinkMode(type);
   }

   public void setEnableShowComplianceDialog(boolean enable) {
     if (controller != null) controller.setEnableShowComplianceDialog(enable);
   }

   public void setEnableNewActivity(boolean enable) {
     if (controller != null) controller.setEnableNewActivity(enable);
   }

   /**
    * Converts the SparseArray into a ValueSet and reads the operation id at -99999987. Id
    * -99999986 returns all values as a SparseArray. The four setter ids repeat call's cases with
    * the same argument keys, and any other id returns null. A new setter must be added to both
    * switches.
    */
   public Object dispatch(SparseArray<Object> params) {
     if (params == null) return null;
     ValueSet valueSet = ValueSetBuilder.from(params).build();
     // Example: an array holding 223312 at -99999987 and 2 at 223321 ends in setLinkMode(2) and
     // returns null.
     switch (valueSet.intValue(-99999987)) {
       case -99999986:
         return values().sparseArray();
       case 223311:
         if (valueSet == null) return null;
         setDownloadMode(valueSet.objectValue(223320, Integer.class));
         break;
       case 223312:
         if (valueSet == null) return null;
         setLinkMode(valueSet.objectValue(223321, Integer.class));
         break;
       case 223313:
         if (valueSet == null) return null;
         setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class));
         break;
       case 223317:
         if (valueSet == null) return null;
         setEnableNewActivity(valueSet.objectValue(223323, Boolean.class));
         break;
     }
     return null;
   }
 }

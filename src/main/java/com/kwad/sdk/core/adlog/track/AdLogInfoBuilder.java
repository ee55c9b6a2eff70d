/*
 * Fluent builder that fills one AdLogInfo created together with the builder. Each setter writes a
 * single field and returns this, so calls can be chained. getLogInfo returns that same instance
 * rather than a copy, so setters called afterwards still change the object the caller holds.
 * setRange joins its two bounds into one string field, setRetryTimes goes through AdLogInfo's own
 * setter, and recordTrack creates an AdLogTracker.Builder on first use before forwarding a track
 * call to it.
 */
package com.kwad.sdk.core.adlog.track;

import com.kwad.sdk.callback.ResultCallback;
import com.kwad.sdk.core.adlog.AdLogTracker;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.AdValueUtils;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

public final class AdLogInfoBuilder {
   /**
    * Created once per builder and never reassigned, so every setter and getLogInfo work on this
    * one object.
    */
   private final AdLogInfo logInfo = new AdLogInfo();

   public final AdLogInfo getLogInfo() {
      return this.logInfo;
   }

   public final AdLogInfoBuilder setActionType(int actionType) {
      this.logInfo.actionType = actionType;
      return this;
   }

   public final AdLogInfoBuilder setCount(int count) {
      this.logInfo.count = count;
      return this;
   }

   public final AdLogInfoBuilder setCurrentPage(String currentPage) {
      this.logInfo.currentPage = currentPage;
      return this;
   }

   public final AdLogInfoBuilder setDownloadSource(int downloadSource) {
      this.logInfo.downloadSource = downloadSource;
      return this;
   }

   public final AdLogInfoBuilder setDuration(int duration) {
      this.logInfo.duration = duration;
      return this;
   }

   public final AdLogInfoBuilder setEndTime(int endTime) {
      this.logInfo.endTime = endTime;
      return this;
   }

   public final AdLogInfoBuilder setErrorCode(int errorCode) {
      this.logInfo.errorCode = errorCode;
      return this;
   }

   public final AdLogInfoBuilder setNetworkType(int networkType) {
      this.logInfo.networkType = networkType;
      return this;
   }

   public final AdLogInfoBuilder setPageStage(int pageStage) {
      this.logInfo.pageStage = pageStage;
      return this;
   }

   public final AdLogInfoBuilder setPageType(int pageType) {
      this.logInfo.pageType = pageType;
      return this;
   }

   public final AdLogInfoBuilder setPageUrl(String pageUrl) {
      this.logInfo.pageUrl = pageUrl;
      return this;
   }

   public final AdLogInfoBuilder setPosition(int position) {
      this.logInfo.position = position;
      return this;
   }

   public final AdLogInfoBuilder setPreviousPage(String previousPage) {
      this.logInfo.previousPage = previousPage;
      return this;
   }

   /**
    * Appends start, then a separator string, then end. For example, setRange(3, 8) stores "3", the
    * separator and "8" joined together. Each call replaces any earlier range instead of adding to
    * it.
    */
   public final AdLogInfoBuilder setRange(int start, int end) {
      AdLogInfo info = this.logInfo;
      StringBuilder range = new StringBuilder();
      range.append(start);
      range.append(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 107));
      range.append(end);
      info.range = range.toString();
      return this;
   }

   public final AdLogInfoBuilder setRatio(double ratio) {
      this.logInfo.ratio = ratio;
      return this;
   }

   public final AdLogInfoBuilder setSceneType(int sceneType) {
      this.logInfo.sceneType = sceneType;
      return this;
   }

   public final AdLogInfoBuilder setSource(String source) {
      this.logInfo.source = source;
      return this;
   }

   public final AdLogInfoBuilder setShakeValue(double shakeValue) {
      this.logInfo.shakeValue = shakeValue;
      return this;
   }

   public final AdLogInfoBuilder setSlideDistance(int slideDistance) {
      this.logInfo.slideDistance = slideDistance;
      return this;
   }

   public final AdLogInfoBuilder setSlideStyle(int slideStyle) {
      this.logInfo.slideStyle = slideStyle;
      return this;
   }

   public final AdLogInfoBuilder setSourceType(int sourceType) {
      this.logInfo.sourceType = sourceType;
      return this;
   }

   public final AdLogInfoBuilder setStartTime(int startTime) {
      this.logInfo.startTime = startTime;
      return this;
   }

   public final AdLogInfoBuilder setTimestamp(long timestamp) {
      this.logInfo.timestamp = timestamp;
      return this;
   }

   /**
    * Overwrites any tracker already set, including one that recordTrack created earlier; later
    * recordTrack calls then use this tracker.
    */
   public final AdLogInfoBuilder setTrackReporter(AdLogTracker.Builder trackReporter) {
      this.logInfo.trackReporter = trackReporter;
      return this;
   }

   public final AdLogInfoBuilder setValueType(AdValueUtils.ValueType valueType) {
      this.logInfo.valueType = valueType;
      return this;
   }

   public final AdLogInfoBuilder setWidth(int width) {
      this.logInfo.width = width;
      return this;
   }

   /**
    * Unlike the other setters, this calls a method on AdLogInfo instead of assigning a field
    * directly.
    */
   public final AdLogInfoBuilder setRetryTimes(int retryTimes) {
      this.logInfo.setRetryTimes(retryTimes);
      return this;
   }

   /**
    * A tracker is created only when none is set, so repeated calls, or a tracker set earlier with
    * setTrackReporter, reuse the same object. The template, both strings and the callback are
    * passed through unchanged.
    */
   public final AdLogInfoBuilder recordTrack(AdTemplate template, String first, String second, ResultCallback<AdTrackLog> callback) {
      AdLogInfo info = this.logInfo;
      if (info.trackReporter == null) {
         info.trackReporter = new AdLogTracker.Builder();
      }

      // Reads the field again after the null check; by now it holds either the existing tracker or
      // the one just created.
      this.logInfo.trackReporter.track(template, first, second, callback);
      return this;
   }
}

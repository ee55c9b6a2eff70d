/*
 * Gathers the timing and outcome of one network request into an AdResponseData record through a
 * chain of ReportCallback events, then hands the record to a ReportService when report() is
 * called. Timestamps come from SystemClock.elapsedRealtime, and -1 marks a value that was never
 * set. Each derived cost is filled only if the timestamp it depends on was set earlier, so the
 * costs need the events in this order: onStart, onFirstByte, onResponseStart, onRequestEnd,
 * onSendComputed, onFinishStart, onFinishEnd. A 200 response sends the full record only if it
 * finished within 30 seconds; any other code sends a reduced ReportInfo.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.decoder.StringDecoder;
import app.logging.facade.LogManager;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.AdResponseData;
import com.kwad.sdk.core.network.ReportInfo;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.ByteStringDecoder;

import java.util.Random;

public final class RequestReporter implements ReportCallback {
    /**
     * Gates every call to log(); it starts as true and nothing in this class changes it.
     */
    private static boolean debugEnabled = true;
    /**
     * Static, so every constructor call overwrites it with a new value in [0, 1), and all
     * instances see the value drawn by the most recently created one.
     */
    public static double randomSample = 1D;
    private static volatile boolean reported;
    private static String logTag = "";

    /**
     * All three timestamps start at -1, which isValidTime treats as "not recorded"; no other value
     * counts as unset.
     */
    private long responseStartTime = -1L;
    private long requestEndTime = -1L;
    private long finishStartTime = -1L;

    /**
     * Filled in place by every callback and, on the success path, passed to the report service as
     * this same object.
     */
    private AdResponseData responseData;

    public RequestReporter() {
        this.responseData = new AdResponseData();
        randomSample = new Random().nextDouble();
    }

    private RequestReporter markStart() {
        // Stored on the record rather than in a field because responseCost, firstByteCost and the
        // elapsed value in report() are all measured from it.
        this.responseData.requestStartTime = SystemClock.elapsedRealtime();
        return this;
    }

    private RequestReporter markRequestEnd() {
        requestEndTime = SystemClock.elapsedRealtime();
        log(ByteStringDecoder.decode(new byte[]{}, 144) + requestEndTime);
        return this;
    }

    private RequestReporter recordSendCost() {
        // Needs both timestamps, so it yields nothing unless onResponseStart and onRequestEnd came
        // first; e.g. a response start at 1000 ms and a request end at 1040 ms give a sendCost of
        // 40.
        if (isValidTime(responseStartTime) && isValidTime(requestEndTime)) {
            responseData.sendCost = requestEndTime - responseStartTime;

            log(StringDecoder.decodeString(new byte[]{}, 246) + responseData.sendCost);
        }
        return this;
    }

    private RequestReporter markResponseStart() {
        if (isValidTime(this.responseData.requestStartTime)) {
            responseStartTime = SystemClock.elapsedRealtime();
            // waitCost is the part of responseCost after the first byte; e.g. a responseCost of
            // 300 and a firstByteCost of 120 give 180. If onFirstByte has not run, waitCost keeps
            // its previous value.
            responseData.responseCost = responseStartTime - responseData.requestStartTime;

            if (isValidTime(responseData.firstByteCost)) {
                responseData.waitCost = responseData.responseCost - responseData.firstByteCost;
            }

            log(ByteStringDecoder.decode(new byte[]{}, 87) + responseData.responseCost);
            log(ByteStringDecoder.decode(new byte[]{}, 255) + responseData.waitCost);
        }
        return this;
    }

    private RequestReporter markFinishStart() {
        if (isValidTime(requestEndTime)) {
            finishStartTime = SystemClock.elapsedRealtime();
            // Measures the gap from onRequestEnd to onFinishStart; without onRequestEnd,
            // finishStartTime stays -1 and recordFinishCost does nothing as well.
            responseData.finishStartCost = finishStartTime - requestEndTime;

            log(ByteStringDecoder.decode(new byte[]{}, 147) + responseData.finishStartCost);
        }
        return this;
    }

    private RequestReporter recordFinishCost() {
        if (isValidTime(finishStartTime)) {
            responseData.finishCost = SystemClock.elapsedRealtime() - finishStartTime;
            // Must run after finishCost is assigned, because it tests that new value.
            resetInvalidCost();
            log(StringDecoder.decodeString(new byte[]{}, 163) + responseData.finishCost);
        }
        return this;
    }

    private void resetInvalidCost() {
        // Applies only to records whose state is 1, which onConnected sets; e.g. with state 1 a
        // finishCost of 30 becomes -1, while 50 is kept.
        if (this.responseData == null || this.responseData.state != 1) {
            return;
        }
        if (!isOverThreshold(responseData.finishCost)) { // 如果不满足阀值, finishCost 置为 -1
            responseData.finishCost = -1L;
        }
    }

    private RequestReporter fillIpInfo() {
        // The latencies are narrowed to int with a cast.
        responseData.recommendLatency = (int) DirectIpManager.getRecommendLatency();
        responseData.backUpLatency = (int) DirectIpManager.getBackUpLatency();
        responseData.otherLatency = (int) DirectIpManager.getOtherLatency();
        return this;
    }

    private void reportFailure() {
        // This path sends only six fields (error message, host, HTTP code, message, url and error
        // flag), so the timing costs and IP data are left out.
        ReportInfo reportInfo = toReportInfo(responseData);
        ReportService repo = ServiceProvider.get(ReportService.class);
        if (repo != null) {
            repo.report(reportInfo);
        }
        Log2.d(ByteStringDecoder.decode(new byte[]{}, 233),
                StringDecoder.decodeString(new byte[]{}, 175) + reportInfo.toJson().toString());
    }

    private RequestReporter setElapsed(long value) {
        responseData.elapsed = value;
        log(StringDecoder.decodeString(new byte[]{}, 100) + value);
        return this;
    }

    private RequestReporter setBytesReceived(long value) {
        responseData.bytesReceived = value;
        log(ByteStringDecoder.decode(new byte[]{}, 223) + value);
        return this;
    }

    private static boolean isIgnoredUrl(@NonNull final ReportInfo responseData) {
        // A null or empty url counts as ignored, so report() sends nothing unless onUrl received a
        // non-empty url earlier.
        if (TextUtils.isEmpty(responseData.url)) {
            return true;
        }
        // Lower-casing makes the match against the three fixed substrings case-insensitive.
        String url = responseData.url.toLowerCase();
        return url.contains(StringDecoder.decodeString(new byte[]{}, 243))
                || url.contains(StringDecoder.decodeString(new byte[]{}, 181))
                || url.contains(StringDecoder.decodeString(new byte[]{}, 204));
    }

    private RequestReporter setHttpCode(int value) {
        responseData.httpCode = value;
        log(ByteStringDecoder.decode(new byte[]{}, 80) + value);
        return this;
    }

    private RequestReporter setState(int value) {
        responseData.state = value;
        log(ByteStringDecoder.decode(new byte[]{}, 138) + value);
        return this;
    }

    private RequestReporter setResult(int value) {
        responseData.result = value;
        log(ByteStringDecoder.decode(new byte[]{}, 37) + value);
        return this;
    }

    private static void log(String message) {
        if (debugEnabled) {
            Log2.d(StringDecoder.decodeString(new byte[]{}, 186), message);
        }
    }

    private RequestReporter setUrl(String url) {
        // An empty argument leaves any previous url on the record unchanged.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        // The full url is stored; the split below shortens only the local copy that gets logged.
        responseData.url = url;
        if (url.contains(ByteStringDecoder.decode(new byte[]{}, 17))) {
            String[] temp = url.split(StringDecoder.decodeString(new byte[]{}, 206));
            // split can return an empty array when the url holds nothing but separators, so this
            // guard keeps the full url in that case.
            if (temp.length > 0) {
                url = temp[0];
            }
        }
        // Needed because a url that starts with the separator makes temp[0] an empty string.
        if (!TextUtils.isEmpty(url)) {
            log(ByteStringDecoder.decode(new byte[]{}, 86) + url);
        }
        return this;
    }

    private RequestReporter setHost(String url) {
        try {
            // A parse failure is logged with its stack trace instead of being thrown, and the host
            // stays unchanged.
            Uri uri = Uri.parse(url);
            responseData.host = uri.getHost();
            log(ByteStringDecoder.decode(new byte[]{}, 51) + responseData.host);
        } catch (Exception e) {
            Log2.e(ByteStringDecoder.decode(new byte[]{}, 57), LogManager.getStackTraceString(e));
        }
        return this;
    }

    private RequestReporter setErrorMsg(String value) {
        ((CommercialInfo) responseData).errorMsg = value;
        log(value);
        return this;
    }

    private RequestReporter setMessage(String value) {
        responseData.message = value;
        log(ByteStringDecoder.decode(new byte[]{}, 249) + value);
        // IP and latency data reach the record only through this call, so a request that never
        // gets onMessage reports no IP information.
        setIp(DirectIpManager.getCurrentIp());
        fillIpInfo();
        return this;
    }

    private RequestReporter setDetail(String value) {
        responseData.detail = value;
        log(ByteStringDecoder.decode(new byte[]{}, 139) + value);
        return this;
    }

    private RequestReporter setIp(String ip) {
        responseData.ip = ip;
        return this;
    }

    @Override
    public final ReportCallback onStart() {
        return markStart();
    }

    @Override
    public final ReportCallback onRequestEnd() {
        return markRequestEnd();
    }

    @Override
    public final ReportCallback onSendComputed() {
        return recordSendCost();
    }

    @Override
    public final ReportCallback onResponseStart() {
        return markResponseStart();
    }

    @Override
    public final ReportCallback onFirstByte() {
        // Must come before onResponseStart, because markResponseStart derives waitCost from this
        // value.
        if (isValidTime(responseData.requestStartTime)) {
            responseData.firstByteCost = SystemClock.elapsedRealtime() - responseData.requestStartTime;
            log(StringDecoder.decodeString(new byte[]{}, 204) + responseData.firstByteCost);
        }
        return this;
    }

    @Override
    public final ReportCallback onFinishStart() {
        return markFinishStart();
    }

    @Override
    public final ReportCallback onFinishEnd() {
        return recordFinishCost();
    }

    @Override
    public final ReportCallback onBytesReceived(long count) {
        return setBytesReceived(count);
    }

    @Override
    public final ReportCallback onHttpCode(int code) {
        return setHttpCode(code);
    }

    @Override
    public final ReportCallback onConnected(int count) {
        // The argument is ignored; every call sets state 1, which makes resetInvalidCost apply the
        // 50 ms threshold.
        return setState(1);
    }

    @Override
    public final ReportCallback onResult(int count) {
        return setResult(count);
    }

    @Override
    public final ReportCallback onErrorCode(int count) {
        responseData.errorCode = count;
        // A nonzero code sets hasError, and a later zero code leaves it set.
        if (count != 0L) {
            responseData.hasError = 1;
        }
        return this;
    }

    @Override
    public final ReportCallback onUrl(String url) {
        return setUrl(url);
    }

    @Override
    public final ReportCallback onHost(String host) {
        return setHost(host);
    }

    @Override
    public final ReportCallback onError(String msg) {
        return setErrorMsg(msg);
    }

    @Override
    public final ReportCallback onMessage(String msg) {
        return setMessage(msg);
    }

    @Override
    public final ReportCallback onDetail(String detail) {
        return setDetail(detail);
    }

    @Override
    public final void report() {
        // Runs before any timing check, so a record with an ignored or missing url is dropped
        // whatever its status.
        if (isIgnoredUrl(responseData)) {
            return;
        }

        // Only exactly 200 takes the success path; every other code, including other 2xx codes,
        // goes to reportFailure.
        if (responseData.httpCode == 200) {
            long now = SystemClock.elapsedRealtime();
            // Falls back to -1 when onStart never ran, which the guard below then rejects.
            long elapsed = isValidTime(responseData.requestStartTime) ?
                    now - responseData.requestStartTime : -1L;
            // Stored and logged before the range check, so the record holds elapsed even when the
            // report is dropped; e.g. 30000 ms is sent, while 30001 ms is not.
            setElapsed(elapsed);
            if (elapsed > 30000L || elapsed <= -1L) { // 过于异常的值，不做上报
                return;
            }

            ReportService repo = ServiceProvider.get(ReportService.class);
            if (repo != null) {
                repo.report(responseData);
            }
            log(StringDecoder.decodeString(new byte[]{}, 250) + responseData.toString());
        } else {
            reportFailure();
        }
    }

    private static boolean isOverThreshold(long elapsed) {
        // Inclusive: a finishCost of exactly 50 ms is kept.
        return elapsed >= 50L;
    }

    private static boolean isValidTime(long value) {
        return value != -1L;
    }

    private static ReportInfo toReportInfo(AdResponseData adResp) {
        // Creates a new ReportInfo and copies only these fields, so the failure report stays
        // separate from the record.
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.errorMsg = adResp.errorMsg;
        reportInfo.host = adResp.host;
        reportInfo.httpCode = adResp.httpCode;
        reportInfo.message = adResp.message;
        reportInfo.url = adResp.url;
        reportInfo.hasError = adResp.hasError;
        return reportInfo;
    }
}

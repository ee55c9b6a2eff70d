// Stands in for the Kuaishou ad SDK (not part of this source): the steps of a request its network layer reports.
package com.kwad.sdk.core.network.report;

public interface ReportCallback {
    ReportCallback onStart();
    ReportCallback onRequestEnd();
    ReportCallback onSendComputed();
    ReportCallback onResponseStart();
    ReportCallback onFirstByte();
    ReportCallback onFinishStart();
    ReportCallback onFinishEnd();
    ReportCallback onBytesReceived(long count);
    ReportCallback onHttpCode(int code);
    ReportCallback onConnected(int count);
    ReportCallback onResult(int count);
    ReportCallback onErrorCode(int count);
    ReportCallback onUrl(String url);
    ReportCallback onHost(String host);
    ReportCallback onError(String msg);
    ReportCallback onMessage(String msg);
    ReportCallback onDetail(String detail);
    void report();
}

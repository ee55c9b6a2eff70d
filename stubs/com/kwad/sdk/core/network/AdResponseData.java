// Stands in for the Kuaishou ad SDK (not part of this source): the timings and outcome of one request (a JSON model).
package com.kwad.sdk.core.network;


public class AdResponseData extends ReportInfo {
    public long requestStartTime;
    public long sendCost;
    public long responseCost;
    public long waitCost;
    public long firstByteCost;
    public long finishStartCost;
    public long finishCost;
    public int recommendLatency;
    public int backUpLatency;
    public int otherLatency;
    public long elapsed;
    public long bytesReceived;
    public int state;
    public String detail;
    public String ip;
    public long firstMetric;
    public long secondMetric;
    public long thirdMetric;
    public int firstIndicator;
    public long fourthMetric;
    public long fifthMetric;
    public long sixthMetric;
    public long seventhMetric;
    public long eighthMetric;
    public long ninthMetric;
    public long tenthMetric;
    public long eleventhMetric;
    public long twelfthMetric;
    public long thirteenthMetric;
    public long fourteenthMetric;
    public long fifteenthMetric;
    public long sixteenthMetric;
    public int secondIndicator;
    public String firstText;
    public int thirdIndicator;
    public int result;
    public long seventeenthMetric;
    public String secondText;
    public int fourthIndicator;
    public int fifthIndicator;
    public int sixthIndicator;
    public int seventhIndicator;
}

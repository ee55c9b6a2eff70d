// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdResponseData extends BaseJsonModel {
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

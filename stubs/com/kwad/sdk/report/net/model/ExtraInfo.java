// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.report.net.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ExtraInfo extends BaseJsonModel {
    public int logType;
    public String extraData;
    public int duration;
    public int pageType;
    public long startTime;
    public long endTime;
    public int ruleId;
    public String ruleResult;
    public int keywordHitCount;
    public int stackHitCount;
    public long ruleTime;

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleResult(String ruleResult) {
        this.ruleResult = ruleResult;
    }

    public void setKeywordHitCount(int keywordHitCount) {
        this.keywordHitCount = keywordHitCount;
    }

    public void setStackHitCount(int stackHitCount) {
        this.stackHitCount = stackHitCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRuleTime(long ruleTime) {
        this.ruleTime = ruleTime;
    }
}

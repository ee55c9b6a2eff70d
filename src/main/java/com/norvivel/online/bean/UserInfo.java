package com.norvivel.online.bean;

import java.util.List;

import app.base.sdk.core.util.LogUtil;

public class UserInfo {
    private String userId;

    private List<String> withdrawList;

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public double getCurrentBalance() {
        return LogUtil.getInt("current_gold_balance", 0);
    }

    public int getRewardsIssuedCount() {
        return LogUtil.getInt("reward_issued_times", 0);
    }

    public int getConsecutiveLoginDays() {
        return LogUtil.getInt("key_consecutive_logindays", 0);
    }

    public int getDailyRedPacketVideoViews() {
        return LogUtil.getInt("key_daily_redpacket_videoviews" + LogUtil.getString("key_to_days", ""), 0);
    }

    public int getRemainingVideoRewardTimes() {
        int videosRemained = LogUtil.getInt("daily_remain_rewardvideo_times" + LogUtil.getString("key_to_days", ""), -1);
        return videosRemained;
    }


    public List<String> getWithdrawalHistoryList() {
        return withdrawList;
    }

    public void setWithdrawalHistoryList(List<String> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public String getWithdrawalRuleDesc() {
        return LogUtil.getString("withdrawal_rule_desc", "");
    }

}

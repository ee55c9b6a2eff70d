// Stand-in for the ByteDance AppLog (analytics) SDK: its set-up for one app id and channel.
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    private int uriConfig;
    private boolean logEnable;
    private boolean enablePlay;
    ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public void setEnablePlay(boolean enable) {
        this.enablePlay = enable;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    boolean logs() {
        return logEnable && logger != null;
    }
}

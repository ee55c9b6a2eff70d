// Stand-in for the Baidu Mobads SDK: the account facts of its AI agent page.
package com.baidu.mobads.sdk.api;

public class BaiduMobAIAgentConfig {
    private final String appSid;
    private final String taId;
    private final String tagId;
    private final String componentId;
    private final String securityKey;
    private final String accessKey;
    private final String query;

    public BaiduMobAIAgentConfig(String appSid, String taId, String tagId, String componentId, String securityKey,
            String accessKey, String query) {
        this.appSid = appSid;
        this.taId = taId;
        this.tagId = tagId;
        this.componentId = componentId;
        this.securityKey = securityKey;
        this.accessKey = accessKey;
        this.query = query;
    }

    public String getAppSid() {
        return appSid;
    }

    public String getTaId() {
        return taId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getQuery() {
        return query;
    }
}

package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.internal.bi;
import com.lur.obf.LurStringDecoder;

import java.util.HashMap;

import app.text.codec.core.decoder.StringDecoder;

public class MobAIAgentManager {

    private HashMap<String, String> params;
    private IMobAIAgentListener aIAgentListener;
    private bi agentProd;
    private boolean isInit = false;

    /**
     * 初始化 设置基础用户配置信息
     *
     * @param config
     */
    public MobAIAgentManager(IMobAIAgentInitListener initListener, BaiduMobAIAgentConfig config) {
        String appSid = config.getAppSid();
        if (TextUtils.isEmpty(appSid) && initListener != null) {
            initListener.onFailed(StringDecoder.decode(new byte[]{}, 97));
            return;
        }

        String taId = config.getTaId();
        if (TextUtils.isEmpty(taId) && initListener != null) {
            initListener.onFailed(StringDecoder.decode(new byte[]{}, 109));
            return;
        }

        String componentId = config.getComponentId();
        if (TextUtils.isEmpty(componentId) && initListener != null) {
            initListener.onFailed(LurStringDecoder.decode(new byte[]{}, 162));
            return;
        }

        String securityKey = config.getSecurityKey();
        if (TextUtils.isEmpty(securityKey) && initListener != null) {
            initListener.onFailed(StringDecoder.decode(new byte[]{}, 31));
            return;
        }

        String accessKey = config.getAccessKey();
        if (TextUtils.isEmpty(accessKey) && initListener != null) {
            initListener.onFailed(LurStringDecoder.decode(new byte[]{}, 99));
            return;
        }

        String query = config.getQuery();
        String tagId = config.getTagId();
        params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 253), appSid);
        params.put(StringDecoder.decode(new byte[]{}, 243), taId);
        params.put(StringDecoder.decode(new byte[]{}, 4), tagId);
        params.put(StringDecoder.decode(new byte[]{}, 139), query);
        params.put(LurStringDecoder.decode(new byte[]{}, 233), componentId);
        params.put(StringDecoder.decode(new byte[]{}, 125), accessKey);
        params.put(StringDecoder.decode(new byte[]{}, 106), securityKey);

        if (initListener != null) {
            initListener.onSuccess();
        }
        isInit = true;
    }

    /**
     * 设置 AI 助手数据监听
     *
     * @param listener
     */
    public void setAIAgentListener(IMobAIAgentListener listener) {
        this.aIAgentListener = listener;
    }

    /**
     * 启动 AI 助手 Activity
     * @param context
     */
    public void startAIAgentActivity(Context context) {
        if (!isInit) {
            return;
        }

        agentProd = new bi(context);
        agentProd.a(aIAgentListener);
        agentProd.h(params.get(LurStringDecoder.decode(new byte[]{}, 204)));
        agentProd.a(params);
        agentProd.a();
    }


    /**
     * 初始化结果回调
     */
    public interface IMobAIAgentInitListener {

        void onSuccess();

        void onFailed(String reason);

    }

}

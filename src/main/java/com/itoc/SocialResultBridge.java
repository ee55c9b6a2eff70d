package com.itoc;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.log.internal.ListenerHolder;

/**
 * Hands the results of social sign-in to the listeners registered with the app's event hub, as JSON.
 */
public final class SocialResultBridge {
    public static final String EVENT_LOGIN = "social_login";
    public static final String EVENT_PERMISSION = "social_permission";
    public static final String EVENT_USER_INFO = "social_user_info";

    private SocialResultBridge() {
    }

    public static void onLoginResult(int agentType, HashMap<String, String> result) {
        dispatch(EVENT_LOGIN, agentType, result);
    }

    public static void onPermissionResult(HashMap<String, String> result) {
        dispatch(EVENT_PERMISSION, null, result);
    }

    public static void onUserInfoResult(int agentType, HashMap<String, String> result) {
        dispatch(EVENT_USER_INFO, agentType, result);
    }

    private static void dispatch(String event, Object agentType, Map<String, String> result) {
        Map<String, String> payload = new HashMap<>();
        if (result != null) {
            payload.putAll(result);
        }
        if (agentType != null) {
            payload.put("agent", String.valueOf(agentType));
        }
        ListenerHolder.getInstance().dispatchEvent(event, new JSONObject(payload).toString());
    }
}

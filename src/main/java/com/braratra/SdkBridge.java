package com.braratra;

import app.log.internal.ListenerHolder;

/**
 * Hands dialog results and configured events to the listeners registered with the app's event hub.
 */
public final class SdkBridge {
    public static final String EVENT_PRIMARY_RESULT = "dialog_primary_result";
    public static final String EVENT_SECONDARY_RESULT = "dialog_secondary_result";

    private SdkBridge() {
    }

    public static void handlePrimaryResult(String data) {
        ListenerHolder.getInstance().dispatchEvent(EVENT_PRIMARY_RESULT, data == null ? "" : data);
    }

    public static void handleSecondaryResult(String data) {
        ListenerHolder.getInstance().dispatchEvent(EVENT_SECONDARY_RESULT, data == null ? "" : data);
    }

    /** Sends the event named in the configuration with the item id as payload. */
    public static void reportEvent(String event, String id) {
        ListenerHolder.getInstance().dispatchEvent(event, id);
    }
}

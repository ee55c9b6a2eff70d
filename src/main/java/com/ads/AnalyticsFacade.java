package com.ads;

import app.listener.StringCallback.ValueCallback2;

/**
 * Entry to the analytics layer's customer id for the attribution bridge: a callback registered here is told the id
 * the app has; none is set before attribution, so it hears an empty id and starts the attribution SDK.
 */
public class AnalyticsFacade {
    private static final AnalyticsFacade INSTANCE = new AnalyticsFacade();

    private String customerId = "";

    public static AnalyticsFacade obtain() {
        return INSTANCE;
    }

    public void registerValueCallback(ValueCallback2 callback) {
        callback.onValue(customerId);
    }
}

// Stands in for the Kuaishou ad SDK (not part of this source): a handler of one JS call (by its key) of a web
// page. The handlers name their call method in four ways; each falls through to the next, so handleJsCall
// reaches whichever one a handler overrides.
package com.kwad.sdk.core.webview.handler;

public interface WebHandler {
    String getKey();

    default void handleJsCall(String data, ResponseCallback callback) {
        handle(data, callback);
    }

    default void handle(String data, ResponseCallback callback) {
        handleCall(data, callback);
    }

    default void handleCall(String data, ResponseCallback callback) {
        register(data, callback);
    }

    default void register(String data, ResponseCallback callback) {
    }

    default void onDestroy() {
    }
}

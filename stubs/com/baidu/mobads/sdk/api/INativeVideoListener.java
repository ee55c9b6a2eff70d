// Stand-in for the Baidu Mobads SDK: what the video view of a feed ad tells the app.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();

    void onResume();

    void onPause();

    void onError();

    void onCompletion();
}

// Stand-in for the Baidu Mobads SDK: a receiver of its inner events.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}

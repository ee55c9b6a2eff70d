// Stand-in for the Baidu Mobads SDK: an event its inner parts pass around (a type and its data).
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}

// Stand-in for SolarEngine's init callback (com.reyun.solar.engine, not served by a registry); code 0: success.
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}

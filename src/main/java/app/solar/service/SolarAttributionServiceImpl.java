/*
 * Implements ResultHandler so that each listener passed to onResultReady is registered on
 * SolarAttributionBridge as the attribution result listener, and no state is kept here.
 */
package app.solar.service;

import com.ads.SolarAttributionBridge;
import com.razerdp.annotations.modules.ServiceImpl;

import app.callback2.ResultHandler;
import app.listener.SolarAttributionListener;

/**
 * 将 Solar 归因结果监听器转交给归因桥接类的服务实现。
 */
@ServiceImpl
public class SolarAttributionServiceImpl implements ResultHandler {
    @Override
    public void onResultReady(SolarAttributionListener listener) {
        SolarAttributionBridge.setSolarAttributionResultListener(listener);
    }
}

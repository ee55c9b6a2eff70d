/*
 * Declares one callback that receives a SolarAttributionListener.
 */
package app.callback2;

import app.listener.SolarAttributionListener;

public interface ResultHandler {
    void onResultReady(SolarAttributionListener listener);
}

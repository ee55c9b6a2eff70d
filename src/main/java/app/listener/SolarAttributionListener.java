package app.listener;

/** Told when the install attribution has finished. */
public interface SolarAttributionListener {
    void onFinish();
}

package app.analytics;

/**
 * A tracker that AnalyticsManager runs alongside the app: it follows the main activity and is paused,
 * resumed and stopped with it.
 */
public interface Tracker {
    void onMainActivityStarted();

    void pause();

    void resume();

    void stop();
}

package app.push.service;

/** Names the push module uses for its events. */
public final class PushConstants {
    private PushConstants() {
    }

    /** The event sent when the push SDK delivers scenario data. */
    public static String scenarioEvent() {
        return "push_scenario";
    }
}

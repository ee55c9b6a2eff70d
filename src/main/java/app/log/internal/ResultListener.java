package app.log.internal;

public interface ResultListener {
    /**
     * Receives a push result.
     *
     * @param pushResultEvent the event the result belongs to
     * @param result the message of the push result
     */
    void onResult(String pushResultEvent, String result);
}

/*
 * Holds one lazily created shared counter whose public count starts at zero; nothing here changes
 * it.
 */
package app.report.session;

public class SessionCounter {
    public long count = 0;

    private static SessionCounter instance;

    public static SessionCounter getInstance() {
        if(instance == null) {
            instance = new SessionCounter();
        }

        return instance;
    }
}

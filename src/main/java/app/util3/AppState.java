package app.util3;

import java.util.Date;
import java.util.UUID;

/** State of the reporting session: whether it runs, its tag, and the clock its events are stamped with. */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    /** True once the session has started. */
    public boolean active;
    /** False until the first upload round has set the session up. */
    public boolean initialized;

    private String sessionTag = "";

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** Starts a new session with a fresh tag. */
    public synchronized void start() {
        sessionTag = UUID.randomUUID().toString();
        active = true;
    }

    public synchronized void initialize() {
        if (!active) {
            start();
        }
        initialized = true;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public Date now() {
        return new Date(System.currentTimeMillis());
    }

    public Date getCalendar() {
        return now();
    }

    public Date getClock() {
        return now();
    }
}

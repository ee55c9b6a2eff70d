package app.config.remote2;

import com.mv.bl.StringDecoder;

import app.analytics.net.InfoCache;

// Opens a report session: each start counts one more session (InfoCache.getSessionCount reads the count).
public class ReportInitializer {
    private static ReportInitializer instance;

    private ReportInitializer() {
    }

    public static ReportInitializer getInstance() {
        if (instance == null) {
            instance = new ReportInitializer();
        }
        return instance;
    }

    public void start() {
        InfoCache.getInstance().addToInt(StringDecoder.decode(new byte[0], 102), 1);
    }
}

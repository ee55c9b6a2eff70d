package app.config.remote2;

import app.analytics.net.InfoCache;
import app.event.upload.EventUploader;

import java.util.Timer;
import java.util.TimerTask;

// Uploads the stored reports at the configured interval until stopped.
public class ReportScheduler {
    private static ReportScheduler instance;

    private Timer timer;

    private ReportScheduler() {
    }

    public static ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    public synchronized void start() {
        if (timer != null) {
            return;
        }
        long period = Math.max(1, InfoCache.getInstance().getUploadInterval()) * 1000L;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventUploader.getInstance().upload();
            }
        }, period, period);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}

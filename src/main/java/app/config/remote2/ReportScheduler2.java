/*
 * Sends fixed analytics events to ReportManager. report puts the event name into a one-entry
 * parameter map and passes both to ReportManager.reportEvent. scheduleTasks queues four one-shot
 * reports on a new Timer, at 1, 3, 5 and 10 minutes (60000 ms to 600000 ms). The last of these
 * cancels that Timer.
 */
package app.config.remote2;

import app.support.text.codec.core.TextDecoder;

import com.mv.bl.StringDecoder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ReportScheduler2 {
    private static ReportScheduler2 instance;

    private ReportScheduler2(){}

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static ReportScheduler2 getInstance() {
        if(instance == null) {
            instance = new ReportScheduler2();
        }

        return instance;
    }

    public static void report(final String event_name) {
        storeReport(event_name);
    }

    private static void storeReport(String event_name) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The map carries the event name under a single key, alongside the name that is passed
        // separately.
        params.put(TextDecoder.decode(new byte[]{}, 187), event_name);

        ReportManager.getInstance().reportEvent(event_name, params);
    }

    public void scheduleTasks() {
        try {
            // Each call starts its own Timer thread, so calling twice queues every event twice.
            final Timer scheduler = new Timer();

            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(TextDecoder.decode(new byte[]{}, 36));
                }
            }
                    , 1 * 60 * 1000
            );
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decodeString(new byte[]{}, 206));
                }
            }
                    , 3 * 60 * 1000
            );
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decodeString(new byte[]{}, 72));
                }
            }
                    , 5 * 60 * 1000
            );
            scheduler.schedule(new TimerTask() {

                @Override
                public void run() {
                    report(StringDecoder.decodeString(new byte[]{}, 36));
                    // Cancelling here ends the timer's thread once the final scheduled report has
                    // run.
                    if(scheduler != null) {
                        scheduler.cancel();
                        scheduler.purge();
                    }

                }
            }
                    , 10 * 60 * 1000
            );
        } catch(Throwable t) {
            t.printStackTrace();
        }

    }
}

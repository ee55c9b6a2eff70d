/*
 * Keeps install and launch timestamps and answers elapsed-time and same-day questions from them.
 * init loads the stored install time, saving the current time on first run, and a stored earlier
 * launch time, then records this launch as now and persists it. Every query reads these fields, so
 * init must run first; before it they are all zero. Elapsed-time methods return 0 whenever the
 * clock is not past the reference time.
 */
package app.util3;

import app.codec.TextDecoder;
import app.registry.Singleton;

import com.mv.bl.StringDecoder;

import java.util.Calendar;

public class InstallTimeTracker extends Singleton {

    public static InstallTimeTracker sharedInstance(){
        return (InstallTimeTracker) Singleton.getInstance(InstallTimeTracker.class);
    }

    private long installTime;
    private long lastLaunchTime;
    private long previousLaunchTime;

    private static final int HOUR_MS = 1000 * 60 * 60;
    private static final int DAY_MS = HOUR_MS * 24;
    private static final String PRIMARY_DECODED_STRING = StringDecoder.decodeString(new byte[]{}, 69);
    private static final String SECONDARY_DECODED_STRING = TextDecoder.decode(new byte[]{}, 242);
    
    public int daysSinceInstall(){
        return daysSinceInstallWithOffset(8);
    }

    public int secondsSinceInstall(){
        long currentTime = System.currentTimeMillis();
        if (currentTime > installTime) {
            return (int)((currentTime - installTime) / 1000);
        }
        return 0;
    }

    public int secondsSinceLastLaunch(){
        long currentTime = System.currentTimeMillis();
        if (currentTime > lastLaunchTime) {
            return (int)((currentTime - lastLaunchTime) / 1000);
        }
        return 0;
    }
    
    // Counts calendar days between install and now, with both times shifted by the given number of hours.
    public int daysSinceInstallWithOffset(int hoursOffset){
        long currentTime = System.currentTimeMillis();
        if (currentTime > installTime) {
            // Example with offset 8: an install at 23:00 and a current time of 01:00 the next UTC
            // day shift to 07:00 and 09:00 of the same day, so the result is 0, not 1.
            long offset = hoursOffset * HOUR_MS;
            // Integer division by DAY_MS gives whole days since the epoch, so only crossing a
            // shifted midnight adds one.
            long currentHours = (currentTime + offset) / DAY_MS;
            long installHours = (installTime + offset) / DAY_MS;
            return (int)(currentHours - installHours);
        }
        return 0;
    }

    public boolean isNewDay(){
        // True when this launch falls on a different local calendar day than the earlier stored
        // launch; on the first run both values are the same time, so it is false.
        return !isSameDay(lastLaunchTime, previousLaunchTime);
    }

    public boolean isInstalledOverDay(){
        // Compares the current launch, not the present clock, with the install time; exactly 24
        // hours counts as true.
        return lastLaunchTime - installTime >= DAY_MS;
    }
    
    public long millisSinceInstall(){
        long currentTime = System.currentTimeMillis();
        if (currentTime > installTime) {
            return currentTime - installTime;
        }
        return 0;
    }
    
    public int daysSinceLastLaunch(){
        long currentTime = System.currentTimeMillis();
        if (currentTime > lastLaunchTime) {
            // Counts whole elapsed 24-hour periods, so 47 hours gives 1.
            return (int)((currentTime - lastLaunchTime) / DAY_MS);
        }
        return 0;
    }

    public boolean isInstallDay(){
        return isSameDay(installTime, lastLaunchTime);
    }

    public boolean isSameDay(long timestamp1, long timestamp2){
        // Equal timestamps short-circuit; otherwise both are read in the default time zone and
        // must share both year and day of year.
        if(timestamp1 == timestamp2){
            return true;
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp1);
        cal2.setTimeInMillis(timestamp2);
        if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
            if(cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }

        return false;
    }

    public void init(){
        long currentTime = System.currentTimeMillis();

        installTime = MmkvPrefs.getLong3(StringDecoder.decodeString(new byte[]{}, 232), 0);
        // Zero means nothing is stored yet, so this launch becomes the install time and is saved.
        if(0 == installTime){
            installTime = currentTime;
            MmkvPrefs.putLong3(StringDecoder.decodeString(new byte[]{}, 57), installTime);
        }

        previousLaunchTime = MmkvPrefs.getLong3(StringDecoder.decodeString(new byte[]{}, 144), 0);
        // With no stored earlier launch, now is used instead, which makes isNewDay false for this
        // launch.
        if(0 == previousLaunchTime){
            previousLaunchTime = currentTime;
        }

        lastLaunchTime = currentTime;
        MmkvPrefs.putLong3(StringDecoder.decodeString(new byte[]{}, 215), lastLaunchTime);
    }
}

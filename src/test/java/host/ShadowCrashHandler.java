// Host-side: on a device, app.feedback.CrashHandler ends the app's process after an uncaught exception; here
// that process is the whole test JVM. This shadow prints the crash in place of ending the process, and the
// test's own checks decide. Installed through robolectric.properties.
package host;

import app.feedback.CrashHandler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CrashHandler.class)
public class ShadowCrashHandler {
    @Implementation
    protected void handleUncaughtException(Thread t, Throwable e) {
        System.err.println("app crash on thread " + t.getName() + " (the device would end the process):");
        e.printStackTrace();
    }
}

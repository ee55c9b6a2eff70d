package app.ui.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The application delegate tells its process hook whether it runs in the app's main process. */
@RunWith(RobolectricTestRunner.class)
public class ViewDelegateTest {
    @Test
    public void mainProcessIsReportedAsMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> seen = new ArrayList<>();
        ViewDelegate delegate = new ViewDelegate(app) {
            @Override public String getAppTag() { return app.getPackageName(); }
            @Override public void initHeavyComponents() { }
            @Override public void checkProcessInfo(String processName, boolean isMainProcess) { seen.add(isMainProcess); }
        };
        // the process name is read from a file named by the pid (its folder is a hidden name, empty here)
        File nameFile = new File(String.valueOf(Process.myPid()));
        Files.write(nameFile.toPath(), app.getPackageName().getBytes(StandardCharsets.UTF_8));
        try {
            delegate.onCreate();
        } finally {
            nameFile.delete();
        }
        assertEquals(List.of(true), seen);
    }
}

package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

/**
 * The start command (README, Start): `mvn -B -q test -Dtest=Start` does Android's part. Robolectric creates the
 * Application named in the manifest; this starts the MAIN/LAUNCHER activity (or what -Dcomponent=class,
 * -Daction=…, -Ddata=…, -Dextras=k=v,k=v name: an activity, a service or a receiver; =v gives an extra the empty
 * name, which the app's hidden extra names are here), follows the activities it starts until one stays, prints
 * that activity and its visible views (a web view with the URL it loaded), and saves target/start.png. The app's
 * servers are played by the stand-in server (stubs/server), started first on a free loopback port (see serve()).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = serve();
        System.out.println("server: " + server.url());
        Activity shown = run(entryIntent());
        for (StandInServer.Received r : server.received()) System.out.println("server got: " + r.method + " /" + r.path);
        server.stop();
        if (shown == null) return;
        System.out.println("resumed: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), "  ");
        File png = new File("target/start.png");
        save(shown.getWindow().getDecorView(), png);
        System.out.println("window: " + png.getAbsolutePath());
    }

    /**
     * Starts the stand-in server on a free loopback port, with the config of -Dconfig=FILE (a JSON object: path to
     * data), and points the app's setting, the manifest meta-data config_base_url, at it.
     */
    public static StandInServer serve() throws Exception {
        StandInServer server = new StandInServer(0);
        String file = System.getProperty("config", "");
        if (!file.isEmpty()) {
            JSONObject paths = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> it = paths.keys(); it.hasNext(); ) {
                String path = it.next();
                server.put(path, paths.get(path).toString());
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("config_base_url", server.url());
        return server;
    }

    /** The intent the system would send: the launcher's, or the one named on the command line. */
    public static Intent entryIntent() {
        Application app = RuntimeEnvironment.getApplication();
        String component = System.getProperty("component", "");
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        String data = System.getProperty("data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        for (String kv : System.getProperty("extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq >= 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        if (!component.isEmpty()) {
            return intent.setComponent(new ComponentName(app.getPackageName(), component));
        }
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && data.isEmpty()) intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (!found.isEmpty()) {
            intent.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
        }
        return intent;
    }

    /** Starts the component; for activities, follows the ones started until one stays and returns it. */
    public static Activity run(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            app.sendBroadcast(intent);
            idle();
            System.out.println("broadcast: " + intent);
            return null;
        }
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        if (Service.class.isAssignableFrom(cls)) {
            Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
            idle();
            System.out.println("service started: " + cls.getName());
            return null;
        }
        if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            idle();
            System.out.println("receiver ran: " + cls.getName());
            return null;
        }
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 10; hop++) {
            System.out.println("start: " + intent.getComponent().getClassName());
            try {
                activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            } catch (RuntimeException e) {
                System.out.println("stopped in " + cls.getName() + ": " + e);
                StackTraceElement[] trace = e.getStackTrace();
                for (int i = 0; i < Math.min(trace.length, 15); i++) System.out.println("    at " + trace[i]);
                return null;
            }
            idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) cls = Class.forName(intent.getComponent().getClassName());
        }
        return activity;
    }

    /** Runs what the main thread has queued, frame callbacks included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) line.append(" url: ").append(shadowOf((WebView) view).getLastLoadedUrl());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    static void save(View root, File png) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

// Host-side: on a device, Android installs the manifest's content providers between the Application's
// attachBaseContext and its onCreate; there androidx.startup's InitializationProvider (authority
// com.axh.mfsmxc.androidx-startup) initialises WorkManager, with which App.onCreate books its work. Robolectric
// creates the App without providers, so this shadow of the app's Application base (app.ui.base.BitmapResource)
// runs that provider where Android does, then the app's own onCreate (as the shadow of an Application, it extends
// Robolectric's). Installed through robolectric.properties.
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import androidx.startup.InitializationProvider;
import app.ui.base.BitmapResource;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(BitmapResource.class)
public class ShadowStartupProvider extends ShadowApplication {
    @RealObject
    private BitmapResource app;

    @Implementation
    protected void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.axh.mfsmxc.androidx-startup");
        reflector(AppOnCreate.class, app).onCreate();
    }

    @ForType(BitmapResource.class)
    interface AppOnCreate {
        @Direct
        void onCreate();
    }
}

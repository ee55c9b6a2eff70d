package app.ads.splash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.container.AdLoader;
import ads.container.ContentLoader;
import ads.container.EventDispatcher;
import ads.container.events.KeyedValue;
import ads.container.events.OverlayController;
import ads.container.host.AdContainerHost;
import ads.container.host.AdHostCallbacks;
import app.auth.credentials.SessionState;
import app.resource.Consumer2;
import app.resource.Resource;
import com.galritro.outapp.OutAppActivity;

/** J32: the splash placement opens the ad page when the loader has an ad for it; without one nothing is opened and the page in front stays. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {

    /** A loader that knows every placement (an ad code of 1) and does nothing else. */
    public static class LoaderWithAds implements AdLoader {
        public void initialize() {}
        public void refresh() {}
        public void onResume() {}
        public void onPause() {}
        public boolean enqueue(SessionState state, Consumer2<KeyedValue<SessionState>> callback) { return true; }
        public AdContainerHost load(SessionState s, AdHostCallbacks c, Consumer2<KeyedValue<SessionState>> callback) { return null; }
        public int getAdCode(String key) { return 1; }
        public void clearCache() {}
        public boolean isEnabled(String key) { return true; }
        public void recordEvent(String key) {}
        public Resource<OverlayController> createAd(Context context, String key) { return null; }
    }

    @After
    public void restoreLoader() {
        ContentLoader.getInstance().setValue(new EventDispatcher());
    }

    @Test
    public void withoutAnAdNothingOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SplashAdController().showSplashAd(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withAnAdTheAdPageOpens() {
        ContentLoader.getInstance().setValue(new LoaderWithAds());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SplashAdController().showSplashAd(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutAppActivity.class.getName(), started.getComponent().getClassName());
    }
}

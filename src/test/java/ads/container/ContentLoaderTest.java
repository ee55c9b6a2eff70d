package ads.container;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.container.events.KeyedValue;
import app.auth.credentials.AdFilter;
import app.auth.credentials.SessionState;

/** J35: a placement asked for by key in a host view is answered to its caller and to every handler the config holds. */
@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {
    @Test
    public void aKeyLoadedIntoAViewIsAnsweredToTheCallerAndTheRegisteredHandlers() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<KeyedValue<SessionState>> heard = new ArrayList<>();
        List<KeyedValue<SessionState>> relayed = new ArrayList<>();
        AppConfig.getInstance().addHandler(relayed::add);

        ContentLoader.getInstance().loadForView("home_banner", new FrameLayout(activity), activity, heard::add);

        assertEquals(1, heard.size());
        assertEquals("home_banner", heard.get(0).getValue().getKey());
        assertEquals(activity, heard.get(0).getValue().getOwner());
        // The loader the app installs (EventDispatcher) serves no ad: it answers that the slot stays empty.
        assertEquals(AdFilter.slot, heard.get(0).getMeta());
        assertEquals(heard, relayed);
    }
}

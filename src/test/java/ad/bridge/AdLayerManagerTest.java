package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: the mediation core keeps each ad the native layer hands over and routes it to the adapter of its platform. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerManagerTest {
    @Test
    public void keepsAnAdByIdAndFailsItWhenNoAdapterServesItsPlatform() {
        Application app = RuntimeEnvironment.getApplication();
        AdLayerManager manager = AdLayerManager.getInstance();
        manager.applicationAttachBaseContext(app, app);

        manager.addAdItem("{\"id\":\"9\",\"agent\":\"nobody\",\"code\":\"pos-9\"}");
        manager.addAdItem("{\"code\":\"no-id\"}");
        shadowOf(Looper.getMainLooper()).idle();

        AdItem item = manager.findAdById(9);
        assertEquals("pos-9", item.getPosId());
        assertEquals(AdItem.STATE_LOAD_FAILED, item.getState());
        assertEquals(1, manager.getAdsById().size());
    }
}

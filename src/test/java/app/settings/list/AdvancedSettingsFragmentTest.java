package app.settings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: the advanced settings screen shows the switches of its xml, and a tap on one stores it. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsFragmentTest {
    @Test
    public void showsItsSwitchesAndStoresATap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdvancedSettingsFragment fragment = new AdvancedSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        TextView title = list.getChildAt(0).findViewById(android.R.id.title);
        assertEquals("first_switch", title.getText().toString());

        list.getChildAt(0).performClick();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("first_switch", false));
    }
}

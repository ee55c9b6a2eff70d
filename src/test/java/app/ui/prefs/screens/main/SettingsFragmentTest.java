package app.ui.prefs.screens.main;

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

/** J7: the main preferences screen shows the four preferences of its xml, and a tap on the daily switch stores it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void showsItsPreferencesAndStoresASwitch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment fragment = SettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(4, list.getChildCount());
        TextView daily = list.getChildAt(1).findViewById(android.R.id.title);
        assertEquals("daily", daily.getText().toString());

        list.getChildAt(1).performClick();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("daily", false));
    }
}

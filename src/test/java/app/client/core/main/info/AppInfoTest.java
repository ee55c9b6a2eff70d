package app.client.core.main.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.axh.mfsmxc.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.core.sdk.base.data.session.SessionRepository;
import app.feature.config.data.remote.response.ApiResponse;
import app.main.core.common.timer.ConfigPrefs;
import binding.model.AppConfig;

/** J43: the app info list shows its rows from the loaded app config, and its switch stores the debug flag. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
    @Test
    public void showsTheConfigRowsAndStoresTheSwitch() {
        AppConfig config = new AppConfig();
        config.getBundle().setAnimStyleConfigs(JsonParser.parseString("[\"fade\"]"));
        MutableLiveData<ApiResponse<AppConfig>> token =
                ReflectionHelpers.getField(SessionRepository.getInstance(), "tokenMutable");
        token.setValue(ApiResponse.factory.newResponse(ApiResponse.SUCCESS_CODE, null, config));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AppInfo.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        String styles = "";
        for (int i = 0; i < 100 && styles.isEmpty(); i++) { // rows fill in once their text is built off the main thread
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            if (row != null) styles = ((TextView) row.itemView.findViewById(R.id.item_subtitle)).getText().toString();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("[\"fade\"]", styles);
        assertEquals("false", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_subtitle)).getText().toString());

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(ConfigPrefs.INSTANCE.isDebugFlag());
    }
}

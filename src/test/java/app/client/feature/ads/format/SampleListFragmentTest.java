package app.client.feature.ads.format;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.axh.mfsmxc.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.core.sdk.base.data.session.SessionRepository;
import app.feature.config.data.remote.response.ApiResponse;
import binding.model.AppConfig;

/** J43: the sample list, opened the way a fragment host adds it, shows one row per config part with the loaded config's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for every row
public class SampleListFragmentTest {
    @Test
    public void showsTheConfigRows() {
        AppConfig config = new Gson().fromJson("{\"dataBlock\":{\"items\":[1,2]},"
                + "\"newsAdList\":[{\"key\":\"a\"},{\"key\":\"b\"},{\"key\":\"a\"}]}", AppConfig.class);
        MutableLiveData<ApiResponse<AppConfig>> token =
                ReflectionHelpers.getField(SessionRepository.getInstance(), "tokenMutable");
        token.setValue(ApiResponse.factory.newResponse(ApiResponse.SUCCESS_CODE, null, config));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SampleListFragment.create()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        String groups = "";
        for (int i = 0; i < 100 && groups.isEmpty(); i++) { // rows fill in once their text is built off the main thread
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
            groups = subtitle(list, 6);
        }
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("2", subtitle(list, 3)); // entries of the data block
        assertEquals("3a2b1}", groups); // news ads counted by key (labels are hidden strings)
    }

    private static String subtitle(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.item_subtitle)).getText().toString();
    }
}

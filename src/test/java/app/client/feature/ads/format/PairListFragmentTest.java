package app.client.feature.ads.format;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.data.about.AboutInfoProvider;
import kotlin.Pair;

/** J43: the about list, opened in a page the way a fragment host adds it, shows one row per entry with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for every row
public class PairListFragmentTest {
    @Test
    public void showsEachEntryWithItsDetail() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PairListFragment.newInstance()).commitNow();
        List<Pair<String, String>> entries = AboutInfoProvider.INSTANCE.getInfoEntries(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        String last = "";
        for (int i = 0; i < 100 && last.isEmpty(); i++) { // rows fill in once their text is built off the main thread
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(entries.size() - 1);
            if (row != null) last = ((TextView) row.itemView.findViewById(R.id.item_subtitle)).getText().toString();
        }

        assertEquals(entries.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < entries.size(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals((i + 1) + entries.get(i).getFirst() + ":",
                    ((TextView) row.itemView.findViewById(R.id.item_title)).getText().toString());
            assertEquals(entries.get(i).getSecond(),
                    ((TextView) row.itemView.findViewById(R.id.item_subtitle)).getText().toString());
        }
    }
}

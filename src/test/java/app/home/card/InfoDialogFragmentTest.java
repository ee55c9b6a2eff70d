package app.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** J8: the info dialog shows the terms text and its two index rows; close dismisses without agreement. */
@RunWith(RobolectricTestRunner.class)
public class InfoDialogFragmentTest {
    @Test
    public void showsTextsAndCloseDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoDialogFragment dialog = InfoDialogFragment.newInstance();
        List<Boolean> results = new ArrayList<>();
        dialog.showAndObserve(activity.getSupportFragmentManager(), "info").subscribe(results::add);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        TextView terms = dialog.requireView().findViewWithTag("binding_3");
        assertEquals("gwg", terms.getText().toString());
        RecyclerView index = dialog.requireView().findViewWithTag("binding_1");
        assertEquals(2, index.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = index.getAdapter().createViewHolder(index, 0);
        index.getAdapter().bindViewHolder(row, 1);
        assertEquals(activity.getString(com.axh.mfsmxc.R.string.q28),
                ((TextView) row.itemView.findViewWithTag("binding_2")).getText().toString());

        dialog.requireView().findViewWithTag("binding_6").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), results);
        assertNull(dialog.getDialog());
        // Accepting stops in ProxyHandler.release(): its route path is a hidden string (empty), which ARouter refuses.
    }
}

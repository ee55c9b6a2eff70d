package app.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** J8: the animated dialog shows the terms and policy texts; dismiss closes without agreement. */
@RunWith(RobolectricTestRunner.class)
public class AnimatedDialogFragmentTest {
    @Test
    public void showsTextsAndDismissCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnimatedDialogFragment dialog = AnimatedDialogFragment.newInstance();
        List<Boolean> results = new ArrayList<>();
        dialog.showAndObserve(activity.getSupportFragmentManager(), "animated").subscribe(results::add);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        assertEquals("gwg", ((TextView) dialog.requireView().findViewWithTag("binding_1")).getText().toString());
        assertEquals("m__", ((TextView) dialog.requireView().findViewWithTag("binding_2")).getText().toString());

        dialog.requireView().findViewWithTag("binding_5").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), results);
        assertNull(dialog.getDialog());
    }
}

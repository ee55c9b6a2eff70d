package app.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J8: the consent dialog shows its policy and terms texts; agreeing needs the box ticked; cancel closes. */
@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest {
    private final List<Boolean> results = new ArrayList<>();

    private ConsentDialog show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsentDialog dialog = ConsentDialog.create();
        dialog.showAndObserve(activity.getSupportFragmentManager(), "consent").subscribe(results::add);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void showsTextsAndWantsTheBoxTicked() {
        ConsentDialog dialog = show();
        TextView policy = dialog.requireView().findViewWithTag("binding_1");
        TextView terms = dialog.requireView().findViewWithTag("binding_2");
        assertEquals("m__", policy.getText().toString());
        assertEquals("gwg", terms.getText().toString());

        dialog.requireView().findViewWithTag("binding_5").performClick();
        assertEquals("rcx", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog.getDialog());
        assertTrue(results.isEmpty());
        // Agreeing with the box ticked stops in ProxyHandler.release(): its route path is a hidden string (empty),
        // which ARouter refuses.
    }

    @Test
    public void cancelClosesWithoutAgreement() {
        ConsentDialog dialog = show();
        dialog.requireView().findViewWithTag("binding_4").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(false), results);
        assertNull(dialog.getDialog());
    }
}

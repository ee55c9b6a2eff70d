package app.ui.viewcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The dialogs' base: shown, its views are looked up once and kept; on dismiss the set result reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class ViewCacheFragmentTest {
    public static class Sheet extends ViewCacheFragment {
        @Override
        public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            TextView ok = new TextView(inflater.getContext());
            ok.setId(7);
            ok.setOnClickListener(v -> { setResultCode(Activity.RESULT_OK); dismissAllowingStateLoss(); });
            root.addView(ok);
            return new ViewDataBinding(null, root, 0) {
                @Override protected boolean onFieldChange(int i, Object o, int f) { return false; }
                @Override public boolean setVariable(int id, Object value) { return false; }
                @Override public void invalidateAll() { }
                @Override public boolean hasPendingBindings() { return false; }
                @Override protected void executeBindings() { }
            };
        }
    }

    private List<Boolean> show(Sheet sheet) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        sheet.showAndObserve(activity.getSupportFragmentManager(), "sheet").subscribe(results::add);
        activity.getSupportFragmentManager().executePendingTransactions();
        return results;
    }

    @Test
    public void confirmClickClosesWithAcceptedResult() {
        Sheet sheet = new Sheet();
        List<Boolean> results = show(sheet);
        View ok = sheet.findView(7);
        assertSame(ok, sheet.viewMap.get(7));

        ok.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(true), results);
        assertNull(sheet.getDialog());
        assertEquals(0, sheet.viewMap.size());
    }

    @Test
    public void closingWithoutResultIsNotAccepted() {
        Sheet sheet = new Sheet();
        List<Boolean> results = show(sheet);
        sheet.dismissAllowingStateLoss();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), results);
    }
}

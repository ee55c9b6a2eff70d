package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The base fragment keeps its view across re-creation (views set up once) and ends bound Rx streams with its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class CachedViewFragmentTest {
    public static class Page extends CachedViewFragment {
        int setups;

        @Override public int getLayoutResId() { return 0; }

        @Override public View createView(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            TextView label = new TextView(inflater.getContext());
            label.setId(7);
            root.addView(label);
            return root;
        }

        @Override public void initViews() { setups++; }
    }

    @Test
    public void keepsItsViewAndSetsItUpOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View first = page.getView();
        View label = page.findCachedView(7);

        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        assertSame(first, page.getView());
        assertEquals(1, page.setups);
        assertSame(label, page.findCachedView(7));
    }

    @Test
    public void boundStreamEndsWhenThePagePauses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PublishSubject<Integer> source = PublishSubject.create();
        List<Integer> seen = new ArrayList<>();
        source.compose(page.<Integer>provideFactory()).subscribe(seen::add);

        source.onNext(1);
        controller.pause();
        source.onNext(2);

        assertEquals(List.of(1), seen);
    }
}

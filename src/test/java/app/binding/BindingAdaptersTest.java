package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding adapters that generated bindings call from executeBindings() set the views they are given. */
@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adaptersSetVisibilityStateAndList() {
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);

        BindingAdapters.setGone(view, true);
        assertEquals(View.GONE, view.getVisibility());
        BindingAdapters.setAnimGone(view, false);
        assertEquals(View.VISIBLE, view.getVisibility());
        BindingAdapters.setActive(view, true);
        BindingAdapters.setSelected(view, true);
        assertTrue(view.isActivated() && view.isSelected());

        RecyclerView list = new RecyclerView(context);
        RecyclerView.Adapter<?> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int type) {
                return new RecyclerView.ViewHolder(new View(p.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        BindingAdapters.bindLinearAdapter(list, adapter, true);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(RecyclerView.VERTICAL, manager.getOrientation());
        assertTrue(manager.getStackFromEnd());
        assertSame(adapter, list.getAdapter());
        assertEquals(View.OVER_SCROLL_NEVER, list.getOverScrollMode());
    }
}

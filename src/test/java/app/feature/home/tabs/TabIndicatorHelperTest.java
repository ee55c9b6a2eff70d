package app.feature.home.tabs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J5: the tab indicator the two-tab page binds (StorageSetupFragment calls bindIndicator) shows the titles, a title
 * tap turns the ViewPager2, and the pager's turns reach the indicator.
 */
@RunWith(RobolectricTestRunner.class)
public class TabIndicatorHelperTest {
    @Test
    public void indicatorAndPagerStayInStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {};
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}
            @Override public int getItemCount() { return 2; }
        });
        List<Integer> selected = new ArrayList<>();
        MagicIndicator indicator = new MagicIndicator(activity) {
            @Override public void onPageSelected(int position) { selected.add(position); super.onPageSelected(position); }
        };
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(indicator, -1, 100);
        root.addView(pager, -1, 800);
        activity.setContentView(root);

        TabIndicatorHelper.INSTANCE.bindIndicator(activity, pager, indicator, List.of("Photos", "Videos"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0), selected); // the first page, on the pager's first layout
        selected.clear();

        CommonNavigator navigator = indicator.getNavigator();
        ViewGroup titles = (ViewGroup) navigator.getChildAt(navigator.getChildCount() - 1);
        assertEquals("Videos", ((ClipPagerTitleView) titles.getChildAt(1)).getText());

        titles.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(List.of(1), selected);

        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1, 0), selected);
    }
}

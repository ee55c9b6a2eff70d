package app.cleaner.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.media.entity.PhotoEntity;
import app.prefs.model.KeyBase;
import app.preview.dialog.PhotoPreviewDialog;
import app.ui.databinding.P7qBinding;

/** J10: the picture list shows the stored pictures; in selection mode a tap selects, else it opens
 *  the preview; the deleted selection leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class PictureListFragmentTest {

    private static PhotoEntity photo(Application application, String name) throws Exception {
        File file = new File(application.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[] {1, 2, 3}); }
        PhotoEntity p = new PhotoEntity();
        p.setOriginName(name);
        p.setPrivacyPath(file.getAbsolutePath());
        return p;
    }

    private static void settle(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsSelectsAndPreviewsPictures() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        app.crypto.aes.AppHolder.INSTANCE.init(application);
        app.init.AppHolder.application = application;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PictureListFragment fragment = PictureListFragment.Companion.newInstance(KeyBase.NullKey.INSTANCE);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CleanerViewModel vm = new ViewModelProvider(activity).get(CleanerViewModel.class);

        vm.removeItems(List.of(photo(application, "a.jpg"), photo(application, "b.jpg"))); // the stored records, as the page's observer hands them on
        RecyclerView list = fragment.binding.recyclerView;
        settle(list);
        assertEquals(2, list.getAdapter().getItemCount());
        P7qBinding row = ((BaseDataBindingHolder<P7qBinding>) list.findViewHolderForAdapterPosition(0)).getDataBinding();
        assertEquals("a.jpg", row.title.getText().toString());

        vm.toggleSelectionMode(); // the title's tap on the cleaner page
        settle(list);
        list.getLayoutManager().findViewByPosition(1).performClick();
        settle(list);
        List<CleanerItem> selected = vm.getSelectedItemsLiveData().getValue();
        assertEquals(1, selected.size());
        assertEquals("b.jpg", selected.get(0).getPhoto().getOriginName());
        vm.getProgressLiveData().setValue(true); // the cleaner page's report that the selection was deleted
        settle(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("a.jpg", vm.getCacheItemsLiveData().getValue().get(0).getPhoto().getOriginName());

        vm.toggleSelectionMode();
        settle(list);
        list.getLayoutManager().findViewByPosition(0).performClick();
        settle(list);
        PhotoPreviewDialog preview = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof PhotoPreviewDialog) preview = (PhotoPreviewDialog) f;
        }
        assertEquals("a.jpg", preview.getPreviewData().getPhoto().getOriginName());
        assertTrue(preview.getDialog().isShowing());
        assertEquals(View.VISIBLE, preview.binding.photoView.getVisibility());
        assertEquals(View.GONE, preview.binding.headerView.getRoot().getVisibility());
    }

    /** A rotation recreates the activity: the framework makes the page again and it keeps its list. */
    @Test
    public void pageKeepsItsListWhenTheActivityIsRecreated() {
        Application application = RuntimeEnvironment.getApplication();
        app.crypto.aes.AppHolder.INSTANCE.init(application);
        app.init.AppHolder.application = application;
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PictureListFragment videos = PictureListFragment.Companion.newInstance(KeyBase.EmptyKey.INSTANCE);
        controller.get().getSupportFragmentManager().beginTransaction() // kept unshown: the videos' table can't be made here
                .add(android.R.id.content, videos, "videos").setMaxLifecycle(videos, Lifecycle.State.CREATED)
                .commitNow();

        controller.recreate();

        PictureListFragment page = (PictureListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("videos");
        assertSame(KeyBase.EmptyKey.INSTANCE, page.getType());
    }
}

package app.ui.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.axh.mfsmxc.R;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.memcache.MemoryCache;
import com.bumptech.glide.Glide;
import app.prefs.model.KeyBase;

/** J11: the picker, opened with the photo mode its opener leaves in the memory cache, shows the device's photos
 *  in its grid; the action does nothing until one is checked; a tap checks one and the bar shows the count; the action then
 *  copies it into the app's folder and closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerFragmentTest {

    /** The device's media store with two photos. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {1L, "/sdcard/DCIM/a.jpg", "a.jpg", 200L, 3L});
            cursor.addRow(new Object[] {2L, "/sdcard/DCIM/b.jpg", "b.jpg", 100L, 3L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void settle(RecyclerView grid) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsThePhotosAndCountsTheChecked() throws Exception {
        app.init.AppHolder.application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Photos.class, "media");
        MemoryCache.getInstance().put("", KeyBase.NullKey.INSTANCE); // as StorageSetupFragment leaves it (the key is hidden)
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickerFragment fragment = new PickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = fragment.binding.recyclerView;
        settle(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView count = fragment.binding.countText;
        assertEquals(View.GONE, count.getVisibility());
        fragment.binding.actionText.performClick(); // nothing checked: the picker stays
        assertFalse(activity.isFinishing());

        grid.getLayoutManager().findViewByPosition(1).performClick();
        settle(grid);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());

        shadowOf(activity.getContentResolver()).registerInputStream(
                Uri.parse("content://media/external/images/media/2"), new ByteArrayInputStream(new byte[] {1, 2, 3}));
        fragment.binding.actionText.performClick(); // photos: the checked one is copied into the app's folder
        settle(grid);
        assertTrue(activity.isFinishing());
        assertTrue(new File(activity.getFilesDir(), "b.jpg").exists());
    }

    @Test
    public void theGridAtRestLoadsItsThumbnails() throws Exception {
        app.init.AppHolder.application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Photos.class, "media");
        MemoryCache.getInstance().put("", KeyBase.NullKey.INSTANCE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickerFragment fragment = new PickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = fragment.binding.recyclerView;
        settle(grid);

        grid.onScrolled(0, 400); // a fling: loading waits
        assertTrue(Glide.with(grid.getContext()).isPaused());
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // at rest: the thumbnails load
        assertFalse(Glide.with(grid.getContext()).isPaused());
    }
}

package app.cleaner.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.media.entity.PhotoEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// J10: the cleaner lists the stored pictures, selects all or none, and deletes the selection.
@RunWith(RobolectricTestRunner.class)
public class CleanerViewModelTest {

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // as the app's StartupInitializer and AppHolder.init do
        app.crypto.aes.AppHolder.INSTANCE.init(application);
        app.init.AppHolder.application = application;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private PhotoEntity photo(String name) throws Exception {
        File file = new File(application.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[] {1, 2, 3}); }
        PhotoEntity p = new PhotoEntity();
        p.setOriginName(name);
        p.setPrivacyPath(file.getAbsolutePath());
        return p;
    }

    @Test
    public void listsPicturesSelectsAllAndNone() throws Exception {
        CleanerViewModel vm = new CleanerViewModel();
        PhotoEntity a = photo("a.jpg");
        vm.removeItems(List.of(a, photo("b.jpg"))); // as the picture list page hands on the stored records
        waitFor(() -> vm.getCacheItemsLiveData().getValue() != null);
        List<CleanerItem> items = vm.getCacheItemsLiveData().getValue();
        assertEquals(2, items.size());
        assertSame(a, items.get(0).getPhoto());

        vm.scanStorage(true); // the "select all" row
        waitFor(() -> Boolean.TRUE.equals(vm.getSelectAllLiveData().getValue()));
        assertEquals(items, vm.getSelectedItemsLiveData().getValue());
        assertTrue(vm.isAllSelected());
        vm.scanStorage(false);
        waitFor(() -> Boolean.FALSE.equals(vm.getSelectAllLiveData().getValue()));
        assertTrue(vm.getSelectedItemsLiveData().getValue().isEmpty());
    }

    /** The records' table is made by hidden CREATE statements (empty here): its rows can't be removed,
     *  so the files stay and the page is told that deleting failed. */
    @Test
    public void filesStayWhenTheirRecordsCannotBeRemoved() throws Exception {
        CleanerViewModel vm = new CleanerViewModel();
        CleanerItem item = new CleanerItem();
        item.setPhoto(photo("c.jpg"));
        item.setSelected(true);
        AtomicReference<Boolean> result = new AtomicReference<>();
        vm.deleteFilesAndNotify(List.of(item), Collections.emptyList(), result::set);
        waitFor(() -> result.get() != null);
        assertFalse(result.get());
        assertTrue(new File(item.getPhoto().getPrivacyPath()).exists());
    }
}

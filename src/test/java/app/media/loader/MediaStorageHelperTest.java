package app.media.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import app.selector.lib.core.entity.MediaItem;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J11: a picture picked from the gallery is copied into the private folder, removed from the gallery
// (which is told of the change), and the private copy can be deleted again.
@RunWith(RobolectricTestRunner.class)
public class MediaStorageHelperTest {

    /** The device's media store: it holds one picture and notes what it is asked. */
    public static class Gallery extends ContentProvider {
        final List<String> calls = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { calls.add("delete " + u); return 1; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { calls.add("update " + u); return 1; }
    }

    @Test
    public void copiesPickedPictureThenDeletesItFromGalleryAndFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2};
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        MediaItem item = new MediaItem(uri.toString(), "/sdcard/DCIM/a.jpg", "a.jpg", 0L, picture.length, 0L);

        AtomicReference<Boolean> copied = new AtomicReference<>();
        MediaStorageHelper.INSTANCE.copyToDirectory(app, item, StorageLocation.PRIMARY, copied::set);
        File copy = new File(MediaStorageHelper.INSTANCE.getStorageDir(app, StorageLocation.PRIMARY), "a.jpg");
        assertEquals(Boolean.TRUE, copied.get());
        assertArrayEquals(picture, Files.readAllBytes(copy.toPath()));

        assertTrue(MediaStorageHelper.INSTANCE.deleteMedia(app, item));
        assertEquals(List.of("delete " + uri, "update " + uri), gallery.calls);

        assertTrue(MediaStorageHelper.INSTANCE.deleteFile(copy.getPath()));
        assertFalse(copy.exists());
    }
}

package app.util3;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A download that fails gives no bitmap, not the one an earlier download kept.
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void failedDownloadGivesNoEarlierBitmap() {
        BitmapUtils.rememberBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)); // an earlier download's
        assertNull(BitmapUtils.downloadBitmap("http://127.0.0.1:1/cover.png"));
    }
}

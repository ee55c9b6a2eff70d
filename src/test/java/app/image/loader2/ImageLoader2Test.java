package app.image.loader2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** J26: an image held in ImageLoader2's disk cache is loaded from there and handed to the listener. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void cachedImageIsLoadedFromDisk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageLoader2 loader = ImageLoader2.getInstance();
        ImageLoader2.saveToDisk(loader, context, "cover.png", png.toByteArray());

        final String[] result = new String[1];
        final Bitmap[] bitmap = new Bitmap[1];
        loader.loadImage(context, "cover.png", new ImageLoader2.ImageLoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap b) {
                result[0] = "ok " + url;
                bitmap[0] = b;
            }

            @Override
            public void onLoadFail(String url, String errorMsg) {
                result[0] = "fail " + url;
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("ok cover.png", result[0]);
        assertNotNull(bitmap[0]);
    }

    @Test
    public void sampleSizeIsAPowerOfTwoUpToEightThenAMultipleOfEight() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1500;
        options.outHeight = 1500;
        assertEquals(8, ImageLoader2.calculatePowerOfTwoSampleSize(options, -1, 64 * 1024));
        options.outWidth = 3000;
        options.outHeight = 3000;
        assertEquals(16, ImageLoader2.calculatePowerOfTwoSampleSize(options, -1, 64 * 1024));
    }
}

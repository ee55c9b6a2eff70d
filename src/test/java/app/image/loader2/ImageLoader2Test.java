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

        final Bitmap[] bitmap = new Bitmap[1];
        String result = load(context, "cover.png", bitmap);

        assertEquals("ok cover.png", result);
        assertNotNull(bitmap[0]);
    }

    @Test
    public void anAddressWithNoSchemeIsReportedAsFailed() throws Exception {
        assertEquals("fail missing.png", load(RuntimeEnvironment.getApplication(), "missing.png", new Bitmap[1]));
    }

    /** Loads the url through ImageLoader2 and waits for its listener: "ok url" or "fail url"; the bitmap goes in bitmap[0]. */
    private static String load(Context context, String url, Bitmap[] bitmap) throws InterruptedException {
        final String[] result = new String[1];
        ImageLoader2.getInstance().loadImage(context, url, new ImageLoader2.ImageLoadListener() {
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
        return result[0];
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

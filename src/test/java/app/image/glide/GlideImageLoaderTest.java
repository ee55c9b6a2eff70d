package app.image.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import app.image.loader.ImageRequestBuilder;
import app.resource.Resource;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** J26: the app's start makes Glide the image loader; bitmaps are fetched through it, failures reported. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Resource<Bitmap> fetch(String path) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Resource<Bitmap>> results = new ArrayList<>();
        assertTrue(ImageRequestBuilder.getInstance().preloadBitmap(context, server.url(path).toString(), 0, 0, results::add));
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void bitmapIsFetchedThroughGlide() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));

        Resource<Bitmap> result = fetch("/cover.png");

        assertTrue(result.isSuccess());
        assertEquals(6, result.getData().getWidth());
    }

    @Test
    public void missingImageIsReportedAsError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));

        assertFalse(fetch("/gone.png").isSuccess());
    }
}

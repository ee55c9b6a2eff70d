package app.ui.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: an image view given an address shows the image the stand-in server sends, loaded through Glide. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderViewTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void viewShowsTheServedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLoaderView view = new ImageLoaderView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(60, 60));

        view.setImageUrl(server.url("/cover.png").toString());
        Bitmap shown = null;
        for (int i = 0; i < 500 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable && server.getRequestCount() > 0) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                shown = Math.abs(b.getWidth() * 4 - b.getHeight() * 6) <= 6 ? b : null;
            }
            Thread.sleep(10);
        }

        assertTrue(shown != null);
    }
}

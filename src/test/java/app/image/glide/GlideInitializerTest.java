package app.image.glide;

import static org.junit.Assert.assertTrue;

import app.image.loader.ImageRequestBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the app's start registers the Glide module, which makes Glide the image loader of the main process. */
@RunWith(RobolectricTestRunner.class)
public class GlideInitializerTest {

    @Test
    public void appStartMakesGlideTheImageLoader() {
        assertTrue(ImageRequestBuilder.getInstance().getOrInit() instanceof GlideImageLoader);
    }
}

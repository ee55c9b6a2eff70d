package app.appicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J17: the image loader's model loaders, which the app's Glide module (ViewDelegate) registers, driven as Glide
// drives them: a zip entry model streams that entry of the archive (a missing entry fails the load), and an app
// model by package name gives the app's icon.
@RunWith(RobolectricTestRunner.class)
public class ZipModelLoaderTest {

    private static <T> Object load(DataFetcher<T> fetcher) {
        AtomicReference<Object> out = new AtomicReference<>();
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<T>() {
            @Override public void onDataReady(T data) { out.set(data); }
            @Override public void onLoadFailed(Exception e) { out.set(e); }
        });
        return out.get();
    }

    @SuppressWarnings("unchecked")
    private static <M> ModelLoader<M, Object> registered(M model) {
        return (ModelLoader<M, Object>) Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(model).get(0);
    }

    @Test
    public void zipEntryIsStreamedFromTheArchive() throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icons.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.png"));
            out.write("icon".getBytes(StandardCharsets.UTF_8));
        }
        ModelLoader<ZipEntryModel, Object> loader = registered(ZipEntryModel.of(zip.getPath(), "a.png"));

        DataFetcher<Object> fetcher = loader.buildLoadData(ZipEntryModel.of(zip.getPath(), "a.png"), 0, 0, new Options()).fetcher;
        Object data = load(fetcher);
        assertEquals("icon", new String(((InputStream) data).readAllBytes(), StandardCharsets.UTF_8));
        fetcher.cleanup();

        assertTrue(load(loader.buildLoadData(ZipEntryModel.of(zip.getPath(), "b.png"), 0, 0, new Options()).fetcher) instanceof Exception);
    }

    @Test
    public void appIconIsLoadedByPackageName() {
        AppInfoKey model = AppInfoKey.fromName(RuntimeEnvironment.getApplication().getPackageName());
        ModelLoader<AppInfoKey, Object> loader = registered(model);
        assertTrue(load(loader.buildLoadData(model, 0, 0, new Options()).fetcher) instanceof Drawable);
    }
}

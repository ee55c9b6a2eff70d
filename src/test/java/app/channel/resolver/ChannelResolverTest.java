package app.channel.resolver;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** J28: the install channel is read from the APK; a numbered sub-channel "name_N" counts as "name". */
@RunWith(RobolectricTestRunner.class)
public class ChannelResolverTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private File apk(String comment) throws Exception {
        File file = dir.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(1);
            zip.closeEntry();
            zip.setComment(comment);
        }
        return file;
    }

    // V1 channel block of the packaging tool: channel, its length (2 bytes, little-endian), magic.
    private static String v1Block(String channel) {
        return channel + (char) channel.length() + (char) 0 + "ltlovezh";
    }

    @Test
    public void channelOfTheInstalledApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apk("huawei_12").getPath();
        ChannelResolver resolver = new ChannelResolver();

        assertEquals("huawei", resolver.resolveChannel(app));
        assertEquals("huawei_12", resolver.getChannel(app));
    }

    @Test
    public void apkChannelBlockRules() throws Exception {
        ChannelResolver resolver = new ChannelResolver();
        assertEquals("oppo", resolver.readChannelFromFile(apk(v1Block("oppo_3"))));
        assertEquals("oppo_x", resolver.readChannelFromFile(apk(v1Block("oppo_x"))));
        assertEquals("", resolver.readChannelFromFile(apk(v1Block("tencent_app"))));
        assertEquals("", resolver.readChannelFromFile(apk("plain")));
    }
}

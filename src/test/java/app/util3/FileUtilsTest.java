package app.util3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// deleteRecursive removes a directory with what it holds, and says so.
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deleteRecursiveRemovesTheDirectory() throws Exception {
        File dir = tmp.newFolder("cache");
        new File(dir, "sub").mkdir();
        new File(dir, "sub/a.txt").createNewFile();
        assertTrue(FileUtils.deleteRecursive(dir.getAbsolutePath()));
        assertFalse(dir.exists());
    }
}

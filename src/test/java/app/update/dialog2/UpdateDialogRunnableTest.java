package app.update.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import app.config3.NoticeConfig;
import com.axh.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J9: the update dialog shows the update the check found; its button downloads it, its second button closes it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogRunnableTest {
    private static UpdateDialogManager manager(String versionCode) {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(versionCode);
        info.setUrl("https://example.com/app-2.apk");
        info.setFileName("app-2.apk");
        return new UpdateDialogManager(info);
    }

    private static Dialog show(UpdateDialogManager manager) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UpdateDialogRunnable(manager, true, activity, UpdateDialogManager.getInfo(manager)).run();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheUpdateAndItsButtonDownloadsIt() {
        UpdateDialogManager manager = manager("1");
        Dialog dialog = show(manager);

        assertTrue(dialog.isShowing());
        assertEquals("https://example.com/app-2.apk", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        dialog.findViewById(R.id.update_button).performClick();

        DownloadManager downloads = (DownloadManager) dialog.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://example.com/app-2.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void theOptionalDialogClosesAndIsNotShownAgain() {
        NoticeConfig.getInstance().setFlagged(false);
        Dialog dialog = show(manager("2"));

        dialog.findViewById(R.id.update_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(NoticeConfig.getInstance().isFlagged());
    }

    @Test
    public void versionCodeZeroShowsNothing() {
        NoticeConfig.getInstance().setFlagged(false);
        ShadowDialog.reset();
        assertNull(show(manager("0")));
        assertTrue(NoticeConfig.getInstance().isFlagged());
    }
}

package app.preview.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.cleaner.viewmodel.CleanerItem;
import app.media.entity.VideoEntity;

/** J11: the preview of a video shows the player in place of the photo, plays it, and its button pauses it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewDialogTest {
    @Test
    public void playsAVideoAndPausesOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String path = activity.getFilesDir() + "/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoEntity video = new VideoEntity();
        video.setPrivacyPath(path);
        CleanerItem item = new CleanerItem();
        item.setVideo(video);

        PhotoPreviewDialog dialog = new PhotoPreviewDialog(item); // as the picture list does on a tap
        dialog.show(activity.getSupportFragmentManager(), "preview");
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, dialog.binding.photoView.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.headerView.rootLayout.getVisibility());
        assertEquals(5000, dialog.binding.headerView.progressBar.getMax());
        View play = dialog.binding.headerView.backgroundImage;
        assertEquals(R.drawable.t4b, shadowOf(dialog.binding.headerView.backgroundImage.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.jvy, shadowOf(dialog.binding.headerView.backgroundImage.getDrawable()).getCreatedFromResId());
    }
}

package com.kwad.sdk.install.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J39: the install prompt shows its tips for the ad's app; "cancel" closes it and tells both listeners. */
@RunWith(RobolectricTestRunner.class)
public class InstallDialogTest {

    @Test
    public void promptShowsTipsAndCancelClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo.appName = "Kite";
        template.adInfoList.add(info);
        List<Integer> clicks = new ArrayList<>();
        List<DialogInterface> dismissed = new ArrayList<>();

        assertTrue(InstallDialog.show(activity, template, dismissed::add, (d, which) -> clicks.add(which)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(R.id.ksad_install_tips_content);
        assertEquals(activity.getString(R.string.ksad_install_tips, "Kite"), tips.getText().toString());

        dialog.findViewById(R.id.ksad_install_cancel).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), clicks);
        assertEquals(1, dismissed.size());
        assertFalse(InstallDialog.isDialogShowing());
    }
}

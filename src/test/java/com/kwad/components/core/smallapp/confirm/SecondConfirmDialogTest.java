package com.kwad.components.core.smallapp.confirm;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.kwad.components.core.smallapp.jump.SmallAppJumpHelper.SecondConfirmData;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecondConfirmDialogTest {

    @Test
    public void aDialogRecreatedWithTheActivityIsClosedInsteadOfCrashing() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        SecondConfirmDialog.showConfirmDialog(activity,
                new SecondConfirmData(activity).setAdTemplate(new AdTemplate()).setType(2));
        ShadowLooper.idleMainLooper();

        page.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(page.get().getFragmentManager().findFragmentByTag(""));
    }
}

package ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.generated.nodes.BaseViewModel;
import app.home.card.databinding.InfoDialogBinding;

/**
 * A screen on BindingActivity binds its layout through DataBindingUtil and the app's mapper chain (every mapper
 * in the build is asked in turn), and keeps the system font scale when no module config turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingActivityTest {
    public static class InfoScreen extends BindingActivity<InfoDialogBinding, BaseViewModel> {
        boolean initialised;

        public InfoScreen() {
            super(com.axh.mfsmxc.R.layout.info_dialog);
        }

        @Override
        public BaseViewModel createViewModel() {
            return new BaseViewModel();
        }

        @Override
        public void initData(Bundle bundle) {
            initialised = true;
        }
    }

    @Test
    public void bindsLayoutThroughMapperChain() {
        InfoScreen screen = Robolectric.buildActivity(InfoScreen.class).setup().get();

        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        InfoDialogBinding binding = DataBindingUtil.bind(root);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewWithTag("binding_3"), binding.termsText);
        assertTrue(screen.initialised);
        assertEquals(screen.getApplicationContext().getResources().getConfiguration().fontScale,
                screen.getResources().getConfiguration().fontScale, 0f);
    }
}

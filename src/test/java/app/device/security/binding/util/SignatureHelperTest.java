package app.device.security.binding.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J42: the signature and root probes give nothing that a check could take as a match.
@RunWith(RobolectricTestRunner.class)
public class SignatureHelperTest {
    @Test
    public void signatureProbesYieldNoHash() {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        assertEquals("", SignatureHelper.INSTANCE.getFirstHashOne(context, pkg));
        assertEquals("", SignatureHelper.INSTANCE.getFirstHashTwo(context, pkg));
        assertEquals("", SignatureHelper.INSTANCE.getFirstHashThree(context, pkg));
    }

    @Test
    public void shellProbesYieldNoOutput() {
        assertThrows(IllegalArgumentException.class, () -> ShellRunner.INSTANCE.execute(""));
        assertEquals("", ShellRunner.INSTANCE.execute("/nonexistent/su -c id"));
    }
}

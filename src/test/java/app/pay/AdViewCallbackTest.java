package app.pay;

import static org.junit.Assert.assertEquals;

import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.listener.StringCallback;
import app.model2.FragmentBase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J13: a page waiting for a payment hears nothing until the payment plugin reports an order; a refused
// order is a failure, and only a paid (0) or restored (2) order is a success, also for pages that come later.
@RunWith(RobolectricTestRunner.class)
public class AdViewCallbackTest {

    static class Page implements StringCallback.ActionListener {
        final List<String> heard = new ArrayList<>();
        @Override public void onSuccess() { heard.add("paid"); }
        @Override public void onFailure(int code, String message) { heard.add(code + " " + message); }
    }

    @Test
    public void paymentListenerHearsOnlyWhatThePluginReports() {
        ReportSenderHolder.adLifecycleCallbacks = new AdViewCallback(); // as the module loader installs it
        Page first = new Page();
        ReportSenderHolder.adLifecycleCallbacks.setStorageBridge(first);
        assertEquals(List.of(), first.heard); // the plugin stand-in reports nothing: no order, nothing paid

        AdInfo2.getInstance().notifyResult(new FragmentBase(1, "refused"));
        assertEquals(List.of("-1 refused"), first.heard);

        AdInfo2.getInstance().notifyResult(new FragmentBase(0, "ok"));
        Page later = new Page();
        ReportSenderHolder.adLifecycleCallbacks.setStorageBridge(later);
        assertEquals(List.of("-1 refused", "paid", "paid"), first.heard);
        assertEquals(List.of("paid"), later.heard);
    }
}

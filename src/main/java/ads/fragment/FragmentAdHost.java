/*
 * Declares a fragment ad host with two fragment factories, availability checks and asynchronous ad
 * loading whose results arrive through Consumer2 callbacks wrapped in Resource.
 */
package ads.fragment;

import androidx.fragment.app.Fragment;

import app.model.Message2;
import app.resource.Consumer2;
import app.resource.Resource;

import java.util.List;

public interface FragmentAdHost {

    Fragment buildFragment(int flag, String adName);

    boolean isAvailable();

    /**
     * Deprecated, as is isWidgetCustomized; the annotation points callers to a custom app widget.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasCustomWidget();

    @kotlin.Deprecated(message = "please custom app widget")
    boolean isWidgetCustomized();

    void queryState(Consumer2<Boolean> callback);

    Fragment createFragment(String startReason, String adName);

    void requestAds(Consumer2<Resource<List<Object>>> callback);

    void sendAdRequest(Message2 message, int timeoutSeconds, Consumer2<Resource<List<Object>>> callback);

    void loadAd(int flag, Consumer2<Resource<List<Object>>> callback);

    /**
     * Unlike the other loaders, this yields Message2 items rather than untyped objects.
     */
    void fetchAdList(int language, Consumer2<Resource<List<Message2>>> callback);
}

package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHost extends ActivityHook {
    @Override
    Activity getActivity();

    ViewGroup getParent();

    @Override
    void onViewEvent(View view, String data);
}

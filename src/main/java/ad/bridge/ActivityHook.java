/*
 * Supplies the current Activity and receives named events raised on views.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;

public interface ActivityHook {

    Activity getActivity();

    void onViewEvent(View view, String event);

}

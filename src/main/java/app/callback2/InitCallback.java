/*
 * Declares a single init step that receives a Context.
 */
package app.callback2;

import android.content.Context;

public interface InitCallback {
    void init(Context context);
}

/*
 * Callback reporting a finished MediaRequest together with an error code.
 */
package app.media.picker;

import androidx.annotation.NonNull;

public interface ResultRequestListener {

    void onResult(@NonNull MediaRequest request, int error);
}

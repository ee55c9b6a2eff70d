/*
 * Handles share and open actions for a file path, using a Context.
 */
package app.ui.dialog.actions;

import android.content.Context;

public interface ActionHandler {
    void onShare(String inFilePath, Context inContext);

    void onOpen(String inFilePath, Context inContext);
}

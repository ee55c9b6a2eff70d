/*
 * Declares a single callback that is passed a ModuleInfo when ready.
 */
package app.callback2;

import app.listener.ModuleInfo;

public interface ModuleCallback {
    void onModuleReady(ModuleInfo moduleInfo);
}

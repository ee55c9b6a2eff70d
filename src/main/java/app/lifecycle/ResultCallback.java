/*
 * Single-method callback that delivers a ModuleState to its implementer.
 */
package app.lifecycle;

public interface ResultCallback {

    void onModuleInfo(ModuleState info);

}

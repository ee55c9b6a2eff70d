package app.listener;

/** A plugin module that became ready. */
public interface ModuleInfo {
    String getName();

    int getVersion();
}

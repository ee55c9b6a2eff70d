package app.listener;

/** Told how sharing ended. */
public interface FragmentBase {
    void onShareResult(boolean success);
}

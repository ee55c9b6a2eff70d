package app.format;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import app.prefs.model.KeyBase;
import app.binding.util.ResourceUtils;

/** Holds UI events as LiveData and resolves resources
 */
public final class UiEvents {
    public static final UiEvents INSTANCE = new UiEvents();
    private static final MutableLiveData<KeyBase> events = new MutableLiveData<>();

    private UiEvents() {
    }

    public final MutableLiveData<KeyBase> getEvents() {
        return events;
    }

    /**
     * Returns Color for the specified Resource Color
     *
     * @param inKey Resource color
     * @return Returns Color for the specified Resource Color
     */
    public final int getColor(@ColorRes int inKey) {
        return ResourceUtils.getColor(inKey);
    }

    /** Returns String for the specified Resource String
     * @param inKey Resource String
     * @return Returns String for the specified Resource String
     */
    public final String getString(@StringRes int inKey) {
        return ResourceUtils.getString(inKey);
    }

    /** Posts the refresh event
     */
    public final void postRefresh() {
        events.postValue(KeyBase.EmptyKey.INSTANCE);
    }

    /** Posts the dismiss event
     */
    public final void postDismiss() {
        events.postValue(KeyBase.NullKey.INSTANCE);
    }

}

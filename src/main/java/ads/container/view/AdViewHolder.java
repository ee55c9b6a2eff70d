/*
 * Declares building or registering a view from a ViewItem in a parent, holding the current View,
 * and reporting a boolean through a consumer.
 */
package ads.container.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.container.events.ViewItem;
import app.resource.Consumer2;

public interface AdViewHolder {
    View createView(Context context, ViewGroup parent, ViewItem viewItem);
    
    void registerView(Context context, ViewGroup parent, ViewItem viewItem);
    
    /** Retrieves the current view instance */
    View getView();
    
    /** Sets a new view instance */
    void setView(View view);
    
    /**
     * The result arrives through the callback, not a return value.
     */
    void showConsumer(ViewGroup parent, Consumer2<Boolean> callback);
}

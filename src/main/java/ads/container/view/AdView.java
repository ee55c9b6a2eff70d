/*
 * Extends AdViewHolder with ad display: it redeclares the holder's view methods and adds showing
 * an ad via an activity hook, closing it and creating a listener-bound view.
 */
package ads.container.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.bridge.ActivityHook;
import ads.container.events.ViewItem;
import app.nativead.core.AdDownloadListener;
import app.resource.Consumer2;

public interface AdView extends AdViewHolder {
    @Override
    View createView(Context context, ViewGroup parent, ViewItem viewItem);
    
    void showAd(ActivityHook activityHook);
    
    @Override
    void registerView(Context context, ViewGroup parent, ViewItem viewItem);
    
    void closeAd();
    
    @Override
    View getView();
    
    @Override
    void setView(View view);
    
    /**
     * Unlike createView, takes no parent or ViewItem, only a download listener.
     */
    View createAdView(Context context, AdDownloadListener callback);
    
    @Override
    void showConsumer(ViewGroup parent, Consumer2<Boolean> callback);
}

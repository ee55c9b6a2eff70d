/*
 * Holds the fragment-side state of one request group and builds its RequestSession, passing itself
 * as owner so lookups by request id resolve back here.
 */
package app.media.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

public class FragmentRequest extends BundleBuilder<FragmentRequest> {
    
    public RequestSession group;
    public Fragment fragment;
    public Class<?> targetClass;
    public int requestCode = 200;
    
    public FragmentRequest(
            @NonNull MediaRequest request,
            @NonNull Collection<MediaRequest> requests,
            int requestCodeOffset, ShareSink callback
    ) {
        // The session maps the entry id and every member id to this object while it is being
        // constructed.
        this.group = new RequestSession(request, requests, this, callback);
    }
    
    public Fragment getFragment() {
        return fragment;
    }
    
    public int getRequestCode() {
        return requestCode;
    }
    
    public View view;
    
    public boolean attached;
}

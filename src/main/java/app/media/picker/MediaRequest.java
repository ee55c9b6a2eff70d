/*
 * Describes one media request built around a URI. Each instance gets a sequential string id and
 * stores the URI string as a bundle parameter; launch fills in a context and hands the request to
 * ShareTargetLoader with the caller's sink.
 */
package app.media.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.codec.strings.runtime.decode.StringDecoder;
import app.media.picker.core.AppContext;
import app.media.picker.core.FragmentBase;

import java.util.concurrent.atomic.AtomicInteger;

public class MediaRequest extends BundleBuilder<MediaRequest> {
    
    /**
     * Shared by every instance; the atomic increment keeps ids distinct even when requests are
     * built on several threads.
     */
    public final static AtomicInteger nextId = new AtomicInteger(0);
    public ActivityResultLauncher<Intent> launcher;
    public long timestamp;
    public int requestCode;
    public boolean allowMultiple;
    public PickerOptions.Completion options;
    public Lifecycle lifecycle;
    public FragmentBase host;
    public Uri uri;
    public String id;
    public Context context;
    
    public MediaRequest(@NonNull Uri uri) {
        this.uri = uri;
        // The first request gets id "0", the next "1", and so on.
        this.id = String.valueOf(nextId.getAndIncrement());
        putParam(StringDecoder.decode(new byte[]{}, 229), uri.toString());
    }
    
    public static MediaRequest fromString(String uri) {
        // A null string becomes Uri.EMPTY, keeping the non-null contract of getUri.
        Uri uri2 = uri == null ? Uri.EMPTY : Uri.parse(uri);
        return new MediaRequest(uri2);
    }
    
    public void launch(Context context, ShareSink callback) {
        // Falls back to the context from AppContext when none is passed.
        this.context = context != null ? context : AppContext.getContext();
        ShareTargetLoader.create(this, callback).execute();
    }
    
    public Context getContext() {
        return context;
    }
    
    public String getId() {
        return id;
    }
    
    @NonNull
    public Uri getUri() {
        return uri;
    }
    
}

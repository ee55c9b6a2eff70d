package app.imageloader.okhttp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

// Entry to the image cache: the shared instance for the application, or a request manager bound to a view.
public final class ApplicationCacheFactory {
    private ApplicationCacheFactory() {
    }

    @NonNull
    public static Glide from(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }
}

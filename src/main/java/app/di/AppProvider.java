package app.di;

import android.app.Application;

import com.google.gson.Gson;

/** The app's Dagger component: what the graph built from {@link AppModule} hands out. */
public interface AppProvider {
    Application getApplication();

    Application getBaseApplication();

    Gson getGson();
}

package app.di;

import android.app.Application;

import com.google.gson.Gson;

/** The component Dagger generates for {@link AppProvider} over {@link AppModule}; the Gson is a singleton. */
public final class DaggerAppComponent implements AppProvider {
    private final AppModule appModule;
    private Gson gson;

    private DaggerAppComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application getApplication() {
        return appModule.provideApplication();
    }

    @Override
    public Application getBaseApplication() {
        return appModule.provideAppStartup().getBaseApplication();
    }

    @Override
    public synchronized Gson getGson() {
        if (gson == null) {
            gson = appModule.provideGson();
        }
        return gson;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppProvider build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(appModule);
        }
    }
}

/* Stand-in for MVPArms (me.jessyan:arms 2.1.x, not served here): written from this app's callers. */
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;

/**
 * Builds the AppComponent from what the app supplies in {@link #applyOptions} and lets the
 * AppManager follow the current activity.
 */
public abstract class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        applyOptions(this, builder);
        mAppComponent = new AppComponentImpl(this, builder.build());
        registerActivityLifecycleCallbacks(mAppComponent.appManager());
    }

    /** The app fills in base URL, OkHttpClient, Gson, RxErrorHandler and image-loading strategy. */
    protected abstract void applyOptions(Context context, GlobalConfigModule.Builder builder);

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}

/* Stand-in for MVPArms (me.jessyan:arms 2.1.x, not served here): written from this app's callers. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Plain-Java AppComponent (the library generated it with Dagger). */
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final Gson mGson;
    private final AppManager mAppManager;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        mApplication = application;
        mGson = config.gson();
        // MVPArms builds its own OkHttpClient, but this stub passes on the app's client unchanged,
        // so a null client or base URL makes Retrofit throw NullPointerException in
        // BaseApplication.onCreate.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(config.okHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
        mRepositoryManager = new RepositoryManager(retrofit);
        mRxErrorHandler = config.rxErrorHandler();
        mImageLoader = new ImageLoader(config.imageLoaderStrategy());
        mAppManager = new AppManager(application);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }
}

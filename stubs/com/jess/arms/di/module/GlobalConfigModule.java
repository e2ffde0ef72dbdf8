/* Stand-in for MVPArms (me.jessyan:arms 2.1.x, not served here): written from this app's callers. */
package com.jess.arms.di.module;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/** What the app supplies to BaseApplication.applyOptions. */
public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final OkHttpClient mOkHttpClient;
    private final Gson mGson;
    private final RxErrorHandler mRxErrorHandler;
    private final BaseImageLoaderStrategy mImageLoaderStrategy;

    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mOkHttpClient = builder.okHttpClient;
        mGson = builder.gson;
        mRxErrorHandler = builder.rxErrorHandler;
        mImageLoaderStrategy = builder.imageLoaderStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    public Gson gson() {
        return mGson;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public BaseImageLoaderStrategy imageLoaderStrategy() {
        return mImageLoaderStrategy;
    }

    public static final class Builder {
        private String baseUrl;
        private OkHttpClient okHttpClient;
        private Gson gson;
        private RxErrorHandler rxErrorHandler;
        private BaseImageLoaderStrategy imageLoaderStrategy;

        private Builder() {
        }

        /**
         * MVPArms throws at once on an empty base URL, but this stub stores any string, so a bad
         * one only fails later, when AppComponentImpl builds Retrofit.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder rxErrorHandler(RxErrorHandler rxErrorHandler) {
            this.rxErrorHandler = rxErrorHandler;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}

package com.dalsalor.guardian.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.dalsalor.common.okhttp.ApiHostInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide's module, declared in the manifest (Glide 4.3.1 reads GlideModule meta-data when no
 * generated module is present): image URLs are fetched with OkHttp through ApiHostInterceptor, as
 * the app's other HTTP clients are, instead of Glide's own HttpURLConnection.
 */
public class GlideOkHttpModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // This is a separate client from the one given to MVPArms in GuardianApplication, built
        // with the same interceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build();
        // replace, not append, so GlideUrl loads never fall back to the default loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}

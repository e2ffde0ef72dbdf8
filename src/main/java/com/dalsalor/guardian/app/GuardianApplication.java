package com.dalsalor.guardian.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.exception.ExceptionCrashHandler;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.okhttp.ApiHostInterceptor;
import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.statistice.StatisticsService;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.NineGridView;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The application: supplies the MVPArms configuration (server, HTTP client, image loading) and
 * primes the app parameters that the rest of the code reads. The user helpers below read the
 * user JSON stored under "user" through AppParamsUtils. There is no static getUser(): it would
 * clash with Context.getUser() (public in android-all), so callers use getUserData().
 */
public class GuardianApplication extends BaseApplication {

    /**
     * Retrofit base URL handed to MVPArms in applyOptions.
     */
    public static final String BASE_URL = "https://api.gamecenter.example/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the Constant assignments, ReportManager.init and the user helpers, which
        // all read through AppParamsUtils.
        AppParamsUtils.init(this);
        ExceptionCrashHandler.getInstance().init(this);

        // Constant fields that start unset and are read as they are; set before any download
        // class copies DOWNLOAD_PATH.
        Constant.DOWNLOAD_PATH = Constant.FILE_PATH;
        Constant.versionCode = AppParamsUtils.getVersionCode();
        Constant.subChannelId = AppParamsUtils.getSubCid();
        // Called only to fill Constant.imei. Without the phone-state permission it stays empty
        // until a later call succeeds.
        AppUtils2.getDeviceId(); // fills Constant.imei

        // The download folder (a download task creates only its last level) and the background
        // service that polls channel sub-packages and installs and reports downloads.
        new File(Constant.DOWNLOAD_PATH).mkdirs();
        startService(new Intent(this, SubPackageService.class));

        // Behaviour dots queued by ReportManager.sendAppEvent go up every 30 s; click reports go
        // to the report server.
        startService(new Intent(this, StatisticsService.class));
        ReportManager.init(AppParamsUtils.getCid(), AppParamsUtils.getVersionCode(), "https://reports.example");

        // Plugins: their table is seeded from assets/PluginConfig.xml on the first start and after
        // the app updated itself (PLUGIN_INIT), then each plugin APK is released and loaded.
        UpingPluginManager plugins = UpingPluginManager.getInstance(this);
        // The flag is written only after initialAppPlugin returns. If seeding throws, it runs
        // again on the next start.
        if (!SpUtils.getBoolean(this, Constant.PLUGIN_INIT, false)) {
            plugins.initialAppPlugin();
            SpUtils.putBoolean(this, Constant.PLUGIN_INIT, true);
        }
        // Runs on every start, whether or not the table was just seeded.
        plugins.startLoadPlugin();

        // onCreate runs once per process, so the subscriber is registered once.
        DialogEvents.register();

        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                getAppComponent().imageLoader().loadImage(context,
                        GlideImageConfig.builder().url(url).imageView(imageView).build());
            }

            @Override
            public Bitmap getCacheImage(String url) {
                // No cached bitmap is offered, so every image goes through the image loader.
                return null;
            }
        });
    }

    @Override
    protected void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // The API client gets the same ApiHostInterceptor as Glide's client.
        builder.baseurl(BASE_URL)
                .okHttpClient(new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build())
                .gson(new Gson())
                .rxErrorHandler(new RxErrorHandler(this))
                .imageLoaderStrategy(new GlideImageLoader());
    }

    public static boolean isLoggedIn() {
        return AppParamsUtils.isLogin();
    }

    /**
     * Same result as isLoggedIn().
     */
    public static boolean isLogin() {
        return AppParamsUtils.isLogin();
    }

    /** Null when nobody is logged in. */
    public static UserDataBean getUserData() {
        return AppParamsUtils.getUserData();
    }

    /**
     * Same as getUserData(), including null when nobody is logged in.
     */
    public static UserDataBean getUserInfo() {
        return AppParamsUtils.getUserData();
    }
}

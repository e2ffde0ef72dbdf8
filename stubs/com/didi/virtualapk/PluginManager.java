/* Stand-in for VirtualAPK (com.didi.virtualapk:core, not served here): records plugin APKs by package name from their manifests; no plugin code is run. Written from this app's callers. */
package com.didi.virtualapk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.didi.virtualapk.internal.LoadedPlugin;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {
    private static volatile PluginManager sInstance;

    private final Context mContext;
    // The app unloads a plugin by removing it from this field through reflection.
    private final Map<String, LoadedPlugin> mPlugins = new ConcurrentHashMap<>();

    private PluginManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PluginManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PluginManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing in this stub, unlike the library's init, which does setup work.
     */
    public void init() {
    }

    public void loadPlugin(File apk) throws Exception {
        if (apk == null || !apk.exists()) {
            throw new IllegalArgumentException("plugin file not found: " + apk);
        }
        String path = apk.getAbsolutePath();
        PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if (info == null || info.applicationInfo == null) {
            throw new IllegalArgumentException("not a valid plugin apk: " + path);
        }
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        mPlugins.put(info.packageName, new LoadedPlugin(info));
    }

    public LoadedPlugin getLoadedPlugin(String packageName) {
        return packageName == null ? null : mPlugins.get(packageName);
    }
}

/* Stand-in for VirtualAPK (com.didi.virtualapk:core, not served here): a plugin APK's package data; no plugin code is run. Written from this app's callers. */
package com.didi.virtualapk.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public class LoadedPlugin {
    private final PackageInfo packageInfo;

    public LoadedPlugin(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getPackageName() {
        return packageInfo.packageName;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public ApplicationInfo getApplicationInfo() {
        return packageInfo.applicationInfo;
    }
}

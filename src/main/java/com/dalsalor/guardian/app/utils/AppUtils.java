/*
 * Collects facts about the host app and other installed packages through PackageManager, and can
 * launch or uninstall a package. getInstalledApps turns each installed package into an AppInfo
 * snapshot through toAppInfo. getChannelAppNames and getPlatformIdsJson keep only the non-system
 * entries whose package name holds a channelSuffixes entry, and report them as a comma list or a
 * JSON array. Some methods take a Context as an argument, while others use the one held by
 * AppContextUtils. The only shared state is the suffix table, which is never changed.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.dalsalor.common.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppUtils {
    /**
     * Substrings that hasChannelSuffix looks for anywhere in a package name; getPlatformIdsJson
     * then tests them again in its own order to pick an id. Matching uses contains, so a shorter
     * entry such as ".ky" also matches any name that holds ".ky7659".
     */
    private static final String[] channelSuffixes = new String[]{".mi", ".game7659", ".ky7659", ".m7659", ".kuaiyong", ".a7659", ".ky", ".7659", ".guopan", ".yxf", ".uc", ".aligames", ".dl", ".aiyouxi", ".baidu", ".bd", ".360", ".kaopu", ".moge", "ayy"};

    public AppUtils() {
    }

    /**
     * Returns true when any entry of channelSuffixes occurs anywhere in packageName, not only at
     * its end, and stops at the first hit; null gives false. For example "com.a.b.yxf" matches
     * through ".yxf".
     */
    private static boolean hasChannelSuffix(String packageName) {
        boolean found = false;
        if(packageName != null) {
            String[] suffixes = channelSuffixes;
            int count = suffixes.length;

            for(int i = 0; i < count; ++i) {
                String suffix = suffixes[i];
                if(packageName.contains(suffix)) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /** The channel id (cid) the app was built for. */
    public static int getCid() {
        return com.dalsalor.common.utils.AppParamsUtils.getCid();
    }

    /** The signed-in user's id ("0" for guests), sent as the client of user-scoped calls. */
    public static String getClientParam() {
        return com.dalsalor.common.utils.AppParamsUtils.getAppUserid();
    }

    /**
     * True only for a non-blank name for which LaunchIntentUtils.getLaunchIntent returns non-null;
     * isApkInstalled, by contrast, only asks PackageManager whether the package exists.
     */
    public static boolean isInstalled(String packageName) {
        return !isBlank(packageName) && LaunchIntentUtils.getLaunchIntent(packageName) != null;
    }

    public static String getCurrentPackageName() {
        return AppContextUtils.getContext().getPackageName();
    }

    /**
     * Looks up the host app's own package, so the -1 fallback of getVersionCode would come back
     * only if that lookup failed.
     */
    public static int getCurrentVersionCode() {
        return getVersionCode(AppContextUtils.getContext().getPackageName());
    }

    /** The device id the customer-service request carries ("" without the phone-state permission). */
    public static String getServiceParam() {
        return AppUtils2.getDeviceId();
    }

    /**
     * Returns -1 for a null, empty or whitespace-only name, and for a package PackageManager does
     * not know (NameNotFoundException is printed, not thrown); otherwise returns the package's
     * versionCode.
     */
    public static int getVersionCode(String packageName) {
        int versionCode = -1;
        if(!isBlank(packageName)) {
            try {
                PackageInfo packageInfo = AppContextUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
                if(packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return versionCode;
    }

    /**
     * Returns null if either argument is null, and getInstalledApps skips null results. Bit value
     * 1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM, so isSystem is true for apps
     * installed in the system image.
     */
    private static AppUtils.AppInfo toAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        AppUtils.AppInfo appInfo;
        if(packageManager != null && packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String packageName = packageInfo.packageName;
            String appName = applicationInfo.loadLabel(packageManager).toString();
            Drawable icon = applicationInfo.loadIcon(packageManager);
            String sourcePath = applicationInfo.sourceDir;
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            boolean isSystem = (applicationInfo.flags & 1) != 0;
            appInfo = new AppUtils.AppInfo(packageName, appName, icon, sourcePath, versionName, versionCode, isSystem);
        } else {
            appInfo = null;
        }

        return appInfo;
    }

    /**
     * Returns a new list with one AppInfo for each package that getInstalledPackages(0) reports,
     * system apps included; callers do their own filtering. Each entry loads a label and an icon,
     * so the whole scan runs again on every call from the methods below.
     */
    public static List<AppUtils.AppInfo> getInstalledApps() {
        ArrayList apps = new ArrayList();
        PackageManager packageManager = AppContextUtils.getContext().getPackageManager();
        Iterator iterator = packageManager.getInstalledPackages(0).iterator();

        while(iterator.hasNext()) {
            PackageInfo packageInfo = (PackageInfo)iterator.next();
            AppUtils.AppInfo appInfo = toAppInfo(packageManager, packageInfo);
            if(appInfo != null) {
                apps.add(appInfo);
            }
        }

        return apps;
    }

    /**
     * Comma-joined labels of the non-system apps whose package names match a channel suffix; for
     * example, labels A and B give "A,B". No match gives "", and any exception is printed and also
     * yields "".
     */
    public static String getChannelAppNames() {
        String result = "";

        try {
            List installedApps = getInstalledApps();
            ArrayList channelApps = new ArrayList();
            Iterator iterator = installedApps.iterator();

            while(iterator.hasNext()) {
                AppUtils.AppInfo appInfo = (AppUtils.AppInfo)iterator.next();
                if(!appInfo.isSystem() && hasChannelSuffix(appInfo.getPackageName())) {
                    channelApps.add(appInfo);
                }
            }

            StringBuilder builder = new StringBuilder();
            Iterator channelIterator = channelApps.iterator();

            while(channelIterator.hasNext()) {
                AppUtils.AppInfo channelApp = (AppUtils.AppInfo)channelIterator.next();
                builder.append(channelApp.getAppName());
                builder.append(",");
            }

            // The trailing comma is cut before U+FEFF characters are removed and the ends are
            // trimmed; with no matches the builder is empty and the else branch gives "".
            String names = builder.toString();
            if(names.endsWith(",")) {
                result = names.substring(0, names.length() - 1);
                result = result.replace("\ufeff", "").trim();
            } else {
                result = names.replace("\ufeff", "").trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the same filter as getChannelAppNames, but turns each match into {"gamename": label,
     * "platformid": id} in a JSON array string. The result is "[]" when nothing matches, and "" if
     * anything throws.
     */
    public static String getPlatformIdsJson() {
        String empty = "";

        String result;
        try {
            List installedApps = getInstalledApps();
            JSONArray array = new JSONArray();
            Iterator iterator = installedApps.iterator();

            while(iterator.hasNext()) {
                AppUtils.AppInfo app = (AppUtils.AppInfo)iterator.next();
                if(!app.isSystem() && hasChannelSuffix(app.getPackageName())) {
                    JSONObject item = new JSONObject();
                    item.put("gamename", app.getAppName());
                    // The id comes from the first test in this chain that the package name passes,
                    // so the order matters: a name holding both ".mi" and ".yxf" gets "1". Trace
                    // for "com.x.yxf": it has no ".mi", none of the seven substrings on the next
                    // line and no ".guopan", so ".yxf" gives "6".
                    if(app.getPackageName().contains(".mi")) {
                        item.put("platformid", "1");
                    } else if(!app.getPackageName().contains(".game7659") && !app.getPackageName().contains(".ky7659") && !app.getPackageName().contains(".m7659") && !app.getPackageName().contains(".kuaiyong") && !app.getPackageName().contains(".a7659") && !app.getPackageName().contains(".ky") && !app.getPackageName().contains(".7659")) {
                        if(app.getPackageName().contains(".guopan")) {
                            item.put("platformid", "5");
                        } else if(app.getPackageName().contains(".yxf")) {
                            item.put("platformid", "6");
                        } else if(!app.getPackageName().contains(".uc") && !app.getPackageName().contains(".aligames")) {
                            if(app.getPackageName().contains(".dl")) {
                                item.put("platformid", "9");
                            } else if(app.getPackageName().contains(".aiyouxi")) {
                                item.put("platformid", "10");
                            } else if(!app.getPackageName().contains(".baidu") && !app.getPackageName().contains(".bd")) {
                                if(app.getPackageName().contains(".360")) {
                                    item.put("platformid", "13");
                                } else if(app.getPackageName().contains(".kaopu")) {
                                    item.put("platformid", "14");
                                } else if(app.getPackageName().contains(".moge")) {
                                    item.put("platformid", "15");
                                } else if(app.getPackageName().contains(".ayy")) {
                                    item.put("platformid", "16");
                                } else {
                                    // Reached by a name that passed hasChannelSuffix but none of
                                    // the tests in this chain.
                                    item.put("platformid", "0");
                                }
                            } else {
                                item.put("platformid", "12");
                            }
                        } else {
                            item.put("platformid", "8");
                        }
                    } else {
                        item.put("platformid", "3");
                    }

                    array.put(item);
                }
            }

            String json = array.toString();
            result = json;
            return result;
        } catch (Exception e) {
            // Any JSON or PackageManager failure is dropped without a trace, and control falls
            // through to return the empty string.
            ;
        }

        result = empty;
        return result;
    }

    /**
     * True for null, for "" and for strings made only of characters that Character.isWhitespace
     * accepts; for example " \t" is blank and " a" is not.
     */
    private static boolean isBlank(String text) {
        boolean blank = true;
        if(text != null) {
            int i = 0;

            for(int length = text.length(); i < length; ++i) {
                if(!Character.isWhitespace(text.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }

        return blank;
    }

    /**
     * Sets the alpha of the whole window and applies it with setAttributes; any value other than
     * exactly 1.0F leaves FLAG_DIM_BEHIND set. activity must be non-null and have a window.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        // FLAG_DIM_BEHIND is cleared only at full opacity, 1.0.
        if(alpha == 1.0F) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Changes to the LayoutParams object take effect only once it is passed back through
        // setAttributes.
        activity.getWindow().setAttributes(attributes);
    }

    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // item changes need no full relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Returns false when the package is unknown or has no activity for MAIN with
     * CATEGORY_LAUNCHER. Otherwise it starts that activity by explicit component and returns true;
     * errors thrown by startActivity itself are not caught.
     */
    public static boolean launchApp(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        boolean launched;
        if(packageInfo == null) {
            launched = false;
        } else {
            Intent queryIntent = new Intent(Intent.ACTION_MAIN, null);
            queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            queryIntent.setPackage(packageInfo.packageName);
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(queryIntent, 0);
            Iterator<ResolveInfo> resolveIterator = resolveInfos.iterator();
            // When a package declares several launcher activities, only the first one that
            // queryIntentActivities returns is used.
            ResolveInfo resolveInfo = resolveIterator.hasNext() ? resolveIterator.next() : null;
            if(resolveInfo != null) {
                String activityPackageName = resolveInfo.activityInfo.packageName;
                String activityName = resolveInfo.activityInfo.name;
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the intent.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName componentName = new ComponentName(activityPackageName, activityName);
                launchIntent.setComponent(componentName);
                context.startActivity(launchIntent);
                launched = true;
            } else {
                launched = false;
            }
        }

        return launched;
    }

    // 渠道号取自 APK 中以 META-INF/gamechannel 开头的条目名，格式为 xxx_渠道号
    public static String getChannelFromApk(Context context) {
        // Reads the installed APK file of the host app; the scan stops at the first entry whose
        // name starts with the key.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String key = "META-INF/gamechannel";
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The ZipFile is closed whether the scan found an entry, found none or threw.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Worked example: an entry named "META-INF/gamechannel_123" splits on "_" into two parts
        // and returns "123", while "META-INF/gamechannel_a_b" returns "a". With no matching entry,
        // or an unreadable APK, ret stays "", the split has one part, and "" is returned.
        String id = ret;
        String[] split = id.split("_");
        if (split != null && split.length >= 2) {
            return split[1];
        }
        return "";
    }

    /**
     * True whenever PackageManager knows the package, whether or not it can be launched; an
     * unknown name prints the NameNotFoundException and returns false.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        boolean flag = false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            flag = true;
            LogUtils.getInstance();
            LogUtils.d("isApkInstalled:", "true");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Opens the system uninstall prompt for the package through ACTION_DELETE on a "package:" URI.
     * The user confirms there, and since the activity is not started for a result, the outcome is
     * not reported back. FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start it.
     */
    public static void uninstallApp(Context context, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);
    }

    /**
     * Returns false for a null or empty list. Otherwise it walks the full list from
     * getInstalledApps and returns true at the first package name the list contains. Any exception
     * during the scan yields false.
     */
    public static boolean isAnyInstalled(Context context, List<String> packages) {
        if (packages == null || packages.size() <= 0) {
            return false;
        }
        try {
            List<AppUtils.AppInfo> installedApps = getInstalledApps();
            for (AppUtils.AppInfo installedApp : installedApps) {
                if (packages.contains(installedApp.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Snapshot of one package's facts as toAppInfo built them; the setters let each field be
     * changed afterwards.
     */
    public static class AppInfo {
        private String appName;
        private String sourcePath;
        private String packageName;
        private int versionCode;
        private String versionName;
        private Drawable icon;
        private boolean system;

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public boolean isSystem() {
            return system;
        }

        public void setSystem(boolean system) {
            this.system = system;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getSourcePath() {
            return sourcePath;
        }

        public void setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public AppInfo(String packageName, String appName, Drawable icon, String sourcePath, String versionName, int versionCode, boolean isSystem) {
            this.setAppName(appName);
            this.setIcon(icon);
            this.setPackageName(packageName);
            this.setSourcePath(sourcePath);
            this.setVersionName(versionName);
            this.setVersionCode(versionCode);
            this.setSystem(isSystem);
        }

        /**
         * Multi-line text of every field except the icon, one "label: value" pair per line.
         */
        public String toString() {
            return "pkg name: " + this.getPackageName() + "\napp name: " + this.getAppName() + "\napp path: " + this.getSourcePath() + "\napp v name: " + this.getVersionName() + "\napp v code: " + this.getVersionCode() + "\nis system: " + this.isSystem();
        }
    }
}

/*
 * Static helpers that expose app-wide parameters from the Application context stored by init().
 * They cover the channel and sub-channel ids, version code, logged-in user fields parsed from the
 * "user" preference, device ids, and a per-channel UUID file. Channel ids are cached in Constant
 * fields; the sub-channel id is resolved from user data, then a cache file, then an APK entry, and
 * is written back to the file when found. The remaining helpers launch another installed app,
 * compute download ids, compare download and install counts, and check whether an activity is the
 * base of a running task.
 */
package com.dalsalor.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取app的一些参数
 */
public class AppParamsUtils {

    /**
     * getFrom() returns this value as text, so the default 0 yields "0".
     */
    public static int payfrom = 0;
    /**
     * Holds the Application context and is set only by init(). Most helpers dereference it
     * directly, so init() must run before they are called; getIMEI alone returns null when it is
     * unset.
     */
    private static Context context;
    /**
     * Shared page-source code that StatisticsBean.setHasFrom copies into each record whenever it
     * is non-empty.
     */
    public static String fromCache = "";

    public static String getFromCache() {
        return fromCache;
    }

    public static void init(@NonNull Application context) {
        // Only the first call takes effect; later calls with another Application are ignored.
        if (AppParamsUtils.context == null) {
            AppParamsUtils.context = context;
        }
    }

    public static Context getApplication() {
        return context;
    }

    /**
     * Caches the DALSALOR_CHANNEL meta-data in Constant.userId. A lookup failure stores -1, which is
     * not above 0, so the lookup runs again on the next call.
     */
    public static int getCid() {
        if (Constant.userId > 0) {
            return Constant.userId;
        } else {
            try {
                // When context is null the lookup is skipped, and the current Constant.userId is
                // returned unchanged.
                if (context != null && context.getPackageManager() != null)
                    Constant.userId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.
                            getInt("DALSALOR_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Constant.userId = -1;
            }
            return Constant.userId;
        }
    }

    public static boolean isSetPayPwd() {
        UserDataBean bean = getUserData();
        if (bean != null && !TextUtils.isEmpty(bean.getPaypwd())) {
            // True only when the stored flag is exactly "1"; a missing user or an empty flag gives
            // false.
            return bean.getPaypwd().equals("1");
        }
        return false;
    }

    public static String getToken() {
        UserDataBean bean = getUserData();
        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
            return bean.getToken();
        }
        return "";
    }

    public static boolean isLogin() {
        UserDataBean userData = getUserData();
        // A user counts as logged in only when the stored user JSON parses and has a non-empty id.
        return userData != null && !TextUtils.isEmpty(userData.getId());
    }

    public static String getPhone() {
        UserDataBean bean = getUserData();
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            return bean.getPhone();
        }
        return "";
    }

    public static String getAppUserid() {
        UserDataBean bean = getUserData();
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            return bean.getId();
        }
        return "0";
    }

    /**
     * Parses the "user" preference on every call with no caching; a missing or empty value gives
     * null, and malformed JSON is caught and also gives null.
     */
    public static UserDataBean getUserData() {
        UserDataBean bean = null;
        try {
            String userStr = SpUtils.getString(context, "user");
            if (!TextUtils.isEmpty(userStr)) {
                Gson gson = new Gson();
                bean = gson.fromJson(userStr, UserDataBean.class);
                if (bean == null) {
                    bean = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static int getVersionCode() {
        // A negative cached code is not updated here, so every such call queries the package
        // manager again; -1 comes back if the lookup fails.
        if (Constant.versionCode < 0) {
            return getAppVersionCode(context.getPackageName());
        }

        return Constant.versionCode;
    }

    public static int getSubCid() {
        // getSubChannelCid() writes its result into Constant.subChannelId, so once that value is
        // non-negative later calls take the cached branch.
        if (Constant.subChannelId < 0) {
            return getSubChannelCid();
        }

        return Constant.subChannelId;
    }

    /**
     * Reads the UUID from file "init_uuid" plus the channel id, for example init_uuid35. The file
     * is in the external cache dir when storage is mounted, otherwise the internal cache dir; a
     * missing or empty file gives null.
     */
    public static String getUUID() {
        String uuid = null;

        File appimgDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appimgDir = new File(context.getExternalCacheDir(), "init_uuid" + getCid() + "");
        } else {
            appimgDir = new File(context.getCacheDir(), "init_uuid" + getCid() + "");
        }
        if (FileUtils.isFileExists(appimgDir)) {
            uuid = FileIOUtils.readFile2String(appimgDir);
            if (TextUtils.isEmpty(uuid)) {
                uuid = null;
            }
        }
        return uuid;
    }

    public static void setUUID(String uuid) {
        File appimgDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appimgDir = new File(context.getExternalCacheDir(), "init_uuid" + getCid() + "");
        } else {
            appimgDir = new File(context.getCacheDir(), "init_uuid" + getCid() + "");
        }
        // Uses the same mount-dependent path as getUUID, so a UUID is only found again while the
        // storage state selects the same directory.
        FileIOUtils.writeFileFromString(appimgDir, uuid);
    }

    public static String getFrom() {
        return String.valueOf(payfrom);
    }

    /**
     * 获取子渠道id
     */
    public static int getSubChannelCid() {
        // Resolves the sub-channel id from three sources in turn: user data, the cache file, then
        // the APK entry. The user-data branch returns at once on success. If the cache file is
        // absent, the previous Constant.subChannelId carries into the APK check; if it is present,
        // a non-numeric or empty file gives 0 and the APK is consulted.
        try {
            //先读登录后缓存的用户数据中的subcid
            if (isLogin()) {
                String subcid = getUserData().getSubcid();
                if (!TextUtils.isEmpty(subcid) && isNumeric(subcid)) {
                    try {
                        // A digit string too long for an int throws here; the exception is caught
                        // and resolution falls through to the file.
                        Constant.subChannelId = Integer.valueOf(subcid);
                        Log.e("xxxx", "从数据库中获取subcid:" + subcid);
                        return Constant.subChannelId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //再读缓存文件中的subcid
            File appimgDir = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                appimgDir = new File(context.getExternalCacheDir(), "init" + getCid() + "");
            } else {
                appimgDir = new File(context.getCacheDir(), "init" + getCid() + "");
            }
            //只要文件存在就使用保存文件中的subcid
            if (FileUtils.isFileExists(appimgDir)) {
                String content = FileIOUtils.readFile2String(appimgDir);
                if (!TextUtils.isEmpty(content)) {
                    if (isNumeric((content))) {
                        Constant.subChannelId = Integer.valueOf(content);
                        Log.e("xxxx", "从sd文件中获取subcid:" + content);
                    } else {
                        Constant.subChannelId = 0;
                    }
                } else {
                    Constant.subChannelId = 0;
                }
            }
            //再读渠道包中的subcid
            if (Constant.subChannelId <= 0) {
                // -1 only marks "not read yet"; 0 stands for none found.
                Constant.subChannelId = 0;
                String content = getChannelFileName(context);
                if (!TextUtils.isEmpty(content) && isNumeric(content)) {
                    Constant.subChannelId = Integer.valueOf(content);
                    Log.e("xxxx", "从包体中获取subcid:" + content);
                }
            }
            // 0 means not found, so it is never persisted.
            if (Constant.subChannelId > 0) {//subcid不为0时写入文件保存
                // Only ids above 0 are written, so the next resolution reads them from the file
                // without scanning the APK again.
                FileIOUtils.writeFileFromString(appimgDir, Constant.subChannelId + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Constant.subChannelId;
    }

    /**
     * Checks that every character is a digit, so "35" passes and "3a" fails. An empty string also
     * passes, which is why callers test for emptiness first.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null without a context and "" when there is no TelephonyManager. The statistics code
     * calls this only after confirming READ_PHONE_STATE.
     */
    public static String getIMEI() {
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm != null ? tm.getDeviceId() : "";
        return imei;
    }

    /**
     * Scans the installed APK for the first entry whose name starts with "META-INF/gamechannel"
     * and returns the text between the first and second underscores. For example,
     * "META-INF/gamechannel_35_x" gives "35". With no matching entry, or no underscore in the
     * name, the result is "".
     */
    public static String getChannelFileName(Context context) {
        ZipFile zipfile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String content = "";
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/gamechannel")) {
                    content = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] strArr = content.split("_");
        return strArr != null && strArr.length >= 2 ? strArr[1] : "";
    }

    public static int getAppVersionCode(String packName) {

        // Stays -1 when the package name is empty or the package is not installed.
        int appVersionCode = -1;

        if (!TextUtils.isEmpty(packName)) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageinfo = null;

                packageinfo = pm.getPackageInfo(packName, 0);
                if (packageinfo != null) {
                    appVersionCode = packageinfo.versionCode;
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return appVersionCode;
    }

    /**
     * 启动其它app
     */
    public static boolean doStartApplicationWithPackageName(Context context, String packageName) {

        // 通过包名获取此APP信息
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns false when the package is not installed.
        if (packageinfo == null) {
            return false;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

        // If the package has several launcher activities, the first one returned by the query is
        // started.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName2 = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets a non-Activity context, such as the Application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName2, className);

            intent.setComponent(cn);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 获取下载的id
     *
     * @param path 文件路径(无正则校验,所以需保证传入路径的正确性)
     * @return 返回下载id
     */
    public static long getDownlodId(String url, String path) {
        // Falls back to 1 if the id generation throws for any reason.
        long downloadId = 1;
        try {
            downloadId = FileDownloadUtils.generateId(url, path);
        } catch (Exception e) {
        }

        return downloadId;
    }


    /**
     * 没有子包且所有下载任务都已安装时返回true
     */
    public static boolean getDonwloadCount() {

        // Status 3 counts as installed. The result is true only when there are no sub-packages and
        // every download row has that status, so an empty download table (0 == 0) also returns
        // true. Any exception returns false.
        boolean isInstall = false;
        try {
            DownloadTaskManager downloadTaskManager = new DownloadTaskManager();

            long subCount = new SubPackageManager().getQueryBuilder().count();

            long installCount = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Status.eq(3)).count();

            long downloadCount = downloadTaskManager.getQueryBuilder().count();

            LogUtils.d("", "download==" + downloadCount + ",instanlled==" + installCount + ",subpackage==" + subCount);

            if (subCount == 0 && installCount == downloadCount) {
                isInstall = true;
            }

        } catch (Exception e) {
            LogUtils.d("", "getDonwloadCount==e" + e.getMessage());
        }

        return isInstall;
    }


    ///判断某个Activity界面是否已经被加载过。这里的context是当前Activity。
    public static boolean isExistMainActivity(Context context, Class<?> cls) {

        // Only the base activity of at most 10 running tasks is compared. Since Android 5.0,
        // getRunningTasks returns only the caller's own tasks.
        Intent intent = new Intent(context, cls);
        //需要在注册属性中对应给定<activity>标签 
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity 
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了 
                    flag = true;
                    break;  //跳出循环，优化效率 
                }
            }
        }
        return flag;
    }


    ///判断某个Activity界面是否已经被加载过。这里的context是当前Activity。
    public static boolean isExistMainActivity2(Context context, String className) {

        // Identical to isExistMainActivity except that the activity is named by a class-name
        // string within the context's package.
        Intent intent = new Intent();
        //需要在注册属性中对应给定<activity>标签
        intent.setClassName(context, className);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率 
                }
            }
        }
        return flag;
    }
}

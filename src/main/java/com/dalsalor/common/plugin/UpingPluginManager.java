/*
 * Keeps a process-wide registry of plugin APKs for the VirtualAPK PluginManager, with one database
 * row per plugin package in PluginMessage. initialAppPlugin picks a plugin directory and seeds the
 * database from the bundled PluginConfig.xml asset. startLoadPlugin or loadPlugin then makes sure
 * each plugin's APK is in that directory and matches its stored MD5, copying it out of the assets
 * under libs/ when it is missing or wrong. It then loads the APK and records the package in
 * mPluginSet. downloadPlugin swaps in a newer APK and updates its database row, and isLoadedFinish
 * compares mPluginSet with the bundled list.
 */
package com.dalsalor.common.plugin;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalsalor.common.db.dao.PluginMessageDao;
import com.dalsalor.common.db.entity.PluginMessage;
import com.dalsalor.common.db.manager.PluginMessageManager;
import com.dalsalor.common.exception.ExceptionCrashHandler;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDownloadListener;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.didi.virtualapk.PluginManager;
import com.didi.virtualapk.internal.LoadedPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class UpingPluginManager {

    /**
     * Created lazily by getInstance and kept for the life of the process, along with the Context
     * it was first built with.
     */
    private static UpingPluginManager mInstance;
    private Context mContext;
    private PluginManager mPluginManager;
    private PluginMessageManager mPluginMessageManager;
    private String packageName = "";
    private static final String TAG = "PLUGIN_DEBUG_";

    /**
     * Absolute plugin directory, with no trailing separator, set only by preLoadPlugin. It stays
     * empty until then, and every APK path here is built as PLUGIN_PATH + "/" + name.
     */
    public static String PLUGIN_PATH = "";
    /**
     * Type codes stored in PluginMessage.type. initPluginDB writes ORIGIN_PLUGIN, while
     * updatePluginMessage overwrites the type with the plugin's PLUGIN_TYPE meta-data.
     */
    public static final int ORIGIN_PLUGIN = 1;
    public static final int UPDATE_PLUGIN = 2;
    /**
     * Package names that a load step in this class has handled. movePlugin also adds a name when
     * its load throws, so the set means "attempted" rather than strictly "loaded".
     */
    private Set<String> mPluginSet = new HashSet<>();

    private UpingPluginManager(Context context) {
        mContext = context;
        packageName = mContext.getPackageName();
        init();
    }

    /**
     * Double-checked creation that locks on the ExceptionCrashHandler class object. A later call's
     * context is ignored once the instance exists.
     */
    public static UpingPluginManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ExceptionCrashHandler.class) {
                if (mInstance == null) {
                    mInstance = new UpingPluginManager(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * Runs once from the constructor, so the VirtualAPK manager is set up before any load method
     * can reach it.
     */
    private void init() {
        mPluginManager = PluginManager.getInstance(mContext);
        mPluginManager.init();
        mPluginMessageManager = new PluginMessageManager();
    }

    /**
     * True only when VirtualAPK already has a LoadedPlugin for this package name. The load paths
     * use it to avoid loading the same APK twice.
     */
    public boolean isPluginLoad(String pluginName) {
        boolean isLoad = false;
        LoadedPlugin plugin = mPluginManager.getLoadedPlugin(pluginName);
        if (plugin != null) {
            isLoad = true;
        }
        return isLoad;
    }


    public LoadedPlugin getLoadedPlugin(String pluginName) {
        return mPluginManager.getLoadedPlugin(pluginName);
    }

    /**
     * Returns true when every package listed in PluginConfig.xml is in mPluginSet. It also returns
     * true when the config can't be read, because getOriginPlugin then gives null. Any exception
     * makes it return false.
     */
    public boolean isLoadedFinish() {
        try {
            if (getOriginPlugin() != null) {

                // The bundled config is parsed a second time here, apart from the null check
                // above.
                for (PluginInfo originPlugin : getOriginPlugin()) {
                    if (!mPluginSet.contains(originPlugin.getPackageName())) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a package-name → PluginInfo map from every database row. If two rows share a package
     * name, the later row replaces the earlier one in the map.
     */
    public HashMap<String, PluginInfo> getAppPluginInfo() {
        List<PluginMessage> totalPluginList = mPluginMessageManager.loadAll();
        HashMap<String, PluginInfo> installPlugin = new HashMap<>();
        for (PluginMessage message : totalPluginList) {
            PluginInfo info = new PluginInfo();
            info.setApkname(message.getApkName());
            info.setName(message.getName());
            info.setType(message.getType());
            info.setVersion(message.getVersion());
            info.setPackageName(message.getPackageName());
            info.setFilemd5(message.getFilemd5());
            installPlugin.put(message.getPackageName(), info);
        }
        return installPlugin;
    }

    /**
     * Parses the bundled PluginConfig.xml asset on each call. It returns null if the asset can't
     * be opened.
     */
    public List<PluginInfo> getOriginPlugin() {
        List<PluginInfo> pluginList = null;
        try {
            pluginList = PluginParser.parseOriginPlugin(mContext.getAssets().open("PluginConfig.xml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pluginList;
    }

    /**
     * Empties the plugin directory only when PLUGIN_PATH has been set and is a directory. Database
     * rows are left as they are, so the next check copies the APKs out of the assets again.
     */
    public void cleanSdcardPlugin() {
        if (!TextUtils.isEmpty(PLUGIN_PATH)) {
            if (FileUtils.isDir(PLUGIN_PATH)) {
                FileUtils.deleteFilesInDir(PLUGIN_PATH);
            }
        }
    }

    //下载插件
    public void downloadPlugin(final String filePath, final String filename, final String md5, final int version) {
        // Does nothing at all until preLoadPlugin has set the directory. For filename "foo", the
        // download goes to PLUGIN_PATH/foo_temp.apk and is later renamed to foo.apk.
        if (!TextUtils.isEmpty(PLUGIN_PATH)) {
            final String pluginPath = UpingPluginManager.PLUGIN_PATH + "/" + filename + "_temp" + ".apk";
            Request request = new Request.Builder().url(filePath).build();
            DisposeDownloadListener listener = new DisposeDownloadListener() {
                @Override
                public void onProgress(int progress) {
                    LogUtils.e(TAG + "downloadPlugin", progress + "");
                }

                @Override
                public void onSuccess(Object responseObj) {
                    LogUtils.e(TAG + "downloadPlugin", "onSuccess");
                    // Checking the hash, moving the file and writing the database happen on a new
                    // thread, off the callback's thread.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String apkPath = UpingPluginManager.PLUGIN_PATH + "/" + filename + ".apk";
                            File tempFile = new File(pluginPath);
                            //文件存在
                            if (tempFile.exists() && tempFile.isFile()) {
                                String tempFileMD5 = FileUtils.getFileMD5ToString(tempFile);
                                //MD5校验通过
                                if (!TextUtils.isEmpty(tempFileMD5) && !TextUtils.isEmpty(md5) && tempFileMD5.equals(md5.toUpperCase())) {

                                    LogUtils.e(TAG + "downloadPlugin", "校验通过");
                                    LogUtils.e(TAG + "downloadPlugin", "删除文件 " + apkPath);
                                    // The old APK is deleted first so the rename to filename.apk
                                    // in the same directory has a free target.
                                    FileUtils.deleteFile(apkPath);
                                    LogUtils.e(TAG + "downloadPlugin", "移动文件 " + pluginPath);
                                    FileUtils.rename(pluginPath, filename + ".apk");
                                    //修改数据库
                                    PluginMessage p = (PluginMessage) mPluginMessageManager.getQueryBuilder().where(PluginMessageDao.Properties.Name.eq(filename)).unique();
                                    if (p != null) {
                                        p.setFilemd5(md5.toUpperCase());
                                        p.setVersion(version);
                                        mPluginMessageManager.update(p);
                                        LogUtils.e(TAG + "downloadPlugin", "更新数据库 " + tempFileMD5);
                                    } else {
                                        LogUtils.e(TAG + "downloadPlugin", "unique==null");
                                    }

                                } else {
                                    LogUtils.e(TAG + "downloadPlugin", "校验不通过 " + tempFileMD5);
                                }
                            }
                        }
                    });
                    thread.start();


                }

                @Override
                public void onFailure(Object reasonObj) {
                    LogUtils.e(TAG + "downloadPlugin", "onFailure");
                }
            };
            CommonOkHttpClient.downloadFile(request, new DisposeDataHandle(listener, pluginPath));
        }
    }

    //更新数据库插件信息
    private void updatePluginMessage(String packageName, String fileMd5) {
        LogUtils.e(TAG + "updatePluginMessage", packageName);
        try {
            LoadedPlugin loadedPlugin = mPluginManager.getLoadedPlugin(packageName);
            if (loadedPlugin != null) {
                String packageName_ = loadedPlugin.getPackageName();
                // PackageInfo may be absent, and -1 then marks the version as unknown.
                int version = loadedPlugin.getPackageInfo() == null ? -1 : loadedPlugin.getPackageInfo().versionCode;

                LogUtils.e(TAG + "updatePluginMessage packageName", packageName_);
                LogUtils.e(TAG + "updatePluginMessage version", version);
                int type = loadedPlugin.getApplicationInfo().metaData.getInt("PLUGIN_TYPE");
                loadedPlugin.getApplicationInfo().metaData.getString("PLUGIN_NAME");
                PluginMessage p = (PluginMessage) mPluginMessageManager.getQueryBuilder().where(PluginMessageDao.Properties.PackageName.eq(packageName_)).unique();
                if (p != null) {
                    p.setVersion(version);
                    p.setType(type);
                    p.setFilemd5(fileMd5);
                    mPluginMessageManager.update(p);
                    LogUtils.e(TAG + "updatePluginMessage update ", version + " " + type + " " + fileMd5);
                }else {
                    LogUtils.e(TAG + "updatePluginMessage", "unique==null");
                }
            }else {
                LogUtils.e(TAG + "updatePluginMessage", "loadedPlugin==null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //检测插件是否删除
    private void checkPluginIsDelete() {
        //查询数据库
        long startTime = System.currentTimeMillis();
        List<PluginMessage> totalPluginList = mPluginMessageManager.loadAll();
        LogUtils.e(TAG, "数据库中插件数量：" + totalPluginList.size());

        for (PluginMessage message : totalPluginList) {
            LogUtils.e(TAG + "checkPluginIsDelete", message.getApkName());

            //如果apk文件名为空
            if (TextUtils.isEmpty(message.getApkName())) {
                LogUtils.e(TAG, "删除" + message.toString());
                mPluginMessageManager.delete(message);
                continue;
            }
            //查找SD卡中插件 不存在移动到SD卡
            if (!(new File(PLUGIN_PATH + "/" + message.getApkName())).exists()) {
                //复制插件到SD卡
                movePlugin(message);
            } else {
                File pluginFile = new File(PLUGIN_PATH + "/" + message.getApkName());
                try {
                    //校验md5
                    if (FileUtils.getFileMD5ToString(pluginFile).equals(message.getFilemd5())) {
                        if (isPluginLoad(message.getPackageName())) {
                        }
                        //加载插件
                        if (!isPluginLoad(message.getPackageName())) {
                            mPluginManager.loadPlugin(pluginFile);
                            mPluginSet.add(message.getPackageName());
                            UpingPluginManager.this.updatePluginMessage(message.getPackageName(), FileUtils.getFileMD5ToString(pluginFile));
                        }
                    } else {
                        //md5不相等直接删除
                        if (pluginFile.delete()) {
                            LogUtils.e(TAG, "md5不一致，加载包体插件");
                            movePlugin(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //加载失败删除本地插件 重新释放包体插件
                    if (pluginFile.delete()) {
                        LogUtils.e(TAG, "加载SD卡插件失败，重试一次");
                        movePlugin(message);
                    }
                }
            }
        }
        LogUtils.e(TAG + "checkPluginIsDelete耗时", System.currentTimeMillis() - startTime);

    }


    //加载所有插件
    public void startLoadPlugin() {

        //判断插件目录是否存在
        if (!TextUtils.isEmpty(PLUGIN_PATH)) {

            checkPluginIsDelete();
        } else {
            preLoadPlugin();
            checkPluginIsDelete();
            LogUtils.e(TAG + "load plugin", "插件目录不存在");
        }
    }

    /**
     * Runs the same check, copy and load steps as checkPluginIsDelete, but only for the row
     * matching this package name. Nothing happens when no row exists.
     */
    public void loadPlugin(String packageName) {
        //判断插件目录是否存在
        if (TextUtils.isEmpty(PLUGIN_PATH)) {
            preLoadPlugin();
        }

        //查询数据库
        PluginMessage message = (PluginMessage) mPluginMessageManager.getQueryBuilder().where(PluginMessageDao.Properties.PackageName.eq(packageName)).unique();
        if (message != null) {

            //查找SD卡中插件 不存在移动到SD卡
            if (!(new File(PLUGIN_PATH + "/" + message.getApkName())).exists()) {
                //复制插件到SD卡
                movePlugin(message);
            } else {
                File pluginFile = new File(PLUGIN_PATH + "/" + message.getApkName());
                try {
                    //校验md5
                    if (FileUtils.getFileMD5ToString(pluginFile).equals(message.getFilemd5())) {
                        if (isPluginLoad(message.getPackageName())) {
                        }
                        //加载插件
                        if (!isPluginLoad(message.getPackageName())) {
                            mPluginManager.loadPlugin(pluginFile);
                            mPluginSet.add(message.getPackageName());
                            UpingPluginManager.this.updatePluginMessage(message.getPackageName(), FileUtils.getFileMD5ToString(pluginFile));
                        }
                    } else {
                        //md5不相等直接删除
                        if (pluginFile.delete()) {
                            LogUtils.e(TAG, "md5不一致，加载包体插件");
                            movePlugin(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //加载失败删除本地插件 重新释放包体插件
                    if (pluginFile.delete()) {
                        LogUtils.e(TAG, "加载SD卡插件失败，重试一次");
                        movePlugin(message);
                    }
                }
            }
        }
    }

    //卸载插件
    private void unInstallPlugin(String packageName) {
        if (Build.VERSION.SDK_INT > 19) {
            if (mPluginManager.getLoadedPlugin(packageName) != null) {
                LogUtils.e("卸载插件", packageName + "");
                try {
                    Class mPluginManagerClass = mPluginManager.getClass();
                    Field mPlugins = mPluginManagerClass.getDeclaredField("mPlugins");
                    mPlugins.setAccessible(true);
                    Map<String, LoadedPlugin> pluginMap = (Map<String, LoadedPlugin>) mPlugins.get(mPluginManager);
                    if (pluginMap != null) {
                        pluginMap.remove(packageName);
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //释放包体插件到SD卡并加载
    private void movePlugin(PluginMessage message) {
        LogUtils.e(TAG + "movePlugin", message.getName());
        //释放到sd卡
        if (copyAssetsToDst(mContext, "libs/" + message.getApkName(), PLUGIN_PATH + "/" + message.getApkName())) {
            LogUtils.e(TAG + "释放插件成功", message.getApkName());
            //创建sdcard插件文件
            File pluginFile = new File(PLUGIN_PATH + "/" + message.getApkName());
            try {
                //加载SD卡插件
                if (!isPluginLoad(message.getPackageName())) {
                    mPluginManager.loadPlugin(pluginFile);
                    mPluginSet.add(message.getPackageName());
                    //初始化數據庫信息
                    UpingPluginManager.this.updatePluginMessage(message.getPackageName(), FileUtils.getFileMD5ToString(pluginFile));
                } else {
                    LogUtils.e(TAG, "插件已经加载" + message.getApkName());
                }
            } catch (Exception e) {
                // The package is recorded even when the load fails, so isLoadedFinish can still
                // report completion for it.
                mPluginSet.add(message.getPackageName());
                e.printStackTrace();
                LogUtils.e(TAG, "加载包体插件失败");
            }
        } else {
            LogUtils.e(TAG + "释放插件失败", message.getApkName());
        }

    }

    //初始化插件路径
    private void preLoadPlugin() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalDir = mContext.getExternalCacheDir();
            if (externalDir == null) {
                externalDir = new File("/mnt/sdcard/" + mContext.getPackageName());
                if (!externalDir.exists()) {
                    externalDir.mkdirs();
                }
            }

            File pluginDir = new File(externalDir.getAbsolutePath().concat("/plugin/"));
            if (!pluginDir.exists()) {
                pluginDir.mkdirs();
            }
            // getAbsolutePath drops the trailing slash from "/plugin/", so the "/" + name joins
            // elsewhere give exactly one separator.
            PLUGIN_PATH = pluginDir.getAbsolutePath();
        } else {
            File cacheDir = mContext.getCacheDir();
            // With no internal cache dir, PLUGIN_PATH keeps its previous value, which may still be
            // empty.
            if (cacheDir != null) {
                File pluginDir = new File(cacheDir.getAbsolutePath().concat("/" + mContext.getPackageName() + "/plugin/"));
                if (!pluginDir.exists()) {
                    pluginDir.mkdirs();
                }
                PLUGIN_PATH = pluginDir.getAbsolutePath();
            }
        }

        LogUtils.e(TAG + "初始化插件路径", PLUGIN_PATH);
    }


    //初始化应用
    public void initialAppPlugin() {
        preLoadPlugin();
        initPluginDB();
    }


    /**
     * 初始化数据库
     */
    private void initPluginDB() {
        long startTime = System.currentTimeMillis();
        List<PluginInfo> originPlugin = getOriginPlugin();
        for (PluginInfo pluginInfo : originPlugin) {
            LogUtils.e(TAG + "init plugin db", pluginInfo.getPackageName());
            PluginMessage p = (PluginMessage) mPluginMessageManager.getQueryBuilder().where(PluginMessageDao.Properties.PackageName.eq(pluginInfo.getPackageName())).unique();
            if (p != null) {
                //包体插件版本高于数据库插件版本
                if (p.getVersion() < pluginInfo.getVersion()) {
                    //修改数据库插件为包体插件
                    p.setPackageName(pluginInfo.getPackageName());
                    p.setType(ORIGIN_PLUGIN);
                    p.setVersion(pluginInfo.getVersion());
                    p.setName(pluginInfo.getName());
                    p.setCreateTime(System.currentTimeMillis());
                    p.setUpdateTime(System.currentTimeMillis());
                    p.setApkName(pluginInfo.getApkname());
                    p.setFilemd5(pluginInfo.getFilemd5());
                    mPluginMessageManager.update(p);
                }
            } else {
                // A package with no row yet is inserted as ORIGIN_PLUGIN, using the id, version,
                // APK name and MD5 from the config.
                PluginMessage message = new PluginMessage();
                message.setPackageName(pluginInfo.getPackageName());
                message.setType(ORIGIN_PLUGIN);
                message.setId(pluginInfo.getId());
                message.setVersion(pluginInfo.getVersion());
                message.setName(pluginInfo.getName());
                message.setCreateTime(System.currentTimeMillis());
                message.setUpdateTime(System.currentTimeMillis());
                message.setApkName(pluginInfo.getApkname());
                message.setFilemd5(pluginInfo.getFilemd5());
                //保存到数据库
                mPluginMessageManager.insert(message);
            }
        }
        LogUtils.e(TAG + "initPluginDB耗时", System.currentTimeMillis() - startTime);
    }

    /**
     * Copies an asset path to dstPath. When list() returns entries, the path is treated as a
     * directory: it is created and each child is copied recursively. Otherwise the path is copied
     * as a single file in 1 KB chunks.
     */
    private boolean copyAssetsToDst(Context context, String srcPath, String dstPath) {
        boolean ret = false;
        try {
            String fileNames[] = context.getAssets().list(srcPath);
            // A plugin APK such as libs/x.apk has no children, so it takes the single-file branch
            // and needs its parent directory to exist already.
            if (fileNames.length > 0) {
                File file = new File(dstPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    if (!srcPath.equals("")) {
                        copyAssetsToDst(context, srcPath + File.separator + fileName, dstPath
                                + File.separator + fileName);
                    } else {
                        copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                    }
                }
            } else {
                File outFile = new File(dstPath);
                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
            // True means no exception reached this level. The children's own return values are not
            // checked.
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


}

/*
 * Collects usage data along two paths. sendAppEvent copies a StatisticsBean, stamps it with the
 * current time and appends it to a JSON list kept in shared preferences under the key dot, with no
 * network call. The onEvent overloads and the private send methods instead fill a Monitor and post
 * it at once through CommonRequest.createMonitorRequest and CommonOkHttpClient, using the URL,
 * channel id and version code set by init. For that reason init should run before the first post,
 * and every post shares one response handle.
 */
package com.dalsalor.common.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalsalor.common.db.entity.DeviceInfo;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.okhttp.request.CommonRequest;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.common.statistice.StatisticsService;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.SpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ReportManager {

    /**
     * Used until init replaces it with the base URL plus the statistics path.
     */
    public static String REPORT_URL = "https://reports.example/";
    /**
     * sCid and sVersionCode stay 0 in every request sent before init.
     */
    private static int sCid = 0;
    private static int sVersionCode = 0;

    private static DeviceInfo deviceInfo;

    private static String imei = "";
    private static String uuid = "";
    private static StatisticsInfo statisticsInfo;


    /**
     * Shared by every post. Both callbacks only log, so a failed report is neither retried nor
     * stored.
     */
    private static DisposeDataHandle handle = new DisposeDataHandle(new DisposeDataListener() {
        @Override
        public void onSuccess(Object responseObj) {
            Log.e("report success", responseObj.toString());
        }

        @Override
        public void onFailure(Object reasonObj) {
            Log.e("report failure", "-----");
        }
    });

    public static void init(int cid, int versionCode, String reportUrl) {
        // The path is appended with a leading slash, so a reportUrl that ends in a slash produces
        // a double slash.
        ReportManager.REPORT_URL = reportUrl + "/index/index/userStatisticsAdd";
        ReportManager.sCid = cid;
        ReportManager.sVersionCode = versionCode;
    }

    public static void sendAppEvent(String lt, String dt, String from, String result) {
    }

    public static void sendAppEvent(StatisticsInfo.StatisticsBean statisticsBean) {
        if (TextUtils.isEmpty(statisticsBean.getFrom())) {
            Log.d("打点tag", "lt:" + statisticsBean.getLt() + ",dt:" + statisticsBean.getDt() + "来自:");
        } else {
            // from is read as a 1-based index into StatisticsService.fromArr, for this log line
            // only. For example, from "2" prints fromArr[1]. A non-numeric value throws
            // NumberFormatException, and 0 or a value past the array end throws
            // ArrayIndexOutOfBoundsException.
            Log.d("打点tag", "lt:" + statisticsBean.getLt() + ",dt:" + statisticsBean.getDt() + "来自:" + StatisticsService.fromArr[Integer.valueOf(statisticsBean.getFrom()) - 1] + statisticsBean.getTag());
        }
        Gson gson = new Gson();
        // The fresh bean keeps only lt, dt, from and result, with a null from or result turned
        // into an empty string; the tag is not copied.
        StatisticsInfo.StatisticsBean bean = new StatisticsInfo.StatisticsBean();
        bean.setLt(statisticsBean.getLt());
        bean.setDt(statisticsBean.getDt());
        bean.setFrom(statisticsBean.getFrom() == null ? "" : statisticsBean.getFrom());
        bean.setResult(statisticsBean.getResult() == null ? "" : statisticsBean.getResult());
        bean.setTimeStamp(System.currentTimeMillis());

        // Pending events are kept as JSON under "dot" until they are uploaded
        String dot = SpUtils.getString(AppParamsUtils.getApplication(), "dot");
        // Read, append, write back: the whole stored list is parsed, extended by one bean and
        // serialized again on every call, so the stored list grows by one entry per call.
        if (!TextUtils.isEmpty(dot)) {
            statisticsInfo = gson.fromJson(dot, StatisticsInfo.class);
            List<StatisticsInfo.StatisticsBean> datas = statisticsInfo.getDatas();
            if (datas != null) {
                datas.add(bean);
            }
        } else {
            statisticsInfo = new StatisticsInfo();
            List<StatisticsInfo.StatisticsBean> datas = new ArrayList<>();
            datas.add(bean);
            statisticsInfo.setDatas(datas);

        }
        SpUtils.putString(AppParamsUtils.getApplication(), "dot", gson.toJson(statisticsInfo));
    }

    private static void sendClickReport(final int eventId, View v, String payType) {
        Monitor monitor = new Monitor();
        monitor.eventId = eventId;
        monitor.monitorType = MonitorType.VIEW_CLICK;
        monitor.uiPath = getActivityName(v);
        monitor.params = payType;
        // REPORT_URL, sCid and sVersionCode are read at call time, so the values from init apply
        // to every report.
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);
    }

    public static void onEvent(Context v, int eventId) {
    }

    /**
     * params is sent as given, with the caller's Activity name as uiPath.
     */
    public static void onEvent(Context v, int eventId, String params) {
        Monitor monitor = new Monitor();
        monitor.eventId = eventId;
        monitor.monitorType = MonitorType.VIEW_CLICK;
        monitor.uiPath = getActivityName(v);
        monitor.params = params;
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);
    }

    public static void onEvent(Context v, int eventId, HashMap<String, String> map) {
        Monitor monitor = new Monitor();
        monitor.eventId = eventId;
        monitor.monitorType = MonitorType.VIEW_CLICK;
        monitor.uiPath = getActivityName(v);
        monitor.params = "";
        String params = "";
        // Joins entries as key=value pairs separated by &, in HashMap iteration order; {a=1, b=2}
        // may yield a=1&b=2. Nothing is URL-encoded, and an empty map leaves params empty.
        for (Map.Entry entry : map.entrySet()
                ) {
            params = params + entry.getKey() + "=" + entry.getValue() + "&";
        }
        // Drops the & left after the last pair.
        if (params.endsWith("&")) {
            monitor.params = params.substring(0, params.length() - 1);
        } else {
            monitor.params = params;
        }
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);

    }

    private static void sendListClickReport(int eventId, View v, String payType) {

        Monitor monitor = new Monitor();
        // Records a fixed eventId of 100 with the LIST_CLICK type.
        monitor.eventId = 100;
        monitor.monitorType = MonitorType.LIST_CLICK;
        monitor.uiPath = getActivityName(v);
        monitor.params = payType;
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);

    }

    private static void sendVideoReport(long loadingTime, String monitorType, String videoUrl) {

        Monitor monitor = new Monitor();
        monitor.eventId = 100;
        // display carries the loading time and params the video URL; uiPath is left null.
        monitor.display = loadingTime;
        monitor.monitorType = monitorType;
        monitor.params = videoUrl;
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);
    }

    private static void sendPvReport(String uiPath, String monitorType, String params) {

        Monitor monitor = new Monitor();
        // eventId 0 is used for page-view records in both sendPvReport overloads.
        monitor.eventId = 0;
        monitor.monitorType = monitorType;
        monitor.uiPath = uiPath;
        monitor.params = params;
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);
    }

    private static void sendPvReport(String uiPath, String monitorType, HashMap map) {
        Monitor monitor = new Monitor();
        monitor.eventId = 0;
        monitor.monitorType = monitorType;
        monitor.uiPath = uiPath;
        // Unlike the map form of onEvent, params here is HashMap.toString output, such as {a=1}.
        monitor.params = map.toString();
        Request request = CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode);
        CommonOkHttpClient.post(request, handle);
    }

    /**
     * An Activity context gives its simple class name. Any other ContextWrapper is unwrapped, with
     * MainActivity as the fallback, and a context that is neither gives an empty string.
     */
    private static String getActivityName(View v) {
        Context context = v.getContext();
        String activity = "";
        if (context instanceof Activity) {
            activity = context.getClass().getSimpleName();
        } else if (context instanceof ContextWrapper) {
            Activity activity1 = getActivityFromContextWrapper(context);
            if (activity1 != null) {
                activity = activity1.getClass().getSimpleName();
            } else {
                activity = "MainActivity";
            }
        }
        return activity;
    }

    /**
     * Always unwraps; an Activity is itself a ContextWrapper, so it is matched on the first pass.
     */
    private static String getActivityName(Context context) {
        String activity = "";
        Activity activity1 = getActivityFromContextWrapper(context);
        if (activity1 != null) {
            activity = activity1.getClass().getSimpleName();
        } else {
            activity = "MainActivity";
        }
        return activity;
    }

    private static Activity getActivityFromContextWrapper(Context context) {
        Context current = context;
        // Follows getBaseContext until it finds an Activity or reaches a context that is not a
        // ContextWrapper, which yields null. A ContextThemeWrapper around an Activity returns that
        // Activity after one step.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }


}

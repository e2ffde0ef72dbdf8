/*
 * Answers the login info action with a JSON string describing the current user. When logged in it
 * makes a blocking GET with the session parameters to fetch the user's score, then merges that
 * score with profile and session fields from AppParamsUtils; when logged out it returns fixed
 * placeholder values with isLogin 0. Both replies carry code 0, and the call blocks whichever
 * thread runs execute.
 */
package com.dalsalor.common.jssdk;

import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.request.CommonRequest;
import com.dalsalor.common.okhttp.request.RequestParams;
import com.dalsalor.common.utils.AppParamsUtils;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfoEvent extends Event {

    @Override
    public String execute(String data) {
        if (AppParamsUtils.isLogin()) {
            RequestParams params = new RequestParams();
            params.put("cid", "" + AppParamsUtils.getCid());
            params.put("phone", AppParamsUtils.getPhone());
            params.put("os", "1");
            params.put("token", AppParamsUtils.getToken());
            params.put("versionCode", "" + AppParamsUtils.getVersionCode());
            params.put("appuserid", AppParamsUtils.getAppUserid());
            Response response;
            try {
                response = CommonOkHttpClient.excute(CommonRequest.createGetRequest("https://app.example/index/integralmall/getAppuserScore", params));
                // Only HTTP 200 builds a reply; any other status, a missing data field or any
                // exception falls through to return null.
                if (response.code() == 200) {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // The score is read as a string from the response's data field and passed
                    // through unchanged.
                    String result = jsonObject.getString("data");
                    JSONObject js = new JSONObject();
                    js.put("code", 0);
                    JSONObject data1 = new JSONObject();
                    data1.put("isLogin", 1);
                    // A null user data object throws here, is caught below, and the method returns
                    // null.
                    data1.put("icon", AppParamsUtils.getUserData().getIcon());
                    data1.put("nickname", AppParamsUtils.getUserData().getNickname());
                    data1.put("balance", AppParamsUtils.getUserData().getBalance());
                    data1.put("cid", "" + AppParamsUtils.getCid());
                    data1.put("appuserid", AppParamsUtils.getAppUserid());
                    data1.put("subcid", AppParamsUtils.getSubCid());
                    data1.put("os", "1");
                    data1.put("versionCode", "" + AppParamsUtils.getVersionCode());
                    data1.put("phone", AppParamsUtils.getPhone());
                    data1.put("token", AppParamsUtils.getToken());
                    data1.put("score", result);
                    js.put("data", data1);
                    js.put("msg", "获取成功");
                    return js.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The logged-out reply has empty icon and nickname, zero balance and score strings,
            // and no session fields.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                JSONObject data1 = new JSONObject();
                data1.put("isLogin", 0);
                data1.put("icon", "");
                data1.put("nickname", "");
                data1.put("balance", "0");
                data1.put("score", "0");
                jsonObject.put("data", data1);
                jsonObject.put("msg", "获取成功");
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

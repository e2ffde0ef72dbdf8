/*
 * Offers an app update described by a VersionResult and either downloads it inside the dialog or
 * hands it to UpdateService. onCreate shows the description; for any must value other than "2" it
 * sets forced, relabels the cancel button and blocks cancelling. The confirm button's label then
 * acts as state. When it shows the install label, a tap posts the APK path on the EventBus under
 * download_task_install. Otherwise a forced update downloads in place with a throttled progress
 * bar, and the other case starts UpdateService with the URL and closes.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.common.download.Request;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDownloadListener;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import java.io.File;

import org.simple.eventbus.EventBus;

public class UpdateDialog extends Dialog implements View.OnClickListener{

    TextView contentView;
    Button cancelButton;
    Button okButton;
    Context context;
    VersionResult version;
    ProgressBar progressBar;
    /**
     * Set only in onCreate; it decides between downloading inside the dialog and using the
     * background service.
     */
    boolean forced = false;
    private UpdateListener listener;
    /**
     * Time of the last progress bar update, used to limit how often the bar is redrawn.
     */
    private long lastProgressTime = 0;

    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId,VersionResult version,UpdateListener listener) {
        super(context,themeResId);
        this.context = context;
        this.version = version;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        contentView = (TextView)findViewById(R.id.dialog_content_tv);
        cancelButton = (Button)findViewById(R.id.btn_update_cancel);
        okButton = (Button)findViewById(R.id.btn_update_ok);
        progressBar = (ProgressBar)findViewById(R.id.pb_update_bar);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        if(version!=null){
            contentView.setText(version.getData().getDesc());
            // When version is given, getData and getMust must be non-null, since equals is called
            // on the result.
            if(!version.getData().getMust().equals("2")){
                forced = true;
                cancelButton.setText("退出");
                setCancelable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_update_cancel:
                // The label decides here, not forced. The label tested is the one onCreate sets
                // for forced updates, and it leads to cancel followed by ending the whole process.
                if(cancelButton.getText().toString().equals("退出")){
                    cancel();
                    System.exit(0);
                }else
                    cancel();
                break;

            case R.id.btn_update_ok:

                final String url = version.getData().getDownurl();
                // The file name comes from Request.stringToMD5 of the URL, so each URL maps to one
                // fixed path. That way the delete, download and install steps all use the same
                // file.
                final String apkPath = Constant.DOWNLOAD_PATH+File.separator+ Request.stringToMD5(url)+".apk";

                if(okButton.getText().toString().equals("安装")){
                    EventBus.getDefault().post(apkPath, "download_task_install");
                }
                else{
                    //先删除存在的apk
                    File file = new File(apkPath);
                    // Removes any earlier copy so the new download does not start on top of it.
                    if(file.exists())
                        file.delete();

                    if(forced){
                        cancelButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        okButton.setBackgroundResource(R.drawable.btn_update_bg_selector);
                        okButton.setText("正在更新");
                        // Made unclickable while downloading so a second tap cannot start another
                        // download; the success and failure callbacks make it clickable again.
                        okButton.setClickable(false);

                        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();

                        DisposeDownloadListener downListener = new DisposeDownloadListener() {
                            @Override
                            public void onSuccess(Object responseObj) {
                                okButton.setText("安装");
                                okButton.setClickable(true);
                                // Install is requested right away on success; the relabelled
                                // button lets the user request it again later.
                                EventBus.getDefault().post(apkPath, "download_task_install");
                            }

                            @Override
                            public void onFailure(Object reasonObj) {
                                Log.e("progrss", "onFailure");
                                // The new label is neither the install label nor the exit label,
                                // so the next tap deletes the file and downloads again.
                                okButton.setText("重新下载");
                                okButton.setClickable(true);
                            }

                            @Override
                            public void onProgress(int progrss) {
                                // Progress reaches the bar at most once per 500 ms, and the first
                                // call always passes because lastProgressTime starts at 0. With
                                // calls at t, t + 200 and t + 600 ms, only t and t + 600 update
                                // the bar.
                                if(System.currentTimeMillis() - lastProgressTime >= 500L){
                                    lastProgressTime = System.currentTimeMillis();
                                    progressBar.setProgress(progrss);
                                }
                            }

                        };
                        // DisposeDataHandle pairs the listener with the target path that the
                        // download is written to.
                        CommonOkHttpClient.downloadFile(request,new DisposeDataHandle(downListener, apkPath));
                    }else{
                        Intent intent  = new Intent(context, UpdateService.class);
                        intent.putExtra("url",url);
                        context.startService(intent);
                        // The service takes over the download, so the dialog closes at once.
                        dismiss();
                    }
                }
                break;
        }
    }

    public interface UpdateListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

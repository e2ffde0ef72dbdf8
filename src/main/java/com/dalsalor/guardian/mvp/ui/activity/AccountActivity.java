/*
 * Runs the account screen for the logged-in user: it shows the phone, nickname and avatar, opens
 * the nickname and password screens, logs out, and replaces the avatar. Changing the avatar goes
 * from a bottom popup to PhotoPicker's gallery or camera. onActivityResult then sends the picked
 * image to cropping and passes the cropped file to the presenter's uploadFile, which reports back
 * through showImageUrl or showError. userId, read once in initData, is the shared state that the
 * later upload depends on. The popup is built once and reused on every later show.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.ANJBaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.app.utils.PhotoPicker;
import com.dalsalor.guardian.component.DaggerAccountComponent;
import com.dalsalor.guardian.di.module.PresenterModule;
import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.dalsalor.guardian.mvp.presenter.UploadPresenter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The view side of the file-upload contract, so the injected UploadPresenter reports upload
 * outcomes back through showImageUrl, showMessage and showError.
 */
public class AccountActivity extends ANJBaseActivity<UploadPresenter> implements FileUploadContract.View {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.account_icon_img)
    RoundImageView mRoundImg;
    @BindView(R.id.account_username_tv)
    TextView mUserNameTv;
    @BindView(R.id.account_nickname_tv)
    TextView mNickNameTv;
    @BindView(R.id.account_nickname_layout)
    RelativeLayout mNikeNameLayout;
    @BindView(R.id.account_pay_layout)
    RelativeLayout mPayLayout;
    @BindView(R.id.account_login_layout)
    RelativeLayout mLoginLayout;
    @BindView(R.id.top_title_tv)
    TextView mTitle;

    /**
     * Created lazily on the first avatar tap; the three buttons are assigned in the same block, so
     * they are non-null whenever photoPopup is.
     */
    PopupWindow photoPopup = null;
    Button photoButton,cameraButton,cancelButton;
    /**
     * Only set when a user is logged in at initData time; otherwise it stays null and that null is
     * what a later upload would send.
     */
    private String userId;
    private String phone;
    private String nickname;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter; PresenterModule receives this activity so the presenter can call
        // back into the view methods below.
        DaggerAccountComponent
                .builder()
                .setAppComponent(appComponent)
                .setAccountModule(new PresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.string_account);
        // When no one is logged in, the text views and avatar keep whatever the layout supplies
        // and the fields stay null.
        if(GuardianApplication.isLoggedIn()){
            userId = GuardianApplication.getUserData().getId();
            phone = GuardianApplication.getUserData().getPhone();
            nickname = GuardianApplication.getUserData().getNickname();
            LogUtils.getInstance();
            LogUtils.d("","appUserPhone:" + phone
                    + ",appUserNickName:" + nickname);

            mUserNameTv.setText(phone);
            mNickNameTv.setText(nickname);
            // The avatar is loaded only for a non-empty icon URL; user_icon serves as both
            // placeholder and error image, so a failed load still shows the default.
            if(!TextUtils.isEmpty(GuardianApplication.getUserData().getIcon())){
                ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                        .loadImage(this, GlideImageConfig.builder()
                        .url(GuardianApplication.getUserData().getIcon())
                        .placeholder(R.drawable.user_icon)
                        .errorPic(R.drawable.user_icon)
                        .cacheStrategy(3)
                        .imageView(mRoundImg)
                        .build());
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast appears; every message shows as a
        // success-style toast, whatever its content.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }



    /**
     * One handler serves all six ids; btn_quit has no bound field and is wired only by id here.
     */
    @OnClick({R.id.top_back_btn,R.id.account_icon_img, R.id.account_nickname_layout, R.id.account_pay_layout, R.id.account_login_layout,R.id.btn_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.account_icon_img:
                showAvatarPopup(view);
                break;
            case R.id.account_nickname_layout:
                launchActivity(new Intent(this,NickNameActivity.class));
                break;
            case R.id.account_pay_layout:
                // Sends the click event to ReportManager before the new screen opens; the
                // login-password case below does the same with its own event name.
                ReportManager.sendAppEvent(statistics.setHasFrom("acccenter", "clkuppaypw", "21"));
                launchActivity(new Intent(this,PasswordManageActivity.class));
                break;
            case R.id.account_login_layout:
                ReportManager.sendAppEvent(statistics.setHasFrom("acccenter", "clkuploginpw", "21"));
                launchActivity(new Intent(this,ChangeLoginPwdActivity.class));
                break;
            case R.id.btn_quit:
                // Logout blanks the stored "user" string, sets gametype to true, broadcasts a
                // "login_out" event, resets subChannelId to 0 and closes the screen, with the
                // stored user cleared before the event goes out.
                SpUtils.putString(AppUtils2.getContext(),"user","");
                SpUtils.putBoolean(AppUtils2.getContext(),"gametype",true);
                EventBus.getDefault().post("login_out","login_out");
                Constant.subChannelId = 0;
                finish();
                break;
        }
    }

    private void showAvatarPopup(View view){
        // Inflation happens only once; later taps reuse the same window and views.
        if (photoPopup == null) {
            View upView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_photo, null);
            photoButton = (Button)upView.findViewById(R.id.dialog_photo_btn);
            cameraButton = (Button)upView.findViewById(R.id.dialog_camera_btn);
            cancelButton = (Button)upView.findViewById(R.id.dialog_cancel_btn);
            photoPopup = new PopupWindow(upView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        photoPopup.setAnimationStyle(R.style.PopupAnimation);
        photoPopup.setTouchable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setFocusable(true);
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half opacity; the dismiss listener restores it to 1, so every path
        // that closes the popup goes through dismiss to undo the dimming.
        AppUtils.setWindowAlpha(this, 0.5f);
        // A touch outside the popup closes it and is consumed; any other touch falls through to
        // the popup's own views.
        photoPopup.setTouchInterceptor(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    photoPopup.dismiss();
                    return true;
                }
                return false;
            }});
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(AccountActivity.this, 1f);
            }

        });

        photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

        // The click listeners are set again on every show, replacing the earlier ones, so they
        // never pile up.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.getInstance().openGallery(AccountActivity.this);
                photoPopup.dismiss();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply only from API 23 on; on older versions the
                // camera opens straight away.
                if(Build.VERSION.SDK_INT >=23){
                    // 判断是否有相机权限  有权限返回 PackageManager.PERMISSION_GRANTED 没有权限返回 PackageManager.PERMISSION_DENIED
                    if(ActivityCompat.checkSelfPermission(AccountActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                        PhotoPicker.getInstance().openCamera(AccountActivity.this);
                        photoPopup.dismiss();
                    }else{// 没有权限直接去申请权限
                        photoPopup.dismiss();
                        // Request code 16 is the one onRequestPermissionsResult checks. A grant
                        // does not open the camera on its own, so the user must tap the camera
                        // button again.
                        ActivityCompat.requestPermissions(AccountActivity.this,new String[]{android.Manifest.permission.CAMERA},
                                16);
                    }
                }else{
                    PhotoPicker.getInstance().openCamera(AccountActivity.this);
                    photoPopup.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.dismiss();
            }
        });
    }

    /**
     * Receives nickname changes on the main thread under the "update_nick_name" tag. Only the
     * label changes; the nickname field keeps the value it was given in initData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_nick_name")
    private void getUpdateNickName(String nickName){
        mNickNameTv.setText(nickName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker decides from requestCode which callback fires. Camera and gallery results
        // both go on to cropping, and only the crop result leads to an upload, so picking an image
        // is always a two-step flow.
        PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data,
                new PhotoPicker.PhotoResultListener() {
                    @Override
                    public void onCameraResult(String imagePath) {
                        PhotoPicker.getInstance().openCrop(AccountActivity.this,imagePath);
                    }

                    @Override
                    public void onGalleryResult(String imagePath) {
                        PhotoPicker.getInstance().openCrop(AccountActivity.this,imagePath);
                    }

                    @Override
                    public void onCropResult(String videoPath) {
                        // The parameter named videoPath carries the cropped image path handed over
                        // by PhotoPicker.
                        File file = new File(videoPath);
                        // Skips the upload when the path names nothing or a directory, so the
                        // presenter only ever receives an existing regular file.
                        if(file.isFile()) {
                            mPresenter.uploadFile(userId, file);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.getInstance();
        LogUtils.d("","requestCode:======"+requestCode);
        // The permission is checked again instead of reading grantResults, so a cancelled request
        // with empty arrays is still reported as denied. Other request codes are ignored.
        if(requestCode == 16 &&
                (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) )
            showError("照相权限未打开");
    }

    @Override
    public void showImageUrl(String avatarUrl) {
        // The success toast is shown even when avatarUrl is empty; in that case the image and the
        // stored profile are left unchanged.
        showMessage("头像上传成功");

        if(!TextUtils.isEmpty(avatarUrl)){
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                    .loadImage(this, GlideImageConfig.builder()
                    .url(avatarUrl)
                    .placeholder(R.drawable.user_icon)
                    .errorPic(R.drawable.user_icon)
                    .cacheStrategy(3)
                    .imageView(mRoundImg)
                    .build());

            // The new icon is written into the in-memory user and saved under the same "user" key
            // that logout blanks. If no user bean exists, the new image is still shown but nothing
            // is saved.
            UserDataBean userDataBean = GuardianApplication.getUserData();
            if(userDataBean!=null){
                userDataBean.setIcon(avatarUrl);
                SpUtils.putString(AppUtils2.getContext(), "user", userDataBean.toString());
            }
        }

    }

    @Override
    public void showError(String msg) {
        // Unlike showMessage, there is no null check here, and the toast uses the error style.
        Toasty.error(getApplicationContext(), msg).show();
    }
}

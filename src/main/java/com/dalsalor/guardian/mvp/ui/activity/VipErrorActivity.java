/*
 * Collects a VIP level correction report for one game: up to nine screenshots plus a free-text
 * comment, sent through the injected presenter. initData reads the game id from the intent, builds
 * a three-column image grid whose adapter shares the selectedMedia list, and requests storage
 * permission. The adapter's add action opens the picture selector, and onActivityResult replaces
 * selectedMedia with the result. The commit button is throttled and requires at least one image.
 * The presenter answers through showMessage on error or showPostResult on success, which closes
 * the screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.component.DaggerVipErrorActivityComponent;
import com.dalsalor.guardian.di.module.ActivityModule;
import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.dalsalor.guardian.mvp.presenter.VipErrorPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ImagePickerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DebugUtil;
import com.luck.picture.lib.tools.PictureFileUtils;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VipErrorActivity extends BaseActivity<VipErrorPresenter> implements PostSubmitContract.PostSubmitView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvCommit;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    /**
     * Time of the last accepted commit click; starting at 0 lets the first click through.
     */
    private long lastCommitTime = 0L;
    private String gameName;
    private String gameId;
    private ImagePickerAdapter mAdapter;
    /**
     * Shared with the grid adapter and passed to the picker as the preselection. onActivityResult
     * replaces the list object, so the adapter must be given the new one each time.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills mPresenter, which the commit click depends on.
        DaggerVipErrorActivityComponent
                .builder()
                .appComponent(appComponent)
                .appModule(new ActivityModule(VipErrorActivity.this))
                .build()
                .inject(VipErrorActivity.this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_error;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("VIP等级纠错");
        mTvCommit.setVisibility(View.VISIBLE);
        mTvCommit.setText("提交");
        // Either extra is null when absent; only gameId is sent with the report.
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameId");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // addPictureListener is a field assigned during construction, before initData runs, so it
        // is non-null here.
        mAdapter = new ImagePickerAdapter(this, addPictureListener);
        mAdapter.setImages(selectedMedia);
        // Matches maxSelectNum(9) in the picker, so the grid and the selector share the same
        // limit.
        mAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(mAdapter);
        RxPermissions permissions = new RxPermissions(this);
        // When storage permission is granted, the picker's cache directory is emptied; when it is
        // denied, a toast is shown.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        onPermissionResult(value);
                    }

                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(VipErrorActivity.this);
                        } else {
                            Toast.makeText(VipErrorActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 添加图片
     */
    private ImagePickerAdapter.AddPictureListener addPictureListener = new ImagePickerAdapter.AddPictureListener() {
        @Override
        public void onAddPicture() {
            // Opens an image-only gallery with the current selection preloaded and compression on,
            // so picked items carry the compressed path used at submit. Request code 188 must
            // match the case in onActivityResult.
            PictureSelector.create(VipErrorActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .previewImage(false)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressMode(2)// 压缩模式
                    .glideOverride(160, 160)// glide 加载宽高
                    .withAspectRatio(0, 0)// 裁剪比例
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @OnClick({R.id.top_back_btn, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                // Clicks within 5 s of the last accepted one are ignored: with the last at 10 000
                // ms, a click at 13 000 ms gives 3 000, which is not above 5 000. The timestamp is
                // set before validation, so a rejected empty submit also starts the wait.
                if ((System.currentTimeMillis() - lastCommitTime) > 5 * 1000) {
                    lastCommitTime = System.currentTimeMillis();
                    if (selectedMedia.size() <= 0) {
                        Toasty.error(getApplicationContext(), "请上传VIP等级截图!").show();
                    } else {
                        List<String> path = new ArrayList<>();
                        // Items without a compressed path are skipped, so the list sent can be
                        // shorter than the selection, or even empty.
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            if (TextUtils.isEmpty(selectedMedia.get(i).getCompressPath())) {
                            } else {
                                path.add(selectedMedia.get(i).getCompressPath());
                            }
                        }
                        // The comment is trimmed, and an empty comment is still sent.
                        mPresenter.submitVipError(gameId,
                                mEtComment.getText().toString().trim(), path);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    // Replaces the selection wholesale, so images deselected in the picker are
                    // dropped here too.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setImages(selectedMedia);
                    mAdapter.notifyDataSetChanged();
                    DebugUtil.i(TAG, "onActivityResult:" + selectedMedia.size());
                    for (LocalMedia media : selectedMedia) {
                        LogUtils.e("xxx", media.getCompressPath() + " " + FileUtils.getFileSize(media.getCompressPath()));
                    }
                    break;
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any UI change.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.error(getApplicationContext(), message).show();
        // After an error the comment box is cleared and the keyboard hidden, while the picked
        // images are kept.
        mEtComment.setText("");
        KeyboardUtils.hideSoftInput(this);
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

    @Override
    public void showPostResult(String message) {
        // On success the screen closes right after the toast.
        Toasty.success(getApplicationContext(), message).show();
        finish();
    }
}

/*
 * One form serves two kinds of publish. The "upload_friend" extra sets mQuestion, which shows or
 * hides the reward and payment fields and decides whether reward and payType are sent or null.
 * Picked images collect in imagePaths, the default game comes back through showPublishGame into
 * mGameId and the game label, and the publish tap passes everything to the presenter. The publish
 * button stays disabled from a tap until hidePublishProgress.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerUploadFriendsComponent;
import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Publishes a community post (extra "upload_friend" "0") or a question with a reward ("1") paid
 * from the balance or by Alipay / WeChat, linked to the user's default game, with up to nine images.
 */
public class UploadFriendsActivity extends BaseActivity<UploadFriendsPresenter> implements FriendPublishContract.FriendPublishView {
    public static final String EXTRA_KIND = "upload_friend";
    /**
     * The request code matches the one in onActivityResult; ReplyFriendsActivity uses the same
     * value.
     */
    private static final int PICK_IMAGES = 188;
    private static final int MAX_IMAGES = 9;

    private TextView mGameView;
    private EditText mContentView;
    private EditText mRewardView;
    private RadioGroup mPayView;
    private TextView mImagesView;
    private TextView mPublishView;
    /**
     * This list is handed to readPickedImages on every pick and sent with the publish.
     */
    private final List<String> imagePaths = new ArrayList<>();
    /**
     * Set once in initData; any value other than "1", including a missing extra, means a plain
     * post.
     */
    private boolean mQuestion;
    /**
     * Stays empty until showPublishGame, so a publish before then sends an empty game id.
     */
    private String mGameId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUploadFriendsComponent.builder()
                .setModule(new UploadFriendsModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_upload_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Calling equals on the "1" literal also copes with a null extra without throwing.
        mQuestion = "1".equals(getIntent().getStringExtra(EXTRA_KIND));
        setTitle(mQuestion ? "提问" : "发帖");
        mGameView = findViewById(R.id.tv_upload_game);
        mContentView = findViewById(R.id.et_upload_content);
        mRewardView = findViewById(R.id.et_upload_reward);
        mPayView = findViewById(R.id.rg_upload_pay);
        mImagesView = findViewById(R.id.tv_upload_images);
        mPublishView = findViewById(R.id.tv_upload_publish);
        // Hidden fields are not read on publish either, so text left in them never reaches the
        // presenter.
        mRewardView.setVisibility(mQuestion ? View.VISIBLE : View.GONE);
        mPayView.setVisibility(mQuestion ? View.VISIBLE : View.GONE);
        mImagesView.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_IMAGES)
                .forResult(PICK_IMAGES));
        mPublishView.setOnClickListener(v -> {
            // A question without an amount offers no reward.
            String reward = mQuestion ? mRewardView.getText().toString().trim() : null;
            // For example, a question with a blank reward sends "0" and one with " 20 " sends
            // "20"; a plain post sends null.
            if (mQuestion && TextUtils.isEmpty(reward)) {
                reward = "0";
            }
            // Pay type ids as BuyActivity numbers them: 1 支付宝, 2 平台币, 3 微信.
            int checked = mPayView.getCheckedRadioButtonId();
            // Nothing checked, or the balance button, gives "2", and WeChat gives "3". A plain
            // post sends null whatever is selected.
            String payType = !mQuestion ? null : checked == R.id.rb_upload_alipay ? "1" : checked == R.id.rb_upload_wechat ? "3" : "2";
            // Disabling first keeps a second tap from publishing twice while a request is pending.
            mPublishView.setEnabled(false);
            mPresenter.publish(mContentView.getText().toString().trim(), mGameId, reward, payType, imagePaths);
        });
        mPresenter.loadDefaultGame();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the images and the label unchanged.
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            mImagesView.setText(CommentActivity.readPickedImages(data, imagePaths, MAX_IMAGES));
        }
    }

    @Override
    public void showPublishGame(FriendDefaultGameResult.DefaultGame game) {
        // The id is turned into a string for publish, while the label shows the game's name.
        mGameId = game.getGameid() + "";
        mGameView.setText(game.getGamename());
    }

    @Override
    public void hidePublishProgress() {
        mPublishView.setEnabled(true);
    }

    @Override
    public void showPublishError(String msg) {
        // Errors use the error toast, and ordinary messages use the info toast.
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

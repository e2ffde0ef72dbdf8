package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerUploadFriendsComponent;
import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * Publishes a community post (extra "upload_friend" "0") or a question with a reward ("1"),
 * linked to the user's default game.
 */
public class UploadFriendsActivity extends BaseActivity<UploadFriendsPresenter> implements FriendPublishContract.FriendPublishView {
    public static final String EXTRA_KIND = "upload_friend";

    private TextView mGameView;
    private EditText mContentView;
    private EditText mRewardView;
    private TextView mPublishView;
    private boolean mQuestion;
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
        mQuestion = "1".equals(getIntent().getStringExtra(EXTRA_KIND));
        setTitle(mQuestion ? "提问" : "发帖");
        mGameView = findViewById(R.id.tv_upload_game);
        mContentView = findViewById(R.id.et_upload_content);
        mRewardView = findViewById(R.id.et_upload_reward);
        mPublishView = findViewById(R.id.tv_upload_publish);
        mRewardView.setVisibility(mQuestion ? View.VISIBLE : View.GONE);
        mPublishView.setOnClickListener(v -> {
            // A question without an amount offers no reward.
            String reward = mQuestion ? mRewardView.getText().toString().trim() : null;
            if (mQuestion && TextUtils.isEmpty(reward)) {
                reward = "0";
            }
            mPublishView.setEnabled(false);
            mPresenter.publish(mContentView.getText().toString().trim(), mGameId, reward);
        });
        mPresenter.loadDefaultGame();
    }

    @Override
    public void showPublishGame(FriendDefaultGameResult.DefaultGame game) {
        mGameId = game.getGameid() + "";
        mGameView.setText(game.getGamename());
    }

    @Override
    public void hidePublishProgress() {
        mPublishView.setEnabled(true);
    }

    @Override
    public void showPublishError(String msg) {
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

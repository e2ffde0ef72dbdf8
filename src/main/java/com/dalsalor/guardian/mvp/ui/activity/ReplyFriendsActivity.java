/*
 * Composes a reply to a forum post. Tapping the image label opens a gallery picker whose result is
 * merged into imagePaths; the send button passes the forum id, the trimmed text, mGameId and the
 * paths to the presenter. The default game is requested at start and fills mGameId only once
 * showDefaultGame arrives, so an early send carries an empty game id. The send button stays
 * disabled from a tap until hideFriendLoading enables it again.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerReplyFriendsComponent;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.presenter.ReplyFriendsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Writes a reply, with up to nine images, to the community post of extra "forumid".
 */
public class ReplyFriendsActivity extends BaseActivity<ReplyFriendsPresenter> implements FriendDefaultGameContract.FriendDefaultGameView {
    public static final String EXTRA_FORUM_ID = "forumid";
    /**
     * This request code ties the picker's result back to onActivityResult; UploadFriendsActivity
     * uses the same value.
     */
    private static final int PICK_IMAGES = 188;
    private static final int MAX_IMAGES = 9;

    private EditText mContentView;
    private TextView mImagesView;
    private TextView mSendView;
    private String mGameId = "";
    /**
     * This same list is given to readPickedImages on every pick and sent with the reply.
     */
    private final List<String> imagePaths = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReplyFriendsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("回复");
        mContentView = findViewById(R.id.et_reply_content);
        mImagesView = findViewById(R.id.tv_reply_images);
        mSendView = findViewById(R.id.tv_reply_send);
        mImagesView.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_IMAGES)
                .forResult(PICK_IMAGES));
        mSendView.setOnClickListener(v -> {
            // Disabling first keeps a second tap from sending a duplicate reply while one is
            // pending.
            mSendView.setEnabled(false);
            // The forum id is read from the intent at send time, so it is null if the extra is
            // missing.
            mPresenter.reply(getIntent().getStringExtra(EXTRA_FORUM_ID), mContentView.getText().toString().trim(), mGameId, imagePaths);
        });
        mPresenter.loadDefaultGame();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the list and the label unchanged.
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            // The label shows whatever readPickedImages returns for the picked data, capped at
            // MAX_IMAGES.
            mImagesView.setText(CommentActivity.readPickedImages(data, imagePaths, MAX_IMAGES));
        }
    }

    @Override
    public void showDefaultGame(FriendDefaultGameResult.DefaultGame game) {
        // Appending "" turns the game id into the string the presenter expects.
        mGameId = game.getGameid() + "";
    }

    @Override
    public void hideFriendLoading() {
        mSendView.setEnabled(true);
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

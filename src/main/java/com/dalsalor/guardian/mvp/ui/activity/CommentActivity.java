/*
 * Collects a game comment and hands it to the presenter. initData reads the game extras, finds the
 * views and wires three click listeners. The image control opens PictureSelector, and its result
 * comes back through onActivityResult and readPickedImages into imagePaths, the list that is later
 * passed on commit. The commit button stays disabled while a request is outstanding:
 * showCommitSuccess closes the screen and showCommitError enables the button again.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerCommentActivityComponent;
import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter4;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 写评论: a score of one to five stars, an optional strategy title, the text and up to three
 * images for the game of the extras "gameId" / "gameName".
 */
public class CommentActivity extends BaseActivity<CommentPresenter4> implements CommitCommentContract.View {
    /**
     * Request code that pairs the gallery launch with its answer in onActivityResult; results for
     * other codes are ignored here.
     */
    private static final int PICK_IMAGES = 188;
    /**
     * The cap is applied twice: as the picker's maxSelectNum and again in readPickedImages.
     */
    private static final int MAX_IMAGES = 3;

    private MaterialRatingBar mGrade;
    private EditText mTitle;
    private EditText mContent;
    private TextView mImages;
    private TextView mCommit;
    private String gameId;
    private String gameName;
    /**
     * Shared between the picker result, which refills it, and the commit click, which passes it to
     * the presenter.
     */
    private final List<String> imagePaths = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentActivityComponent.builder()
                .setAppComponent(appComponent)
                .setCommentModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are null when missing; TextUtils.isEmpty treats null as empty, so the title
        // then falls back to 写评论.
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");
        ((TextView) findViewById(R.id.top_title_tv)).setText(TextUtils.isEmpty(gameName) ? "写评论" : "评论" + gameName);
        mGrade = (MaterialRatingBar) findViewById(R.id.mrb_comment_grade);
        mTitle = (EditText) findViewById(R.id.et_comment_title);
        mContent = (EditText) findViewById(R.id.et_comment_content);
        mImages = (TextView) findViewById(R.id.tv_comment_images);
        mCommit = (TextView) findViewById(R.id.tv_comment_commit);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(CommentActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_IMAGES)
                        .forResult(PICK_IMAGES);
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // one click per request; enabled again when the answer is an error
                mCommit.setEnabled(false);
                // The star rating becomes an integer score by doubling and rounding, for example
                // 3.5 stars gives 7 and 4 stars gives 8; the title is trimmed but the content is
                // sent as typed.
                mPresenter.commitComment(gameId, gameName, Math.round(mGrade.getRating() * 2),
                        mTitle.getText().toString().trim(), mContent.getText().toString(), imagePaths);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and its label unchanged.
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            mImages.setText(readPickedImages(data, imagePaths, MAX_IMAGES));
        }
    }

    /**
     * Keeps the compressed paths of the images picked with PictureSelector (at most max) in paths,
     * and returns the word of the picking control for them.
     */
    static String readPickedImages(Intent data, List<String> paths, int max) {
        // Clearing first makes a new pick replace the old one rather than add to it, and a pick
        // that yields nothing usable resets the label.
        paths.clear();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // Items without a compressed path are skipped; for example, three picked images where
            // one has no compressed path give two paths and the label 已选2张图片.
            if (media.getCompressPath() != null && paths.size() < max) {
                paths.add(media.getCompressPath());
            }
        }
        return paths.isEmpty() ? "添加图片" : "已选" + paths.size() + "张图片";
    }

    @Override
    public void showCommitSuccess(String msg) {
        Toasty.success(getApplicationContext(), msg).show();
        // The screen closes only on success, so the disabled button never has to be re-enabled in
        // this case.
        finish();
    }

    @Override
    public void showCommitError(String msg) {
        // Re-enabled so the same form can be sent again after a failed request.
        mCommit.setEnabled(true);
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message in spite of the annotation; the same applies to
        // the intent below.
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // killMyself maps straight onto finish(), the same exit used after a successful commit.
        finish();
    }
}

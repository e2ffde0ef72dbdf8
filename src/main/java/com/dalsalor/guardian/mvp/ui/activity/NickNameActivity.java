/*
 * Edits the nickname. initData fills the field from the stored user, and the save button sends
 * that user's id and the trimmed text to NickNamePresenter. The presenter reports success through
 * showLoading, which toasts and closes the screen, and failure through showError, which leaves the
 * screen open for another try. One click listener on the activity serves both the back and the
 * save buttons.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerNickNameComponent;
import com.dalsalor.guardian.di.module.NickNameModule;
import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

/**
 * 修改昵称: opened from the account screen's nickname row, with the current nickname filled in.
 */
public class NickNameActivity extends BaseActivity<NickNamePresenter> implements CommandContract.View, View.OnClickListener {

    private EditText mNickNameEt;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for NickNameModule and
        // injects the NickNamePresenter.
        DaggerNickNameComponent.builder()
                .module(new NickNameModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("修改昵称");
        mNickNameEt = (EditText) findViewById(R.id.nickname_et);
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.nickname_save_btn).setOnClickListener(this);
        // With no stored user, the field starts empty.
        UserDataBean user = GuardianApplication.getUserData();
        if (user != null) {
            mNickNameEt.setText(user.getNickname());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.nickname_save_btn:
                UserDataBean user = GuardianApplication.getUserData();
                // The user is read again at click time. A missing user sends an empty id, and the
                // text is trimmed first, so "  abc " goes out as "abc" and a blank field goes out
                // as "".
                mPresenter.updateNickName(user == null ? "" : user.getId(), mNickNameEt.getText().toString().trim());
                break;
        }
    }

    /** Called by the presenter once the new nickname is saved and stored. */
    @Override
    public void showLoading() {
        // The toast goes through showMessage, so success uses the green success style before the
        // screen closes.
        showMessage("修改昵称成功");
        finish();
    }

    @Override
    public void showError(String error) {
        // Only toasts; the typed nickname stays in the field for a retry.
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Unlike the other screens' info toasts, messages here use the success style, because the
        // only caller is the success path.
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

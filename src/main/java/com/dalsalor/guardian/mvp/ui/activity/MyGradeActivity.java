/*
 * Shows the user's VIP grade. initData finds the header views and asks GradePresenter for the
 * grade with the uid and the cid. showGrade fills the grade name and points, builds a
 * GradeLevelAdapter for the table of grades, and writes the new grade name and points into the
 * stored user, saved back to preferences as JSON. A failed request ends in showLoading, which only
 * toasts.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerMyGradeComponent;
import com.dalsalor.guardian.di.module.MyGradeModule;
import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.dalsalor.guardian.mvp.presenter.GradePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GradeLevelAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 我的等级: the user's VIP grade and points, and the table of grades with the points each needs and
 * its privileges. The grade is kept in the stored user, where the user centre shows it.
 */
public class MyGradeActivity extends BaseActivity<GradePresenter> implements MyGradeContract.View2 {

    private TextView mGradeName;
    private TextView mGradeScore;
    private RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for MyGradeModule and injects
        // the GradePresenter.
        DaggerMyGradeComponent.builder()
                .appComponent(appComponent)
                .module(new MyGradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_grade;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的等级");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mGradeName = (TextView) findViewById(R.id.tv_my_grade_name);
        mGradeScore = (TextView) findViewById(R.id.tv_my_grade_score);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcv_grade);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cid is turned into a string by concatenation because the request takes both
        // arguments as strings.
        mPresenter.loadGrade(AppUtils2.getUid(), "" + AppUtils.getCid());
    }

    @Override
    public void showGrade(MyGradeResult.DataBean gradeData) {
        mGradeName.setText(gradeData.getVip_name());
        mGradeScore.setText("当前积分：" + gradeData.getScore_level());
        // A new adapter is made for each response from the level list of the data; the
        // RecyclerView has none until then.
        mRecyclerView.setAdapter(new GradeLevelAdapter(this, R.layout.rcv_grade_level_item, gradeData.getLevel(), true));
        // With no stored user, only the screen updates. Otherwise the in-memory user gets the new
        // name and points, and the whole user is saved again as JSON under "user" in the
        // preferences file named by getSpName.
        UserDataBean user = GuardianApplication.getUserData();
        if (user != null) {
            user.setVip_name(gradeData.getVip_name());
            user.setScore_level(gradeData.getScore_level());
            SpUtils.putString(AppUtils2.getSpName(), "user", new Gson().toJson(user));
        }
    }

    /** The request failed. */
    @Override
    public void showLoading() {
        Toasty.error(getApplicationContext(), "网络异常").show();
    }

    @Override
    public void showError(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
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
        finish();
    }
}

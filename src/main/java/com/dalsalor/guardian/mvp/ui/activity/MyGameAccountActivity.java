/*
 * Lists the game accounts the user recharged. initData binds an AccountAdapter with an empty view
 * and asks AccountPresenter for the accounts using the user's token. The presenter answers with
 * showAccounts for a list, showLoading when there are none, or showError. One child-click listener
 * serves the row buttons: the copy button puts that row's account on the clipboard, and the charge
 * text opens the recharge page through a ChargeAction.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.advert.Action.ChargeAction;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerMyGameAccountComponent;
import com.dalsalor.guardian.di.module.MyGameAccountModule;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.AccountAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 我的游戏账号: the game accounts the user recharged, with game, platform and account; an account
 * can be copied, and one that can be recharged again links to the recharge page.
 */
public class MyGameAccountActivity extends BaseActivity<AccountPresenter> implements MyAccountContract.View2 {

    private AccountAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for MyGameAccountModule and
        // injects the AccountPresenter.
        DaggerMyGameAccountComponent.builder()
                .appComponent(appComponent)
                .module(new MyGameAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_game_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的游戏账号");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_account);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through showAccounts.
        mAdapter = new AccountAdapter(this, R.layout.rcv_my_game_account_item, new ArrayList<MyAccountResult.Result.Account>(), "1");
        // BaseQuickAdapter inflates an empty view given by layout id into its bound RecyclerView,
        // so binding has to come before setEmptyView.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_game_account_copy:
                        // Copies the account of the clicked row, read from the adapter's current
                        // data at that position, as a plain-text clip with no label.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText(null, mAdapter.getData().get(position).getAccount()));
                        Toasty.info(getApplicationContext(), "已复制到粘贴板").show();
                        break;
                    case R.id.tv_to_charge:
                        // A new ChargeAction is made for each click and given no intent.
                        new ChargeAction().parseIntent(null);
                        break;
                }
            }
        });
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        // The presenter sends its first argument as the user's token.
        mPresenter.loadAccount(AppUtils2.getToken(), true);
    }

    /** The user has no game accounts. */
    @Override
    public void showLoading() {
        // Clearing the data makes the adapter show the empty view instead of rows left from an
        // earlier load.
        mAdapter.setNewData(new ArrayList<MyAccountResult.Result.Account>());
    }

    @Override
    public void showAccounts(List<MyAccountResult.Result.Account> accounts, boolean refresh) {
        // Replaces the whole list each time; the refresh flag is not read here.
        mAdapter.setNewData(accounts);
    }

    @Override
    public void showError(String error) {
        // Only toasts, so rows already shown stay on screen.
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

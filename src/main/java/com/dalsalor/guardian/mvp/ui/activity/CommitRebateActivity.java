/*
 * Shows the welfare application form and sends it through the presenter. initData reads the game,
 * welfare and activity extras, fills the header, shows the remark field only when the extras ask
 * for it, and then requests the accounts that charged this game; showChargeAccount stores them in
 * chargeAccounts. The account button opens a popup built from that list, and picking an account
 * sets the account text and accountType and asks the presenter to validate the amount, whose
 * answer lands in showValidateAmount. Submitting sends every field, and an accepted application
 * arrives in showValidateCode, which opens its detail screen and closes this form.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerCommitRebateActivityComponent;
import com.dalsalor.guardian.di.module.CommitRebateModule;
import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.StringResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.dalsalor.guardian.mvp.presenter.WelfarePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.AccountSelectAdapter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 福利申请: the player names the game account (typed, or picked from the accounts that charged
 * this game), server and role; picking an account shows the claimable amount. Opened for a first
 * application (isApplyAgain 0) or to apply again after a failed one (1, account pre-filled).
 */
public class CommitRebateActivity extends BaseActivity<WelfarePresenter> implements WelfareValidateContract.View,
        View.OnClickListener {

    private EditText mAccountEt;
    private EditText mServerEt;
    private EditText mRoleEt;
    private EditText mRemarkEt;
    private TextView mAmountTv;
    private CheckBox mRuleCb;
    /**
     * Kept as a field so the item click inside the popup can dismiss it; a new popup replaces it
     * each time showAccountPopup runs.
     */
    private PopupWindow popupWindow;

    /**
     * These ids and types default to 0 when the intent lacks the extra, and are sent as they are
     * to the presenter.
     */
    private int classifyGameId;
    private int welfareId;
    private int activityType;
    private int isApplyAgain;
    /** Channel of the account picked from the list; "" for a typed account. */
    private String accountType = "";
    /**
     * Empty until the accounts answer arrives, and it stays empty if that answer fails, so the
     * account button shows the manual-input hint; showChargeAccount replaces the whole list.
     */
    private List<ChargeAccountResult.DataBean> chargeAccounts = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommitRebateActivityComponent.builder()
                .setAppComponent(appComponent)
                .setCommitRebateModule(new CommitRebateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commit_rebate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("福利申请");
        Intent intent = getIntent();
        classifyGameId = intent.getIntExtra("classifygameId", 0);
        welfareId = intent.getIntExtra("welfareId", 0);
        activityType = intent.getIntExtra("activityType", 0);
        isApplyAgain = intent.getIntExtra("isApplyAgain", 0);
        // Both times feed the header below: activityType 2 or 4 shows a range such as start~end,
        // and any other type shows only the start followed by 开始.
        String activityTime = intent.getStringExtra("activityTime");
        String activityEndTime = intent.getStringExtra("activityEndTime");
        ((TextView) findViewById(R.id.tv_commit_activity)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_commit_time)).setText(activityType == 2 || activityType == 4
                ? activityTime + "~" + activityEndTime : activityTime + " 开始");
        String gameIcon = intent.getStringExtra("gameIcon");
        // The icon is only requested when a URL is present, and the default game icon serves as
        // both placeholder and error image.
        if (!StringUtil.isEmpty(gameIcon)) {
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                    .loadImage(this, GlideImageConfig.builder()
                            .url(gameIcon)
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView((RoundImageView) findViewById(R.id.riv_game_icon))
                            .build());
        }
        mAccountEt = (EditText) findViewById(R.id.et_commit_account);
        mServerEt = (EditText) findViewById(R.id.et_commit_server);
        mRoleEt = (EditText) findViewById(R.id.et_commit_role);
        mRemarkEt = (EditText) findViewById(R.id.et_commit_remark);
        mAmountTv = (TextView) findViewById(R.id.tv_commit_amount);
        mRuleCb = (CheckBox) findViewById(R.id.cb_commit_rule);
        // remark 1: the activity asks the player for a remark
        mRemarkEt.setVisibility(intent.getIntExtra("remark", 0) == 1 ? View.VISIBLE : View.GONE);
        // The account extra pre-fills the field, as when applying again; such a typed account
        // keeps accountType "" unless one is picked from the list.
        if (!TextUtils.isEmpty(intent.getStringExtra("account"))) {
            mAccountEt.setText(intent.getStringExtra("account"));
        }
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.tv_commit_account_select).setOnClickListener(this);
        findViewById(R.id.btn_commit_rebate).setOnClickListener(this);
        // The game id goes out as a string, "0" when the extra was missing; the answer arrives in
        // showChargeAccount.
        mPresenter.loadChargeAccount(classifyGameId + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_commit_account_select:
                // No accounts yet, either not loaded or none returned, so the player is told to
                // type the account instead.
                if (chargeAccounts.isEmpty()) {
                    Toasty.info(getApplicationContext(), "暂无该游戏的充值账号，请手动输入").show();
                } else {
                    showAccountPopup();
                }
                break;
            case R.id.btn_commit_rebate:
                // Sends every field trimmed except accountType, which is "" unless an account was
                // picked; the rule checkbox goes as "1" or "0".
                mPresenter.submitWelfareApplication(welfareId, classifyGameId, activityType, accountType,
                        mAccountEt.getText().toString().trim(), mRoleEt.getText().toString().trim(),
                        mRemarkEt.getText().toString().trim(), mServerEt.getText().toString().trim(),
                        mRuleCb.isChecked() ? "1" : "0", isApplyAgain);
                break;
        }
    }

    /** The accounts that charged this game; picking one fills the account and checks the amount. */
    private void showAccountPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_charge_account, null);
        ((TextView) view.findViewById(R.id.tv_pop_title)).setText("请选择充值账号");
        // Clicks go through the list items; the popup's own commit control is hidden.
        view.findViewById(R.id.tv_pop_commit).setVisibility(View.GONE);
        List<StringResult> accounts = new ArrayList<>();
        for (ChargeAccountResult.DataBean bean : chargeAccounts) {
            StringResult sr = new StringResult();
            sr.setNickname(bean.getAccount());
            // The entry matching the current text exactly (untrimmed) is shown as selected.
            sr.setSelected(bean.getAccount().equals(mAccountEt.getText().toString()));
            accounts.add(sr);
        }
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_account_popup);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        AccountSelectAdapter adapter = new AccountSelectAdapter(this, R.layout.rcv_welfare_apply_item, accounts);
        rcv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // The list items were built one per entry in chargeAccounts and in the same order,
                // so the adapter position indexes that list directly.
                ChargeAccountResult.DataBean picked = chargeAccounts.get(position);
                mAccountEt.setText(picked.getAccount());
                accountType = picked.getChannel();
                popupWindow.dismiss();
                // Validation uses the server text present at pick time, so a server typed before
                // picking is included.
                mPresenter.validateWelfareAmount(welfareId, classifyGameId, accountType, picked.getAccount(),
                        isApplyAgain, mServerEt.getText().toString().trim());
            }
        });
        // A focusable, full-width popup shown at the bottom of the window that holds the account
        // field.
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(mAccountEt, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showChargeAccount(ChargeAccountResult result) {
        // Only a code 0 answer with data replaces the list; any other answer keeps the previous
        // list.
        if (result != null && result.getCode() == 0 && result.getData() != null) {
            chargeAccounts = result.getData();
        }
    }

    @Override
    public void showValidateAmount(WelfareValidateAmountResult.DataBean result) {
        // Joins the two messages on separate lines, for example amount A and apply note B show as
        // A, a line break, then B; with only the note, the text starts with a line break.
        String text = TextUtils.isEmpty(result.getAmountMsg()) ? "" : result.getAmountMsg();
        if (!TextUtils.isEmpty(result.getApplyMsg())) {
            text = text + "\n" + result.getApplyMsg();
        }
        mAmountTv.setText(text);
    }

    @Override
    public void showValidateError(String msg) {
        // Validation and submit errors only show a toast, and the form keeps its input.
        Toasty.error(getApplicationContext(), msg).show();
    }

    /** Called with the new application's id once it is accepted: its detail replaces this form. */
    @Override
    public void showValidateCode(int applyResultId) {
        Intent intent = new Intent(this, WelfareApplyDetailActivity.class);
        intent.putExtra("applyResultId", applyResultId);
        intent.putExtra("classifygameId", classifyGameId);
        // The detail screen opens first and the form closes after it, so going back skips the
        // finished form.
        launchActivity(intent);
        killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message although the parameter is marked non-null; launchActivity
        // checks its intent the same way.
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

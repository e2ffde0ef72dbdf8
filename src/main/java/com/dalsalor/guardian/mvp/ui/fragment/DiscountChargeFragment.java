/*
 * Checks a discounted recharge form and hands a valid order on. Typing an account clears the
 * account and discount and restarts a delayed lookup. showChargeList takes the single matching
 * account and calls bindAccount. showAccountDiscount then sets the discount that showPrice
 * multiplies with the amount. showChargeNotice and showChargeOrder set the minimum and fixed
 * amounts that submit() checks. queriedAccount and the null account field drop answers that no
 * longer fit the text in the account field.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerDiscountChargeComponent;
import com.dalsalor.guardian.di.module.DiscountChargeModule;
import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 折扣充值 (代充) of one game: the game account is looked up 1.5 s after typing stops (6 characters
 * or more), its discount prices the amount, and "立即充值" takes the order to EnsureOrderActivity.
 * Minimum and fixed amounts come from the server. Arguments: gameId, gameName, platformId and,
 * for a goods recharge, goodsId (its login warning is shown).
 */
public class DiscountChargeFragment extends PayBaseFragment {

    /**
     * Milliseconds of quiet after the last account edit before the lookup runs; each edit restarts
     * the wait.
     */
    private static final long QUERY_ACCOUNT_INPUT_DELAY = 1500;

    private EditText mAccountEd, mAmountEd, mPasswordEd, mServerEd, mRoleEd, mQqEd, mRemarkEd;
    private TextView mDiscountTv, mPriceTv, mEconomizeTv, mTipsTv;
    private String gameId, gameName, platformId;
    /**
     * The single account matched for the current text. It is null while typing, before a match, or
     * when several accounts match, and submit() refuses while it is null.
     */
    private ChargeAccountResult.DataBean account;
    /**
     * The trimmed text last sent to the lookup. showChargeList compares it with the field so that
     * an answer for older text is dropped.
     */
    private String queriedAccount;
    /**
     * The discount as a fraction of the amount, e.g. 0.85 makes 100 cost 85.00. It is null until
     * showAccountDiscount arrives for the current account.
     */
    private BigDecimal discount;
    /**
     * The minimum amount from showChargeNotice. It is 0 when unset or unparsable, which lets any
     * positive amount through.
     */
    private int minAmount;
    /**
     * Allowed amounts as plain strings. When empty, any amount at or above the minimum is
     * accepted.
     */
    private final List<String> fixedAmounts = new ArrayList<>();
    /**
     * Posts to the looper of the thread that created the fragment, so the delayed lookup runs
     * there.
     */
    private final Handler handler = new Handler();

    /**
     * goodsId may be null or empty; initData then skips the goods detail request.
     */
    public static DiscountChargeFragment newInstance(String gameId, String gameName, String platformId, String goodsId) {
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);
        args.putString("platformId", platformId);
        args.putString("goodsId", goodsId);
        DiscountChargeFragment fragment = new DiscountChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDiscountChargeComponent.builder()
                .module(new DiscountChargeModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmetn_post_charge, container, false);
        mAccountEd = (EditText) view.findViewById(R.id.et_pay_account);
        mAmountEd = (EditText) view.findViewById(R.id.et_amount);
        mPasswordEd = (EditText) view.findViewById(R.id.et_pay_td_password);
        mServerEd = (EditText) view.findViewById(R.id.et_td_server);
        mRoleEd = (EditText) view.findViewById(R.id.et_td_rolename);
        mQqEd = (EditText) view.findViewById(R.id.et_td_qq);
        mRemarkEd = (EditText) view.findViewById(R.id.et_td_userremark);
        mDiscountTv = (TextView) view.findViewById(R.id.tv_first);
        mPriceTv = (TextView) view.findViewById(R.id.tv_amount);
        mEconomizeTv = (TextView) view.findViewById(R.id.tv_recharge_economize);
        mTipsTv = (TextView) view.findViewById(R.id.tv_platform_tips);
        view.findViewById(R.id.btn_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getArguments().getString("gameId");
        gameName = getArguments().getString("gameName");
        platformId = getArguments().getString("platformId");
        // These requests start together and may answer in any order through the show callbacks
        // below.
        mPresenter.loadDiscountList();
        mPresenter.checkVersion(gameId, platformId);
        if (!TextUtils.isEmpty(getArguments().getString("goodsId"))) {
            mPresenter.loadGameDetail(getArguments().getString("goodsId"), null);
        }
        mAccountEd.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the matched account and its discount at once. A stale price is
                // never shown, and submit() refuses until a new match arrives.
                account = null;
                discount = null;
                showPrice();
                // Removing the pending lookup first debounces typing: six quick keystrokes give
                // one lookup, 1.5 s after the last.
                handler.removeCallbacks(queryAccountTask);
                handler.postDelayed(queryAccountTask, QUERY_ACCOUNT_INPUT_DELAY);
            }
        });
        mAmountEd.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showPrice();
            }
        });
    }

    private final Runnable queryAccountTask = new Runnable() {
        @Override
        public void run() {
            // Fewer than 6 trimmed characters sends nothing. queriedAccount then keeps its older
            // value, which no longer equals the field, so a late answer for it is ignored.
            if (mAccountEd != null && mAccountEd.getText().toString().trim().length() >= 6) {
                queriedAccount = mAccountEd.getText().toString().trim();
                mPresenter.chargeAccount(queriedAccount, platformId, gameId, false);
            }
        }
    };

    /** The entered amount, or null when it is not a positive number. */
    private BigDecimal amount() {
        try {
            BigDecimal value = new BigDecimal(mAmountEd.getText().toString().trim());
            // Zero, negative, blank and non-numeric input all give null. The price is then cleared
            // and submit() asks for an amount.
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private BigDecimal price(BigDecimal amount) {
        // Rounds half up to cents. For example, 33 at 0.85 gives exactly 28.05, while 10.01 at
        // 0.85 gives 8.5085, which becomes 8.51.
        return amount.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private void showPrice() {
        BigDecimal amount = amount();
        if (amount == null || discount == null) {
            mPriceTv.setText("");
            mEconomizeTv.setVisibility(View.INVISIBLE);
            return;
        }
        BigDecimal price = price(amount);
        mPriceTv.setText(price.toPlainString() + "元");
        // The saving is the amount minus the rounded price, e.g. 100 − 85.00 = 15.00, formatted
        // into the recharge_economize string.
        mEconomizeTv.setText(String.format(getString(R.string.recharge_economize), amount.subtract(price).toPlainString()));
        mEconomizeTv.setVisibility(View.VISIBLE);
    }

    private void submit() {
        BigDecimal amount = amount();
        // Checks run in order: account and discount, then the minimum, then the fixed amounts.
        // Only the first failure is shown.
        if (account == null || discount == null) {
            showMessage("请输入正确的游戏账号");
        } else if (amount == null || amount.compareTo(BigDecimal.valueOf(minAmount)) < 0) {
            showMessage("请输入充值金额(大于等于" + minAmount + ")");
        } else if (!fixedAmounts.isEmpty() && !fixedAmounts.contains(amount.stripTrailingZeros().toPlainString())) {
            showMessage("请选择固定的充值金额：" + TextUtils.join("/", fixedAmounts));
        } else {
            Intent intent = new Intent(getActivity(), EnsureOrderActivity.class);
            intent.putExtra("gameId", gameId);
            intent.putExtra("gameName", gameName);
            intent.putExtra("platformId", platformId);
            intent.putExtra("account", account.getAccount());
            intent.putExtra("channel", account.getChannel());
            intent.putExtra("channelName", account.getChannelname());
            // Amount and price go as plain strings, e.g. "100" and "85.00". The price is computed
            // again from the same discount that was shown.
            intent.putExtra("amount", amount.toPlainString());
            intent.putExtra("price", price(amount).toPlainString());
            // The optional fields go as typed: not trimmed, and possibly empty.
            intent.putExtra("password", mPasswordEd.getText().toString());
            intent.putExtra("server", mServerEd.getText().toString());
            intent.putExtra("rolename", mRoleEd.getText().toString());
            intent.putExtra("qq", mQqEd.getText().toString());
            intent.putExtra("remark", mRemarkEd.getText().toString());
            launchActivity(intent);
        }
    }

    /** Fixed amounts: count 0 with a list means only those amounts may be charged. */
    @Override
    public void showChargeOrder(PagedIds result) {
        // A non-zero count or an empty list leaves any earlier fixed amounts in place.
        if (result.getCount() == 0 && result.getIds() != null && !result.getIds().isEmpty()) {
            fixedAmounts.clear();
            fixedAmounts.addAll(result.getIds());
            mTipsTv.setText("可选金额：" + TextUtils.join("/", fixedAmounts));
        }
    }

    @Override
    public void showAccountDiscount(AccountDiscountResult.Data result) {
        if (account == null) {
            // The account was edited away since this discount was asked for.
            return;
        }
        // Parsed from the server's string; a non-numeric value throws NumberFormatException here.
        discount = new BigDecimal(result.getDiscount());
        // Shown in 折 by moving the point one place, e.g. 0.85 gives 8.5折 and 0.90 gives 9折.
        mDiscountTv.setText("折扣：" + discount.movePointRight(1).stripTrailingZeros().toPlainString() + "折");
        showPrice();
    }

    @Override
    public void showChargeError(String msg) {
        Toasty.error(getActivity(), msg).show();
    }

    /** The accounts matching what was typed; only a single match is taken. */
    @Override
    public void showChargeList(List<ChargeAccountResult.DataBean> items, boolean hasMore) {
        // Dropped unless the field still holds the text this answer was asked for, so fast edits
        // cannot bind an old account.
        if (queriedAccount == null || !queriedAccount.equals(mAccountEd.getText().toString().trim())) {
            return;
        }
        if (items == null || items.isEmpty()) {
            showChargeError("该账号不存在");
        } else if (items.size() == 1) {
            account = items.get(0);
            mPresenter.bindAccount(gameId, platformId, account.getAccount(), account.getChannel());
        }
    }

    /** The minimum amount. */
    @Override
    public void showChargeNotice(String message) {
        try {
            // The notice is read as a whole number, so "50" sets 50. Anything else resets the
            // minimum to 0 and the hint no longer mentions one.
            minAmount = Integer.parseInt(message);
        } catch (NumberFormatException e) {
            minAmount = 0;
        }
        mAmountEd.setHint(minAmount > 0 ? "请输入充值金额(大于等于" + minAmount + ")" : "请输入充值金额");
    }

    @Override
    public void showChargeWarning(String message) {
        // An empty warning keeps whatever tip was last shown, such as the fixed amounts. mTipsTv
        // is shared with showChargeOrder, so the later call wins.
        if (!TextUtils.isEmpty(message)) {
            mTipsTv.setText(message);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getActivity(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onDestroyView() {
        // Stops a pending lookup from running after the views are gone.
        handler.removeCallbacks(queryAccountTask);
        super.onDestroyView();
    }

    /**
     * Leaves the before and on callbacks empty, so the watchers above only implement
     * afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

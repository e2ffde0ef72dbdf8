/*
 * Drives a recharge form where the user enters a game account and an amount and sees the
 * discounted price. Typing in the account box is debounced: each edit cancels and reposts a lookup
 * task on the shared handler, which asks the presenter to check the account after 1.5 s. The
 * presenter then calls back to bind a single matching account, show discounts and the
 * minimum-amount hint, or switch the amount box to preset amounts. When a game order is set,
 * fillOrderData copies its ids and discounts into fields and prefills the inputs shortly
 * afterwards. The discount field is shared by the amount watcher and showAccountDiscount, and no
 * price is shown until it is set.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.presenter.AccountBindPresenter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 后充游戏的充值界面
 * <p>
 * ================================================
 */
public class PostChargeFragment extends PayBaseFragment implements View.OnClickListener {

    /**
     * Debounce window in milliseconds: the account lookup runs only once the account text has
     * stayed unchanged this long.
     */
    private static final long QUERY_ACCOUNT_INPUT_DELAY = 1500;

    @BindView(R.id.et_pay_account)
    EditText mEtPayAccount;
    @BindView(R.id.rl_show_discount)
    RelativeLayout mRlShowDiscount;
    @BindView(R.id.tv_refill_discount)
    TextView mtvRefillDiscount;
    @BindView(R.id.tv_first_discount)
    TextView mtvFirstDiscount;
    @BindView(R.id.rl_tips)
    RelativeLayout mrlTips;
    @BindView(R.id.tv_platform_tips)
    TextView mTvPlatformTips;
    @BindView(R.id.rl_discount)
    LinearLayout mRlDiscount;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_stock)
    TextView mStockTv;                         //充值折扣
    @BindView(R.id.tv_recharge_economize)
    TextView mEconomizeTv;
    @BindView(R.id.et_pay_td_password)
    EditText mEtPayTDPassword;
    @BindView(R.id.et_td_server)
    EditText mEtTdServer;
    @BindView(R.id.et_td_rolename)
    EditText mEtTdRolename;
    @BindView(R.id.et_td_userremark)
    EditText mEtTdUserremark;
    @BindView(R.id.et_td_qq)
    EditText mEtTdQQ;

    /**
     * gameId and platformId feed every presenter call; account, channel and channelName are only
     * filled from a lookup that returned exactly one match.
     */
    private String gameId, platformId, channel, account,channelName;
    /**
     * Minimum charge amount parsed in showChargeNotice; here it only shapes the amount hint, and 0
     * or less gives the plain hint.
     */
    private int minAmount = 0;
    /**
     * Discounted price as formatted by ConvertUtils, overwritten on each numeric amount edit while
     * a discount is known.
     */
    public String convertedAmount;
    private String platformName;
    private String gameIcon;
    /**
     * Multiplier applied to the typed amount, for example 0.8; null until showAccountDiscount sets
     * it and reset to null when an order is loaded, which turns the price preview off.
     */
    private Float discount;
    /**
     * Epoch milliseconds of the latest account edit; this class writes it but never reads it.
     */
    public long lastInputTime;
    /**
     * Order discounts as decimal strings; they are multiplied by 10 for display, so "0.85" is
     * shown as 8.5折.
     */
    private String firstDiscount = "";
    private String refillDiscount = "";
    /**
     * One-decimal pattern used for the discount labels and the savings amount.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private GamesItem game = null;
    private String goodsId; //goodsId不空且不等于0时，平台id为200，游戏id为这个goodsId
    private String platformGameName;
    private String inputAccount;

    //校检账号是否存在
    private Handler handler = new Handler();
    /**
     * Preset amounts from showChargeOrder; while non-empty, the amount box is non-focusable and
     * cannot be typed into.
     */
    private List<String> fixedAmounts = new ArrayList<>();

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null once it
     * has been released.
     */
    Unbinder unbinder;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmetn_post_charge, container, false);
    }

    /**
     * Watchers are attached before an order is prefilled, so the account text written later by
     * fillOrderData also triggers the debounced lookup. The version check runs here only when both
     * ids are already known.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        loadPlatforms();
        mPresenter.loadDiscountList();
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId)) {
            mPresenter.checkVersion(gameId, platformId);
        }
        mEtPayAccount.addTextChangedListener(accountWatcher);
        mEtAmount.addTextChangedListener(amountWatcher);
        mEtAmount.setOnClickListener(this);
        if (game != null) {
            fillOrderData();
        }
    }


    /**
     * Copies ids, names and discounts from the selected order, clears any typed password, and
     * switches to the goods id when there is one. The input boxes are filled by a runnable posted
     * 100 ms later, which reads game.order at run time. A field with a value gets that value and
     * loses focus, and an empty field is cleared and requests focus. The account box is handled
     * last, so an empty account makes the final focus request. The discount labels and the version
     * check run at once.
     */
    private void fillOrderData() {
        if (game != null) {
            // Cleared so no price is previewed from the previous game until a new account discount
            // arrives.
            discount = null;
            platformId = game.order.getPlatformid();
            platformGameName = game.order.getPfgamename();
            inputAccount = game.order.getInput_account();
            gameId = game.order.getGameid();
            platformName = game.order.getPlatformname();
            firstDiscount = game.order.getFrist_discount();
            refillDiscount = game.order.getRefill_discount();
            gameIcon=game.order.getGameicon();
            goodsId = game.order.getGoodsid();
            if (!TextUtils.isEmpty(mEtPayTDPassword.getText().toString().trim())) {
                mEtPayTDPassword.setText("");
            }
            if (!TextUtils.isEmpty(goodsId) && !goodsId.equals("0")) {
                platformId = "200";
                gameId = goodsId;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(game.order.money)) {
                        mEtAmount.setText(game.order.money);
                        mEtAmount.clearFocus();
                    }else {
                        mEtAmount.setText("");
                        mEtAmount.requestFocus();
                        mEtAmount.setCursorVisible(true);
                        mEtAmount.findFocus() ;
                    }
                    if (TextUtils.isEmpty(game.order.getQq())) {
                        mEtTdQQ.setText("");
                        mEtTdQQ.requestFocus();
                        mEtAmount.setCursorVisible(true);
                        mEtTdQQ.findFocus() ;
                    }else {
                        mEtTdQQ.setText(game.order.getQq());
                        mEtTdQQ.clearFocus();
                    }
                    if (TextUtils.isEmpty( game.order.getUser_remark())) {
                        mEtTdUserremark.setText("");
                        mEtTdUserremark.requestFocus();
                        mEtAmount.setCursorVisible(true);
                        mEtTdUserremark.findFocus() ;
                    }else {
                        mEtTdUserremark.setText(game.order.getUser_remark());
                        mEtTdUserremark.clearFocus();
                    }
                    if (TextUtils.isEmpty( game.order.getRolename())) {
                            mEtTdRolename.setText("");
                            mEtTdRolename.requestFocus();
                            mEtAmount.setCursorVisible(true);
                            mEtTdRolename.findFocus() ;
                    }else {
                        mEtTdRolename.setText(game.order.getRolename());
                        mEtTdRolename.clearFocus();
                    }
                    if (TextUtils.isEmpty( game.order.getServer())) {
                        mEtTdServer.setText("");
                        mEtTdServer.requestFocus();
                        mEtAmount.setCursorVisible(true);
                        mEtTdServer.findFocus() ;
                    } else {
                        mEtTdServer.setText(game.order.getServer());
                        mEtTdServer.clearFocus();
                    }

                    if (TextUtils.isEmpty(mEtPayTDPassword.getText().toString())) {
                        mEtPayTDPassword.setFocusable(true);
                        mEtPayTDPassword.setFocusableInTouchMode(true);
                        mEtPayTDPassword.requestFocus();
                    }

                    if (TextUtils.isEmpty(game.order.getInput_account())) {
                        mEtPayAccount.setText("");
                        mEtPayAccount.setFocusable(true);
                        mEtPayAccount.setFocusableInTouchMode(true);
                        mEtPayAccount.requestFocus();
                        mEtPayAccount.findFocus() ;
                    }else {
                        mEtPayAccount.setText(game.order.getInput_account());
                        mEtPayAccount.clearFocus();
                    }
                }
            }, 100);
            // Both discounts must be present. Non-numeric text makes parseDouble throw out of this
            // method. For example, "0.9" and "0.85" become 9.0折 and 8.5折.
            if (firstDiscount != null && refillDiscount != null) {
                Double firstDis = Double.parseDouble(firstDiscount) * 10;
                Double refillDis = Double.parseDouble(refillDiscount) * 10;
                // Shows the order's discount panel and hides the account discount row;
                // showAccountDiscount swaps them back.
                mRlShowDiscount.setVisibility(View.VISIBLE);
                mRlDiscount.setVisibility(View.GONE);
                mtvFirstDiscount.setText(decimalFormat.format(firstDis) + "折");
                mtvRefillDiscount.setText(decimalFormat.format(refillDis) + "折");
            }
            // Checks the version with the ids as they stand after the goods-id switch.
            if (mPresenter != null) {
                mPresenter.checkVersion(gameId, platformId);
            }
        }
    }
    /**
     * Shows the message as an error toast; also used here when a lookup returns no accounts.
     */
    @Override
    public void showChargeError(String message) {
        Toasty.error(getActivity(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Does nothing if the account box is gone or holds fewer than 6 characters. Before the lookup
     * it hides the savings text and clears the price, so old figures do not stay visible while the
     * result is pending. mPresenter must be an AccountBindPresenter, or the cast throws.
     */
    private Runnable queryAccountTask = new Runnable() {
        @Override
        public void run() {
            if (mEtPayAccount != null && mEtPayAccount.getText().toString().length() >= 6) {
                if (mPresenter != null) {
                    mEconomizeTv.setVisibility(View.INVISIBLE);
                    mTvAmount.setText("");
                    ((AccountBindPresenter) mPresenter).chargeAccount(mEtPayAccount.getText().toString(), platformId, gameId, false);
                }
            }
        }
    };

    @Override
    public void showChargeWarning(String message) {
    }

    @Override
    public void killMyself() {

    }
    /**
     * Only a list with exactly one entry is used: its account, channel and channel name are stored
     * and, unless platformId is "100", bound through the presenter. A list with several entries
     * changes nothing, and an empty list shows an error toast. platformId must not be null here,
     * or equals throws.
     */
    @Override
    public void showChargeList(List<ChargeAccountResult.DataBean> account, boolean isOneClick) {
        if (account.size() > 0) {
            if (account.size() == 1){
                this.account = account.get(0).getAccount();
                this.channel = account.get(0).getChannel();
                this.channelName=account.get(0).getChannelname();
                if (!platformId.equals("100"))
                    mPresenter.bindAccount(gameId, platformId, this.account, this.channel);
            }
        } else {
            showChargeError("该账号不存在");
        }
    }

    /**
     * Shows the account discount row with the discount multiplied by 10, and stores the discount
     * for the amount watcher. If an amount is already typed, the price and savings are worked out
     * at once: 100 at 0.8 gives a price of 80 and savings formatted as 20.0. If parsing fails
     * inside the try, the stack trace is printed and the earlier text stays.
     */
    @Override
    public void showAccountDiscount(AccountDiscountResult.Data data) {
        mRlShowDiscount.setVisibility(View.GONE);
        mRlDiscount.setVisibility(View.VISIBLE);
        mStockTv.setText("折扣:");
        mTvFirst.setText(ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(data.getDiscount()) * 10)));
        try {
            discount = Float.valueOf(data.getDiscount());
            if (!TextUtils.isEmpty(mEtAmount.getText().toString())) {
                Float amount = Float.valueOf(mEtAmount.getText().toString());
                Float discountAmount = amount * discount;
                Float economize = amount - discountAmount;
                mTvAmount.setText(ConvertUtils.Float2ToString(discountAmount) + "元");
                String economizeTxt = String.format(getResources().getString(R.string.recharge_economize), decimalFormat.format(economize));
                mEconomizeTv.setText(economizeTxt);
                mEconomizeTv.setVisibility(View.VISIBLE);
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored when the value or platformId is empty. Otherwise the value is parsed as an integer,
     * and non-numeric text throws. For example, "50" gives a hint asking for at least 50.
     */
    @Override
    public void showChargeNotice(String minAmount) {
        if (!TextUtils.isEmpty(minAmount) && !TextUtils.isEmpty(platformId)) {
            this.minAmount = Integer.parseInt(minAmount);
            if (this.minAmount > 0) {
                mEtAmount.setHint("请输入充值金额(大于等于" + this.minAmount + ")");
            } else {
                mEtAmount.setHint("请输入充值金额");
            }
        }
    }

    /**
     * Acts only when the count is 0. A non-empty id list replaces the preset amounts, clears the
     * amount and locks the box. A null or empty list unlocks the box and clears the presets. Any
     * other count leaves everything as it was.
     */
    @Override
    public void showChargeOrder(PagedIds ids) {
        if (ids.getCount() == 0) {
            if (ids.getIds() != null && ids.getIds().size() > 0) {
                fixedAmounts.clear();
                mEtAmount.setText("");
                fixedAmounts.addAll(ids.getIds());
                mEtAmount.setFocusable(false);
                mEtAmount.setFocusableInTouchMode(false);
            } else {
                mEtAmount.setFocusableInTouchMode(true);
                mEtAmount.setFocusable(true);
                fixedAmounts.clear();
            }
        }
    }

    /**
     * Reacts only to the amount box, and only logs whether preset amounts exist.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_amount:
                if (fixedAmounts.size() > 0) {
                    Log.e("xxxx", "显示固定金额");
                } else {
                    Log.e("xxxx", "可以任意输入金额");
                }
                break;
        }
    }

    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Each edit cancels the pending lookup and, if the trimmed text is not empty, schedules a
        // new one, so only the last edit within the delay reaches the presenter. Clearing the box
        // cancels the lookup without scheduling another.
        @Override
        public void afterTextChanged(Editable editable) {
            lastInputTime = System.currentTimeMillis();
            if (queryAccountTask != null) {
                handler.removeCallbacks(queryAccountTask);
            }
            if (!TextUtils.isEmpty(mEtPayAccount.getText().toString().trim())) {
                handler.postDelayed(queryAccountTask, QUERY_ACCOUNT_INPUT_DELAY);
            }
        }
    };

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Each edit recomputes the price as amount × discount; for example, 50 at 0.8 gives 40 and
        // savings of 10.0. The savings text is only updated when platformId is not "100". Empty
        // text or no discount hides the savings and clears the price. Non-numeric input such as
        // "." is caught, and the previous figures stay.
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && discount != null) {
                try {
                    Float bcbAmount = Float.valueOf(s.toString());
                    Float amount = bcbAmount * discount;
                    convertedAmount = ConvertUtils.Float2ToString(amount);
                    mTvAmount.setText(convertedAmount + "元");
                    if (!"100".equals(platformId)) {
                        Float discountApply = bcbAmount * discount;
                        Float economize = bcbAmount - discountApply;
                        String economizeTxt = String.format(getResources().getString(R.string.recharge_economize), decimalFormat.format(economize));
                        mEconomizeTv.setText(economizeTxt);
                        mEconomizeTv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
                mTvAmount.setText("");
            }
        }
    };

    /**
     * Binds the annotated fields to the view returned by the superclass and keeps the unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    /**
     * After unbinding, the view fields are null; queryAccountTask checks the account box for null
     * before reading it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

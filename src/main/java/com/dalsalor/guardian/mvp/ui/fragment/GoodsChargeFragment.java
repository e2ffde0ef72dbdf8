/*
 * Form for recharging a game item. When gamesItem is set, it fills the inputs from that earlier
 * order, shows stock, unit price and total, and, when an exchange rate exists, the matching amount
 * of in-game currency. It keeps these figures in step with the quantity picker. initData calls
 * loadPlatforms and asks the presenter inherited from PayBaseFragment for the discount list, then
 * runs loadOrderInfo. Views are bound in onCreateView and released in onDestroyView.
 * showChargeWarning shows the account and password fields only for pay code "2", and most other
 * view callbacks here do nothing.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.ui.dialogs.RechargeReadPopup;
import com.dalsalor.guardian.mvp.ui.widget.AmountView;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * @Describe 商品充值
 */
public class GoodsChargeFragment extends PayBaseFragment implements View.OnClickListener {

    @BindView(R.id.et_goods_rolename)
    EditText mEtGoodsRolename;
    @BindView(R.id.et_goods_service)
    EditText mEtGoodsService;
    @BindView(R.id.et_goods_qq)
    EditText mEtGoodsQq;
    @BindView(R.id.et_goods_account)
    EditText mEtGoodsAccount;
    @BindView(R.id.et_goods_password)
    EditText mEtGoodsPassword;
    @BindView(R.id.et_goods_remark)
    EditText mEtGoodsRemark;
    @BindView(R.id.goods_ed_layout)
    AutoLinearLayout mGoodsEdLayout;
    @BindView(R.id.tv_goods_tips)
    TextView mTvGoodsTips;
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.tv_goods_name_final)
    TextView mTvGoodsNameFinal;
    @BindView(R.id.tv_goods_coin_number_final)
    TextView mTvGoodsCoinNumberFinal;
    @BindView(R.id.tv_goods_price_final)
    TextView mTvGoodsPriceFinal;
    @BindView(R.id.tv_goods_number_final)
    TextView mTvGoodsNumberFinal;
    @BindView(R.id.tv_goods_sum_final)
    TextView mTvGoodsSumFinal;
    @BindView(R.id.tv_goods_place)
    TextView mTvGoodsPlace;
    @BindView(R.id.recharge_read_layout2)
    AutoRelativeLayout mRechargeReadLayout2;
    @BindView(R.id.recharge_read2_img)
    ImageView mRechargeRead2Img;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    Unbinder unbinder;

    /**
     * Last amount chosen in the quantity picker; starts at 1.
     */
    private int quantity = 1;
    private GamesItem gamesItem;
    private String platformId;
    private String pfGameName;
    private String gameId;
    private String inputAccount;
    private String firstDiscount = "";
    private String refillDiscount = "";
    private String goodsId = "0";
    private String goodsName = "";
    /**
     * Unit price used for the total (price × amount). It keeps its previous value, 1 at first,
     * when the order's money string does not parse.
     */
    private float goodsPrice = 1;
    private String goodsType = "1";

    /**
     * Tied to the looper of the thread that creates the fragment; used to fill the form 100 ms
     * later.
     */
    private Handler handler = new Handler();
    private String channel;
    private String channelName;

    //配置app组件
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    //加载xml
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmetn_goods_charge, container, false);
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        loadPlatforms();
        mPresenter.loadDiscountList();
        if (gamesItem != null) {
            loadOrderInfo();
        }
    }

    private void loadOrderInfo() {
        if (gamesItem != null) {
            platformId = gamesItem.order.getPlatformid();// 平台
            pfGameName = gamesItem.order.getPfgamename();// 游戏名称
            inputAccount = gamesItem.order.getInput_account();// 游戏账号
            gameId = gamesItem.order.getGameid();// 商品游戏id
            goodsId = gamesItem.order.getGoodsid();// 商品id
            goodsName = gamesItem.order.getGoodsname();// 商品名称
            goodsType = gamesItem.order.getGoodstype();
            channel = gamesItem.order.getChannel();
            channelName = gamesItem.order.getChannelname();
            // Sends the goods id together with the whole item to the presenter.
            mPresenter.loadGameDetail(goodsId, gamesItem);
            firstDiscount = gamesItem.order.getFrist_discount();
            refillDiscount = gamesItem.order.getRefill_discount();

            // The inputs are filled 100 ms later. Each empty field asks for focus in turn, so the
            // last empty one in this order keeps it; with both QQ and account empty, the account
            // field ends up focused.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(gamesItem.order.getQq())) {
                        mEtGoodsQq.setText("");
                        mEtGoodsQq.requestFocus();
                        mEtGoodsQq.setCursorVisible(true);
                        mEtGoodsQq.findFocus();
                    } else {
                        mEtGoodsQq.setText(gamesItem.order.getQq());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getUser_remark())) {
                        mEtGoodsRemark.setText("");
                        mEtGoodsRemark.requestFocus();
                        mEtGoodsRemark.setCursorVisible(true);
                        mEtGoodsRemark.findFocus();
                    } else {
                        mEtGoodsRemark.setText(gamesItem.order.getUser_remark());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getRolename())) {
                        mEtGoodsRolename.setText("");
                        mEtGoodsRolename.requestFocus();
                        mEtGoodsRolename.setCursorVisible(true);
                        mEtGoodsRolename.findFocus();
                    } else {
                        mEtGoodsRolename.setText(gamesItem.order.getRolename());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getServer())) {
                        mEtGoodsService.setText("");
                        mEtGoodsService.requestFocus();
                        mEtGoodsService.setCursorVisible(true);
                        mEtGoodsService.findFocus();
                    } else {
                        mEtGoodsService.setText(gamesItem.order.getServer());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getGoodsname())) {
                        mEtGoodsName.setText("");
                        mEtGoodsName.requestFocus();
                        mEtGoodsName.setCursorVisible(true);
                        mEtGoodsName.findFocus();
                    } else {
                        mEtGoodsName.setText(gamesItem.order.getGoodsname());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getPassword())) {
                        mEtGoodsPassword.setText("");
                        mEtGoodsPassword.requestFocus();
                        mEtGoodsPassword.setCursorVisible(true);
                        mEtGoodsPassword.findFocus();
                    } else {
                        mEtGoodsPassword.setText(gamesItem.order.getPassword());
                    }


                    if (TextUtils.isEmpty(gamesItem.order.getInput_account())) {
                        mEtGoodsAccount.setText("");
                        mEtGoodsAccount.requestFocus();
                        mEtGoodsAccount.setCursorVisible(true);
                        mEtGoodsAccount.findFocus();
                    } else {
                        mEtGoodsAccount.setText(gamesItem.order.getInput_account());
                    }

                }
            }, 100);

            // An empty stock string is shown as "0".
            mTvGoodsTips.setText("库存数量为：" + (TextUtils.isEmpty(gamesItem.order.getStock()) ? "0" : gamesItem.order.getStock()));

            // The price is parsed first, so a bad stock string still leaves a good price. A bad
            // price string skips the stock parse, and stock stays 0.
            int stock = 0;
            try {
                goodsPrice = Float.valueOf(gamesItem.order.getGoodsmoney());
                stock = Integer.valueOf(gamesItem.order.getStock());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The rate counts only when both the exchange money and the ratio are above zero.
            if (hasExchangeRate(gamesItem.order)) {

                mTvGoodsPlace.setVisibility(View.VISIBLE);
                String cur = gamesItem.order.getExchange_money() + "元 = " + gamesItem.order.getExchange_ratio() + gamesItem.order.getExchange_unit();
                mTvGoodsPlace.setText(cur);

                try {
                    Float goodMoney = Float.valueOf(gamesItem.order.getGoodsmoney());
                    int exMoney = Integer.valueOf(gamesItem.order.getExchange_money());
                    int exRatio = Integer.valueOf(gamesItem.order.getExchange_ratio());
                    // Coins = round(money / exchange money × ratio), using float division. For
                    // money 5 at 3 yuan = 10 coins, 5/3×10 = 16.67, which rounds to 17.
                    int exCoinCount = Math.round(goodMoney / exMoney * exRatio);
                    String title = "  ( " + gamesItem.order.getExchange_unit() + "数量：" + exCoinCount + " ) ";
                    mTvGoodsCoinNumberFinal.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a rate, both the rate line and the coin count are hidden.
                mTvGoodsPlace.setVisibility(View.GONE);
                mTvGoodsCoinNumberFinal.setVisibility(View.GONE);
            }


            mTvGoodsNameFinal.setText(gamesItem.order.getGoodsname());
            mTvGoodsPriceFinal.setText(gamesItem.order.getGoodsmoney());
            // The summary starts at quantity 1, and the sum is the raw money string with the
            // currency suffix.
            mTvGoodsNumberFinal.setText("1");
            mTvGoodsSumFinal.setText(gamesItem.order.getGoodsmoney() + "元");

            // Passes the parsed stock to the amount view; it is 0 when parsing failed.
            mAmountView.setGoods_storage(stock);
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    quantity = amount;
                    mTvGoodsNumberFinal.setText(amount + "");
                    // The total is the float product, so price 2.5 × 3 shows "7.5元".
                    mTvGoodsSumFinal.setText((goodsPrice * amount) + "元");

                    if (hasExchangeRate(gamesItem.order)) {
                        try {
                            Float goodMoney = Float.valueOf(gamesItem.order.getGoodsmoney());
                            int exMoney = Integer.valueOf(gamesItem.order.getExchange_money());
                            int exRatio = Integer.valueOf(gamesItem.order.getExchange_ratio());
                            // The amount is multiplied in before rounding. Money 5 at 3 yuan = 10
                            // coins with amount 2 gives 33.33, which rounds to 33, not 2 × 17 =
                            // 34.
                            int exCoinCount = Math.round(goodMoney / exMoney * exRatio * amount);
                            String title = "  ( " + gamesItem.order.getExchange_unit() + "数量：" + exCoinCount + " ) ";
                            mTvGoodsCoinNumberFinal.setText(title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Hook called once the summary is set up, but before the delayed field fill has run;
            // it is empty in this class.
            onOrderInfoLoaded();
        }
    }

    private boolean hasExchangeRate(RecentPayGame.Order order) {
        return order.getExchange_money() > 0 && order.getExchange_ratio() > 0;
    }


    @Override
    public void showChargeError(String msg) {
        Toasty.error(getActivity(), msg).show();
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showChargeList(List<ChargeAccountResult.DataBean> accounts, boolean back) {
    }

    @Override
    public void showAccountDiscount(AccountDiscountResult.Data discount_info) {
    }

    /**
     * There are no cases, so clicks routed here have no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public void onOrderInfoLoaded() {
    }

    @Override
    public void showChargeNotice(String msg) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is destroyed.
        unbinder.unbind();
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showChargeOrder(PagedIds pagedIds) {

    }

    @Override
    public void showChargeWarning(String payCode) {
        // Only pay code "2" shows the account and password inputs; any other code hides them.
        if (payCode.equals("2")) {
            mEtGoodsAccount.setVisibility(View.VISIBLE);
            mEtGoodsPassword.setVisibility(View.VISIBLE);
        } else {
            mEtGoodsAccount.setVisibility(View.GONE);
            mEtGoodsPassword.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.recharge_read_layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_read_layout2:
                // Reports the click event before showing the recharge-reading popup.
                ReportManager.onEvent(getActivity(), 16);
                RechargeReadPopup.getInstance().show(getActivity());
                break;
        }
    }
}

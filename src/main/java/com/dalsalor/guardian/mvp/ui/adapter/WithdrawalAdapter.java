/*
 * Shows withdrawal records in two layouts chosen by each item's type: 0 uses the normal row and 1
 * the failed row. Both bind the account, time, negated amount and status text. They then colour
 * the status by matching substrings of that text. Type 0 rows also build an HTML "处理状态" line whose
 * colour and wording follow the same match, while type 1 rows show the raw remark in their own
 * view.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.text.DecimalFormat;

public class WithdrawalAdapter extends BaseQuickAdapter {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public WithdrawalAdapter(Context context) {
        // No layout id and no data are passed; the multi-type delegate below supplies a layout per
        // type, and items are added later.
        super(null);
        this.context = context;
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        // The delegate reads WithdrawalItem.getType(), so every item must be a WithdrawalItem.
        setMultiTypeDelegate(new MultiTypeDelegate<WithdrawalItem>() {
            @Override
            protected int getItemType(WithdrawalItem entity) {
                return entity.getType();
            }
        });
        // Only types 0 and 1 have a registered layout, so getType() must return one of them.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.rcv_withdrawals_item)
                .registerItemType(1, R.layout.rcv_withdrawals_failed_item)
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WithdrawalItem withdrawal = (WithdrawalItem) item;
        bindWithdrawal(helper, withdrawal);
    }

    DecimalFormat discountFormat = new DecimalFormat("0.0");

    protected void bindWithdrawal(BaseViewHolder baseViewHolder, WithdrawalItem record) {

        // Type 0 runs inside try/catch: any exception, such as a null status, is printed and
        // logged, and the row keeps whatever was set before the throw.
        if (record.getType() == 0) {
            try {

                // The "-" prefix shows the amount as a deduction, so money "50" is shown as "-50".
                baseViewHolder.setText(R.id.withdrawals_account_item_tv, record.getItem().getAlipay_username())
                        .setText(R.id.withdrawals_time_item_tv, record.getItem().getCreate_time())
                        .setText(R.id.withdrawals_balance_item_tv, "-" + record.getItem().getMoney())
                        .setText(R.id.withdrawals_status_item_tv, record.getItem().getStatus())
                ;

                TextView withdrawals_status = (TextView) baseViewHolder.getView(R.id.withdrawals_status_item_tv);


                // The checks run in this order: "待审核" (pending), then "审核通过" (approved), then
                // "不通过" (rejected). "审核不通过" does not contain "审核通过", so it reaches the third test.
                // A status matching none leaves the colour and remark from the recycled row.
                if (record.getItem().getStatus().contains("待审核")) {
                    // An empty remark shows "处理中" (processing) in orange.
                    baseViewHolder.setText(R.id.withdrawals_remark_item_tv,
                            Html.fromHtml("处理状态: <font color=#fb6a2c>" +
                                    (TextUtils.isEmpty(record.getItem().getRemark()) ? "处理中" : record.getItem().getRemark()) +
                                    "<font/>"));

                    withdrawals_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
                } else if (record.getItem().getStatus().contains("审核通过")) {
                    baseViewHolder.setText(R.id.withdrawals_remark_item_tv, Html.fromHtml("处理状态: " +
                            "<font color=#2c9c28>已处理，提现已到账，请在支付宝查收<font/>"));

                    withdrawals_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
                } else if (record.getItem().getStatus().contains("不通过")) {
                    withdrawals_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
                    // An empty remark falls back to a fixed reason saying the Alipay account or
                    // real name is wrong.
                    baseViewHolder.setText(R.id.withdrawals_remark_item_tv, Html.fromHtml("处理状态: " +
                            "<font color=#979797>失败并退款至账户余额，原因为：" +
                            (TextUtils.isEmpty(record.getItem().getRemark()) ? "支付宝账号或真实名称有误" : record.getItem().getRemark()) +
                            "<font/>"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance().d("", "设置出错！！！！！");
            }

        } else {
            // Type 1 is not wrapped in try/catch, so a null item or status here throws during
            // binding.
            baseViewHolder.setText(R.id.withdrawals_account_item_tv, record.getItem().getAlipay_username())
                    .setText(R.id.withdrawals_time_item_tv, record.getItem().getCreate_time())
                    .setText(R.id.withdrawals_balance_item_tv, "-" + record.getItem().getMoney())
                    .setText(R.id.withdrawals_status_item_tv, record.getItem().getStatus())
                    .setText(R.id.tv_remark, record.getItem().getRemark())
            ;

            TextView withdrawals_status = (TextView) baseViewHolder.getView(R.id.withdrawals_status_item_tv);


            // The same substring order as type 0 sets only the label colour, since the remark goes
            // unformatted into tv_remark.
            if (record.getItem().getStatus().contains("待审核")) {
                withdrawals_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
            } else if (record.getItem().getStatus().contains("审核通过")) {
                withdrawals_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
            } else if (record.getItem().getStatus().contains("不通过")) {
                withdrawals_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
            }


        }


    }




}

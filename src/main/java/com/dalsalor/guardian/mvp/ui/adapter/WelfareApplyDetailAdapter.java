/*
 * Binds the reward tiers of a welfare application: the charge threshold, an optional fixed award,
 * and a block listing either the awards still to choose from or the ones already received.
 * displayMode is fixed at construction, and only mode 3 shows the action view for unchosen awards
 * and the per-tier status text. The constructor copies its data only to recognise the last row and
 * hide its divider line. The raw BaseQuickAdapter type means convert casts each item.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WelfareApplyDetailAdapter extends BaseQuickAdapter {

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private List<WelfareApplyDetailResult.DataBean.ExtendDataBean.WelfareContentListBean> welfareContents;
    /**
     * Value 3 shows the action view and status label; any other value hides both.
     */
    private int displayMode;

    public WelfareApplyDetailAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<WelfareApplyDetailResult.DataBean.ExtendDataBean.WelfareContentListBean> data, int displayMode) {
        super(layoutResId, data);

        if (welfareContents == null) {
            welfareContents = new ArrayList<>();
        }
        if (data != null) {
            welfareContents.addAll(data);
        }

        this.displayMode = displayMode;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWelfareApply(helper, (WelfareApplyDetailResult.DataBean.ExtendDataBean.WelfareContentListBean) item);
    }

    protected void bindWelfareApply(BaseViewHolder helper, WelfareApplyDetailResult.DataBean.ExtendDataBean.WelfareContentListBean item) {
        // A limit of 100 shows "满100元".
        helper.setText(R.id.tv_welfare_deta_limit, "满" + item.getChargeLimit() + "元");

        TextView tvChoice = (TextView) helper.getView(R.id.tv_welfare_detail_choice);
        TextView tvChoiceTitle = (TextView) helper.getView(R.id.tv_welfare_detail_choice_tips);
        TextView tvDo = (TextView) helper.getView(R.id.tv_welfare_detail_check);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_welfare_status);

        LinearLayout llChoice = (LinearLayout) helper.getView(R.id.ll_detail_choice);

        // 固定奖品
        if (StringUtil.isEmpty(item.getAward())) {
            helper.getView(R.id.ll_detail_award).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_welfare_detail_award, item.getAward());
            helper.getView(R.id.ll_detail_award).setVisibility(View.VISIBLE);
        }
        // 设置选奖标题
        helper.setText(R.id.tv, item.getAwardTitle());

        // 选奖
        String choice = "";
        String choiceTitle = "";
        // Status 0 lists the options still to choose; any other value lists the received awards
        // under "已选择:".
        if (item.getChoiceAwardStatus() == 0) {
            // 未选奖
            if (item.getChoiceAward() != null && item.getChoiceAward().size() > 0) {
                // Four options with one to pick gives "4选1:".
                choiceTitle = item.getChoiceAward().size() + "选" + item.getChoiceNum() + ":";

                if (displayMode == 3) {
                    tvDo.setVisibility(View.VISIBLE);
                } else {
                    tvDo.setVisibility(View.GONE);
                }

                // Entries are joined with newlines and no trailing one, so [A, B, C] becomes
                // "A\nB\nC".
                for (int i = 0; i < item.getChoiceAward().size(); i++) {
                    choice = choice + item.getChoiceAward().get(i);
                    if (i < item.getChoiceAward().size() - 1) {
                        choice = choice + "\n";
                    }
                }
                llChoice.setVisibility(View.VISIBLE);
            } else {
                // With no options, the action view and block are hidden and choiceTitle stays
                // empty.
                tvDo.setVisibility(View.GONE);
                tvChoice.setText("");
                llChoice.setVisibility(View.GONE);
            }
        } else {
            // 已选奖
            if (item.getReceiveAward() != null && item.getReceiveAward().size() > 0) {

                for (int i = 0; i < item.getReceiveAward().size(); i++) {
                    choice = choice + item.getReceiveAward().get(i);
                    if (i < item.getReceiveAward().size() - 1) {
                        choice = choice + "\n";
                    }
                }
                llChoice.setVisibility(View.VISIBLE);
            } else {
                llChoice.setVisibility(View.GONE);
            }
            tvDo.setVisibility(View.GONE);
            choiceTitle = "已选择:";
        }
        // Both texts are set on every bind, so a recycled row never shows the previous item's
        // choices.
        tvChoiceTitle.setText(choiceTitle);
        tvChoice.setText(choice);

        // 设置状态
        if (displayMode == 3) {
            tvStatus.setVisibility(View.VISIBLE);
            // Statuses 2 and 3 both show "（待审核）"; a value outside 1 to 7 hides the label.
            if (item.getResultStatus() == 1) {
                // 待生效
                tvStatus.setText("（待生效）");
            } else if (item.getResultStatus() == 2) {
                // 待审核
                tvStatus.setText("（待审核）");
            } else if (item.getResultStatus() == 3) {
                tvStatus.setText("（待审核）");
            } else if (item.getResultStatus() == 4) {
                // 已发放
                tvStatus.setText("（已发放）");
            } else if (item.getResultStatus() == 5) {
                // 信息错误
                tvStatus.setText("（信息错误）");
            } else if (item.getResultStatus() == 6) {
                // 未达标
                tvStatus.setText("（未达标）");
            } else if (item.getResultStatus() == 7) {
                // 选择奖励
                tvStatus.setText("（待选择奖品）");
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        // With five tiers the line is hidden at layout position 4.
        if (welfareContents != null && helper.getLayoutPosition() == welfareContents.size() - 1) {
            helper.setVisible(R.id.view_line, false);
        }
    }
}

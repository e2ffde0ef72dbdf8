/*
 * Binds welfare reward tiers for a detail view: the charge threshold with a yuan suffix, the award
 * title, an optional fixed award, and a newline-joined list of awards to choose from, titled by
 * option count and pick number. There is no display mode or status text here. The constructor
 * copies its initial data only to recognise the last row and hide its divider.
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
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励项 adapter
 */
public class WelfareDetailAdapter extends BaseQuickAdapter {

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private List<WelfareDetailResult.DataBean.WelfareContentListBean> welfareContents;

    public WelfareDetailAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<WelfareDetailResult.DataBean.WelfareContentListBean> data) {
        super(layoutResId, data);

        if (welfareContents == null) {
            welfareContents = new ArrayList<>();
        }
        if (data != null) {
            welfareContents.addAll(data);
        }

        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWelfareDetail(helper, (WelfareDetailResult.DataBean.WelfareContentListBean) item);
    }

    protected void bindWelfareDetail(BaseViewHolder helper, WelfareDetailResult.DataBean.WelfareContentListBean item) {
        // A limit of 100 shows "100元", with no "满" prefix.
        helper.setText(R.id.tv_welfare_deta_limit, item.getChargeLimit() + "元");

        // 选奖
        TextView tvChoice = (TextView) helper.getView(R.id.tv_welfare_detail_choice);
        TextView tvChoiceTitle = (TextView) helper.getView(R.id.tv_welfare_detail_choice_tips);
        LinearLayout llChoice = (LinearLayout) helper.getView(R.id.ll_detail_choice);

        // 设置选奖标题
        helper.setText(R.id.tv, item.getAwardTitle() + ":");

        // 固定奖品
        if (StringUtil.isEmpty(item.getAward())) {
            helper.getView(R.id.ll_detail_award).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_welfare_detail_award, item.getAward());
            helper.getView(R.id.ll_detail_award).setVisibility(View.VISIBLE);
        }

        // 选奖
        String choice = "";
        if (item.getChoiceAward() != null && item.getChoiceAward().size() > 0) {
            // Three options with two to pick gives "3选2:", and the options show as "A\nB\nC".
            String choiceTitle = item.getChoiceAward().size() + "选" + item.getChoiceNum() + ":";
            for (int i = 0; i < item.getChoiceAward().size(); i++) {
                choice = choice + item.getChoiceAward().get(i);
                if (i < item.getChoiceAward().size() - 1) {
                    choice = choice + "\n";
                }
            }
            tvChoiceTitle.setText(choiceTitle);
            tvChoice.setText(choice);
            llChoice.setVisibility(View.VISIBLE);
        } else {
            // 选项为空
            llChoice.setVisibility(View.GONE);
            tvChoice.setText("");
        }

        // The last row is matched against the size of the constructor's copy; with two tiers,
        // position 1 hides its line.
        if (welfareContents != null && helper.getLayoutPosition() == welfareContents.size() - 1) {
            helper.setVisible(R.id.view_line, false);
        }
    }
}

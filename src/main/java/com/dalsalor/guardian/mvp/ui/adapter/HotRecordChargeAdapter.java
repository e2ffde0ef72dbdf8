/*
 * Shows recharge-record search results as one game name and icon per row. The icon is loaded
 * through the common ImageLoader, with the default game icon passed for both of its fallback
 * images.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.common.utils.ImageLoader;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotRecordChargeAdapter extends BaseQuickAdapter {

    public HotRecordChargeAdapter(Context context,
                                  @LayoutRes int layoutResId,
                                  @Nullable List<SearchHotRecordResult.DataBean.ChargelistBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ChargelistBean instances; any other type fails the cast with
        // ClassCastException.
        bindChargeItem(helper, (SearchHotRecordResult.DataBean.ChargelistBean) item);
    }

    /**
     * The title comes from pfgamename. An empty icon URL skips loading and sets the default icon
     * directly, so a recycled row does not keep a previous game's picture.
     */
    protected void bindChargeItem(BaseViewHolder helper, SearchHotRecordResult.DataBean.ChargelistBean info) {
        ImageView img_icon = helper.getView(R.id.img_game_icon);
        helper.setText(R.id.tv_game_name, info.getPfgamename());
        if (!TextUtils.isEmpty(info.getGameicon())) {
            ImageLoader.load(mContext, R.mipmap.icon_game_default, R.mipmap.icon_game_default, info.getGameicon(), img_icon);
        } else {
            img_icon.setImageResource(R.mipmap.icon_game_default);
        }
    }
}

/*
 * Groups five view fields, each tied by @BindView to a layout id. VipHolder_ViewBinding's
 * constructor fills them from a source view, and its unbind sets them back to null.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;

public class VipHolder extends BaseHolder {
    @BindView(R.id.layou_money)
    RelativeLayout mMoneyLayout;
    @BindView(R.id.layou_platfrom)
    RelativeLayout mPlatformLayout;
    @BindView(R.id.rcv1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.rcv2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tv_vip_err)
    TextView mVipErrTv;
}

/*
 * A list row holder for a plain string item: RecentDownloadHolder_ViewBinding fills the BindView
 * fields, and setData writes the string into the name view while leaving the icon view untouched.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseHolder;

public class RecentDownloadHolder extends BaseHolder<String>{
    @BindView(R.id.rcv_game_icon)
    ImageView mRcvGameIcon;
    @BindView(R.id.rcv_game_name)
    TextView mRcvGameName;

    @Override
    public void setData(String data, int position) {
        mRcvGameName.setText(data);
    }

    public RecentDownloadHolder(View itemView) {
        super(itemView);
    }
}

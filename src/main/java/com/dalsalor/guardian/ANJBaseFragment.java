/*
 * Base fragment that only writes a source tag into outgoing Intents, under the same "dot_from_tag"
 * key that ANJBaseActivity.onCreate reads.
 */
package com.dalsalor.guardian;

import android.content.Intent;

import com.dalsalor.common.statistice.StatisticsInfo;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

public abstract class ANJBaseFragment<P extends IPresenter> extends BaseFragment<P> {
    protected StatisticsInfo.StatisticsBean statistics = new StatisticsInfo.StatisticsBean();

    /**
     * 添加对应的统计页面信息
     */
    protected void putFromTag(Intent intent, String from) {
        intent.putExtra("dot_from_tag", from);
    }
}

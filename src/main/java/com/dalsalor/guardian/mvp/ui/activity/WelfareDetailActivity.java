/*
 * Displays one welfare offer for a game and sends the user on to apply for it or to view their
 * applications. initData reads the game class id and welfare id from the launching Intent.
 * onResume then asks the injected presenter to load the detail, so the screen refreshes every time
 * it comes back into view. The presenter answers through showWelfareDetail or
 * showWelfareDetailError. showWelfareDetail fills the bound views and records welfareDetail and
 * multiApply, and onViewClicked reads both to pick the next screen and its extras.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.component.DaggerWelfareDetailActivityComponent;
import com.dalsalor.guardian.di.module.WelfareDetailActivityModule;
import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenter;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.ui.adapter.WelfareDetailAdapter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class WelfareDetailActivity extends com.jess.arms.base.BaseActivity<WelfareDetailPresenter> implements WelfareDetailContract.WelfareDetailView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.rl_detail_header)
    RelativeLayout mHeaderLayout;
    @BindView(R.id.iv_detail_close)
    ImageView mCloseIv;
    @BindView(R.id.tv_detail_tips)
    TextView mTipsTv;
    @BindView(R.id.riv_game_icon)
    RoundImageView mGameIconImg;
    @BindView(R.id.tv_detail_activity)
    TextView mActivityTv;
    @BindView(R.id.tv_detail_time)
    TextView mTimeTv;
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;
    @BindView(R.id.tv_detail_means)
    TextView mMeansTv;
    @BindView(R.id.tv_detail_send_time)
    TextView mSendTimeTv;
    @BindView(R.id.tv_detail_des)
    TextView mDesTv;
    @BindView(R.id.btn_detail_commit)
    TextView mCommitTv;
    @BindView(R.id.tv_detail_content_title)
    TextView mDetailTitleTv;


    /**
     * True only when the latest load found two or more apply records and none of them is waiting
     * for an award choice. In that case a header click opens the full list without extras.
     */
    private boolean multiApply = false;

    /**
     * Both ids fall back to 0 when the Intent lacks them. They are reused unchanged for every
     * reload and for the extras passed to the commit screen.
     */
    private int classifyGameId;
    private int welfareId;

    /**
     * Stays null until the first successful load, and the click handlers check it before building
     * Intents.
     */
    WelfareDetailResult.DataBean welfareDetail;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity handed to the
        // module, and then injects this instance.
        DaggerWelfareDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .appModule(new WelfareDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout whose ids the @BindView fields above refer to.
        return R.layout.activity_welfare_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("福利详情");
        Intent intent = getIntent();

        //获取当前游戏的类ID
        classifyGameId = intent.getIntExtra("classifygameId", 0);

        //获取福利ID
        welfareId = intent.getIntExtra("welfareId", 0);

        // The RecyclerView needs a layout manager before the adapter set in showWelfareDetail can
        // lay out rows.
        mDetailRcv.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData means that returning from the apply or list screens
        // fetches fresh state. When no presenter was injected, no load happens.
        if (mPresenter != null){
            mPresenter.loadDetail(classifyGameId, welfareId);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only rejects a null message; nothing is shown to the user.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    WelfareDetailAdapter contentAdapter;

    @Override
    public void showWelfareDetail(WelfareDetailResult.DataBean data) {
        // Kept for onViewClicked, which reads the title, times, icon and apply list from it.
        welfareDetail = data;

        //加载图标
        if (!StringUtil.isEmpty(data.getGameIcon())){
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                    .loadImage(this, GlideImageConfig.builder()
                    .url(data.getGameIcon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3) //改变缓存模式
                    .imageView(mGameIconImg)
                    .build());

        }

        // For activityType 1 and 3, the time line shows only the start, for example "T 开始". For
        // types 2 and 4 it shows a range, such as "A~B" built from the start and end times. Type 1
        // has its own content title, while 2, 3 and 4 share one. Any other type leaves both texts
        // as they were.
        mActivityTv.setText(data.getTitle());

        //设置活动类型
        if (data.getActivityType() == 1){
            mDetailTitleTv.setText("单日充值");
            mTimeTv.setText(data.getActivityTime() + " 开始");
        }else if (data.getActivityType() == 2 || data.getActivityType() == 4){
            mTimeTv.setText(data.getActivityTime() + "~" + data.getActivityEndTime());
            mDetailTitleTv.setText("活动期内充值");
        }else if (data.getActivityType() == 3) {
            mTimeTv.setText(data.getActivityTime() + " 开始");
            mDetailTitleTv.setText("活动期内充值");
        }

        //是否有申请记录
        if (data.getApplayList() != null && data.getApplayList().getListSize() > 0){

            mHeaderLayout.setVisibility(View.VISIBLE);

            //判断是否有待选择的奖品
            if (data.getApplayList().getWaitChoiceAwardSize() > 0){
                multiApply = false;
                mTipsTv.setText("有" + data.getApplayList().getWaitChoiceAwardSize() + "条申请待选择奖品");
            }else{
                //判断是否只有一条申请
                if (data.getApplayList().getListSize() == 1){
                    multiApply = false;
                }else {
                    multiApply = true;
                }

                mTipsTv.setText("点此可查看申请记录处理进度");
            }
        }else{
            multiApply = false;
            mHeaderLayout.setVisibility(View.GONE);
        }

        //加载详情
        if (data.getWelfareContentList() != null && data.getWelfareContentList().size() > 0){
            contentAdapter = new WelfareDetailAdapter(this, R.layout.rcv_welfare_detail_content, data.getWelfareContentList());
            mDetailRcv.setAdapter(contentAdapter);
        }

        //获取福利方式
        if (data.getSendType() == 1){
            mMeansTv.setText("游戏内邮件发放");
        }else if (data.getSendType() == 2){
            mMeansTv.setText("游戏内充至具体角色");
        }else if (data.getSendType() == 3){
            mMeansTv.setText("游戏内背包领取");
        }else if (data.getSendType() == 4){
            mMeansTv.setText(data.getOrtherSendType());
        }

        //是否显示申请按钮
        if (data.getCanJoin() == 1){
            mCommitTv.setVisibility(View.VISIBLE);
        }else {
            mCommitTv.setVisibility(View.GONE);
        }

        mSendTimeTv.setText(data.getSendTime());
        mDesTv.setText(data.getSpecialRemark());
    }

    @Override
    public void showWelfareDetailError(String errorMsg) {
        ToastUtils.showToast(getApplicationContext(), errorMsg);
    }


    /**
     * Handles all four clickable views, which the binding class wires to this method.
     */
    @OnClick({R.id.top_back_btn, R.id.rl_detail_header, R.id.iv_detail_close, R.id.btn_detail_commit})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.rl_detail_header:
                //查看福利申请
                if (multiApply){
                    launchActivity(new Intent(this, RebateListNewActivity.class));
                    return;
                }

                // Before the first load the header click does nothing. With more than one award
                // choice pending, it opens the list on tab 1. With zero or one pending, it opens
                // the apply detail for the record's applyResultId and classifygameId.
                if (welfareDetail != null){
                    if (welfareDetail.getApplayList().getWaitChoiceAwardSize() > 1){
                        intent = new Intent(this, RebateListNewActivity.class);
                        intent.putExtra("tabPosition", 1);
                        startActivity(intent);
                    }else{
                        intent = new Intent(this, WelfareApplyDetailActivity.class);
                        intent.putExtra("applyResultId", welfareDetail.getApplayList().getApplyResultId());
                        intent.putExtra("classifygameId", welfareDetail.getApplayList().getClassifygameId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_detail_close:
                // Hiding is temporary: the next onResume reload runs showWelfareDetail, which
                // makes the header visible again when records exist.
                if (mHeaderLayout != null){
                    mHeaderLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_detail_commit:
                // The game and welfare ids come from the launching Intent rather than the loaded
                // data. isApplyAgain is always 0 from this screen.
                if (welfareDetail != null){
                    intent = new Intent(this, CommitRebateActivity.class);
                    intent.putExtra("title", welfareDetail.getTitle());
                    intent.putExtra("classifygameId", classifyGameId);
                    intent.putExtra("welfareId", welfareId);
                    intent.putExtra("gameIcon", welfareDetail.getGameIcon());
                    intent.putExtra("activityType", welfareDetail.getActivityType());
                    intent.putExtra("activityTime", welfareDetail.getActivityTime());
                    intent.putExtra("activityEndTime", welfareDetail.getActivityEndTime());
                    intent.putExtra("isApplyAgain", 0);
                    intent.putExtra("remark", welfareDetail.getPlayerRemark());
                    startActivity(intent);
                }else{
                    // Reached when the button is tapped before any detail has loaded.
                    ToastUtils.showToast(getApplicationContext(),  "获取数据异常！请尝试重新进入");
                }
                break;
        }
    }
}

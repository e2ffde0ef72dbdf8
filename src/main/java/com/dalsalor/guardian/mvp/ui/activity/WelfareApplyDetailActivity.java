/*
 * Shows the detail of one welfare application and lets the user act on it. initData reads the
 * apply and game ids from the launching intent and asks the presenter for the application detail
 * and for customer-service info. The presenter answers through showWelfareApply and
 * showWelfareUser. showWelfareApply fills the views according to handleStatus, activityType and
 * sendType, builds the gift code rows, and installs a content list whose item clicks open the
 * award choice popup. The popup collects exactly choiceNum awards and passes them to submitApply;
 * showWelfareNotice then reloads the detail. The click handlers read state stored by earlier
 * callbacks: detailData, welfareContentList, userServiceData and popupWindow.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AssetsUtils;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.component.DaggerWelfareApplyDetailActivityComponent;
import com.dalsalor.guardian.di.module.WelfareApplyDetailActivityModule;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.presenter.WelfareApplyPresenter;
import com.dalsalor.guardian.mvp.model.entity.StringResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.dalsalor.guardian.mvp.ui.adapter.WelfareApplyDetailAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.AccountSelectAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 申请详情.</p>
 */
public class WelfareApplyDetailActivity extends
        com.jess.arms.base.BaseActivity<WelfareApplyPresenter> implements WelfareApplyContract.WelfareApplyView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.riv_game_icon)
    RoundImageView mGameIconRImg;
    @BindView(R.id.tv_detail_status)
    TextView mStatusTv;
    @BindView(R.id.tv_detail_money)
    TextView mMoneyTv;
    @BindView(R.id.ll_detail_tips)
    LinearLayout mTipsLayout;
    @BindView(R.id.tv_detail_tips)
    TextView mTipsTv;
    @BindView(R.id.ll_gift_content)
    LinearLayout mGiftContentLayout;
    @BindView(R.id.rl_detail_gift)
    RelativeLayout mGiftLayout;
    @BindView(R.id.tv_detail_activity)
    TextView mActivityTv;
    @BindView(R.id.tv_detail_means)
    TextView mMeansTv;
    @BindView(R.id.tv_detail_send_time)
    TextView mSendTimeTv;
    @BindView(R.id.tv_detail_commit_time)
    TextView mCommitTimeTv;
    @BindView(R.id.tv_detail_account)
    TextView mAccountTv;
    @BindView(R.id.tv_detail_service)
    TextView mServiceTv;
    @BindView(R.id.tv_detail_role)
    TextView mRoleTv;
    @BindView(R.id.tv_detail_time)
    TextView mTimeTv;
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;
    @BindView(R.id.btn_rebate_commit)
    TextView mCommitTv;
    @BindView(R.id.btn_detail_check)
    TextView mCheckTv;
    @BindView(R.id.ll_detail_content)
    LinearLayout mContentLayout;

    /**
     * Rebuilt on every showWelfareApply call that has content entries, so it always wraps the
     * latest server list.
     */
    private WelfareApplyDetailAdapter contentAdapter;
    private int classifyGameId;// 游戏ID
    /**
     * The only award popup; showChoiceAwardPopup dismisses it when it is showing instead of
     * opening a second one.
     */
    PopupWindow popupWindow;
    /**
     * Null until the first showWelfareApply; the commit button shows an error toast while it is
     * still null.
     */
    private WelfareApplyDetailResult.DataBean detailData;
    /**
     * Null until showWelfareUser runs; the contact button re-requests it when missing.
     */
    private UserServiceResult.DataBean userServiceData;
    /**
     * activityType, applyResultId and connectActivityId are copied from the latest detail and
     * passed to submitApply; applyResultId first holds the intent value and is then replaced by
     * the server's.
     */
    private int activityType;
    private int applyResultId;
    private int connectActivityId;  // 福利活动ID

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Filled by showWelfareApply and read by the check button; each load replaces its entries, so
     * a reload after showWelfareNotice does not add the same entries again.
     */
    private List<WelfareApplyDetailResult.DataBean.ExtendDataBean.WelfareContentListBean> welfareContentList;


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component for this screen and injects into it, which supplies the
        // mPresenter that initData relies on.
        DaggerWelfareApplyDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .appModule(new WelfareApplyDetailActivityModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout is the one that holds every BindView id above.
        return R.layout.activity_welfare_apply_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        StatusBarCompat.compat(this);


        mTitle.setText("申请详情");

        Intent intent = getIntent();

        // Both extras default to 0 when they are missing. The key "classifygameId" must match the
        // key the launching screen used, and the same key is reused when re-applying.
        applyResultId = intent.getIntExtra("applyResultId", 0);
        classifyGameId = intent.getIntExtra("classifygameId", 0);

        // Created before any load so that showWelfareApply's clear and addAll, and the check
        // button, always have a list to work on.
        welfareContentList = new ArrayList<>();

        // The detail comes back through showWelfareApply, and a notice later triggers the same
        // call again with the stored ids.
        mPresenter.loadApplyDetail(applyResultId, classifyGameId);

        mDetailRcv.setLayoutManager(new LinearLayoutManager(this));

        // Fetched up front so the contact button can open the service popup straight away; the
        // service id is turned into a String by concatenation.
        mPresenter.loadUserService(AppUtils2.getServiceId() + "");

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Shows every presenter message as a success toast, whatever its content.
        Toasty.success(getApplicationContext(), message).show();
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

    @Override
    public void showWelfareApply(final WelfareApplyDetailResult.DataBean data) {

        // The icon is requested only for a non-empty URL; otherwise the image view keeps its
        // layout default. The placeholder and the error image are both the default game icon.
        if (!StringUtil.isEmpty(data.getGameIcon())) {

            com.jess.arms.base.App appliction = (com.jess.arms.base.App) this
                    .getApplicationContext();

            appliction.getAppComponent().imageLoader()
                    .loadImage(this, GlideImageConfig
                            .builder()
                            .url(data.getGameIcon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mGameIconRImg)
                            .build());


        }


        // Kept for the commit button, which needs the status, the title and the activity fields
        // long after this callback returns.
        detailData = data;

        connectActivityId = data.getConnectActivityId();
        applyResultId = data.getApplyResultId();
        activityType = data.getActivityType();
        // The content section is shown only for a non-empty list. The copy in welfareContentList
        // is replaced rather than appended, so a reload does not add the same entries again.
        if (data.getExtendData() != null && data.getExtendData().getWelfareContentList() != null && data.getExtendData().getWelfareContentList().size() > 0) {

            welfareContentList.clear();
            welfareContentList.addAll(data.getExtendData().getWelfareContentList());

            mContentLayout.setVisibility(View.VISIBLE);
        } else {
            mContentLayout.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(data.getPlayerMsg())) {
            ll_remark.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(data.getPlayerMsg());
        }

        // Hidden on every load and shown again only by the status 7 branch below, so a stale check
        // button does not outlive a status change.
        mCheckTv.setVisibility(View.GONE);

        mActivityTv.setText(data.getTitle());

        // The charge amount is turned into text, parsed as a float and formatted by Float3ToString
        // before it is shown.
        String s = ConvertUtils.Float3ToString(Float.parseFloat(data.getChargeMoney() + ""));


        // Puts the amount in bold monospace between the fixed prefix and the currency suffix.
        mMoneyTv.setText(Html.fromHtml("已充" + "<b><tt>" + s + "</tt></b>" + "元"));

        // Types 1 to 3 map to fixed labels and type 4 shows the server's own text; any other value
        // leaves the previous text in place.
        if (data.getSendType() == 1) {
            mMeansTv.setText("游戏内邮件发放");
        } else if (data.getSendType() == 2) {
            mMeansTv.setText("游戏内充至具体角色");
        } else if (data.getSendType() == 3) {
            mMeansTv.setText("游戏内背包领取");
        } else if (data.getSendType() == 4) {
            mMeansTv.setText(data.getOrtherSendType());
        }

        mStatusTv.setText(data.getOrderStatusMsg());

        LogUtils.d("", "status==" + data.getHandleStatus());
        // Statuses 1 and 2 change nothing here, so the commit button keeps whatever visibility it
        // already had.
        if (data.getHandleStatus() == 1 || data.getHandleStatus() == 2) {

        } else if (data.getHandleStatus() == 3) {
            // Statuses 3 and 4 turn the commit button into a contact-service button, which
            // onViewClicked handles because the status is not 5.
            mCommitTv.setText("联系客服");
            mCommitTv.setVisibility(View.VISIBLE);


        } else if (data.getHandleStatus() == 4) {// 已领取

            mCommitTv.setText("联系客服");
            mCommitTv.setVisibility(View.VISIBLE);
            // This visibility is set again by the gift-code block below, which decides the final
            // state of mGiftLayout.
            mGiftLayout.setVisibility(View.VISIBLE);


        } else if (data.getHandleStatus() == 5) {// 申请失败
            // Status 5 turns the button into re-apply, which onViewClicked routes to
            // CommitRebateActivity. The error tips are shown only when the server sent a message.
            mCommitTv.setText("重新申请");
            mCommitTv.setVisibility(View.VISIBLE);

            if (data.getExtendData() != null && !StringUtil.isEmpty(data.getExtendData().getErrorMsg())) {
                mTipsTv.setText(data.getExtendData().getErrorMsg());
                mTipsLayout.setVisibility(View.VISIBLE);
            }

        } else if (data.getHandleStatus() == 6) {
        } else if (data.getHandleStatus() == 7) {//待选择
            // For status 7 with an activity type other than 3, only the first content entry is
            // checked. A positive choiceNum opens its popup at once and reveals the check button,
            // so the user can reopen the popup later.
            if (data.getActivityType() != 3) {
                if (data.getExtendData() != null && data.getExtendData().getWelfareContentList().get(0).getChoiceNum() > 0) {
                    showChoiceAwardPopup(data.getExtendData().getWelfareContentList(), 0);

                    mCheckTv.setVisibility(View.VISIBLE);
                }

            }


        }

        // Any exception while building the gift rows is logged, and the method goes on to fill the
        // time and account fields below.
        try {
            if (data.getSendMsg() != null && data.getSendMsg().size() > 0) {


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);


                // Counts entries without a code. If every entry lacks one, the gift area is
                // hidden: for example, 3 entries with none coded give noneNum 3, so the area is
                // GONE, while 1 coded entry gives one row and a visible area.
                int noneNum = 0;

                // Cleared first so that a reload replaces the rows instead of adding to them.
                mGiftContentLayout.removeAllViews();

                for (int i = 0; i < data.getSendMsg().size(); i++) {

                    if (StringUtil.isEmpty(data.getSendMsg().get(i).getCodeMsg())) {
                        noneNum++;
                    } else {
                        // Rows are appended to mGiftContentLayout, which is cleared above so a
                        // repeat call does not show duplicate rows.
                        View v2 = LayoutInflater.from(this).inflate(R.layout.view_rebate_info_gift_item, null);
                        v2.setLayoutParams(params);

                        TextView tv_detail_gift_null = (TextView) v2.findViewById(R.id.tv_detail_gift);
                        TextView tv_detail_copy = (TextView) v2.findViewById(R.id.tv_detail_copy);
                        // Captured as final so that each row's copy button copies that row's own
                        // code.
                        final String code = data.getSendMsg().get(i).getCodeMsg();
                        String msg = "";
                        // For activity type 3 with a nonzero threshold a suffix is added: money
                        // 100 makes the row read the code followed by "（满100元）".
                        if (data.getActivityType() == 3 && data.getSendMsg().get(i).getMoney() != 0) {
                            msg = "（满" + data.getSendMsg().get(i).getMoney() + "元）";
                        }


                        if (data.getSendMsg().get(i).isShowCopy()) {//是否显示复制
                            tv_detail_copy.setVisibility(View.VISIBLE);
                        } else {
                            tv_detail_copy.setVisibility(View.GONE);
                        }

                        tv_detail_gift_null.setText(code + msg);
                        mGiftContentLayout.addView(v2);

                        tv_detail_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On API 11 and above the text clipboard's setText is used.
                                // Otherwise a plain-text ClipData with a null label is set as the
                                // primary clip. Both paths then show the same confirmation toast.
                                if (Build.VERSION.SDK_INT >= 11) {
                                    // clip
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(code);

                                } else {
                                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipdata = ClipData.newPlainText(null, code);
                                    cmb.setPrimaryClip(clipdata);


                                }

                                ToastUtils.show(getApplicationContext(), "已复制");
                            }
                        });
                    }
                }

                // Hidden only when no entry produced a row.
                if (noneNum == data.getSendMsg().size()) {
                    mGiftLayout.setVisibility(View.GONE);
                } else {
                    mGiftLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mGiftLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("", "e==" + e.getMessage());
        }


        mSendTimeTv.setText(data.getSendTime());
        mCommitTimeTv.setText(data.getCommitTime());
        mAccountTv.setText(data.getFanAccount());
        mServiceTv.setText(data.getServer());
        mRoleTv.setText(data.getRole());

        LogUtils.e("", "e==" + data.getActivityType());
        // Types 1 and 3 show a single join time, and types 2 and 4 show "start~end". Any other
        // type leaves the field unchanged.
        if (data.getActivityType() == 1 || data.getActivityType() == 3) {
            mTimeTv.setText(data.getJoinActivityTime());
        } else if (data.getActivityType() == 2 || data.getActivityType() == 4) {
            mTimeTv.setText(data.getActivityTime() + "~" + data.getActivityEndTime());
        }

        if (data.getExtendData() != null && data.getExtendData().getWelfareContentList() != null && data.getExtendData().getWelfareContentList().size() > 0) {

            // Given the server's list directly, not the welfareContentList copy; both hold the
            // same entries after this load.
            contentAdapter = new WelfareApplyDetailAdapter(this, R.layout.rcv_welfare_detail_content, data.getExtendData().getWelfareContentList(), activityType);

            mDetailRcv.setAdapter(contentAdapter);

            contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Which entries can open the popup depends on the type: for activity types
                    // other than 3, only entries with resultStatus 1; for type 3, only entries
                    // with resultStatus 7. Other taps are ignored.
                    if (data.getActivityType() != 3) {
                        if (data.getExtendData().getWelfareContentList().get(position).getResultStatus() == 1) {

                            showChoiceAwardPopup(data.getExtendData().getWelfareContentList(), position);
                        }
                    } else {
                        if (data.getExtendData().getWelfareContentList().get(position).getResultStatus() == 7) {

                            showChoiceAwardPopup(data.getExtendData().getWelfareContentList(), position);
                        }

                    }

                }
            });
        }


    }

    @Override
    public void showWelfareError(String msg) {
        // Errors only show a toast and leave the screen as it is.
        ToastUtils.show(getApplicationContext(), msg);

    }

    @Override
    public void showWelfareNotice(String msg) {
        // Shows the notice, then reloads the detail with the stored ids so the new status replaces
        // the old views.
        ToastUtils.show(getApplicationContext(), msg);
        mPresenter.loadApplyDetail(applyResultId, classifyGameId);


    }

    @Override
    public void showWelfareUser(UserServiceResult.DataBean data) {
        // Stored for the contact-service button; no view changes here.
        userServiceData = data;
    }

    @OnClick({R.id.top_back_btn, R.id.btn_rebate_commit, R.id.btn_detail_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();

                break;
            case R.id.btn_rebate_commit:

                // With detail loaded, status 5 re-applies and every other status opens the contact
                // popup. Before the first load, only an error toast appears.
                if (detailData != null) {
                    if (detailData.getHandleStatus() == 5) {//重新申请
                        Intent intent = new Intent(WelfareApplyDetailActivity.this, CommitRebateActivity.class);
                        intent.putExtra("title", detailData.getTitle());
                        intent.putExtra("classifygameId", classifyGameId);
                        intent.putExtra("welfareId", detailData.getConnectActivityId());
                        intent.putExtra("gameIcon", detailData.getGameIcon());
                        intent.putExtra("activityType", detailData.getActivityType());
                        intent.putExtra("activityTime", detailData.getActivityTime());
                        intent.putExtra("activityEndTime", detailData.getActivityEndTime());
                        intent.putExtra("account", detailData.getFanAccount());
                        // The launched screen receives the earlier application's title, ids, icon,
                        // activity times, account and remark, plus isApplyAgain 1.
                        intent.putExtra("isApplyAgain", 1);
                        intent.putExtra("remark", detailData.getPlayerRemark());
                        startActivity(intent);
                    } else {
                        // When the service info has not arrived, it is requested again and a
                        // failure toast is shown; the user has to tap again once it has loaded.
                        if (userServiceData != null) {

                            KefuPopup.getInstance().show(this, userServiceData);
                        } else {
                            mPresenter.loadUserService(AppUtils2.getServiceId() + "");

                            Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toasty.error(getApplicationContext(), "获取数据异常").show();

                }
                break;

            case R.id.btn_detail_check:

                // Always opens the popup for the first stored content entry, the same entry the
                // status 7 branch checks.
                showChoiceAwardPopup(welfareContentList, 0);

                break;
        }
    }

    /**
     * Acts as a toggle: when the popup is showing, it is only dismissed. Otherwise it builds a
     * popup for the entry at position that asks for exactly choiceNum awards out of choiceAward,
     * and returns early when the list is null or the entry has no choices.
     */
    public void showChoiceAwardPopup(final List<WelfareApplyDetailResult.DataBean.ExtendDataBean.WelfareContentListBean> welfareContentList,

                                     final int position) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {

            if (welfareContentList == null || welfareContentList.get(position).getChoiceAward().size() <= 0) {
                return;
            }

            View view = LayoutInflater.from(this).inflate(R.layout.popup_charge_account, null);

            RecyclerView rcv = (RecyclerView)
                    view.findViewById(R.id.rcv_account_popup);

            TextView tv_pop_title = (TextView) view.findViewById(R.id.tv_pop_title);
            final TextView tv_pop_commit = (TextView) view.findViewById(R.id.tv_pop_commit);

            tv_pop_title.setText("请选择" + welfareContentList.get(position).getChoiceNum() + "个奖品");
            tv_pop_commit.setVisibility(View.VISIBLE);
            // accountList holds one unselected row per award name; mSelected holds the chosen
            // names and is the count the commit button is checked against.
            final List<StringResult> accountList = new ArrayList<>();
            final List<String> mSelected = new ArrayList<>();
            StringResult sr;
            for (String s : welfareContentList.get(position).getChoiceAward()) {
                sr = new StringResult();
                sr.setNickname(s);
                sr.setSelected(false);

                accountList.add(sr);
            }

            // Disabled until the number of selected names reaches choiceNum.
            tv_pop_commit.setEnabled(false);

            ViewGroup.LayoutParams params = rcv.getLayoutParams();
            // With more than 5 choices the list height is fixed at 250dp, so the popup scrolls
            // instead of growing; 5 or fewer keep the layout's height.
            if (welfareContentList.get(position).getChoiceAward().size() > 5) {
                params.height = ScreenTools.dip2px(this, 250);
                rcv.setLayoutParams(params);
            }
            final AccountSelectAdapter accountAdapter = new AccountSelectAdapter(this, R.layout.rcv_welfare_apply_item, accountList);


            rcv.setAdapter(accountAdapter);
            rcv.setLayoutManager(new LinearLayoutManager(this));

            accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int itemPosition) {

                    switch (view.getId()) {
                        case R.id.rl_account:

                            // Below the limit a tap toggles the row both in mSelected and in its
                            // selected flag. At the limit, only deselection works. For example,
                            // with choiceNum 2: picking A and then B enables commit, a tap on C
                            // does nothing, and tapping A again drops the count to 1 and disables
                            // commit. Names act as keys, so two awards with the same text share
                            // one mSelected entry.
                            if (mSelected.size() < welfareContentList.get(position).getChoiceNum()) {
                                if (mSelected.contains(accountAdapter.getData().get(itemPosition).getNickname())) {
                                    mSelected.remove(accountAdapter.getData().get(itemPosition).getNickname());
                                } else {
                                    mSelected.add(accountAdapter.getData().get(itemPosition).getNickname());
                                }


                                if (accountAdapter.getData().get(itemPosition).isSelected()) {
                                    accountAdapter.getData().get(itemPosition).setSelected(false);
                                } else {
                                    accountAdapter.getData().get(itemPosition).setSelected(true);
                                }
                            } else { // >= 最大限制选择数

                                if (mSelected.contains(accountAdapter.getData().get(itemPosition).getNickname())) {
                                    mSelected.remove(accountAdapter.getData().get(itemPosition).getNickname());
                                }

                                if (accountAdapter.getData().get(itemPosition).isSelected()) {
                                    accountAdapter.getData().get(itemPosition).setSelected(false);

                                }
                            }

                            if (mSelected.size() < welfareContentList.get(position).getChoiceNum()) {
                                tv_pop_commit.setEnabled(false);
                            } else {
                                tv_pop_commit.setEnabled(true);
                            }


                            // Redraws every row so that the selected flags show.
                            accountAdapter.notifyDataSetChanged();

                            break;
                    }

                }
            });
            tv_pop_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent only when the count matches exactly. It carries the
                    // chosen names plus the apply, content, activity and sub-apply ids, and the
                    // type. The popup is dismissed whether or not the request is sent.
                    if (mSelected != null && mSelected.size() == welfareContentList.get(position).getChoiceNum()) {

                        String[] awards = new String[mSelected.size()];


                        mPresenter.submitApply(mSelected.toArray(awards), applyResultId, welfareContentList.get(position).getWelfareContentId(),
                                connectActivityId, welfareContentList.get(position).getSubApplyId(), activityType);

                    } else {

                        ToastUtils.show(getApplicationContext(), "选择奖品数有误");
                    }


                    popupWindow.dismiss();
                }
            });

            // Created focusable, so it takes key input while it is shown.
            popupWindow = new PopupWindow(view,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, true);


            popupWindow.setAnimationStyle(R.style.Animation);


            //设置背景半透明
            AssetsUtils.setBackgroundAlpha(this, 0.5f);

            popupWindow.setTouchable(true);

            // Touches outside the popup do not dismiss it, so it closes through commit, the toggle
            // or the back key.
            popupWindow.setOutsideTouchable(false);

            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));


            // Anchored to the bottom of the window that holds mContentLayout.
            popupWindow.showAtLocation(mContentLayout, Gravity.BOTTOM, 0, 0);


            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new popupDismissListener());
        }
    }

    /**
     * Restores full opacity on every dismissal, undoing the dimming done when the popup opened.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            AssetsUtils.setBackgroundAlpha(WelfareApplyDetailActivity.this, 1f);

        }
    }


}

/*
 * Shows a paged message list with pull-to-refresh and load-more, using a presenter that Dagger
 * injects in setupActivityComponent. initData prepares the list and asks the presenter for page 1
 * with isRefresh true; the presenter answers through the View callbacks, where showMessages either
 * replaces the adapter's data on a refresh or appends on a load-more. The page field is the shared
 * paging state: onRefresh resets it to 1 and each load-more request increments it before calling
 * the presenter. Taps on an item, and on its tv_to_comment child, open other screens chosen by the
 * message's ctype and by login state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerMessageCenterComponent;
import com.dalsalor.guardian.di.module.MessageCenterModule;
import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MessageCenterAdapter;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through MessageCenterContract.View and as the swipe layout's
 * refresh listener.
 */
public class MessageCenterActivity extends com.jess.arms.base.BaseActivity<MessageCenterPresenter> implements SwipeRefreshLayout.OnRefreshListener, MessageCenterContract.View {
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Created lazily by initAdapter on the first showLoading call or refreshing showMessages call,
     * not in initData.
     */
    private MessageCenterAdapter adapter;
    /**
     * 1-based page sent to the presenter as a string: a refresh resets it to 1, and two scrolls to
     * the end then request "2" and "3".
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module holding this view, then
        // injects mPresenter; initData dereferences mPresenter, so this injection must have
        // happened first.
        DaggerMessageCenterComponent.builder()
                .initialize(appComponent)
                .module(new MessageCenterModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class inflates this layout; the bound view ids live inside it.
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);

        mTitle.setText("消息中心");
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initial load: isRefresh true makes showMessages create the adapter if needed and replace
        // its data.
        mPresenter.loadMessages(""+page,true);
        mPresenter.requestExtraData();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before a toast is built.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting before the request means the next load-more after a refresh asks for page 2.
        page = 1;
        mPresenter.loadMessages(""+page,true);
    }

    @Override
    public void showLoading() {
        // Stops a running refresh spinner, creates the adapter on first use and marks load-more as
        // ended.
        if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
        if (adapter == null) initAdapter();
        adapter.loadMoreEnd();
    }

    @Override
    public void showError(String errorMsg) {
        Toasty.error(getApplicationContext(), errorMsg).show();
    }

    @Override
    public void showMessages(List<MessageCenterResult.MessageResult.Message> list, boolean isRefresh) {
        // A null or empty list changes nothing here: the data stays and the refresh spinner is not
        // stopped by this method.
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                if (adapter == null) initAdapter();
                adapter.setNewData(list);
                // Turns load-more back on after a refresh, since showLoading may have marked it
                // ended.
                adapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                // The append path relies on an earlier refresh or showLoading call having created
                // the adapter.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Creates the adapter over an empty list, attaches it to the RecyclerView and installs the
     * load-more, child-click and item-click listeners plus the empty view.
     */
    void initAdapter() {
        adapter = new MessageCenterAdapter(R.layout.rcv_message_center_item, new ArrayList<MessageCenterResult.MessageResult.Message>());
        mRecyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets setEmptyView below take a layout id.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                // Advances page before the request; isRefresh false makes showMessages append the
                // result.
                page++;
                mPresenter.loadMessages(""+page,false);
            }
        }, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Logged-out users are sent to login; logged-in users either copy part of a
                    // ctype 9 message or open the withdrawals screen for any other ctype.
                    case R.id.tv_to_comment:
                        if (GuardianApplication.isLoggedIn()){
                            if (MessageCenterActivity.this.adapter.getData().get(position).getCtype() == 9) {
                                // copy the text after the last full-width colon
                                String message = MessageCenterActivity.this.adapter.getData().get(position).getMessage().toString();
                                // lastIndexOf gives -1 when no full-width colon is present, so +1
                                // yields 0 and the whole message is copied; for "abc：XYZ" only
                                // "XYZ" is copied.
                                String title = message.substring(message.lastIndexOf("：") + 1);
                                LogUtils.d("", "title==" + title);
                                if (Build.VERSION.SDK_INT >= 11) {
                                    android.text.ClipboardManager cm = (android.text.ClipboardManager) MessageCenterActivity.this.getApplicationContext().getSystemService(MessageCenterActivity.this.CLIPBOARD_SERVICE);
                                    cm.setText(title);
                                } else {
                                    android.content.ClipboardManager cm = (android.content.ClipboardManager) MessageCenterActivity.this.getApplicationContext().getSystemService(MessageCenterActivity.this.CLIPBOARD_SERVICE);
                                    ClipData data = ClipData.newPlainText(null, title);
                                    cm.setPrimaryClip(data);
                                }
                                Toast.makeText(MessageCenterActivity.this.getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(MessageCenterActivity.this, WithdrawalsActivity.class);
                                launchActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(MessageCenterActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing by ctype: 5 opens a friend's detail, 6 opens the friends list, 1 with a
                // nonzero packet id opens the reply screen; any other item does nothing.
                if (MessageCenterActivity.this.adapter.getData().get(position).getCtype() == 5) {
                    Intent intent = new Intent(MessageCenterActivity.this, FriendsDetailActivity.class);
                    // Concatenating with "" turns the ids into Strings, so the receiving screen
                    // has to read these extras as strings.
                    intent.putExtra("forumid", "" + MessageCenterActivity.this.adapter.getData().get(position).getForum_id());
                    intent.putExtra("frienduid", "" + MessageCenterActivity.this.adapter.getData().get(position).getContactid());
                    launchActivity(intent);
                } else if (MessageCenterActivity.this.adapter.getData().get(position).getCtype() == 6) {
                    Intent intent = new Intent(MessageCenterActivity.this, MyFriendsActivity.class);
                    launchActivity(intent);
                    // 游戏评论被回复
                } else if (MessageCenterActivity.this.adapter.getData().get(position).getCtype() == 1 && MessageCenterActivity.this.adapter.getData().get(position).getPacket_id() != 0) {
                    Intent intent = new Intent(MessageCenterActivity.this, ReplyCommentActivity.class);
                    intent.putExtra("id", "" + MessageCenterActivity.this.adapter.getData().get(position).getPacket_id());
                    intent.putExtra("parentid", "0");
                    intent.putExtra("gamename", MessageCenterActivity.this.adapter.getData().get(position).getGamename());
                    intent.putExtra("gameid", MessageCenterActivity.this.adapter.getData().get(position).getGameid());
                    launchActivity(intent);
                }

            }
        });
        // The adapter shows this layout while its data list is empty.
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    /**
     * Only the back button is handled, and it closes this screen.
     */
    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}

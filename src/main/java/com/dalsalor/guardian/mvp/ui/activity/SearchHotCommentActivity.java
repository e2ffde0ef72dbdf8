/*
 * Searches games with hot comments by name through the presenter, page by page, with a start state
 * showing the search history and the games the user recently recharged or downloaded. Fields
 * without modifiers are filled by the view binding, and initData adds the adapters and the first
 * records request. search and onLoadMoreRequested drive keyword and page, and the presenter
 * reports back through showHotComments, appendHotComments, showEmptyHot, hideHotFooter and
 * showHotError. History reading and writing reuse SearchActivity's static helpers, so both screens
 * share one history.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.widget.LabelsView;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerSearchHotCommentComponent;
import com.dalsalor.guardian.di.module.SearchHotModule;
import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.dalsalor.guardian.mvp.presenter.SearchHotPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HotRecordChargeAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HotRecordDownloadAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 搜索热评: games with hot comments by name, page by page; before a search, the search history
 * (SearchRecord table) and the games the user recently recharged and downloaded, each of which
 * searches when tapped.
 */
public class SearchHotCommentActivity extends BaseActivity<SearchHotPresenter> implements SearchHotContract.SearchHotView,
        BaseQuickAdapter.RequestLoadMoreListener {

    // bound by SearchHotCommentActivity_ViewBinding
    ImageView mTopBackBtn;
    ImageView mBtnPublicEditSearch;
    EditText mEtSearch;
    RecyclerView mRcvSearch;
    TextView mSearchErr;
    TextView mTitle;
    LinearLayout mSearchResultLayout;
    RelativeLayout mSearchLayout;
    LinearLayout mRecordLayout;
    LabelsView mLabelsView;
    AutoLinearLayout mSearchChargeLayout;
    AutoLinearLayout mSearchDownloadLayout;
    AutoLinearLayout mSearchHistoryLayout;
    RecyclerView mChargeRev;
    RecyclerView mDownloadRev;
    ImageView mEdClearImg;

    private HotCommentAdapter mResultAdapter;
    private String keyword = "";
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Provides mPresenter, which initData and the search methods call.
        DaggerSearchHotCommentComponent.builder()
                .searchHotModule(new SearchHotModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_hot_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("搜索热评");
        mRcvSearch.setLayoutManager(new LinearLayoutManager(this));
        mResultAdapter = new HotCommentAdapter(this, R.layout.rcv_hot_comment_item, new ArrayList<SearchHotCommentResult.DataBeanX.DataBean>());
        mResultAdapter.bindToRecyclerView(mRcvSearch);
        // Same custom footer as the game search results.
        mResultAdapter.setLoadMoreView(new CustomLoadMoreView());
        mResultAdapter.setOnLoadMoreListener(this, mRcvSearch);
        mChargeRev.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDownloadRev.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The start state is shown at once; the recharge and download lists are filled later by
        // showHotRecord.
        showStart();
        mPresenter.loadHotRecords();
    }

    /**
     * Handles back, the search button and the clear icon, in the same way as SearchActivity's
     * click listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_public_edit_search:
                search(mEtSearch.getText().toString());
                break;
            case R.id.img_search_clear:
                mEtSearch.setText("");
                showStart();
                break;
            default:
                break;
        }
    }

    /** The history and recent games, no results. */
    private void showStart() {
        mSearchResultLayout.setVisibility(View.GONE);
        // The records area is shown as a whole; its recharge and download sections are made
        // visible only in showHotRecord.
        mRecordLayout.setVisibility(View.VISIBLE);
        // The same history labels as the game search, read from the shared table each time.
        SearchActivity.showHistory(mLabelsView, mSearchHistoryLayout, new SearchActivity.HistoryListener() {
            @Override
            public void onPick(String text) {
                search(text);
            }
        });
    }

    private void search(String text) {
        // Null becomes empty and the text is trimmed; blank input only shows the prompt toast.
        String name = text == null ? "" : text.trim();
        if (name.isEmpty()) {
            Toasty.info(getApplicationContext(), "请输入游戏名称").show();
            return;
        }
        if (!name.equals(mEtSearch.getText().toString())) {
            mEtSearch.setText(name);
        }
        // Written to the shared history, so the game search screen also lists this text.
        SearchActivity.remember(name);
        keyword = name;
        // A new search always asks for page 1.
        page = 1;
        mRecordLayout.setVisibility(View.GONE);
        mSearchResultLayout.setVisibility(View.VISIBLE);
        // Hides the no-result message left by an earlier search.
        mSearchErr.setVisibility(View.GONE);
        mPresenter.searchHotComments(keyword, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; showHotError lowers it again when a later page fails.
        page++;
        mPresenter.searchHotComments(keyword, page);
    }

    /** A game of the recent lists searches its name when tapped. */
    private final BaseQuickAdapter.OnItemClickListener searchName = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Object game = adapter.getData().get(position);
            search(game instanceof SearchHotRecordResult.DataBean.ChargelistBean
                    ? ((SearchHotRecordResult.DataBean.ChargelistBean) game).getPfgamename()
                    : ((SearchHotRecordResult.DataBean.DownloadBean) game).getPfgamename());
        }
    };

    @Override
    public void showHotRecord(SearchHotRecordResult.DataBean result) {
        List<SearchHotRecordResult.DataBean.ChargelistBean> charged = result.getChargelist();
        List<SearchHotRecordResult.DataBean.DownloadBean> downloaded = result.getDownload();
        // A section gets an adapter and is shown only when its list is non-null and non-empty.
        if (charged != null && !charged.isEmpty()) {
            HotRecordChargeAdapter adapter = new HotRecordChargeAdapter(this, R.layout.rcv_search_record_item, charged);
            adapter.setOnItemClickListener(searchName);
            mChargeRev.setAdapter(adapter);
            mSearchChargeLayout.setVisibility(View.VISIBLE);
        }
        if (downloaded != null && !downloaded.isEmpty()) {
            HotRecordDownloadAdapter adapter = new HotRecordDownloadAdapter(this, R.layout.rcv_search_record_item, downloaded);
            adapter.setOnItemClickListener(searchName);
            mDownloadRev.setAdapter(adapter);
            mSearchDownloadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHotComments(List<SearchHotCommentResult.DataBeanX.DataBean> items, boolean hasMore) {
        // The first page replaces the list; appendHotComments adds later pages to it.
        mResultAdapter.setNewData(items);
        endPage(hasMore);
    }

    @Override
    public void appendHotComments(List<SearchHotCommentResult.DataBeanX.DataBean> items, boolean hasMore) {
        mResultAdapter.addData(items);
        endPage(hasMore);
    }

    /**
     * When hasMore is false the presenter's signal ends paging the same way as hideHotFooter.
     */
    private void endPage(boolean hasMore) {
        if (hasMore) {
            mResultAdapter.loadMoreComplete();
        } else {
            hideHotFooter();
        }
    }

    @Override
    public void hideHotFooter() {
        // Passing true ends load-more and hides the end footer, with no "no more" row shown.
        mResultAdapter.loadMoreEnd(true);
    }

    @Override
    public void showEmptyHot() {
        // Clears earlier results and names the searched keyword in the message.
        mResultAdapter.setNewData(new ArrayList<SearchHotCommentResult.DataBeanX.DataBean>());
        mSearchErr.setText("没有找到“" + keyword + "”的热评");
        mSearchErr.setVisibility(View.VISIBLE);
    }

    /** A tap on the failed footer asks for the next page again. */
    @Override
    public void showHotError(String msg) {
        // A failed page 1 leaves page at 1 and the footer untouched, so the only feedback is the
        // toast.
        if (page > 1) {
            page--;
            mResultAdapter.loadMoreFail();
        }
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void hideHotLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

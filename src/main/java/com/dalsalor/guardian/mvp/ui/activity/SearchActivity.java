/*
 * Searches games by name on the server page by page, keeps a local search history, and lists the
 * games the user downloaded as quick searches. The screen switches between a start state (history
 * and downloads, via showStart) and a results state (via search). search trims and stores the
 * text, resets keyword and page, and calls loadPage. loadPage captures the keyword and page of
 * each request so that late replies for an older search are dropped. The static showHistory and
 * remember work only on the SearchRecord table and are also used by the hot-comment search screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.db.dao.SearchRecordDao;
import com.dalsalor.common.db.entity.SearchRecord;
import com.dalsalor.common.db.manager.SearchRecordManager;
import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.widget.LabelsView;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.EssenceGameAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.DownloadListPopup;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 搜索游戏: games by name, page by page (RequestCenter.getSearchGames); the search history kept in
 * the SearchRecord table and the games the user downloaded (RequestCenter.gameSearchRecordList),
 * either of which searches again when tapped. A result opens the game's page; its button the
 * download list, its 充值 the 充值 tab and its 申请福利 the game's page.
 */
public class SearchActivity extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /** Games per page of the server's search. */
    public static final int PAGE_SIZE = 10;
    /** Search texts kept in the history. */
    public static final int HISTORY_SIZE = 10;

    private EditText mEtSearch;
    private LabelsView mLabelsView;
    private View mHistoryLayout;
    private View mRecordLayout;
    private View mResultLayout;
    private TextView mSearchErr;
    private EssenceGameAdapter mResultAdapter;
    private DownloadAdapter mRecordAdapter;
    /**
     * Created with the activity and released in onDestroy.
     */
    private DownloadListPopup downloads;
    /**
     * Text of the current search; the replies of loadPage are checked against it.
     */
    private String keyword = "";
    /**
     * Last result page asked for; onLoadMoreRequested raises it first and a failed later page
     * lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mEtSearch = findViewById(R.id.et_search);
        mLabelsView = findViewById(R.id.labels_record);
        mHistoryLayout = findViewById(R.id.ll_search_history);
        mRecordLayout = findViewById(R.id.ll_record);
        mResultLayout = findViewById(R.id.ll_search_result);
        mSearchErr = findViewById(R.id.search_err_tv);
        downloads = new DownloadListPopup(this);

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.top_back_btn:
                        finish();
                        break;
                    case R.id.btn_public_edit_search:
                        search(mEtSearch.getText().toString());
                        break;
                    case R.id.img_search_clear:
                        // Clearing returns to the start state; old results stay in the adapter but
                        // their layout is hidden.
                        mEtSearch.setText("");
                        showStart();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.top_back_btn).setOnClickListener(clicks);
        findViewById(R.id.btn_public_edit_search).setOnClickListener(clicks);
        findViewById(R.id.img_search_clear).setOnClickListener(clicks);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        RecyclerView results = findViewById(R.id.rcv_search);
        results.setLayoutManager(new LinearLayoutManager(this));
        // The recharge status is read once, when the activity is created.
        mResultAdapter = new EssenceGameAdapter(this, R.layout.rcv_essence_game_item, new ArrayList<SearchGameResult.DataBeanX.GameInfo>(),
                SpUtils.getString(this, "rechargeStatus"), false);
        mResultAdapter.bindToRecyclerView(results);
        mResultAdapter.setLoadMoreView(new CustomLoadMoreView());
        mResultAdapter.setOnLoadMoreListener(this, results);
        mResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGame((SearchGameResult.DataBeanX.GameInfo) adapter.getData().get(position));
            }
        });
        mResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchGameResult.DataBeanX.GameInfo game = (SearchGameResult.DataBeanX.GameInfo) adapter.getData().get(position);
                if (view.getId() == R.id.rcv_essence_download) {
                    downloads.show(game.getGameid(), game.getGameicon(), game.getDevice() == 4);
                } else if (view.getId() == R.id.rcv_essence_recharge) {
                    // EssenceGameAdapter reads 充值 on a discounted game's row, else 申请福利
                    if (game.getIspay() == 1) {
                        // Opens MainActivity on the CHARGE_PAGER tab.
                        startActivity(new Intent(SearchActivity.this, MainActivity.class)
                                .putExtra(MainActivity.TAB_POSITION, Constant.CHARGE_PAGER));
                    } else {
                        openGame(game);
                    }
                }
            }
        });

        RecyclerView records = findViewById(R.id.rcv_recent_download);
        records.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecordAdapter = new DownloadAdapter(this, R.layout.rcv_search_record_item, new ArrayList<SearchGameRecordResult.DataBean.DownloadBean>());
        records.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A downloaded game searches its pfgamename, which also enters the search history.
                search(((SearchGameRecordResult.DataBean.DownloadBean) adapter.getData().get(position)).getPfgamename());
            }
        });

        showStart();
        // Fetched once per creation; the reply may arrive after the user has already searched.
        RequestCenter.gameSearchRecordList(new DisposeDataListener<SearchGameRecordResult>() {
            @Override
            public void onSuccess(SearchGameRecordResult result) {
                // The list is used only with code 0 and non-null data; an empty or missing list
                // keeps the adapter's current data.
                List<SearchGameRecordResult.DataBean.DownloadBean> games = result.getCode() == 0 && result.getData() != null
                        ? result.getData().getDownload() : null;
                if (games != null && !games.isEmpty()) {
                    mRecordAdapter.setNewData(games);
                }
                // Kept hidden while results are showing, so a late reply does not cover them;
                // showStart shows the list again later if it is non-empty.
                mRecordLayout.setVisibility(mRecordAdapter.getData().isEmpty() || mResultLayout.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Object reasonObj) {
                // A failed request hides the downloads section.
                mRecordLayout.setVisibility(View.GONE);
            }
        }, SearchGameRecordResult.class);
    }

    @Override
    protected void onDestroy() {
        downloads.release();
        super.onDestroy();
    }

    /** History and downloaded games, no results. */
    private void showStart() {
        mResultLayout.setVisibility(View.GONE);
        // Re-reads the history from the database each time, so a search just made shows up first.
        showHistory(mLabelsView, mHistoryLayout, new HistoryListener() {
            @Override
            public void onPick(String text) {
                search(text);
            }
        });
        // The downloads section appears only once the request has filled the adapter.
        mRecordLayout.setVisibility(mRecordAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The game's page, as the app's other game lists open it. */
    private void openGame(SearchGameResult.DataBeanX.GameInfo game) {
        Intent intent = new Intent(SearchActivity.this, GameInfoActivity.class);
        intent.putExtra("gameId", game.getGameid());
        intent.putExtra("gameIcon", game.getGameicon());
        intent.putExtra("gameName", game.getGamename());
        intent.putExtra("platformid", "0");
        startActivity(intent);
    }

    private void search(String text) {
        // Null becomes empty and spaces are trimmed, so "  abc " searches "abc" and "   " only
        // shows the prompt toast.
        String name = text == null ? "" : text.trim();
        if (name.isEmpty()) {
            Toasty.info(getApplicationContext(), "请输入游戏名称").show();
            return;
        }
        // Writes back only when the text differs, as after trimming or after a history or download
        // tap.
        if (!name.equals(mEtSearch.getText().toString())) {
            mEtSearch.setText(name);
        }
        // Stored before the request, so the history keeps the text even if the search fails.
        remember(name);
        keyword = name;
        // A new search always starts again from page 1.
        page = 1;
        mHistoryLayout.setVisibility(View.GONE);
        mRecordLayout.setVisibility(View.GONE);
        mResultLayout.setVisibility(View.VISIBLE);
        // Hides the no-result message left by an earlier search.
        mSearchErr.setVisibility(View.GONE);
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadPage();
    }

    private void loadPage() {
        // Copied into finals because keyword and page can change before the reply arrives.
        final String name = keyword;
        final int asked = page;
        RequestCenter.getSearchGames(name, asked + "", new DisposeDataListener<SearchGameResult>() {
            @Override
            public void onSuccess(SearchGameResult result) {
                // Drops replies that come after the activity is finishing or that belong to a
                // different keyword than the current search.
                if (isFinishing() || !name.equals(keyword)) {
                    return;
                }
                if (result.getCode() != 0) {
                    // A reply with a nonzero code is handled as a failure, with the server's msg
                    // as the message.
                    onFailure(result.getMsg());
                    return;
                }
                List<SearchGameResult.DataBeanX.GameInfo> games = result.getData() == null || result.getData().getData() == null
                        ? new ArrayList<SearchGameResult.DataBeanX.GameInfo>() : result.getData().getData();
                // The first page replaces the results and can show the no-result message; later
                // pages append.
                if (asked == 1) {
                    mResultAdapter.setNewData(games);
                    if (games.isEmpty()) {
                        mSearchErr.setText("没有找到“" + name + "”相关的游戏");
                        mSearchErr.setVisibility(View.VISIBLE);
                    }
                } else {
                    mResultAdapter.addData(games);
                }
                // A page shorter than PAGE_SIZE is the last one. For example, 7 games on page 1
                // end loading at once with true, which hides the end footer. A full page of 10
                // leaves loading open, and an empty page 2 then ends it with false.
                if (games.size() < PAGE_SIZE) {
                    mResultAdapter.loadMoreEnd(asked == 1);
                } else {
                    mResultAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (isFinishing() || !name.equals(keyword)) {
                    return;
                }
                // a tap on the failed footer asks for the page again
                if (asked > 1) {
                    // Page 1 is not lowered, so page never drops below 1. A failed page 3 resets
                    // page to 2, and the footer retry raises it back to 3.
                    page--;
                }
                mResultAdapter.loadMoreFail();
                // A String reason, such as the server msg passed in from onSuccess, is shown as
                // is; any other reason shows 网络异常.
                Toasty.error(getApplicationContext(), reasonObj instanceof String ? (String) reasonObj : "网络异常").show();
            }
        }, SearchGameResult.class);
    }

    /** Called with the history text the user tapped. */
    public interface HistoryListener {
        void onPick(String text);
    }

    /**
     * Shows the search history, newest first, as labels that call listener when tapped; the layout
     * is hidden while the history is empty.
     */
    public static void showHistory(LabelsView labels, View layout, final HistoryListener listener) {
        final List<String> texts = new ArrayList<>();
        // Newest first by CreateTime, with Id as the tie-break for records that share a time.
        for (SearchRecord record : new SearchRecordManager().getQueryBuilder().orderDesc(SearchRecordDao.Properties.CreateTime, SearchRecordDao.Properties.Id).list()) {
            texts.add(record.getKeyword());
        }
        labels.setLabels(texts);
        // Label views are matched to texts by index, so setLabels must add one child per text in
        // the same order.
        for (int i = 0; i < labels.getChildCount(); i++) {
            final String text = texts.get(i);
            labels.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPick(text);
                }
            });
        }
        // The layout is hidden while the table holds no records.
        layout.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Puts text first in the search history (once) and keeps the newest HISTORY_SIZE texts. */
    public static void remember(String text) {
        // Null or empty text is not stored.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SearchRecordManager records = new SearchRecordManager();
        // Removes every earlier copy of the text, so it appears once, with the newest time.
        for (SearchRecord old : records.getQueryBuilder().where(SearchRecordDao.Properties.Keyword.eq(text)).list()) {
            records.delete(old);
        }
        // A null id lets the database assign one; the current time sets the text's place in the
        // order.
        records.insert(new SearchRecord(null, text, System.currentTimeMillis()));
        List<SearchRecord> all = records.getQueryBuilder().orderDesc(SearchRecordDao.Properties.CreateTime, SearchRecordDao.Properties.Id).list();
        // Keeps the first HISTORY_SIZE records, newest first. For example, an 11th record deletes
        // the one at index 10, which is the oldest.
        for (int i = HISTORY_SIZE; i < all.size(); i++) {
            records.delete(all.get(i));
        }
    }
}

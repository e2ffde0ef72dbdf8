/*
 * Builds one game's VIP price table from pages of levels that arrive one after another. A
 * horizontal list shows the levels. Under it, a grid whose span is the level count plus one lays
 * out one row per platform: the platform's name, then one amount per level. showVipData keeps
 * levels and rows as state across pages: it widens every row on each further page, then flattens
 * all rows into the grid's single list of cells. The more-row stays visible while the page shown
 * is below the last page.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerGameSubFragmentComponent;
import com.dalsalor.guardian.di.module.GameSubModule;
import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.dalsalor.guardian.mvp.ui.adapter.VipLevelAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's VIP price table: the levels with their original price, then one row per platform
 * with the amount to charge there for each level. The server sends the levels a page at a time;
 * "查看更多" loads the next page and appends its levels as new columns. "VIP价格有误" opens the
 * error report (login required).
 */
public class GameVipFragment extends BaseFragment<VipPresenter> implements WelfareContract.View2 {

    RecyclerView mRecyclerView1;
    RecyclerView mRecyclerView2;
    RelativeLayout mMoneyLayout;
    RelativeLayout mPlatformLayout;
    TextView mVipErrTv;
    LinearLayout mVipLayout;
    TextView mVipTipsTv;
    TextView mSketchTv;
    TextView mTvMoreTips;
    LinearLayout mLinearLayout;

    /** The game of this instance, read from the arguments set by newInstance. */
    private String gameId = "";
    private String gameName = "";

    /**
     * One-based number of the last page merged into the table.
     */
    private int page = 1;
    private VipLevelAdapter levelAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> tableAdapter;
    /**
     * This is the list handed to levelAdapter in initData; showVipData refills it in place and
     * then asks that adapter to redraw.
     */
    private final List<VipAndPowerEntity> levels = new ArrayList<>();
    /** One row per platform: its name, then one amount per level loaded so far. */
    private final List<List<String>> rows = new ArrayList<>();

    public static GameVipFragment newInstance(String gameId, String gameName) {
        GameVipFragment fragment = new GameVipFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGameSubFragmentComponent.builder()
                .appComponent(appComponent)
                .gameSubModule(new GameSubModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_vip, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId", "");
            gameName = getArguments().getString("gameName", "");
        }
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        levelAdapter = new VipLevelAdapter(getActivity(), R.layout.rcv_vip_level_item, levels);
        mRecyclerView1.setAdapter(levelAdapter);
        // Span 1 is only a starting value: showVipData sets the real column count each time before
        // it hands over cells.
        mRecyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        tableAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rcv_vip_discount_item, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_vip_discount, item);
            }
        };
        mRecyclerView2.setAdapter(tableAdapter);
        mTvMoreTips.setText("查看更多VIP等级");
        // First request, for page "1" with false, so the answer replaces the table.
        mPresenter.loadVipList(gameId, "1", "1", false, page + "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collapsible_btn:
                // Asks for the page after the last merged one without moving page; showVipData
                // advances page only when that page arrives.
                mPresenter.loadVipList(gameId, "1", "1", true, (page + 1) + "");
                break;
            case R.id.tv_vip_err:
                // Without a login the error report is not opened; the login screen is shown
                // instead.
                if (AppParamsUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), VipErrorActivity.class);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameName", gameName);
                    launchActivity(intent);
                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * data.getDiscounts() is the table flattened row by row: on the first page each platform's
     * name and then its amounts, on later pages only the amounts of the new levels.
     */
    @Override
    public void showVipData(VipParserData data, boolean isLoadMore, int totalPage) {
        int newLevels = data.getPowers().size();
        int platforms = data.getPlatforms().size();
        // On a first page a row holds the name plus one amount per level; on a further page it
        // holds only the new amounts. Worked: a first page with 3 levels and 2 platforms gives
        // rowSize 4 and 8 discounts [A,a1,a2,a3,B,b1,b2,b3]. A next page of 2 levels gives rowSize
        // 2 and the discounts [a4,a5,b4,b5].
        int rowSize = isLoadMore ? newLevels : newLevels + 1;
        if (!isLoadMore) {
            levels.clear();
            rows.clear();
        } else {
            page++;
        }
        levels.addAll(data.getPowers());
        for (int p = 0; p < platforms; p++) {
            // Cuts platform p's cells out of the flat list. discounts must hold at least platforms
            // × rowSize entries, or subList throws IndexOutOfBoundsException.
            List<String> cells = data.getDiscounts().subList(p * rowSize, (p + 1) * rowSize);
            if (isLoadMore && p < rows.size()) {
                // Continuing the example, row A becomes [A,a1,a2,a3,a4,a5] and row B becomes
                // [B,b1,b2,b3,b4,b5].
                rows.get(p).addAll(cells);
            } else {
                rows.add(new ArrayList<>(cells));
            }
        }
        // The grid takes one flat list, row after row, so every row must hold exactly
        // levels.size() + 1 cells for the columns to line up.
        List<String> table = new ArrayList<>();
        for (List<String> row : rows) {
            table.addAll(row);
        }
        ((GridLayoutManager) mRecyclerView2.getLayoutManager()).setSpanCount(levels.size() + 1);
        tableAdapter.setNewData(table);
        levelAdapter.notifyDataSetChanged();
        // The platform area is hidden while no platform row exists.
        mPlatformLayout.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        // With totalPage 3, the more-row shows after pages 1 and 2 and hides after page 3.
        mLinearLayout.setVisibility(page < totalPage ? View.VISIBLE : View.GONE);
    }

    /** The first page held no level: the game has no VIP table. */
    @Override
    public void showNoData() {
        // Only a GameInfoActivity host is told; under any other activity the table simply stays
        // empty.
        if (getActivity() instanceof GameInfoActivity) {
            ((GameInfoActivity) getActivity()).onVipEmpty();
        }
    }

    /** A further page held no level: there is nothing more to load. */
    @Override
    public void showLoadComplete() {
        // Hides the more-row, so no further page can be asked for from it.
        mLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWelfare(List<GameWelfareResult.DataListBean> dataList) {
    }

    @Override
    public void showVipEmpty() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}

/*
 * Shows a paged, refreshable list of one game's goods filtered by server, and opens a plugin's
 * charge screen when a child view of a row is tapped. initData reads the game from the arguments,
 * asks the presenter for server info and the first page, and sets up the adapter. Results come
 * back through the contract callbacks showServers, showGoods, showNoData and showError. Paging
 * state is pageNo plus serverName: every request sends both, a refresh or a server change resets
 * pageNo to 1, and load-more increments it. goodsList mirrors the adapter's rows so a tapped
 * position can be read back, and serverList backs the popup server picker.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.component.GoodsComponent;
import com.dalsalor.guardian.di.module.GoodsModule;
import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.ui.adapter.GoodsDetailAdapter;
import com.dalsalor.guardian.mvp.ui.widget.GridRadioGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品界面
 */
public class GoodsFragment extends BaseFragment<GoodsPresenter> implements SwipeRefreshLayout.OnRefreshListener, GoodsContract2.View2 {

    /**
     * The three radio buttons show the first three server names, and a tapped button's text is
     * sent as the server filter.
     */
    @BindView(R.id.goods_more_tv) TextView mMoreTv;
    @BindView(R.id.goods_rcv) RecyclerView recyclerView;
    @BindView(R.id.goods_refresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.goods_server_layout) AutoRelativeLayout mServerLayout;
    @BindView(R.id.game_tab_btn1) RadioButton mRadioBtn1;
    @BindView(R.id.game_tab_btn2) RadioButton mRadioBtn2;
    @BindView(R.id.game_tab_btn3) RadioButton mRadioBtn3;

    /**
     * Views of the server popup; they are looked up once, when the popup is first built, and
     * reused on later opens.
     */
    GridRadioGroup serverRadioGroup;
    TextView confirmTv;
    ImageView closeIv;

    /**
     * Number of columns in the popup's server grid; it also divides the screen width to size each
     * button.
     */
    private int columnCount = 3;
    private int selectedIndex = 0;

    /**
     * Each instance keeps its own game id and name, read from its arguments in initData.
     */
    private String gameId;
    private String gameName;
    private PopupWindow popupWindow;
    GoodsDetailAdapter goodsAdapter;
    /**
     * Id of the checked popup button: 0 means all servers, and n means serverList entry n - 1.
     */
    int selectedServerId = 0;
    /**
     * Mirror of the rows shown by goodsAdapter, at the same positions; the item click handler
     * reads it by adapter position, so it has to stay in step with the adapter data.
     */
    List<GoodsDetailResult.DataBeanX.DataBean> goodsList = new ArrayList<>();
    /**
     * Filled only by showServers when more than three servers arrive. That is also the only case
     * in which the more link shows and the popup can open.
     */
    List<GoodsServerResult.DataBean> serverList = new ArrayList<>();
    /**
     * 1-based page number, sent with each goods request as a string.
     */
    private int pageNo = 1;
    /**
     * Server filter sent with each request; empty selects all servers.
     */
    private String serverName = "";


    /** The goods of one game, by server. */
    public static GoodsFragment newInstance(String gameId, String gameName) {
        // These keys must match the ones read in initData.
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with a module that holds this fragment as the view, then
        // injects the fragment's dependencies.
        GoodsComponent.newBuilder()
                .initialize(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the layout unattached; container only supplies the layout params.
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, both values stay null, and null is passed on as the game id.
        gameId = getArguments() == null ? null : getArguments().getString("gameId");
        gameName = getArguments() == null ? null : getArguments().getString("gameName");
        // The spinner switched on below is turned off only by showGoods with a non-empty list or
        // by showNoData.
        mPresenter.loadGoodsInfo(gameId);
        requestGoods(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(true);

        goodsAdapter = new GoodsDetailAdapter(getActivity(), R.layout.rcv_goods_item, goodsList);
        // A one-column grid, so the goods read as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception while building the intent, such as a row without the expected
                // data, is shown to the user as an error toast instead of escaping.
                try {
                    // The charge screen is in the "com.dalsalor.pay" plugin; the first tap only
                    // starts loading it, so the user is asked to tap again.
                    if (!UpingPluginManager.getInstance(getActivity()).isPluginLoad("com.dalsalor.pay")) {
                        Toasty.info(getActivity(), "正在加载，请重试").show();
                        UpingPluginManager.getInstance(getActivity()).loadPlugin("com.dalsalor.pay");
                    } else {
                        // Fields of the tapped row are read from goodsList at the adapter position
                        // and copied into extras for the plugin's charge activity; goodstype and
                        // pid are fixed strings.
                        Intent intent = new Intent();
                        intent.setClassName("com.dalsalor.pay", "com.dalsalor.pay.charge.goods.GoodsChargeActivity");
                        intent.putExtra("goodstype", "1");
                        intent.putExtra("goodsId", goodsList.get(position).getId());
                        intent.putExtra("pid", "100");
                        intent.putExtra("gameName", gameName);
                        intent.putExtra("platformName", goodsList.get(position).getGoodsname());
                        intent.putExtra("stock", goodsList.get(position).getStock());
                        intent.putExtra("goodsmoney", goodsList.get(position).getMoney());
                        intent.putExtra("server", goodsList.get(position).getServer());
                        intent.putExtra("exchange_money", goodsList.get(position).getExchange_money());
                        intent.putExtra("exchange_unit", goodsList.get(position).getExchange_unit());
                        intent.putExtra("exchange_ratio", goodsList.get(position).getExchange_ratio());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    showError("该商品异常，请联系客服！");
                }
            }
        });

        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come before it.
        goodsAdapter.bindToRecyclerView(recyclerView);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so the first load-more asks for page 2; passing
                // isRefresh false makes showGoods append the rows.
                pageNo++;
                requestGoods(false);
                LogUtils.getInstance();
                LogUtils.i("", "page==" + pageNo);
            }
        }, recyclerView);
        // Shown whenever the adapter has no rows, as after showNoData on an empty list.
        goodsAdapter.setEmptyView(R.layout.rcv_empty_view);

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starts the activity from the host activity once a null intent has been rejected.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showServers(List<GoodsServerResult.DataBean> serverList) {
        // A null list leaves the server bar as it was. Each case fills as many buttons as there
        // are servers and hides the rest; for example, two servers fill buttons 1 and 2 and hide
        // button 3 and the more link.
        if (serverList != null) {
            switch (serverList.size()) {
                case 0:
                    mServerLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    mRadioBtn1.setText(serverList.get(0).getServer());
                    mRadioBtn2.setVisibility(View.INVISIBLE);
                    mRadioBtn3.setVisibility(View.INVISIBLE);
                    mMoreTv.setVisibility(View.INVISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRadioBtn1.setText(serverList.get(0).getServer());
                    mRadioBtn2.setText(serverList.get(1).getServer());
                    mRadioBtn3.setVisibility(View.INVISIBLE);
                    mMoreTv.setVisibility(View.INVISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mRadioBtn1.setText(serverList.get(0).getServer());
                    mRadioBtn2.setText(serverList.get(1).getServer());
                    mRadioBtn3.setText(serverList.get(2).getServer());
                    mMoreTv.setVisibility(View.INVISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    // With four or more servers, the first three go on the buttons and the full
                    // list is copied so the popup can offer every server. The list is replaced
                    // rather than appended, so repeated calls do not duplicate entries.
                    this.serverList.clear();
                    this.serverList.addAll(serverList);
                    mRadioBtn1.setText(serverList.get(0).getServer());
                    mRadioBtn2.setText(serverList.get(1).getServer());
                    mRadioBtn3.setText(serverList.get(2).getServer());
                    mMoreTv.setVisibility(View.VISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void showServerPopup() {
        // The popup and its views are built once; later calls reuse them and only rebuild the
        // buttons.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_goods_list, null);
            serverRadioGroup = (GridRadioGroup) contentView.findViewById(R.id.pop_goods_server_rd);
            confirmTv = (TextView) contentView.findViewById(R.id.pop_goods_sure_tv);
            closeIv = (ImageView) contentView.findViewById(R.id.pop_goods_close_tv);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
        }
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity however the popup closes, whether by an outside touch, the close icon or
        // confirm.
        AppUtils.setWindowAlpha(getActivity(), 0.5f);
        popupWindow.showAtLocation(mServerLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(getActivity(), 1);
            }
        });


        RadioButton rd;
        // Buttons are removed and rebuilt on each open, so the group matches the current
        // serverList and the checked state follows selectedServerId.
        serverRadioGroup.removeAllViews();
        serverRadioGroup.setColumnCount(columnCount);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ScreenUtils.getScreenWidth(getActivity()) / columnCount, RadioGroup.LayoutParams.WRAP_CONTENT);
        // the first button ("all servers") has id 0, server i gets id i + 1
        for (int i = 0, size = serverList.size(); i <= size; i++) {
            // The loop runs size + 1 times, one extra pass for the all-servers button; with 5
            // servers it makes ids 0 to 5.
            rd = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.view_goods_server_item, null);
            if (i == 0) {
                rd.setId(0);
                rd.setText("全部");
                if (selectedServerId == 0) {
                    rd.setChecked(true);
                }
            } else {
                rd.setId(i);
                rd.setText(serverList.get(i - 1).getServer());
                if (i == selectedServerId) {
                    rd.setChecked(true);
                }
            }

            serverRadioGroup.addView(rd);
        }

        for (int i = 0; i < serverRadioGroup.getChildCount(); i++) {
            View v = serverRadioGroup.getChildAt(i);
            // Each button's params are taken as grid params and resized. The width subtracts 60
            // and 180 pixels from the screen width before dividing, so on a 1080-pixel screen each
            // of the 3 columns is (1080 - 60 - 180) / 3 = 280 pixels.
            GridLayout.LayoutParams rl = (GridLayout.LayoutParams) v.getLayoutParams();
            rl.leftMargin = 20;
            rl.rightMargin = 20;
            rl.topMargin = 20;
            rl.width = (ScreenUtils.getScreenWidth(getActivity()) - 60 - 180) / columnCount;
            rl.height = 110;
            v.setLayoutParams(rl);
        }
        // Checking a button only records the choice, and nothing is requested until confirm is
        // tapped; id n maps back to serverList entry n - 1.
        serverRadioGroup.setOnCheckedChangeListener(new GridRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(GridRadioGroup group, @IdRes int checkedId) {
                selectedServerId = checkedId;
                if (checkedId == 0) {
                    serverName = "";
                } else {
                    serverName = serverList.get(checkedId - 1).getServer();
                }
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts over from page 1 with the chosen server, and clears the mirror so rows
                // from the old filter cannot be read by position.
                pageNo = 1;
                goodsList.clear();
                requestGoods(true);
                popupWindow.dismiss();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showGoods(List<GoodsDetailResult.DataBeanX.DataBean> goodsList, boolean isRefresh) {
        LogUtils.getInstance();
        LogUtils.d("", "isRefresh=====" + isRefresh);
        // A null or empty result changes nothing here, not even the spinner. A refresh replaces
        // the adapter data and re-enables load-more; a later page is appended and the load-more
        // footer is reset.
        if (refreshLayout != null && goodsList != null && goodsList.size() > 0) {
            refreshLayout.setRefreshing(false);
            if (isRefresh) {
                this.goodsList.clear();
                goodsAdapter.setNewData(goodsList);
                goodsAdapter.setEnableLoadMore(true);
            } else {
                goodsAdapter.addData(goodsList);
                goodsAdapter.loadMoreComplete();
            }
            // Both branches end by appending to the mirror, which was cleared for a refresh, so
            // its rows stay in the same order as the adapter's.
            this.goodsList.addAll(goodsList);
        }
    }

    @Override
    public void showError(String error) {
        Toasty.error(getActivity().getApplicationContext(), error).show();
    }

    @Override
    public void showNoData() {
        // Runs when a request returns nothing. If rows are already shown, this marks the end of
        // paging; if there are none, the adapter is set to the empty mirror so the empty view
        // appears.
        refreshLayout.setRefreshing(false);

        if (goodsList.size() > 0) {
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        } else {
            LogUtils.getInstance();
            LogUtils.i("", "showNoMore======mGameAdapter");
            goodsAdapter.setNewData(goodsList);
            recyclerView.removeAllViews();
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void requestGoods(boolean isRefresh) {
        // Every request carries the current game, server filter and page, and isRefresh tells
        // showGoods whether to replace or append.
        mPresenter.loadGoodsDetail(gameId, serverName, pageNo + "", isRefresh);
    }

    @Override
    public void onRefresh() {
        // A pull refresh keeps the current server filter and does not clear the mirror; showGoods
        // clears it when a non-empty refresh result arrives.
        pageNo = 1;
        requestGoods(true);
    }

    @OnClick({R.id.goods_more_tv, R.id.game_tab_btn1, R.id.game_tab_btn2, R.id.game_tab_btn3})
    public void onViewClicked(View view) {
        // A tab sends its own text as the server filter and restarts from page 1; the more link
        // opens the popup instead of requesting.
        switch (view.getId()) {
            case R.id.game_tab_btn1:
                serverName = mRadioBtn1.getText().toString();
                pageNo = 1;
                goodsList.clear();
                requestGoods(true);
                break;
            case R.id.game_tab_btn2:
                serverName = mRadioBtn2.getText().toString();
                pageNo = 1;
                goodsList.clear();
                requestGoods(true);
                break;
            case R.id.game_tab_btn3:
                serverName = mRadioBtn3.getText().toString();
                pageNo = 1;
                goodsList.clear();
                requestGoods(true);
                break;
            case R.id.goods_more_tv:
                showServerPopup();
                break;
        }
    }
}

/*
 * Shows the welfare entries of one game in a list and opens a detail or login screen when an
 * entry's child view is clicked. newInstance puts the game id into the arguments; initData reads
 * it back, asks the injected VipPresenter to load welfare for it and gives the list a vertical
 * layout. The presenter answers through showWelfare, which attaches the adapter, or showVipEmpty,
 * which notifies the hosting GameInfoActivity. showNoData, showVipData and showLoadComplete are
 * left empty.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerGameSubFragmentComponent;
import com.dalsalor.guardian.di.module.GameSubModule;
import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameWelfareAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class GameWelfareFragment extends BaseFragment<VipPresenter> implements WelfareContract.View2 {

    @BindView(R.id.tv_welfare_values)
    TextView mWelfareTv;
    @BindView(R.id.btn_welfare)
    TextView mWelfareBtn;

    @BindView(R.id.rcv_welfare)
    RecyclerView mWelfareRcv;
    @BindView(R.id.layout_welfare_title)
    RelativeLayout mWelfareLayout;
    private List<GameWelfareResult.DataListBean> welfareList;
    /**
     * The game id of this instance, read from the fragment arguments.
     */
    private String gameId = "";
    /**
     * Null until the first non-empty showWelfare call creates it, then reused.
     */
    GameWelfareAdapter adapter;
    View rootView;

    // Injects the presenter and its dependencies.
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // GameSubModule receives this fragment as the view, and inject fills mPresenter, which
        // initData needs.
        DaggerGameSubFragmentComponent.builder()
                .appComponent(appComponent)
                .gameSubModule(new GameSubModule(this))
                .build()
                .inject(this);
    }

    public static GameWelfareFragment newInstance(String gamedId) {

        GameWelfareFragment gameInfoFragment = new GameWelfareFragment();
        // The id is stored in the arguments of the returned fragment.
        Bundle args = new Bundle();
        args.putString("gameId", gamedId);
        gameInfoFragment.setArguments(args);
        return gameInfoFragment;
    }

    // Inflates the fragment layout.
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.view_gameinfo_welfare, container, false);
        return rootView;
    }

    // Starts loading the welfare list once the views are bound.
    @Override
    public void initData(Bundle savedInstanceState) {


        welfareList = new ArrayList<>();
        if (getArguments() != null) {
            // An absent key keeps the default, so gameId becomes "" and the click handler will not
            // open a detail screen.
            gameId = getArguments().getString("gameId", "");
        }
        // Requires mPresenter to have been injected by setupFragmentComponent beforehand.
        mPresenter.loadWelfare(gameId);

        mWelfareRcv.setLayoutManager(new LinearLayoutManager(getActivity()));


    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showVipData(VipParserData data,boolean loadMore,int totalRcount) {
    }

    @Override
    public void showLoadComplete() {

    }

    @Override
    public void showWelfare(List<GameWelfareResult.DataListBean> list) {
        // A null or empty list changes nothing on screen.
        if(list!=null&&list.size()>0) {
            // The adapter is built once around the first list it receives; later calls only
            // refresh it and replace the child-click listener.
            if (adapter == null) {
                adapter = new GameWelfareAdapter(getActivity(), R.layout.rcv_welfare_item, list);
                mWelfareRcv.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Logged-out users are sent to LoginActivity; logged-in users with a non-empty
                    // game id get WelfareDetailActivity.
                    if (AppParamsUtils.isLogin()) {
                        if (!StringUtil.isEmpty(gameId)) {
                            Intent intent = new Intent(getActivity(), WelfareDetailActivity.class);
                            intent.putExtra("welfareId",
                                    GameWelfareFragment.this.adapter.getData().get(position).getWelfareId());
                            // gameId must hold a decimal integer here, e.g. "105" becomes 105;
                            // Integer.parseInt throws NumberFormatException for anything else.
                            intent.putExtra("classifygameId", Integer.parseInt(gameId));

                            launchActivity(intent);
                        }
                    } else {
                        launchActivity(new Intent(getActivity(),LoginActivity.class));
                    }

                }
            });
        }

    }
    /**
     * Casts the host to GameInfoActivity, so the fragment must be attached to one or the cast
     * throws ClassCastException.
     */
    @Override
    public void showVipEmpty() {
        ((GameInfoActivity)getActivity()).onWelfareEmpty();
    }

    // Shows a message to the user.
    @Override
    public void showMessage(String message) {

        Preconditions.checkNotNull(message);
    }

    // Starts the given activity.
    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here, and getActivity() must be non-null, so the fragment has to be
        // attached.
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);

    }

    // Closes this view; nothing to do for a fragment.
    @Override
    public void killMyself() {


    }
}

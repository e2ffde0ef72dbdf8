/*
 * Shows the list of server-opening entries for one game and lets the user expand or collapse it.
 * newInstance stores the game id in the arguments, and initData reads it back, sets up the adapter
 * and asks the presenter for the list only when the id is non-empty. The presenter answers through
 * showOpenServers, which sets a line type on each type-1 entry from its neighbours and sizes the
 * RecyclerView in 48dp rows. The collapse button then switches between the full height and a
 * five-row cap. showError fills a remark row, while showLoading, and an empty error with no rows,
 * call onKaifuEmpty on the host GameInfoActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerKaiFuComponent;
import com.dalsalor.guardian.di.module.KaiFuModule;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.presenter.OpenServerPresenter;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.adapter.OpenServerAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class KaiFuFragment extends BaseFragment<OpenServerPresenter> implements OpenServerContract.View2 {

    @BindView(R.id.rcv_kaifu)
    RecyclerView mRcvKaifu;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.collapsible_btn)
    LinearLayout mCollapsibleBtn;
    @BindView(R.id.collapsible_btn_icon)
    ImageView mImageView;
    @BindView(R.id.tv_more_tips)
    TextView mTvMoreTips;
    @BindView(R.id.rl_remark)
    RelativeLayout mRemarkView;
    @BindView(R.id.tv_server)
    TextView tv_remark;
    /**
     * The inflated layout from initView, kept on the fragment.
     */
    View rootView;
    Unbinder unbinder;
    /**
     * Starts true to match the five-row cap applied in showOpenServers; the button click flips it
     * and uses it to pick the expand or the collapse branch.
     */
    private boolean collapsed = true;
    /**
     * The game of this instance, read from the arguments set by newInstance.
     */
    private String gameId;

    private OpenServerAdapter kaifuAdapter;
    /**
     * Gets every non-empty batch appended to it; only its size is read, in showError, to tell
     * whether any row has arrived yet.
     */
    private List<KaifuEntity> kaifuList;

    /**
     * The "gameId" key must match the key read back in initData, otherwise gameId stays null and
     * no request is made.
     */
    public static KaiFuFragment newInstance(String gameId) {
        KaiFuFragment instance = new KaiFuFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Dagger builds the component with a KaiFuModule wrapping this fragment as the view and
     * injects the presenter into mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerKaiFuComponent
                .builder()
                .setAppComponent(appComponent)
                .setKaiFuModule(new KaiFuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_kaifu, viewGroup, false);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        kaifuList = new ArrayList<>();
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }

        mTitleTv.setText(R.string.string_gameinfo_kaifu_title);
        mTvMoreTips.setText("点击查看更多开服信息");

        // The adapter is bound to the RecyclerView before the empty view is set, since the empty
        // view is inflated into the bound RecyclerView.
        mRcvKaifu.setLayoutManager(new LinearLayoutManager(getActivity()));
        kaifuAdapter = new OpenServerAdapter(getActivity());
        kaifuAdapter.bindToRecyclerView(mRcvKaifu);
        kaifuAdapter.setEmptyView(R.layout.rcv_empty_view);
        mRcvKaifu.setAdapter(kaifuAdapter);
        // Heights are set explicitly in pixels below, and with nested scrolling off the list does
        // not take part in a parent's nested scroll.
        mRcvKaifu.setNestedScrollingEnabled(false);
        // A null or empty id skips the network call and gives the adapter an empty list, so the
        // empty view shows at once.
        if (!TextUtils.isEmpty(gameId)) {
            mPresenter.requestOpenServerList(gameId);
        }else {
            kaifuAdapter.setNewData(new ArrayList<KaifuEntity>());
        }
        mCollapsibleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding sizes the list for every row plus 20px; for example 8 rows at density
                // 2 give 96 * 8 + 20 = 788px.
                if (collapsed) {
                    mTvMoreTips.setText("点击隐藏部分开服信息");
                    collapsed = false;
                    mImageView.setImageResource(R.drawable.ic_collapsible_close);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                    params.height = ScreenTools.dip2px(getActivity(), 48) * kaifuAdapter.getData().size() + 20;
                    mRcvKaifu.setLayoutParams(params);
                    kaifuAdapter.notifyDataSetChanged();
                } else {
                    mTvMoreTips.setText("点击查看更多开服信息");
                    collapsed = true;
                    mImageView.setImageResource(R.drawable.ic_collapsible_open);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                    // Collapsing caps the height at five rows; 8 rows at density 2 give 480px,
                    // while 3 rows give 288px.
                    if (kaifuAdapter.getData().size() > 5) {
                        params.height = ScreenTools.dip2px(getActivity(), 48) * 5;
                    } else {
                        params.height = ScreenTools.dip2px(getActivity(), 48) * kaifuAdapter.getData().size();
                    }

                    mRcvKaifu.setLayoutParams(params);
                    kaifuAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Only delegates; visibility changes trigger no loading here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        Toasty.info(getActivity(),s).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    //创建视图完成
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class, and keeps the
        // Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showOpenServers(List<KaifuEntity> kaifuEntities) {
        // A null or empty result returns without touching the adapter, kaifuList or the list
        // height.
        if (kaifuEntities != null && kaifuEntities.size() > 0) {
            kaifuList.addAll(kaifuEntities);

            // Only type-1 entries get a line type, chosen from the previous and next entries. For
            // the last entry, a type-0 predecessor gives 3 and anything else gives 2. In the
            // middle, both neighbours type 0 give 3, only the previous gives 0, only the next
            // gives 2, and both type 1 give 1. For example, types [0,1,1,1,0] give 0, 1 and 2 at
            // indices 1, 2 and 3.
            for (int i = 0; i < kaifuEntities.size(); i++) {
                Log.e("index", i + "");
                if (kaifuEntities.get(i).getType() != 1) {
                    continue;
                }
                if (i == kaifuEntities.size() - 1) {
                    if (kaifuEntities.get(i - 1).getType() == 0) {
                        kaifuEntities.get(i).setLine_type(3);
                    } else {
                        kaifuEntities.get(i).setLine_type(2);
                    }
                } else if (kaifuEntities.get(i - 1).getType() == 0 &&
                        kaifuEntities.get(i + 1).getType() == 0) {
                    kaifuEntities.get(i).setLine_type(3);
                } else if (kaifuEntities.get(i - 1).getType() == 0 &&
                        i != kaifuEntities.size() - 1) {
                    kaifuEntities.get(i).setLine_type(0);
                    Log.e("index", "set 0");
                } else if (kaifuEntities.get(i + 1).getType() == 0) {
                    kaifuEntities.get(i).setLine_type(2);
                    Log.e("index", "set 2");
                } else if (kaifuEntities.get(i - 1).getType() == 1 &&
                        kaifuEntities.get(i + 1).getType() == 1) {
                    kaifuEntities.get(i).setLine_type(1);
                    Log.e("index", "set 1");
                }
            }

            // More than five entries start at the five-row cap, matching collapsed being true.
            // Otherwise the height allows size + 2 rows (3 entries give 5 rows) and the button is
            // hidden.
            if (kaifuEntities.size() > 5) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                params.height = ScreenTools.dip2px(getActivity(), 48) * 5;
                mRcvKaifu.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                params.height = ScreenTools.dip2px(getActivity(), 48) * (kaifuEntities.size() + 2);
                mRcvKaifu.setLayoutParams(params);
                mCollapsibleBtn.setVisibility(View.INVISIBLE);
            }

            // Hands the adapter the same list whose line types were just set, replacing any
            // earlier data.
            kaifuAdapter.setNewData(kaifuEntities);
        }
    }

    @Override
    public void showError(String msg) {
        // A non-empty message goes into the remark row, which doubles to two 48dp rows when it is
        // longer than 20 characters. If no rows have arrived yet, the list and the button are also
        // hidden.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            tv_remark.setText(msg);
            if (mRemarkView != null)
                mRemarkView.setVisibility(View.VISIBLE);
            if (msg.length() > 20) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRemarkView.getLayoutParams();
                params.height = ScreenTools.dip2px(getActivity(), 48) * 2;
                mRemarkView.setLayoutParams(params);
            }
            if (kaifuList != null && kaifuList.size() < 1 && mCollapsibleBtn != null) {
                mCollapsibleBtn.setVisibility(View.INVISIBLE);
                mRcvKaifu.setVisibility(View.GONE);
            }
        } else if (kaifuList != null && kaifuList.size() < 1){
            ((GameInfoActivity)getActivity()).onKaifuEmpty();
        }
    }

    /**
     * Reports an empty list to the host, exactly like an empty error with no rows; the cast
     * requires the host to be a GameInfoActivity.
     */
    @Override
    public void showLoading() {
        ((GameInfoActivity)getActivity()).onKaifuEmpty();
    }
}

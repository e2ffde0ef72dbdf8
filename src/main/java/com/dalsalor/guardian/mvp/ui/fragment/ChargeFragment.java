/*
 * Hosts one child fragment at a time in fl_charge_content and switches between the game list, the
 * chosen game's goods and a game's recharge form from the top bar. The chosen game is held in
 * gameId and gameName, which are set only by charge, and the goods button depends on them.
 * chargeGameOfIntent consumes the activity's gameId extra, so a game passed in opens its form
 * once, whether the tab is created or shown again. A stored flag makes the tips dialog appear only
 * on the first open.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.common.statistice.StatisticsConstant;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.ChargeComponent;
import com.dalsalor.guardian.di.module.DownloadModule;
import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.ChargeTipsDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * The 充值 tab: the recharge form of one game (DiscountChargeFragment) below a bar with the game
 * (tap to pick another from the games list), its goods and the custom purchase form. The game comes
 * from the activity's extras "gameId", "gameName", "platformid" (game page, home page's recent
 * recharges) or is picked in the list. The screen itself loads nothing.
 */
public class ChargeFragment extends BaseFragment<SettingsPresenter> implements View.OnTouchListener, SpareContract.SpareView {
    /**
     * The bar text shows the current game with a change hint, or the pick prompt while the game
     * list is shown.
     */
    private TextView mGameTv;
    /** The game of the form shown, null before one is picked. */
    private String gameId, gameName;

    public static ChargeFragment newInstance(){
        ChargeFragment fragment = new ChargeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ChargeComponent
                .builder()
                .initialize(appComponent)
                .view(new DownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_charge_detail,container,false);
        // Because onTouch returns true, the root consumes every touch that reaches it, so touches
        // do not fall through to views lying underneath.
        view.setOnTouchListener(this);
        mGameTv = (TextView) view.findViewById(R.id.tv_charge_game);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the custom and game-bar buttons are handled first, so only the
                // goods button reaches the game check.
                if (v.getId() == R.id.tv_charge_custom) {
                    launchActivity(new Intent(getActivity(), BuyActivity.class).putExtra("dot_from_tag", StatisticsConstant.FROM_12));
                } else if (v.getId() == R.id.tv_charge_game) {
                    // Showing the list again keeps gameId, so the goods button still opens the
                    // previous game's goods until another game is charged.
                    mGameTv.setText("选择游戏");
                    showContent(GameFragment.newInstance());
                } else if (TextUtils.isEmpty(gameId)) {
                    showMessage("请先选择游戏");
                } else {
                    showContent(GoodsFragment.newInstance(gameId, gameName));
                }
            }
        };
        mGameTv.setOnClickListener(click);
        view.findViewById(R.id.tv_charge_goods).setOnClickListener(click);
        view.findViewById(R.id.tv_charge_custom).setOnClickListener(click);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The flag defaults to true and is cleared before the dialog shows, so the dialog appears
        // only once even if it is dismissed at once.
        if (SpUtils.getBoolean(getActivity(), Constant.IS_FIRST_SHOW_CHARGE_TIPS, true)) {
            SpUtils.putBoolean(getActivity(), Constant.IS_FIRST_SHOW_CHARGE_TIPS, false);
            new ChargeTipsDialog(getActivity(), R.style.dialog_custom, null).show();
        }
        // Without a game from the intent, the game list is shown so that one can be chosen.
        if (!chargeGameOfIntent()) {
            showContent(GameFragment.newInstance());
        }
    }

    /** Opens the form of the game the activity was (re)started for, once; false without one. */
    private boolean chargeGameOfIntent() {
        Intent intent = getActivity().getIntent();
        if (TextUtils.isEmpty(intent.getStringExtra("gameId"))) {
            return false;
        }
        charge(intent.getStringExtra("gameId"), intent.getStringExtra("gameName"), intent.getStringExtra("platformid"));
        // Removing only gameId is enough because it alone is tested above, so a later call returns
        // false.
        intent.removeExtra("gameId");
        return true;
    }

    /** Shows the recharge form of a game on its platform. */
    public void charge(String gameId, String gameName, String platformId) {
        // Set before the form is shown so that the goods button and the bar refer to this game.
        this.gameId = gameId;
        this.gameName = gameName;
        mGameTv.setText(gameName + "（更换游戏）");
        showContent(DiscountChargeFragment.newInstance(gameId, gameName, platformId, null));
    }

    private void showContent(Fragment fragment) {
        // commitAllowingStateLoss does not throw when the state has already been saved, but a
        // change made then can be lost if the activity is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_charge_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast.
        checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, a gameId newly present in the activity's intent opens
        // its form, and the status bar is adjusted again on Lollipop and later.
        if(!hidden){
            chargeGameOfIntent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                StatusBarCompat.compat(getActivity());
            }
        }
    }
}

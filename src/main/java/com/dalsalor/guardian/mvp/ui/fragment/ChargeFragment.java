package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.ChargeComponent;
import com.dalsalor.guardian.di.module.DownloadModule;
import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * The screen is static layout only; initData loads nothing.
 */
public class ChargeFragment extends BaseFragment<SettingsPresenter> implements View.OnTouchListener, SpareContract.SpareView {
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
        // Returning true from onTouch consumes every touch on the root, so taps don't fall through
        // to views lying under this fragment.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before touching the activity.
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
        // Reapplies the status bar styling each time the fragment becomes visible again, and only
        // on Lollipop and later.
        if(!hidden){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                StatusBarCompat.compat(getActivity());
            }
        }
    }
}

/*
 * Connects a GoodsFragment to its layout. The constructor finds each required view by id under
 * source, casts it to the field's type and stores it on the fragment. Clicks on the more link and
 * the three tab buttons are routed to the fragment's onViewClicked. unbind nulls the fragment's
 * fields, detaches the listeners of the four stored views, and throws if the binding was already
 * cleared. Views that are only fields, such as the list and the refresh layout, get no listener
 * and need no stored copy.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    /**
     * The four click targets are kept here so unbind can detach their listeners even after the
     * fragment's fields are nulled.
     */
    private View viewGoodsMoreTv;
    private View viewGameTabBtn1;
    private View viewGameTabBtn2;
    private View viewGameTabBtn3;

    @UiThread
    public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
        this.target = target;

        View view;
        // Found once and used twice, as the mMoreTv field and as a click source; a missing id or
        // wrong type throws with a message naming both uses.
        view = Utils.findRequiredView(source, R.id.goods_more_tv, "field 'mMoreTv' and method 'onViewClicked'");
        target.mMoreTv = Utils.castView(view, R.id.goods_more_tv, "field 'mMoreTv'", TextView.class);
        viewGoodsMoreTv = view;
        // Repeat taps are debounced before they reach onViewClicked, so a quick double tap on a
        // tab starts only one page-1 request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_rcv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mServerLayout = Utils.findRequiredViewAsType(source, R.id.goods_server_layout, "field 'mServerLayout'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.game_tab_btn1, "field 'mRadioBtn1' and method 'onViewClicked'");
        target.mRadioBtn1 = Utils.castView(view, R.id.game_tab_btn1, "field 'mRadioBtn1'", RadioButton.class);
        viewGameTabBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_tab_btn2, "field 'mRadioBtn2' and method 'onViewClicked'");
        target.mRadioBtn2 = Utils.castView(view, R.id.game_tab_btn2, "field 'mRadioBtn2'", RadioButton.class);
        viewGameTabBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_tab_btn3, "field 'mRadioBtn3' and method 'onViewClicked'");
        target.mRadioBtn3 = Utils.castView(view, R.id.game_tab_btn3, "field 'mRadioBtn3'", RadioButton.class);
        viewGameTabBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoreTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mServerLayout = null;
        target.mRadioBtn1 = null;
        target.mRadioBtn2 = null;
        target.mRadioBtn3 = null;

        // Detaching each listener drops the reference to the fragment held by its anonymous class.
        viewGoodsMoreTv.setOnClickListener(null);
        viewGoodsMoreTv = null;
        viewGameTabBtn1.setOnClickListener(null);
        viewGameTabBtn1 = null;
        viewGameTabBtn2.setOnClickListener(null);
        viewGameTabBtn2 = null;
        viewGameTabBtn3.setOnClickListener(null);
        viewGameTabBtn3 = null;
    }
}

/*
 * Binds the @BindView fields of MyEarningsFragment by id and wires the withdraw text's click to
 * onViewClicked. Unbind reverses both steps: it nulls the fields and removes the listener. The
 * clicked view is kept in rechargeView, because unbind needs it after the fragment's field has
 * been cleared. Calling unbind a second time throws, because target is cleared on the first call.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyEarningsFragment_ViewBinding implements Unbinder {
    private MyEarningsFragment target;
    /**
     * Holds the view that carries the click listener, so unbind can detach it.
     */
    private View rechargeView;

    @UiThread
    public MyEarningsFragment_ViewBinding(final MyEarningsFragment target, View source) {
        this.target = target;
        target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_content, "field 'mContentTitle'", TextView.class);
        target.mContentValues = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_content_values, "field 'mContentValues'", TextView.class);
        target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_left, "field 'mLeftTitle'", TextView.class);
        target.mLeftValues = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_left_values, "field 'mLeftValues'", TextView.class);
        target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_right, "field 'mRightTitle'", TextView.class);
        target.mRightValues = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_right_values, "field 'mRightValues'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.earnings_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.earnings_recyclearview, "field 'mRecylerView'", RecyclerView.class);
        // Found as a plain View first, because the same view serves both the field and the click
        // binding; castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_recharge_comment, "field 'mRechargeTv' and method 'onViewClicked'");
        target.mRechargeTv = Utils.castView(view, R.id.tv_recharge_comment, "field 'mRechargeTv'", TextView.class);
        rechargeView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEarningsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentTitle = null;
        target.mContentValues = null;
        target.mLeftTitle = null;
        target.mLeftValues = null;
        target.mRightTitle = null;
        target.mRightValues = null;
        target.mRefreshLayout = null;
        target.mRecylerView = null;
        target.mRechargeTv = null;

        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}

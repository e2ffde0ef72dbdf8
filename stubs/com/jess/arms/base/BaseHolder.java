/* Stand-in for MVPArms (me.jessyan:arms 2.1.x, not served here): written from this app's callers. */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** Binds the subclass's @BindView fields to the item view. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected final String TAG = getClass().getSimpleName();

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);
}

/*
 * Animates a RecyclerView's layout height between 0 and a fixed expanded height, and rotates its
 * arrow in step; both take 200 ms. toggle decides the direction from the list's current visibility
 * and height.
 */
package com.dalsalor.guardian.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Expands or collapses a list by animating its height, and turns its arrow. The state is read
 * from the list itself, so a new toggle can be made for every click.
 */
public class ExpandToggle {

    private static final long DURATION = 200;

    private final RecyclerView mList;
    private final ImageView mArrow;
    private final int mExpandedHeight;

    private ExpandToggle(RecyclerView list, ImageView arrow, int expandedHeight) {
        mList = list;
        mArrow = arrow;
        mExpandedHeight = expandedHeight;
    }

    /** @param expandedHeightDp height of the expanded list in dp */
    public static ExpandToggle create(Context context, RecyclerView list, ImageView arrow, int expandedHeightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel: 150 dp at density 2.75 is 412.5, plus 0.5 gives 413.
        return new ExpandToggle(list, arrow, (int) (expandedHeightDp * density + 0.5f));
    }

    public void toggle() {
        final ViewGroup.LayoutParams lp = mList.getLayoutParams();
        // Hidden or zero height counts as collapsed. A visible list with any other height,
        // wrap_content included, collapses from its current drawn height.
        final boolean expand = mList.getVisibility() != View.VISIBLE || lp.height == 0;
        int from = expand ? 0 : mList.getHeight();
        int to = expand ? mExpandedHeight : 0;

        // Made visible first so the growing height shows; when collapsing, it is already visible.
        mList.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                mList.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only after the collapse ends, so the shrinking list stays on screen until
                // its height reaches 0.
                if (!expand) {
                    mList.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
        mArrow.animate().rotation(expand ? 180 : 0).setDuration(DURATION).start();
    }
}

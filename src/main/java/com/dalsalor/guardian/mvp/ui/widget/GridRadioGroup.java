/*
 * Keeps a single checked RadioButton among all direct children of a GridLayout, whatever row or
 * column they sit in. addView gives each RadioButton child one shared listener. When a child
 * becomes checked, by the user or because it was already checked when added, checked() unchecks
 * every other RadioButton child and then reports the button's id to the group listener. The
 * updating flag is set while those unchecks run, and the shared listener does nothing during that
 * time.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * GridLayout of RadioButtons with one selection across all rows and columns: checking a button
 * unchecks the others and reports the checked button's id.
 */
public class GridRadioGroup extends GridLayout {
    /**
     * Set by setOnCheckedChangeListener; while it is null, checks still clear the other buttons
     * but nothing is reported.
     */
    private OnCheckedChangeListener listener;
    /**
     * True only while checked() is unchecking the other buttons; the shared child listener ignores
     * every callback in that window.
     */
    private boolean updating;

    /**
     * checkedId is whatever getId() returns for the checked button, so a button created without an
     * id reports View.NO_ID.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(GridRadioGroup group, int checkedId);
    }

    /**
     * One instance is shared by all RadioButton children. Only a change to checked, made outside
     * an update, starts checked(); events that uncheck a button are dropped.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!updating && isChecked) {
                checked(button);
            }
        }
    };

    public GridRadioGroup(Context context) {
        super(context);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Every add goes through here, so each RadioButton is wired up as it joins the group. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only direct RadioButton children join the group. Other views, and RadioButtons nested
        // inside child layouts, are laid out but not tied in.
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            button.setOnCheckedChangeListener(childListener);
            // A button that is already checked when added wins over earlier ones, and the listener
            // fires during inflation. Example: adding A checked and then B checked leaves only B
            // checked.
            if (button.isChecked()) {
                checked(button);
            }
        }
    }

    /**
     * Walks every child on each call and skips the checked button by identity, not by id.
     */
    private void checked(CompoundButton button) {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != button && child instanceof RadioButton) {
                ((RadioButton) child).setChecked(false);
            }
        }
        // Reset before the listener runs. If the listener checks another button in code, that
        // check therefore starts a fresh round of checked().
        updating = false;
        if (listener != null) {
            listener.onCheckedChanged(this, button.getId());
        }
    }
}

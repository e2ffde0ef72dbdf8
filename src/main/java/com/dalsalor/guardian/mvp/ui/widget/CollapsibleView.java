/*
 * Builds a text block with a toggle under it. setText shows the full text and, once layout has
 * run, checks the line count; past three lines it reveals the toggle and collapses. Tapping the
 * toggle flips expanded, and showState applies the max lines and the label.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text shown collapsed to a few lines, with a "展开" / "收起" toggle below it when the text is
 * longer than that.
 */
public class CollapsibleView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView content;
    private final TextView toggle;
    /**
     * Every setText resets this to false.
     */
    private boolean expanded;

    public CollapsibleView(Context context) {
        this(context, null);
    }

    public CollapsibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        toggle = new TextView(context);
        toggle.setGravity(Gravity.END);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only once the toggle is visible, i.e. the text exceeded three lines.
                expanded = !expanded;
                showState();
            }
        });
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        expanded = false;
        toggle.setVisibility(GONE);
        // Max lines are lifted before setting the text so the posted check counts every line, not
        // only the collapsed three.
        content.setMaxLines(Integer.MAX_VALUE);
        content.setText(text);
        // The full line count is known only once the text has been laid out.
        content.post(new Runnable() {
            @Override
            public void run() {
                // With three lines or fewer, the toggle stays hidden and the text is shown in
                // full.
                if (content.getLineCount() > COLLAPSED_LINES) {
                    toggle.setVisibility(VISIBLE);
                    showState();
                }
            }
        });
    }

    private void showState() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? "收起" : "展开");
    }
}

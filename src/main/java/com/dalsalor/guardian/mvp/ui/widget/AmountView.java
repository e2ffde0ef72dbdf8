/*
 * Builds a number picker in code: two 36dp square buttons around a numeric EditText. Both buttons
 * and the text watcher send each candidate value through setAmount, which clamps it to
 * 1..goodsStorage, notifies the listener only when the stored amount changes, and rewrites the
 * field when its text differs. setGoods_storage reclamps the current amount at once, so lowering
 * the limit can fire the listener.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Quantity picker: "-" button, number field, "+" button. The amount stays between 1 and the
 * goods storage; every change is reported to the listener.
 */
public class AmountView extends LinearLayout {
    private final EditText amountField;
    /**
     * Starts at 1; until a storage is set, the upper bound is Integer.MAX_VALUE.
     */
    private int amount = 1;
    private int goodsStorage = Integer.MAX_VALUE;
    private OnAmountChangeListener listener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 36dp in pixels, e.g. 108 at density 3.0.
        int side = (int) (36 * context.getResources().getDisplayMetrics().density);

        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 this clamps back to 1, so nothing is reported.
                setAmount(amount - 1);
            }
        });

        amountField = new EditText(context);
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountField.setGravity(Gravity.CENTER);
        amountField.setMinEms(2);
        amountField.setText(String.valueOf(amount));
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    return; // the user is still typing
                }
                int typed;
                try {
                    typed = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    typed = goodsStorage; // too many digits for an int
                }
                // setAmount may rewrite the text, which calls this watcher again; that second pass
                // finds the same amount and equal text, so it stops.
                setAmount(typed);
            }
        });

        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At Integer.MAX_VALUE, amount + 1 overflows to a negative number and clamps to 1.
                setAmount(amount + 1);
            }
        });

        addView(minus, new LayoutParams(side, side));
        addView(amountField, new LayoutParams(LayoutParams.WRAP_CONTENT, side));
        addView(plus, new LayoutParams(side, side));
    }

    /** Largest amount that may be chosen. */
    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
        // Example: amount 5 and storage set to 3 give amount 3, and the listener hears 3.
        setAmount(amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    private void setAmount(int value) {
        // The lower bound is applied last, so a goodsStorage below 1 still gives 1.
        value = Math.max(1, Math.min(value, goodsStorage));
        if (value != amount) {
            amount = value;
            if (listener != null) {
                listener.onAmountChange(this, amount);
            }
        }
        String text = String.valueOf(amount);
        // The comparison stops a setText loop with the watcher and keeps the cursor where the user
        // typed; typing "007" is rewritten to "7".
        if (!text.equals(amountField.getText().toString())) {
            amountField.setText(text);
            // After a rewrite, the cursor moves to the end.
            amountField.setSelection(text.length());
        }
    }
}

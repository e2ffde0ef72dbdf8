/*
 * Shows a transfer-recharge tip dialog built from dialog_charge_tips with a single close control.
 * When the dialog is created it reports a tips/poprecharge app event through ReportManager. The
 * close control tells the listener with validate false and then dismisses the dialog itself.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.guardian.R;

/**
 * 转账充值提示弹出框
 */
public class ChargeTipsDialog extends Dialog implements View.OnClickListener {

    private String TAG = "======ChargeTipsDialog======";

    Context context;

    private String eventName = "poprecharge";
    private int mode = 0;

    private ChargeTipsDialog.ChargeTipsListener listener;

    public interface ChargeTipsListener {

        /**
         * Called only from the close control in this class, and always with validate false there.
         */
        void onClick(Dialog dialog, boolean validate);

    }


    TextView closeButton;


    /**
     * @param context
     * @param themeResId The resource of the style to apply to the dialog itself
     */
    public ChargeTipsDialog(@NonNull Context context, @StyleRes int themeResId, ChargeTipsDialog.ChargeTipsListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charge_tips);
        // Touching outside does not close it; the back key still can, because the dialog stays
        // cancelable, and that path skips the listener.
        setCanceledOnTouchOutside(false);
        closeButton = (TextView) findViewById(R.id.tv_charge_colose);
        closeButton.setOnClickListener(this);
        // Sent from onCreate, which runs when the dialog is first shown, so one instance reports
        // the event once even if shown again.
        ReportManager.sendAppEvent(new StatisticsInfo.StatisticsBean().setHasFrom("tips", "poprecharge"));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_charge_colose:

                // The listener is optional; the dialog is dismissed whether or not one was given.
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;

        }
    }

}

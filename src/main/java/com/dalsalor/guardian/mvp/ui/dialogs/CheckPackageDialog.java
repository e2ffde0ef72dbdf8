/*
 * Shows a package-check progress dialog with a caller-given title and message, a progress bar and
 * a cancel button. The constructor only stores the text and listener; the views are looked up and
 * filled in onCreate, when the dialog is first shown. The cancel button only hands the dialog to
 * the listener, which decides whether and when to dismiss it.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.guardian.R;

/**
 * 检测包进度弹窗
 */

public class CheckPackageDialog extends Dialog implements View.OnClickListener {

    Context context;
    Button cancelButton;
    TextView titleText;
    TextView contentText;
    /**
     * Looked up in onCreate; nothing in this class sets its progress.
     */
    ProgressBar progressBar;

    private String title, content;
    private CheckPackageDialog.CancelListener listener;

    public interface CancelListener {

        void onClick(Dialog dialog);

    }

    /**
     * @param context
     * @param themeResId The resource of the style to apply to the dialog itself
     */

    public CheckPackageDialog(@NonNull Context context, @StyleRes int themeResId, String tittle, String content,
                              CheckPackageDialog.CancelListener listener) {

        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.title = tittle;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_check_package);
        // Outside touches do not close it, but the back key still can, and that path does not call
        // the listener.
        setCanceledOnTouchOutside(false);
        titleText = (TextView) findViewById(R.id.dialog_title_tv);
        contentText = (TextView) findViewById(R.id.dialog_content_tv);
        cancelButton = (Button) findViewById(R.id.btn_dialog_cancel);
        progressBar = (ProgressBar) findViewById(R.id.dialog_bar);

        cancelButton.setOnClickListener(this);
        titleText.setText(title);
        contentText.setText(content);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_dialog_cancel:
                // The listener must be non-null, since it is called without a check; onClick does
                // not dismiss, so the dialog stays open until the listener closes it.
                this.listener.onClick(this);
                break;

        }
    }
}

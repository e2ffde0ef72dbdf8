/*
 * Shows a popup with a caller-supplied title and content, and reports which of its two controls
 * was tapped. The constructor only stores the strings and the listener. Views are looked up and
 * filled in onCreate, when the dialog is first created. Either tap calls the
 * AwardDialog.AwardListener, when one was given, with this dialog and a flag, then dismisses the
 * dialog.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;

import java.text.DecimalFormat;

public class GiftDialog extends Dialog implements View.OnClickListener{

    TextView titleView;
    TextView contentView;
    TextView getButton;
    ImageView closeView;
    private String title;
    private String content;
    /**
     * May be null; a tap then just dismisses the dialog without reporting anything.
     */
    private AwardDialog.AwardListener listener;
    DecimalFormat formatter = new DecimalFormat("0.00");

    public GiftDialog(@NonNull Context context, @StyleRes int themeResId, String title, String content, AwardDialog.AwardListener listener) {
        super(context,themeResId);
        this.listener = listener;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_gift);
        // A touch outside the dialog does not close it, so the close icon and the get button are
        // the on-screen ways out.
        setCanceledOnTouchOutside(false);
        titleView = (TextView)findViewById(R.id.tv_gift_title);
        contentView = (TextView)findViewById(R.id.tv_gift_content);
        getButton = (TextView)findViewById(R.id.btn_gift_get);
        closeView = (ImageView)findViewById(R.id.img_gift_close);
        try{
            titleView.setText(title);
            contentView.setText(content);
        }catch (Exception e){LogUtils.d("","金额转换异常");}

        getButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Close reports false and get reports true, so the listener can tell a decline from an
            // acceptance; both dismiss afterwards.
            case R.id.img_gift_close:
                if(listener!=null){
                    listener.onClick(this,false);
                }
                dismiss();
                break;

            case R.id.btn_gift_get:
                if(listener!=null){
                    listener.onClick(this,true);
                }
                dismiss();
                break;

        }
    }
}

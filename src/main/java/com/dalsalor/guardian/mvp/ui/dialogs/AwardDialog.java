/*
 * Shows an award popup with a money amount, a message, an optional share button and a close image.
 * The constructor only stores the values. onCreate builds the views and fills them in. Each click
 * reports to the listener, then dismisses the dialog.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;

import java.text.DecimalFormat;

public class AwardDialog extends Dialog implements View.OnClickListener{

    TextView contentView;
    TextView moneyView;
    TextView shareButton;
    ImageView closeView;
    private String content;
    private String money;
    private String shareUrl;
    private AwardListener listener;
    /**
     * Gives two decimals, so a money of "12.5" is shown as "12.50" and "3" as "3.00".
     */
    DecimalFormat formatter = new DecimalFormat("0.00");

    public AwardDialog(@NonNull Context context, @StyleRes int themeResId,String money,String content,String shareUrl,AwardListener listener) {
        super(context,themeResId);
        this.listener = listener;
        this.money = money;
        this.content = content;
        this.shareUrl = shareUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_award);
        // The dialog closes only through the share button or the close image.
        setCanceledOnTouchOutside(false);
        moneyView = (TextView)findViewById(R.id.tv_awrad_money);
        contentView = (TextView)findViewById(R.id.tv_awrad_content);
        shareButton = (TextView)findViewById(R.id.btn_award_share);
        closeView = (ImageView)findViewById(R.id.img_awrad_close);
        try{
            // When there is no share URL, the button keeps the visibility the layout gives it.
            if(!TextUtils.isEmpty(shareUrl)){
                shareButton.setVisibility(View.VISIBLE);
            }
            contentView.setText(content);
            // last, so that a money that is no number leaves only the money unshown
            if(!TextUtils.isEmpty(money)){
                double moneyNum = Double.parseDouble(money);
                money = formatter.format(moneyNum);
                moneyView.setText(money);
            }


        }catch (Exception e){LogUtils.d("","金额转换异常");}

        // Listeners are set outside the try, so both views still respond when the money text fails
        // to parse.
        shareButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()){
            case R.id.img_awrad_close:
                if(listener!=null){
                    listener.onClick(this,false);
                }
                // Runs whether or not a listener was given, after the listener is told.
                dismiss();
                break;

            case R.id.btn_award_share:
                if(listener!=null){
                    listener.onClick(this,true);
                }
                dismiss();
                break;

        }
    }

    /**
     * confirm is true for the share button and false for the close image.
     */
    public interface AwardListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

/*
 * Turns a TextView into a resend countdown. Each tick blocks clicks and shows the remaining
 * seconds with the leading digits in red, and onFinish restores the resend text, clickability and
 * the normal background. release sets finished and drops the view, after which both callbacks
 * return at once, so later ticks never touch a null view; release does not cancel the timer
 * itself.
 */
package com.dalsalor.guardian.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dalsalor.guardian.R;

public class CodeCountdownTimer extends CountDownTimer {
    private TextView countdownView;
    private boolean finished = false;

    public CodeCountdownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countdownView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (finished) return;
        countdownView.setClickable(false);
        // Integer division rounds down, so 59999 ms left shows 59.
        int seconds = (int) (millisUntilFinished / 1000);
        countdownView.setText(seconds + "秒后可重新发送");

        // 将开头的秒数标成红色
        SpannableString span = new SpannableString(countdownView.getText().toString());
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.RED);
        // The red span covers as many characters as the number has digits: 120 gives 3, 59 gives 2
        // and 5 gives 1.
        if(seconds >= 100){
            span.setSpan(span2, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if(seconds >= 10){
            span.setSpan(span2, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else{
            span.setSpan(span2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        countdownView.setText(span);
    }

    @Override
    public void onFinish() {
        if (finished) return;
        countdownView.setText("重新获取验证码");
        countdownView.setClickable(true);
        countdownView.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }

    public void release(){
        finished = true;
        countdownView = null;
    }
}

/* Stand-in for an Alipay SDK internal (com.alipay.sdk, not served here; decompiled names kept): owner of the loading dialog that com.alipay.sdk.h.b_2 shows and com.alipay.sdk.h.c dismisses. Written from those files. */
package com.alipay.sdk.h;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class a_2 {
    // cancelable flag for the dialog
    boolean b;
    // the loading dialog, created on first show
    a_3 c;
    Context d;

    class a_3 extends Dialog {
        a_3(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}

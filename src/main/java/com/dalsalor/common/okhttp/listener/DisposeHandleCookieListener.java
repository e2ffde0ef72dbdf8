/*
 * Raw result callback plus a hook that receives the cookies as a list of strings.
 */
package com.dalsalor.common.okhttp.listener;

import java.util.ArrayList;

public interface DisposeHandleCookieListener extends DisposeDataListener {

    void onCookie(ArrayList<String> cookies);

}

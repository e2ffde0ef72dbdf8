/*
 * Static toast helper; its normal method currently ignores the message.
 */
package com.dalsalor.common.factory.base;

public class AppToast {

    /**
     * 当前为空实现
     *
     * @param msg
     */
    public static void normal(String msg) {
    }

}

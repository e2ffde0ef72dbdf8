/*
 * Bridge handler contract: raw JSON payload in, reply string out.
 */
package com.dalsalor.common.jssdk;

public interface IEvent {
    String execute(String data);
}

/*
 * String codes for event categories, held as mutable public static fields with values "1" through
 * "7".
 */
package com.dalsalor.common.monitor;

public class Event {

    public static String ENTER = "1";
    public static String SEARCH = "2";
    public static String CHOOSE = "3";
    public static String ACCOUNT = "4";
    public static String MONEY = "5";
    public static String CHANNEL = "6";
    public static String PAY = "7";
}

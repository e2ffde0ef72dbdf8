/* Stand-in for ShareSDK (Mob, no public artifact): the Wechat platform, written from this app's callers. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}

/* Stand-in for ShareSDK (Mob, no public artifact): the WechatMoments platform, written from this app's callers. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}

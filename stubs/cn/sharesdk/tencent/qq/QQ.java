/* Stand-in for ShareSDK (Mob, no public artifact): the QQ platform, written from this app's callers. */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}

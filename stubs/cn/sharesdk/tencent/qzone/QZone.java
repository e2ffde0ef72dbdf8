/* Stand-in for ShareSDK (Mob, no public artifact): the QZone platform, written from this app's callers. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}

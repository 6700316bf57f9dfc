// Stand-in for the Umeng share SDK (outside service, not served here): share platforms.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, TUMBLR, MORE;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}

// Stand-in for Umeng Share 6.x (com.umeng.socialize.bean.SHARE_MEDIA), written for this project
// from its callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}

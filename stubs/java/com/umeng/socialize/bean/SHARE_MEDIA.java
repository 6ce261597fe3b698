// Stand-in for Umeng Share (not available here): the share platforms the app names, with their client apps.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    /** Package of the platform's client app, which must be installed to share. */
    final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    /** Package of the platform's client app (used by the stand-in's install check). */
    public String getClientPackage() {
        return clientPackage;
    }
}

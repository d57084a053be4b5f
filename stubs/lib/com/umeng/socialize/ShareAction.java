// Stand-in for UMeng share's ShareAction (com.umeng.socialize): records each share in SHARED ("PLATFORM url title"),
// sends nothing, and reports an error since no share client is present.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static final List<String> SHARED = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARED.add(platform + " " + web.toUrl() + " " + web.getTitle());
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable("没有可用的分享客户端"));
        }
    }
}

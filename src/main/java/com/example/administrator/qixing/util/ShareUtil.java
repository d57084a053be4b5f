/*
 * Wraps a link as a Umeng web card and shares it to one chosen platform. The card carries a title,
 * a description and a thumbnail from a drawable resource. The activity drives the share screen,
 * while the context loads the thumbnail and shows the outcome toasts. One listener, held in a
 * field, serves every setShare call.
 */
package com.example.administrator.qixing.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link to a WeChat platform through Umeng (set up by MyApplication.initUM).
 */
public class ShareUtil {
    private Context context;
    private Activity activity;

    public ShareUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setShare(String url, String title, String desc, int thumbResId, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(context, thumbResId));
        // share() only starts the flow; the outcome arrives later through shareListener, not as a
        // return value.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        // Starting a share shows nothing; only the three outcomes below are toasted.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(context, "分享取消");
        }
    };
}

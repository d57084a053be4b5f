/*
 * Holds the running Application in a static field for getInstance. At launch, it starts Umeng and
 * registers the WeChat platform settings through initUM, but only when the IsFrist preference
 * holds "1".
 */
package com.example.administrator.qixing;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Returns null if called before onCreate has set instance.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Umeng starts only once the user has agreed to the privacy terms (GuideActivity).
        if ("1".equals(getSharedPreferences("IsFrist", Context.MODE_PRIVATE).getString("IsFrists", ""))) {
            initUM();
        }
    }

    public void initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }
}

// Stand-in for UMeng's UMConfigure (com.umeng.commonsdk): the SDK start; nothing here talks to UMeng.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}

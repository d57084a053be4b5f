// Stand-in for UMeng share's PlatformConfig (com.umeng.socialize): nothing is sent, so the platform keys are not needed.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}

// Stand-in: Umeng share.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinKey, weixinSecret, wxFileProvider;

    public static void setWeixin(String key, String secret) { weixinKey = key; weixinSecret = secret; }

    public static void setWXFileProvider(String authority) { wxFileProvider = authority; }
}

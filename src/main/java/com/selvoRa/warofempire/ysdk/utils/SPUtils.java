/*
 * Stores boolean flags in one private SharedPreferences file that is opened on first use and
 * cached in a static field. The public constants are the keys callers pass in.
 */
package com.selvoRa.warofempire.ysdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String SP_NAME = "demo_sp_data";

    public static final String KEY_PRIVACY = "KEY_PRIVACY"; // 隐私协议key

    public static final String KEY_LOGIN_ACTIVITY_MODE = "KEY_LOGIN_ACTIVITY_MODE"; // 登录界面的activity模式key

    public static final String KEY_YSDK_SUPPORT_NOTCH = "KEY_YSDK_SUPPORT_NOTCH"; // YSDK是否支持刘海屏key

    public static final String KEY_APP_IS_SUPPORT_NOTCH = "KEY_APP_IS_SUPPORT_NOTCH"; // 游戏是否支持刘海屏key

    private static SharedPreferences sSp;

    private SPUtils() {

    }

    /**
     * The first caller's context opens the file. Later calls ignore their context argument and
     * return the cached instance.
     */
    private static SharedPreferences getSp(Context context) {
        if (sSp != null) {
            return sSp;
        }
        sSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sSp;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getBoolean already sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSp(context).getBoolean(key, defaultValue);
    }
}

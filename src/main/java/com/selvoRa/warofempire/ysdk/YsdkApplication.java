/*
 * Application subclass whose onCreate only calls the platform default and adds no startup work.
 */
package com.selvoRa.warofempire.ysdk;

import android.app.Application;

/**
 * YSDK Application 示例
 */
@SuppressWarnings("all")
public class YsdkApplication extends Application{

    private static final String TAG = "YsdkApplication";

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Receives YSDK login events and forwards success, kick-out and login-UI-close events to the YSdk
 * object it was built with. The two anti-addiction callbacks do nothing, and a failed login
 * returns false without being forwarded. One instance is shared across the whole process.
 */
package com.selvoRa.warofempire.ysdk.utils;

import com.selvoRa.warofempire.ysdk.YSdk;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * YSDK LOGIN CALLBACK
 */
public class YSdkLoginUtils extends SimpleYsdkLoginCallback {

    private YSdk mSdk = null;

    private static YSdkLoginUtils sInstance = null;

    /**
     * Lazy singleton: only the ysdk passed on the first call is stored, and arguments to later
     * calls are ignored.
     */
    public static YSdkLoginUtils getInstance(YSdk ysdk) {
        if (sInstance == null) {
            sInstance = new YSdkLoginUtils(ysdk);
        }
        return sInstance;
    }

    private YSdkLoginUtils(YSdk sdk) {
        mSdk = sdk;
    }

    /**
     * ysdk登录成功回调
     *
     * @param loginRet   登录返回数据
     * @param controller 登录控制器
     */
    @Override
    public void onYsdkLoginSuccess(UserLoginRet loginRet, IYsdkLoginController controller) {
        // ysdk登录成功回调
        controller.onGameLoginSuccess();

        // The controller is notified first, so UserLoginSuc runs only after onGameLoginSuccess has
        // returned.
        mSdk.UserLoginSuc();
    }


    /**
     * 账号被踢下线的回调
     *
     * @param loginRet 登录返回数据
     */
    @Override
    public void onYsdkLoginKickOut(UserLoginRet loginRet) {
        // Forwards the kick-out event without using loginRet.
        mSdk.OnYsdkLoginKickOut();
    }

    /**
     * 防沉迷时间限制时的回调
     *
     * @param antiAddictRet 防沉迷数据
     */
    @Override
    public void onAntiAddictionTimeLimit(AntiAddictRet antiAddictRet) {

    }

    /**
     * 防沉迷登录限制时的回调
     *
     * @param antiAddictRet 防沉迷数据
     */
    @Override
    public void onAntiAddictionLoginLimit(AntiAddictRet antiAddictRet) {

    }

    /**
     * 登录失败的回调
     *
     * @param loginRet 登录返回数据
     */
    @Override
    public boolean onYsdkLoginFail(UserLoginRet loginRet) {
        return false;
    }

    /**
     * 登录界面关闭的回调
     *
     * @param loginRet 登录返回数据
     */
    @Override
    public void onYsdkLoginUiClose(UserLoginRet loginRet) {
        // Passes the login result through unchanged so the game object can inspect it.
        mSdk.UserLoginUiClose(loginRet);
    }
}

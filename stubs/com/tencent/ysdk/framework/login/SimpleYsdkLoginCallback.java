package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;

/** Stand-in for YSDK's login UI callback (no YSDK here): what the login UI reports. */
public abstract class SimpleYsdkLoginCallback
{
	public abstract void onYsdkLoginSuccess( UserLoginRet loginRet, IYsdkLoginController controller );

	public abstract void onYsdkLoginKickOut( UserLoginRet loginRet );

	public abstract void onAntiAddictionTimeLimit( AntiAddictRet antiAddictRet );

	public abstract void onAntiAddictionLoginLimit( AntiAddictRet antiAddictRet );

	public abstract boolean onYsdkLoginFail( UserLoginRet loginRet );

	public abstract void onYsdkLoginUiClose( UserLoginRet loginRet );
}

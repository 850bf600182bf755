package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

/** Stand-in for YSDK's anti-addiction listener (no YSDK here): play-time and login limits. */
public interface AntiAddictListener
{
	void onTimeLimitNotify( AntiAddictRet antiAddictRet );

	void onLoginLimitNotify( AntiAddictRet antiAddictRet );
}

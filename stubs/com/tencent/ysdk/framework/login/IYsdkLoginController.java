package com.tencent.ysdk.framework.login;

/** Stand-in for YSDK's login controller (no YSDK here): the game reports its own login to it. */
public interface IYsdkLoginController
{
	void onGameLoginSuccess();
}

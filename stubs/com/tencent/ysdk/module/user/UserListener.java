package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's user listener (no YSDK here): sign-in, wakeup and relation results. */
public interface UserListener
{
	void OnLoginNotify( UserLoginRet loginRet );

	void OnWakeupNotify( WakeupRet wakeupRet );

	void OnRelationNotify( UserRelationRet relationRet );
}

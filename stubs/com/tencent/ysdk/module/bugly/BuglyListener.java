package com.tencent.ysdk.module.bugly;

/** Stand-in for YSDK's crash-report listener (no YSDK here): extra data for a crash report. */
public interface BuglyListener
{
	String OnCrashExtMessageNotify();

	byte[] OnCrashExtDataNotify();
}

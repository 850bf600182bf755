package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.framework.common.ePlatform;

import java.util.Map;

/**
 * Stand-in for YSDK's login UI settings (no YSDK here, and no login UI). Only the offered
 * platforms are kept, since the stand-in signs in on the first of them; the rest is taken and
 * dropped.
 */
public class YsdkLoginConfig
{
	public enum YsdkLoginUiOrientation
	{
		SENSOR_LANDSCAPE
	}

	private ePlatform[] mLoginPlatforms = new ePlatform[0];

	public ePlatform[] getLoginPlatforms()
	{
		return mLoginPlatforms;
	}

	public static class Builder
	{
		private final YsdkLoginConfig mConfig = new YsdkLoginConfig();

		public Builder configCouponViewShownInActivityClassName( String className ) { return this; }

		public Builder configYsdkAutoLogin( boolean autoLogin ) { return this; }

		public Builder configPrivacyInfo( Map<String, String> privacyInfo ) { return this; }

		public Builder configSkipYsdkAntiAddiction( boolean skip ) { return this; }

		public Builder configYsdkAntiAddictionDialog( boolean show ) { return this; }

		public Builder configShowCloseButton( boolean show ) { return this; }

		public Builder configShowLoginFailToast( boolean show ) { return this; }

		public Builder configLoginUiOrientation( YsdkLoginUiOrientation orientation ) { return this; }

		public Builder configLoginPlatform( ePlatform... platforms )
		{
			mConfig.mLoginPlatforms = platforms;
			return this;
		}

		public YsdkLoginConfig create()
		{
			return mConfig;
		}
	}
}

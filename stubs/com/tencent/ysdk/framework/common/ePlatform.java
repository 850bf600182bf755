package com.tencent.ysdk.framework.common;

/**
 * Stand-in for YSDK's sign-in platforms (no YSDK here): the platforms the game names, by number.
 */
public enum ePlatform
{
	None(0), QQ(1), WX(2), Phone(3);

	private final int mValue;

	ePlatform( int value )
	{
		mValue = value;
	}

	public int val()
	{
		return mValue;
	}

	/** The platform with that number, or None. */
	public static ePlatform getEnum( int value )
	{
		for( ePlatform platform : values() )
		{
			if( platform.mValue==value )
			{
				return platform;
			}
		}
		return None;
	}
}

/*
 * Hands itself to YSdk.Create from onCreate, after Activity's own onCreate, which Android requires
 * every override to call.
 */
package com.selvoRa.warofempire;

import android.app.Activity;
import android.os.Bundle;

import com.selvoRa.warofempire.ysdk.YSdk;

/**
 * The game's main activity, the one that YSdk names to YSDK. It installs the SDK.
 */
public class GameActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		YSdk.Create( this );
	}
}

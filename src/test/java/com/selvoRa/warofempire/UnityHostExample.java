/*
 * Runs one session in the order the game needs it. GameActivity creates the SDK, the notice is
 * agreed, and then come login, role report, two payments, UI login and logout. Every call is
 * followed by idle, so work posted to the main looper runs before the next call.
 */
package com.selvoRa.warofempire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the part of the game's Unity scripts, and no more. It builds GameActivity under
 * Robolectric, so that the manifest's application and activity create YSdk, then calls NSSdk.mSdk
 * as Unity's scripts do. The log goes to standard output: the "Unity" lines are the messages that
 * Unity gets, the "YSDKApi" lines what the game told YSDK. Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		Robolectric.buildActivity( GameActivity.class ).setup();
		NSSdk sdk = NSSdk.mSdk;

		sdk.InitSdk( "zh_CN" );
		idle();
		// 0 agrees to the privacy notice, and YSDK is initialised only after that.
		sdk.OnFirstGameNoticeResult( 0 );
		idle();
		sdk.LoginQq();
		idle();
		sdk.SavePlayerInfo( "{\"zoneId\":\"2\",\"zoneName\":\"Iron Gate\",\"roleId\":\"1001\",\"roleName\":\"Aldric\"}" );
		idle();
		// is_charge 0 answers Unity with no recharge; the next order, with is_charge 1, goes
		// through YSDKApi.recharge.
		sdk.Pay( "{\"order\":\"A-100\",\"notifyUrl\":\"https://pay.example/notify\",\"is_charge\":0}" );
		idle();
		sdk.Pay( "{\"zoneId\":\"2\",\"saveValue\":\"60\",\"order\":\"A-101\",\"notifyUrl\":\"https://pay.example/notify\",\"is_charge\":1}" );
		idle();
		sdk.GameLogin();
		idle();
		sdk.GameLogout();
		idle();
	}

	private static void idle()
	{
		// Robolectric's main looper holds posted tasks until they are run, and this runs them.
		shadowOf( Looper.getMainLooper() ).idle();
	}
}

/*
 * Each test clears the statics that outlive a test in the same JVM and then starts GameActivity
 * again, so a new YSdk is made. Those statics are mSdk, SPUtils's sSp, YSdkLoginUtils's sInstance,
 * the stub's login record and answerPaid. The helpers read the log back: unity parses the JSON
 * after the first space of each "Unity" line and filters it by api_name, told counts YSDKApi lines
 * by call name, and loginRecord reads what the stub keeps. Most tests begin with agreed, because
 * YSDK is initialised only after the privacy notice is agreed.
 */
package com.selvoRa.warofempire.ysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.selvoRa.warofempire.GameActivity;
import com.selvoRa.warofempire.NSSdk;
import com.selvoRa.warofempire.ysdk.utils.SPUtils;
import com.selvoRa.warofempire.ysdk.utils.YSdkLoginUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Starts the program as it starts (GameActivity creates YSdk), then plays Unity's part through
 * NSSdk.mSdk and YSDK's through the listeners that YSdk registered, and reads what Unity got (the
 * "Unity" log lines) and what YSDK was told (the "YSDKApi" log lines).
 */
@RunWith(RobolectricTestRunner.class)
public class YSdkTest
{
	private Activity mActivity;

	@Before
	public void freshStart() throws Exception
	{
		// mSdk is static, so without this reset it would still hold the previous test's YSdk.
		NSSdk.mSdk = null;
		// These fields are private statics, so they are cleared through reflection; a value cached
		// by an earlier test would carry that test's state into this one.
		clearStatic( SPUtils.class, "sSp" );
		clearStatic( YSdkLoginUtils.class, "sInstance" );
		// Drops the stub's login record. The "logout" line this logs is wiped by ShadowLog.clear
		// in start, so told("logout") counts only the test's own calls.
		YSDKApi.logout();
		YSDKApi.answerPaid = false;
		mActivity = start();
	}

	private static void clearStatic( Class<?> type, String name ) throws Exception
	{
		Field field = type.getDeclaredField( name );
		field.setAccessible( true );
		field.set( null, null );
	}

	private static Activity start()
	{
		// The log is cleared before the activity is built, so the lines its creation logs, such as
		// init and setUserListener, stay countable.
		ShadowLog.clear();
		return Robolectric.buildActivity( GameActivity.class ).setup().get();
	}

	private static YSdk sdk()
	{
		return (YSdk) NSSdk.mSdk;
	}

	/** Starts with the privacy notice agreed, so that YSDK is initialised. */
	private YSdk agreed()
	{
		// The log is cleared after agreeing, so tests count only what follows and not the init
		// that agreeing causes.
		sdk().OnFirstGameNoticeResult( 0 );
		ShadowLog.clear();
		return sdk();
	}

	private static void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}

	private static List<String> logs( String tag )
	{
		List<String> lines = new ArrayList<>();
		for( ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag) )
		{
			lines.add( item.msg );
		}
		return lines;
	}

	/** The messages that Unity got with that api_name. */
	private static List<JSONObject> unity( String apiName ) throws Exception
	{
		List<JSONObject> messages = new ArrayList<>();
		for( String line : logs("Unity") )
		{
			// The UnityPlayer stub logs "NSSdk.OnSdkMessage " followed by the JSON, so the JSON
			// starts after the first space.
			JSONObject json = new JSONObject( line.substring(line.indexOf(' ') + 1) );
			if( apiName.equals(json.getString("api_name")) )
			{
				messages.add( json );
			}
		}
		return messages;
	}

	private static JSONObject last( String apiName ) throws Exception
	{
		List<JSONObject> messages = unity( apiName );
		return messages.get( messages.size() - 1 );
	}

	private static long told( String call )
	{
		// The stub logs each name directly followed by "[", so "login[" does not match
		// "loginWithUi[" lines.
		return logs( "YSDKApi" ).stream().filter( line -> line.startsWith(call + "[") ).count();
	}

	private static UserLoginRet loginRecord()
	{
		UserLoginRet record = new UserLoginRet();
		// This goes through YSDKApi and so adds a getLoginRecord line. With no record kept, ret
		// becomes 1 and open_id stays null.
		YSDKApi.getLoginRecord( record );
		return record;
	}

	private static AlertDialog dialog()
	{
		// Null when no dialog has been shown in this test, which is what the wakeup test relies
		// on.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click( int button )
	{
		dialog().getButton( button ).performClick();
		idle();
	}

	//--------------------------------------------------------------------------
	@Test
	public void startInitialisesYsdkOnceThePrivacyNoticeIsAgreed()
	{
		assertEquals( 0, told("init") );
		sdk().OnFirstGameNoticeResult( 1 );
		assertEquals( 0, told("init") );
		assertFalse( SPUtils.getBoolean(mActivity, "KEY_PRIVACY", false) );

		sdk().OnFirstGameNoticeResult( 0 );
		assertEquals( 1, told("init") );
		assertTrue( SPUtils.getBoolean(mActivity, "KEY_PRIVACY", false) );

		// Relaunches with mSdk cleared. The saved KEY_PRIVACY makes the new YSdk initialise at
		// once, logging init and each listener exactly once after start's clear.
		NSSdk.mSdk = null;
		start();
		assertEquals( 1, told("init") );
		assertEquals( 1, told("setUserListener") );
		assertEquals( 1, told("setAntiAddictListener") );
	}

	@Test
	public void initSdkTellsUnity() throws Exception
	{
		sdk().InitSdk( "zh_CN" );
		assertEquals( 1, unity("Init").size() );
	}

	@Test
	public void loginSendsTheRecordAndReusesItOnASecondRequest() throws Exception
	{
		agreed().LoginWx();
		UserLoginRet record = loginRecord();
		JSONObject login = last( "GameLogin" );
		// playerid is the stub's open_id, and platform 2 is the stub's WX, matching LoginWx.
		assertEquals( record.open_id, login.getString("playerid") );
		assertEquals( 2, login.getInt("platform") );
		assertEquals( record.pf, login.getString("pf") );
		assertEquals( record.getPayToken(), login.getString("payToken") );
		assertEquals( 1, login.getInt("isauth") );

		// While a record is kept, a second request makes no second YSDKApi.login call. Unity gets
		// the kept record again, still on platform 2 although QQ was asked for.
		sdk().LoginQq();
		assertEquals( 1, told("login") );
		assertEquals( 2, unity("GameLogin").size() );
		assertEquals( 2, last("GameLogin").getInt("platform") );
	}

	@Test
	public void gameLoginGoesThroughTheLoginUi() throws Exception
	{
		agreed().GameLogin();
		// The stub's loginWithUi signs in and reports success at once. Its controller logs
		// onGameLoginSuccess only when YSdk reports the game login back.
		assertEquals( 1, told("loginWithUi") );
		assertEquals( 1, told("onGameLoginSuccess") );
		assertEquals( loginRecord().open_id, last("GameLogin").getString("playerid") );
		assertEquals( 1, last("GameLogin").getInt("isauth") );

		UserLoginRet closed = new UserLoginRet();
		closed.flag = 1001;
		YSdkLoginUtils.getInstance( null ).onYsdkLoginUiClose( closed );
		assertEquals( 1001, last("GameLogin").getInt("code") );
		assertEquals( 0, last("GameLogin").getInt("isauth") );

		// A kick-out sends GameLogout and, once the posted work runs, opens the login UI again,
		// which signs in once more.
		YSdkLoginUtils.getInstance( null ).onYsdkLoginKickOut( loginRecord() );
		idle();
		assertEquals( 1, unity("GameLogout").size() );
		assertEquals( 2, told("loginWithUi") );
		assertEquals( 1, last("GameLogin").getInt("isauth") );
	}

	@Test
	public void aFailedLoginRecordReachesUnity() throws Exception
	{
		agreed().LoginQq();
		// With the stub's record dropped, GameLogin neither opens the login UI nor reports a
		// signed-in player.
		YSDKApi.logout();
		sdk().GameLogin();
		assertEquals( 0, told("loginWithUi") );
		assertEquals( 0, last("GameLogin").getInt("isauth") );
	}

	@Test
	public void payAnswersAtOnceOrThroughRecharge() throws Exception
	{
		agreed().LoginQq();
		sdk().Pay( "{\"order\":\"A-1\",\"notifyUrl\":\"https://pay.test/n\",\"is_charge\":0}" );
		assertEquals( 0, told("recharge") );
		assertEquals( "A-1", last("Pay").getString("order") );
		assertEquals( 0, last("Pay").getInt("code") );

		sdk().Pay( "{\"zoneId\":\"7\",\"saveValue\":\"60\",\"order\":\"A-2\",\"notifyUrl\":\"https://pay.test/n\",\"is_charge\":1}" );
		// The stub logs recharge's arguments: zone 7, amount 60, isCanChange false, a non-empty
		// resData and the ext.
		assertTrue( logs("YSDKApi").stream().anyMatch( line -> line.matches("recharge\\[7, 60, false, [1-9]\\d* bytes, ysdkExt\\]") ) );
		JSONObject pay = last( "Pay" );
		// The stub answers unpaid (flag 4001), yet order, notifyUrl and player_id still come back
		// in the Pay message.
		assertTrue( pay.getInt("code")!=0 );
		assertEquals( "A-2", pay.getString("order") );
		assertEquals( "https://pay.test/n", pay.getString("notifyUrl") );
		assertEquals( loginRecord().open_id, pay.getString("player_id") );

		sdk().OnPayNotify( new PayRet() );
		assertEquals( 2, unity("Pay").size() );
	}

	@Test
	public void aPaidRechargeReachesUnity() throws Exception
	{
		// Set before the session, so the stub answers paid with realSaveNum parsed from saveValue,
		// 60 here.
		YSDKApi.answerPaid = true;
		agreed().LoginQq();
		sdk().Pay( "{\"saveValue\":\"60\",\"order\":\"A-3\",\"is_charge\":1}" );
		JSONObject pay = last( "Pay" );
		assertEquals( 0, pay.getInt("code") );
		assertEquals( 0, pay.getInt("payState") );
		assertEquals( 60, pay.getInt("realSaveNum") );
	}

	@Test
	public void theOrderTakesNumbersAndNumericStringsAndKeepsItsDefaults()
	{
		// A numeric saveValue and the string "1" for is_charge both work. The JSON gives no
		// zoneId, and the zone is logged as 1.
		agreed().Pay( "{\"saveValue\":60,\"is_charge\":\"1\"}" );
		assertTrue( logs("YSDKApi").stream().anyMatch( line -> line.matches("recharge\\[1, 60, false, .*, ysdkExt\\]") ) );
	}

	@Test
	public void savePlayerInfoReportsTheRole()
	{
		agreed().SavePlayerInfo( "{\"zoneId\":\"2\",\"zoneName\":\"North\",\"roleId\":\"1001\",\"roleName\":\"Aldric\"}" );
		// The stub logs the four role strings, 9 for fight, level and createTime, and a null ext
		// map.
		assertTrue( logs("YSDKApi").contains("reportGameRoleInfo[2, North, 1001, Aldric, 9, 9, 9, null]") );
	}

	@Test
	public void gameLogoutTellsUnityAndTheNextLoginGoesToYsdk() throws Exception
	{
		agreed().LoginQq();
		sdk().GameLogout();
		assertEquals( 0, last("GameLogout").getInt("code") );
		assertEquals( 1, told("logout") );
		// GameLogout dropped the kept record, so this login reaches YSDKApi.login again.
		sdk().LoginQq();
		assertEquals( 2, told("login") );
	}

	@Test
	public void wakeupActsOnItsFlag() throws Exception
	{
		WakeupRet wakeup = new WakeupRet();
		agreed().LoginQq();
		// Each flag takes its own path. 3302 with a record kept does nothing visible; 3303 with no
		// record opens a dialog whose neutral button sends GameLogin with isauth 0 and whose
		// positive button logs out; 3301 logs out at once.
		wakeup.flag = 3302;
		sdk().OnWakeupNotify( wakeup );
		assertNull( dialog() );
		assertEquals( 0, unity("GameLogout").size() );

		YSDKApi.logout();
		wakeup.flag = 3303;
		sdk().OnWakeupNotify( wakeup );
		click( AlertDialog.BUTTON_NEUTRAL );
		assertEquals( 0, last("GameLogin").getInt("isauth") );
		sdk().OnWakeupNotify( wakeup );
		click( AlertDialog.BUTTON_POSITIVE );
		assertEquals( 1, unity("GameLogout").size() );

		wakeup.flag = 3301;
		sdk().OnWakeupNotify( wakeup );
		assertEquals( 2, unity("GameLogout").size() );
	}

	@Test
	public void antiAddictionShowsOneDialogAtATime() throws Exception
	{
		AntiAddictRet instruction = new AntiAddictRet();
		// Type 1 opens a non-cancelable dialog titled from the instruction. While it is open, a
		// type 3 instruction opens no second dialog but is still reported to YSDK.
		instruction.ruleFamily = "xg_work_tip";
		instruction.type = 1;
		instruction.title = "Play time";
		agreed().onTimeLimitNotify( instruction );
		assertFalse( shadowOf(dialog()).isCancelable() );
		assertEquals( "Play time", shadowOf(dialog()).getTitle() );
		AlertDialog first = dialog();
		instruction.type = 3;
		sdk().onLoginLimitNotify( instruction );
		assertEquals( first, dialog() );
		assertEquals( 1, told("reportAntiAddictExecute") );
		// With modal 0, OK closes the dialog without a logout; with modal 1 below, OK sends
		// GameLogout.
		click( AlertDialog.BUTTON_POSITIVE );
		assertEquals( 0, unity("GameLogout").size() );

		instruction.modal = 1;
		sdk().onLoginLimitNotify( instruction );
		assertEquals( 2, told("reportAntiAddictExecute") );
		click( AlertDialog.BUTTON_POSITIVE );
		assertEquals( 1, unity("GameLogout").size() );

		// Type 4, and type 2 with ret 1, are not reported, so the count stays 2.
		instruction.type = 4;
		sdk().onTimeLimitNotify( instruction );
		instruction.type = 2;
		instruction.ret = 1;
		sdk().onTimeLimitNotify( instruction );
		assertEquals( 2, told("reportAntiAddictExecute") );

		sdk().onWindowClose();
		assertEquals( "请重新登录游戏", ShadowToast.getTextOfLatestToast() );
	}

	@Test
	public void aFailedLoginNotifyTellsUnityAndThePlayer() throws Exception
	{
		UserLoginRet failed = new UserLoginRet();
		failed.ret = 1;
		failed.flag = 1004;
		// Flag 1004 with ret 1 reaches Unity as a Log message and the player as a toast, both with
		// the same text. Flag 10002 reaches Unity instead as a failed GameLogin with that code.
		agreed().OnLoginNotify( failed );
		assertEquals( "手机未安装手Q，请安装后重试", last("Log").getString("msg") );
		assertEquals( "手机未安装手Q，请安装后重试", ShadowToast.getTextOfLatestToast() );

		failed.flag = 10002;
		sdk().OnLoginNotify( failed );
		assertEquals( 10002, last("GameLogin").getInt("code") );
		assertEquals( 0, last("GameLogin").getInt("isauth") );
	}

	@Test
	public void theCrashMessageCarriesTheTimeOnA24HourClock()
	{
		TimeZone zone = TimeZone.getDefault();
		// Picks a zone where the hour is now 15, so a 12-hour clock would print 03 and fail. At
		// 09:00 UTC, offset = (15-9+24)%24 = 6, giving GMT+6. At 19:00 UTC, offset = 20, which
		// becomes -4, giving GMT-4.
		int offset = ( 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24 ) % 24;
		TimeZone.setDefault( TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)) );
		try
		{
			SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
			String before = format.format( new Date() );
			String message = sdk().OnCrashExtMessageNotify();
			String after = format.format( new Date() );
			// before and after bracket the call, so a second that ticks over during it still
			// matches one of them.
			assertTrue( message, message.endsWith(" on " + before) || message.endsWith(" on " + after) );
		}
		finally
		{
			// The default zone is JVM-wide, so it must be restored for the other tests.
			TimeZone.setDefault( zone );
		}
	}
}

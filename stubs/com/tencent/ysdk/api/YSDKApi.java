package com.tencent.ysdk.api;

import android.app.Activity;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for YSDK, Tencent's sign-in, payment and anti-addiction services, which no registry
 * serves: no server and no UI. Each call logs one line under the tag "YSDKApi" with its name and
 * arguments. A sign-in keeps a login record of the stand-in's own making. recharge is a billing
 * stand-in and answers unpaid unless a test sets answerPaid. Wakeups, kick-outs, anti-addiction
 * instructions and crashes come from YSDK's servers, so the stand-in never raises them.
 */
public class YSDKApi
{
	private static final String TAG = "YSDKApi";

	/** Only a test's own call sets this; recharge then answers paid. */
	public static boolean answerPaid = false;

	private static UserListener sUserListener = null;
	private static BuglyListener sBuglyListener = null;
	private static AntiAddictListener sAntiAddictListener = null;
	private static AntiRegisterWindowCloseListener sAntiRegisterWindowCloseListener = null;
	private static UserLoginRet sLoginRecord = null;

	private static void log( String call, Object... args )
	{
		Log.i( TAG, call + Arrays.toString(args) );
	}

	public static void init() { log( "init" ); }

	public static void setMainActivity( String activityName ) { log( "setMainActivity", activityName ); }

	public static void setAntiAddictLogEnable( boolean enable ) { log( "setAntiAddictLogEnable", enable ); }

	public static void setAntiAddictGameStart() { log( "setAntiAddictGameStart" ); }

	public static void setAntiAddictGameEnd() { log( "setAntiAddictGameEnd" ); }

	public static void setUserListener( UserListener listener )
	{
		log( "setUserListener", listener );
		sUserListener = listener;
	}

	public static void setBuglyListener( BuglyListener listener )
	{
		log( "setBuglyListener", listener );
		sBuglyListener = listener;
	}

	public static void setAntiAddictListener( AntiAddictListener listener )
	{
		log( "setAntiAddictListener", listener );
		sAntiAddictListener = listener;
	}

	public static void setAntiRegisterWindowCloseListener( AntiRegisterWindowCloseListener listener )
	{
		log( "setAntiRegisterWindowCloseListener", listener );
		sAntiRegisterWindowCloseListener = listener;
	}

	//--------------------------------------------------------------------------
	/** Signs in on platform and hands a copy of the login record to the user listener. */
	public static void login( ePlatform platform )
	{
		log( "login", platform );
		signIn( platform );
		if( sUserListener!=null )
		{
			// The listener runs before login returns; in YSDK the result arrives later, once the
			// platform's sign-in completes.
			sUserListener.OnLoginNotify( copyRecord(new UserLoginRet()) );
		}
	}

	/** Shows no UI: signs in on the first platform that config offers. */
	public static void loginWithUi( YsdkLoginConfig config, Activity activity, SimpleYsdkLoginCallback callback )
	{
		ePlatform[] platforms = config.getLoginPlatforms();
		log( "loginWithUi", Arrays.toString(platforms), activity );
		signIn( platforms[0] );
		callback.onYsdkLoginSuccess( copyRecord(new UserLoginRet()), () -> log("onGameLoginSuccess") );
	}

	private static void signIn( ePlatform platform )
	{
		UserLoginRet record = new UserLoginRet();
		record.platform = platform.val();
		// Every sign-in makes a new random open_id and pay token, so the same player gets a new id
		// each time; YSDK keeps a player's open_id.
		record.open_id = UUID.randomUUID().toString().replace( "-", "" ).toUpperCase( Locale.ROOT );
		record.pf = "ysdk_" + platform.name().toLowerCase( Locale.ROOT );
		record.pf_key = Integer.toHexString( (record.open_id + record.pf).hashCode() );
		record.pay_token = UUID.randomUUID().toString();
		sLoginRecord = record;
	}

	private static UserLoginRet copyRecord( UserLoginRet to )
	{
		to.ret = sLoginRecord.ret;
		to.flag = sLoginRecord.flag;
		to.open_id = sLoginRecord.open_id;
		to.platform = sLoginRecord.platform;
		to.pf = sLoginRecord.pf;
		to.pf_key = sLoginRecord.pf_key;
		to.pay_token = sLoginRecord.pay_token;
		return to;
	}

	/** Copies the kept login record into loginRet, or sets a non-zero ret when none is kept. */
	public static void getLoginRecord( UserLoginRet loginRet )
	{
		log( "getLoginRecord" );
		if( sLoginRecord==null )
		{
			loginRet.ret = 1;
			return;
		}
		copyRecord( loginRet );
	}

	public static void logout()
	{
		log( "logout" );
		sLoginRecord = null;
	}

	/** Answers whether a login record is kept. */
	public static boolean switchUser( boolean useWakeupAccount )
	{
		log( "switchUser", useWakeupAccount );
		return sLoginRecord!=null;
	}

	//--------------------------------------------------------------------------
	/** Answers unpaid (flag 4001, the player cancelled) unless answerPaid is set. */
	public static void recharge( String zoneId, String saveValue, boolean isCanChange, byte[] resData,
								 String ysdkExt, PayListener listener )
	{
		log( "recharge", zoneId, saveValue, isCanChange,
			 resData==null ? null : resData.length + " bytes", ysdkExt );
		PayRet payRet = new PayRet();
		payRet.platform = sLoginRecord==null ? 0 : sLoginRecord.platform;
		if( answerPaid )
		{
			payRet.realSaveNum = Integer.parseInt( saveValue );
		}
		else
		{
			payRet.ret = 1;
			payRet.flag = 4001;
			payRet.payState = 1;
		}
		// Answers before recharge returns; YSDK answers only after its payment screen is done.
		listener.OnPayNotify( payRet );
	}

	public static void reportGameRoleInfo( String zoneId, String zoneName, String roleId, String roleName,
										   long fight, long level, long createTime, Map<String, String> ext )
	{
		log( "reportGameRoleInfo", zoneId, zoneName, roleId, roleName, fight, level, createTime, ext );
	}

	public static void reportAntiAddictExecute( AntiAddictRet antiAddictRet, long time )
	{
		log( "reportAntiAddictExecute", antiAddictRet.ruleFamily, antiAddictRet.type, antiAddictRet.title, time );
	}
}

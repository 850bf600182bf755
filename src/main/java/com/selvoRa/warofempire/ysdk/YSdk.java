/*
 * Bridges the game's Unity layer to the YSDK library for login, payment, role reporting and
 * anti-addiction control. Calls from the game, such as LoginQq, Pay, SavePlayerInfo and
 * GameLogout, are posted to the run activity's UI thread, where YSDK is called. YSDK answers
 * through the listener methods this class implements, and each result is serialized with
 * SdkCustomData2Json and passed to SendMessageToUnity. YSDK is initialised only once a stored
 * privacy flag is true, either when the activity is set or when the first-game notice is agreed.
 * mLoginRet caches a successful login, and mLastPayData holds the single order waiting for its pay
 * callback.
 */
package com.selvoRa.warofempire.ysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.selvoRa.warofempire.NSSdk;
import com.selvoRa.warofempire.ysdk.utils.AppUtils;
import com.selvoRa.warofempire.ysdk.utils.SPUtils;
import com.selvoRa.warofempire.ysdk.utils.YSdkLoginUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A single instance, made by Create, implements all five YSDK listener interfaces, so user,
 * crash-report, pay and anti-addiction callbacks all arrive on this object and share its fields.
 */
public class YSdk extends NSSdk
		implements    UserListener, BuglyListener, PayListener,
					AntiAddictListener, AntiRegisterWindowCloseListener
{ 

	private static final String TAG = "YSdk";
	/**
	 * Built once in InitLoginConfig and read only by YSdkGameLoginEx when it opens the YSDK login
	 * UI.
	 */
	private YsdkLoginConfig ysdkLoginConfig = null;
	/**
	 * Only one order is tracked: each Pay replaces it, and it is reset to null once its result has
	 * gone to Unity.
	 */
	private YSdkOrderData	mLastPayData = null;
	/**
	 * Stays null until UserLoginSuc gets a login record with ret 0; YSdkLogout sets it back to
	 * null, so the next login request goes to YSDK again.
	 */
	private UserLoginRet	mLoginRet = null;
	/**
	 * True while an anti-addiction dialog is showing; ExecuteInstruction opens no second dialog
	 * until the button handler clears it.
	 */
	private boolean			mAntiAddictExecuteState = false;
	
	//--------------------------------------------------------------------------
	private YSdk()
	{}
	
	public static void Create( Activity mainAct )
	{
		// Only the first call builds the instance; later calls ignore their activity argument.
		if( NSSdk.mSdk==null )
        {
			NSSdk.mSdk = new YSdk();
			// Calling SetRunActivity here also builds the login config and runs the privacy check,
			// because this class overrides SetRunActivity.
			NSSdk.mSdk.SetRunActivity( mainAct );
        }
	}

	@Override
	public void InitSdk(String strLoc)
	{
		super.InitSdk(strLoc);
		// After base initialisation, Unity gets a message whose api_name is "Init" and that
		// carries no other data.
		SdkApiData apiData=new SdkApiData();
		apiData.api_name="Init";
		SendMessageToUnity(SdkCustomData2Json(apiData));
	}

	//--------------------------------------------------------------------------
	@Override
	public void SetRunActivity( Activity mainAct )
	{
		super.SetRunActivity(mainAct);
		// Both init steps read mRunAct, so they run after the base call.
		InitLoginConfig();
	    InitPrivacyView();
	}
	
	//--------------------------------------------------------------------------
	private void InitLoginConfig()
	{
		// Keys are the link titles shown in the login UI's privacy text, and values are the pages
		// they open; the map goes to configPrivacyInfo.
		Map<String, String> map = new HashMap<String, String>();
		map.put("《服务协议》", "https://legal.example/tx/1.html");
	    map.put("《隐私协议》", "https://legal.example/tx/2.html");
	    map.put("《儿童隐私保护声明》", "https://legal.example/tx/4.html");
	    map.put("《个人信息收集清单》", "https://legal.example/tx/3.html");
	    map.put("《第三方共享信息清单》", "https://legal.example/tx/5.html");
	    // Enables auto login and the YSDK anti-addiction dialog, offers QQ, WeChat and phone login
	    // in sensor landscape, and ties the coupon view to the run activity's class.
	    ysdkLoginConfig = new YsdkLoginConfig.Builder()
                .configCouponViewShownInActivityClassName(mRunAct.getClass().getName())
                .configYsdkAutoLogin(true)
                .configPrivacyInfo(map)
                .configSkipYsdkAntiAddiction(false)
                .configYsdkAntiAddictionDialog(true)
                .configLoginPlatform(ePlatform.QQ, ePlatform.WX, ePlatform.Phone)
                .configShowCloseButton(true)
                .configShowLoginFailToast(true)
                .configLoginUiOrientation(YsdkLoginConfig.YsdkLoginUiOrientation.SENSOR_LANDSCAPE)
                .create();
	}

	/**
	 * Registers this object as the user, crash, anti-addiction and register-window-close listener
	 * after YSDKApi.init. It is only reached after privacy has been agreed, either from
	 * InitPrivacyView or from OnFirstGameNoticeResult.
	 */
	private void InitYSdkCallbacks()
	{
		YSDKApi.init();
		YSDKApi.setMainActivity( "com.selvoRa.warofempire.GameActivity" );
		YSDKApi.setUserListener(this);
		YSDKApi.setBuglyListener(this);
		YSDKApi.setAntiAddictListener(this); // 防沉迷回调
        YSDKApi.setAntiRegisterWindowCloseListener(this);
        YSDKApi.setAntiAddictLogEnable(false); // disable antiAddiction log
	}
	
	//--------------------------------------------------------------------------
	private void InitPrivacyView()
	{
	    AppUtils.updateActivity(mRunAct);
	    // The flag defaults to false, so on a first run YSDK stays uninitialised until the player
	    // agrees to the privacy notice.
	    boolean open = SPUtils.getBoolean( mRunAct, SPUtils.KEY_PRIVACY, false );
	    if( open ) {
	    	InitYSdkCallbacks();
	    }
	}

	@Override
	public void OnFirstGameNoticeResult(int iResult)
	{
		// Only result 0 does anything; any other value leaves YSDK uninitialised and stores
		// nothing.
		switch(iResult)
        {
	        // privacy notice agreed
	        case 0:
	        {
	        	mRunAct.runOnUiThread(new Runnable()
				{
					public void run()
					{
				         // The flag is stored before initialising, so on the next launch
				         // InitPrivacyView starts YSDK without waiting for the notice.
				         SPUtils.putBoolean( mRunAct, SPUtils.KEY_PRIVACY, true );
				         InitYSdkCallbacks();
					}
				} );
	        }
        }
	}
	
	//--------------------------------------------------------------------------
    @Override
    public void Signin()
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkSignin();
			}
		} );
    }
    
    private void YSdkSignin()
    {
    	
    }

	//--------------------------------------------------------------------------
    @Override
    public void LoginQq()
    {
    	// QQ passes 1 and WeChat passes 2; YSdkGameLogin converts the number with
    	// ePlatform.getEnum.
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkGameLogin( 1 );
			}
		} );
    }
    @Override
    public void LoginWx()
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkGameLogin( 2 );
			}
		} );
    }
    @Override
    public void GameLogin()
    {
    	// Unlike LoginQq and LoginWx, this opens YSDK's own login UI, where the player picks the
    	// platform.
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkGameLoginEx();
			}
		} );
    }

	//--------------------------------------------------------------------------
    @Override
    public void SavePlayerInfo(final String jstr)
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkSetPlayerInfo(jstr);
			}
		} );
    }

	//--------------------------------------------------------------------------
    @Override
    public void GameCertification()
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkCertification();
			}
		} );
    }
    private void YSdkCertification()
    {
    	
    }

	//--------------------------------------------------------------------------
    @Override
    public void Pay(final String jstr)
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkPay(jstr);
			}
		} );
    }

	//--------------------------------------------------------------------------
    @Override
    public void GameExit()
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
				YSdkGameExit();
			}
		} );
    }
    private void YSdkGameExit()
    {
    	
    }

	//--------------------------------------------------------------------------
    private void YSdkSetPlayerInfo(String jstr)
    {
    	// CopyJson2Object fills the role's zone and role fields from the game's JSON. The three 9L
    	// values and the null are passed unchanged for every call, whatever the JSON holds.
    	YSdkRoleData data = new YSdkRoleData();
    	CopyJson2Object( data, jstr );
    	YSDKApi.reportGameRoleInfo( data.zoneId, data.zoneName, data.roleId, data.roleName,
    								9L, 9L, 9L, null );
    }

    /**
     * Public field names are the keys read from the game's role JSON.
     */
    public class YSdkRoleData
    {
    	public String zoneId = null;
    	public String zoneName = null;
    	public String roleId = null;
    	public String roleName = null;
    	
    	public YSdkRoleData()
    	{}
    };

	//--------------------------------------------------------------------------
    private void YSdkPay(String jstr)
    {
    	mLastPayData = new YSdkOrderData();
    	CopyJson2Object( mLastPayData, jstr );
    	// Orders with is_charge 0 or below never reach YSDK. For example, is_charge 0 sends Unity
    	// a Pay message carrying the order and notifyUrl, with code and payment fields left at 0
    	// or null, because no PayRet exists.
    	if( mLastPayData.is_charge<=0 )
    	{
    		SendYSdkPayResult2Unity( mLastPayData, null );
    		mLastPayData = null;
    		return;
    	}
    	
    	// If the asset cannot be opened, the stack trace is printed and recharge is still called
    	// with a null image buffer.
    	byte[] buffer = null;
    	AssetManager assetManager = mRunAct.getAssets();
		// Try-with-resources closes the asset stream. The bitmap is then re-encoded as PNG at
		// quality 100 to get the bytes YSDK takes.
		try( InputStream input = assetManager.open("sample_yuanbao.png") )
		{
		    Bitmap bitmap = BitmapFactory.decodeStream( input );
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    bitmap.compress( Bitmap.CompressFormat.PNG, 100, baos );
			buffer = baos.toByteArray();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		
		SendLog2Unity( "zoneId="+mLastPayData.zoneId+",saveValue="+mLastPayData.saveValue );
    	// Passing this as the PayListener routes the outcome to OnPayNotify, which reports the
    	// order and then clears mLastPayData.
    	YSDKApi.recharge( mLastPayData.zoneId, mLastPayData.saveValue, false,
    					  buffer, mLastPayData.ysdkExt, this );
    	
    }

    public class YSdkOrderData
    {
    	/**
    	 * These defaults apply to any key the pay JSON does not overwrite.
    	 */
    	public String zoneId = "1";
    	public String saveValue = "1";
    	public String ysdkExt = "ysdkExt";
    	public String order = null;
    	public String notifyUrl = null;
    	public int is_charge = 0;
    	public int platform = 0;
    	
    	public YSdkOrderData()
    	{}
    }

	//--------------------------------------------------------------------------
    private void YSdkGameLogin( int platform )
	{
		// With a cached login, YSDK login is skipped, and UserLoginSuc re-reads the record and
		// sends it to Unity again.
		if( mLoginRet != null )
		{
			UserLoginSuc();
			return;
		}

		YSDKApi.login( ePlatform.getEnum( platform ) );
	}

	private void YSdkGameLoginEx()
	{
	    if( mLoginRet != null )
	    {
			UserLoginSuc();
			return;
		}
	    
		// The login UI is given a YSdkLoginUtils instance built with this object, along with the
		// shared config and the run activity.
		YSdkLoginUtils loginUi = YSdkLoginUtils.getInstance(this);
		YSDKApi.loginWithUi(ysdkLoginConfig, mRunAct, loginUi);
	}
	
	//--------------------------------------------------------------------------
    @Override
    public void GameLogout()
    {
    	mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
		    	YSdkLogout();
			}
		} );
    }
	
	//--------------------------------------------------------------------------
	@Override
	public void OnLoginNotify(UserLoginRet loginRet)
	{
        String str = null;
        // Flag 0 completes the login through UserLoginSuc. Flag 10002 sends Unity a failed
        // GameLogin through UserLoginUiClose. Every other flag only picks the text to log and
        // maybe show.
        switch( loginRet.flag )
        {
            case 0:
            {
                UserLoginSuc();
                str = "LoginSuccess";
            }
            break;
            case 1004:
            {
                str = "手机未安装手Q，请安装后重试";
            }
            break;
            case 1005:
            {
                str = "手机手Q版本太低，请升级后重试";
            }
            break;
            case 2000:
            {
                str = "手机未安装微信，请安装后重试";
            }
            break;
            case 2001:
            {
                str = "手机微信版本太低，请升级后重试";
            }
            break;
            case 3100:
            {
                str = "您尚未登录或者之前的登录已过期，请重试";
            }
            break;
            case 3103:
            {
                str = "您的账号没有进行实名认证，请完成实名认证后重试";
            }
            break;
            case 3101:
            {
                str = "您的账号没有进行实名认证，请实名认证后重试";
            }
            break;
            case 1001:
            {
                str = "用户取消授权，请重试";
            }
            break;
            case 1002:
            {
                str = "QQ登录失败，请重试";
            }
            break;
            case 1003:
            {
                str = "QQ登录异常，请重试";
            }
            break;
            case 2002:
            {
            	str = "用户取消微信授权，请重试";
            }
            break;
            case 2003:
            {
            	str = "用户拒绝了授权，请重试";
            }
            break;
            case 2004:
            {
            	// This case shows its own toast.
            	Toast.makeText( mRunAct, "微信登录失败，请重试", Toast.LENGTH_LONG ).show();
            }
            break;
            case 9000:
            {
                str = "手机号登录校验失败，请重启重试";
            }
            break;
            case 3104:
            {
                str = "免登录校验失败，请重启重试";
            }
            break;
            case 3105:
            {
                str = "您已退出登录，请重新登录";
            }
            break;
            case 10002:
            {
            	UserLoginUiClose(loginRet);
            }
            break;
            default:
            {
                str = "Other error " + loginRet.toString();
            }
        }

        // str is still null for flags 2004 and 10002, and it is passed on as null in those cases.
        SendLog2Unity( str );

		// The toast depends on ret, not flag, and is skipped where no text was set (2004, 10002).
		if( loginRet.ret != 0 && str != null )
		{
			Toast.makeText(mRunAct, str, Toast.LENGTH_LONG).show();
		}
	}
	
	//--------------------------------------------------------------------------
	@Override
	public void OnWakeupNotify(WakeupRet wakeupRet)
	{
		// Flag 3302 is ignored and 3303 asks the player which account to use. 3301 and every other
		// flag log out.
		if( 3302 != wakeupRet.flag )
		{
			if( 3303 == wakeupRet.flag )
			{
				ChoseUserToLogin();        
			}
			else if( 3301 == wakeupRet.flag )
			{
				GameLogout();
			}
			else
			{
				GameLogout();
			}
		}
	}
	
	//--------------------------------------------------------------------------
	@Override
	public String OnCrashExtMessageNotify()
	{
		Date date = new Date();
        // SimpleDateFormat uses the device's default locale and time zone, so the stamp is in
        // local time.
        return "new Upload extra crashing message for bugly on "+(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
	}

	//--------------------------------------------------------------------------
	@Override
	public byte[] OnCrashExtDataNotify()
	{
		// Returning null attaches no extra binary data to crash reports.
		return null;
	}
	
	//--------------------------------------------------------------------------
	@Override
	public void OnRelationNotify(UserRelationRet ret)
	{
	}
	
	//--------------------------------------------------------------------------
	@Override
	public void OnPayNotify(PayRet payRet)
	{
		String str = null;
		// When ret is 0 the text comes from payState (0 paid, 1 cancelled, -1 unknown, 2 error);
		// otherwise it comes from flag. Example: ret 0 with payState 1 gives the cancel text. A
		// payState outside these four leaves str null, so nothing is logged.
		if( payRet.ret==0)
		{
			switch( payRet.payState )
			{
				case 0:
                	str = "用户支付成功，支付金额" + payRet.realSaveNum + ";"
                			+ "使用渠道：" + payRet.payChannel + ";"
							+ "发货状态：" + payRet.provideState + ";"
                			+ "业务类型：" + payRet.extendInfo + ";"
                			+ "建议查询余额：" + payRet.toString();

					break;
				case 1:
					str = "用户取消支付：" + payRet.toString();
					break;
				case -1:
					str = "用户支付结果未知，建议查询余额：" + payRet.toString();
					break;
				case 2:
					str = "支付异常" + payRet.toString();
					break;
			}
		}
		else
		{
			switch( payRet.flag )
			{
				case 4002:
					str = "支付失败，参数错误" + payRet.toString();
					break;
				case 3100:
					str = "登录态过期，请重新登录：" + payRet.toString();
					break;
				case 4001:
					str = "用户取消支付：" + payRet.toString();
					break;
				default:
				 	str = "支付异常"  + payRet.toString();
			}
		}
		
		// The result goes to Unity before mLastPayData is cleared. If no order is held,
		// SendYSdkPayResult2Unity returns and Unity gets nothing.
		SendYSdkPayResult2Unity( mLastPayData, payRet );
		mLastPayData = null;
		
		if( str!=null )
		{
			SendLog2Unity( str );
		}
	}
	
	//--------------------------------------------------------------------------
	@Override
	public void onTimeLimitNotify(AntiAddictRet antiAddictRet)
	{
		// Only ret 0 is acted on. The ruleFamily switch changes nothing, so every family reaches
		// ExecuteInstruction.
		if( antiAddictRet.ret == 0 )
		{
			switch(antiAddictRet.ruleFamily)
			{
				case "xg_holiday_noplay":
					// 节假日游玩时间限制
					break;
				case "xg_holiday_tip":
					// 节假日游玩时间内提示
					break;
				case "xg_work_noplay":
					// 非节假日游玩时间限制
					break;
				case "xg_work_tip":
					// 非节假日游玩时间内提示
					break;
				case "xg_alltime_noplaytime":
					// 总游玩时间弹框提示
					break;
			}
			//默认的处理方式
			ExecuteInstruction(antiAddictRet);
		}
	}
	
	//--------------------------------------------------------------------------
	@Override
	public void onLoginLimitNotify(AntiAddictRet antiAddictRet)
	{
		// Same handling as onTimeLimitNotify, with one more empty case; the login-limit result
		// also goes to ExecuteInstruction whenever ret is 0.
		if( antiAddictRet.ret == 0 )
		{
			switch(antiAddictRet.ruleFamily)
			{
				case "xg_holiday_noplay":
					// 节假日游玩时间限制
					break;
				case "xg_guset":
					break;
				case "xg_holiday_tip":
					// 节假日游玩时间内提示
					break;
				case "xg_work_noplay":
					// 非节假日游玩时间限制
					break;
				case "xg_work_tip":
					// 非节假日游玩时间内提示
					break;
				case "xg_alltime_noplaytime":
					// 总游玩时间弹框提示
					break;
			}
			//默认的处理方式
			ExecuteInstruction(antiAddictRet);
		}
	}
	
	//--------------------------------------------------------------------------
	@Override
	public void onWindowClose()
	{
		// Runs when YSDK's real-name registration window closes; it only shows a toast and does
		// not log out.
		Toast.makeText(mRunAct, "请重新登录游戏", Toast.LENGTH_LONG).show();
	}
	
	//--------------------------------------------------------------------------
	public void UserLoginSuc()
	{
		// The login record is read from YSDK rather than taken from the callback. If its ret is
		// not 0, Unity gets a failed GameLogin (isauth 0) and mLoginRet keeps its old value.
		UserLoginRet loginRet=new UserLoginRet();
		YSDKApi.getLoginRecord(loginRet);
		if( loginRet.ret!=0 )
		{
			SendMessageToUnity( YSdkUserData2Json( "GameLogin", 0, loginRet.open_id, 0, loginRet ) );
			return;
		}

		mLoginRet = loginRet;
		String userdata = YSdkUserData2Json( "GameLogin", 0, loginRet.open_id, 1, loginRet );
		SendMessageToUnity( userdata );

		// Anti-addiction play timing starts only after a successful login; YSdkLogout ends it.
		YSDKApi.setAntiAddictGameStart();
	}


	//--------------------------------------------------------------------------
	public void UserLoginUiClose(UserLoginRet loginRet)
	{
		// OnLoginNotify passes a non-null record with flag 10002, so Unity gets code 10002 either
		// way. playerid is "error" and isauth is 0, and no platform fields are added because
		// loginRet is null.
		int nCode = 10002;
		if(loginRet!=null)
		{
			nCode = loginRet.flag;
		}
		String userdata = YSdkUserData2Json( "GameLogin", nCode, "error", 0, null );
		SendMessageToUnity( userdata );
	}
	
	//--------------------------------------------------------------------------
	public void OnYsdkLoginKickOut()
	{
		// The logout runs at once on the calling thread, and GameLogin then posts the login UI to
		// the UI thread, so the UI opens after the cached login is cleared.
		YSdkLogout();
		GameLogin();
	}

	//--------------------------------------------------------------------------
	private void YSdkLogout()
	{
		Toast.makeText(mRunAct, "游戏登出", Toast.LENGTH_LONG).show();
		// Cleared before YSDK logout, so a login request made during or after logout goes to YSDK
		// instead of replaying the old record.
		mLoginRet = null;
		YSDKApi.logout();
		SendLogoutToUnity();
 		YSDKApi.setAntiAddictGameEnd();
	}
	
	//--------------------------------------------------------------------------
	private void ChoseUserToLogin()
	{
		// The dialog offers the local account, switchUser(false), which logs out if switching
		// fails. It also offers the launching account, switchUser(true), which re-sends the
		// current login record if switching fails. Dismissing the dialog runs neither action.
		mRunAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(mRunAct);
				builder.setTitle("异账号提示");
				builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
				builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if (!YSDKApi.switchUser(false))
						{
				    		GameLogout();
						}
					}
				});
				builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if (!YSDKApi.switchUser(true))
						{
				    		UserLoginSuc();
						}
					}
				});
				builder.show();
			}
		} );
	}
	
	//--------------------------------------------------------------------------
	private void ExecuteInstruction(final AntiAddictRet antiAddictRet)
	{
		// modal is copied into a final local so the click listener can read it; modal 1 logs the
		// player out when the button is pressed.
		final int modal = antiAddictRet.modal;
		// Types 1 and 2 share a case and type 3 runs the same code; any other type is ignored. If
		// a dialog is already showing, the new instruction is neither shown nor reported.
		switch(antiAddictRet.type)
		{
			case 1:
			case 2:
			{
				if(mAntiAddictExecuteState==false)
				{
					mAntiAddictExecuteState = true;
					AlertDialog.Builder builder = new AlertDialog.Builder(mRunAct);
					builder.setTitle(antiAddictRet.title);
					builder.setMessage(antiAddictRet.content);
					builder.setPositiveButton("知道了", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							if (modal == 1)
							{
								GameLogout();
							}
							//游戏防沉迷状态执行完毕
							ChangeExecuteState(false);
						}
					});
					// Not cancelable, so the only way to close the dialog is the button, which is
					// also the only place the busy flag is cleared.
					builder.setCancelable(false);
					builder.show();
					//上报游戏防沉迷指令的执行情况
					YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
				}
				break;
			}
			case 3:
			{
				if(mAntiAddictExecuteState==false)
				{
					mAntiAddictExecuteState = true;
					AlertDialog.Builder builder = new AlertDialog.Builder(mRunAct);
					builder.setTitle(antiAddictRet.title);
					builder.setMessage(antiAddictRet.content);
					builder.setPositiveButton("知道了", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							if (modal == 1)
							{
								GameLogout();
							}
							//游戏防沉迷状态执行完毕
							ChangeExecuteState(false);
						}
					});
					builder.setCancelable(false);
					builder.show();
					//上报游戏防沉迷指令的执行情况
					YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
				}
				break;
			}
		}
	}
	
	//--------------------------------------------------------------------------
	private void ChangeExecuteState(boolean bValue)
	{
		mAntiAddictExecuteState = bValue;
	}
	
	//--------------------------------------------------------------------------
	private void SendYSdkPayResult2Unity( YSdkOrderData orderData, PayRet payRet )
	{
		// A null order means there is nothing to report, so nothing is sent.
		if( orderData==null )
		{
			return;
		}
		
		YSdkPayData data = new YSdkPayData();
		UserLoginRet loginRet = new UserLoginRet();
		// Player fields come from the login record at send time, not from the time Pay was called.
		YSDKApi.getLoginRecord(loginRet);
		data.player_id = loginRet.open_id;
		data.platform = loginRet.platform;
		data.pf = loginRet.pf;
		data.pf_key = loginRet.pf_key;
		data.payToken = loginRet.getPayToken();
		data.api_name = "Pay";
		data.order = orderData.order;
		data.notifyUrl = orderData.notifyUrl;
		// payRet is null only for orders with no charge; code and all payment fields then keep
		// their 0 or null defaults.
		if( payRet!=null )
		{
			data.code = payRet.ret;
			data.payPlatform = payRet.platform;
			data.realSaveNum = payRet.realSaveNum;
			data.payChannel = payRet.payChannel;
			data.provideState = payRet.provideState;
			data.payState = payRet.payState;
			data.extendInfo = payRet.extendInfo;
		}

		SendMessageToUnity( SdkCustomData2Json(data) );
	}
	
    /**
     * Builds the GameLogin message. desc, payToken and the platform fields are filled only from a
     * record whose ret is 0, so the failed path in UserLoginSuc sends the open_id without them.
     */
    private String YSdkUserData2Json( String api_name, int code, String playerid, int isauth, UserLoginRet loginRet )
    {
    	YSdkLoginData data = new YSdkLoginData();
    	data.api_name = api_name;
    	data.code = code;
    	data.playerid = playerid;
    	data.isauth = isauth;
    	if( loginRet!=null && loginRet.ret==0 )
    	{
    		data.desc = loginRet.toString();
    		data.payToken = loginRet.getPayToken();
    		data.platform = loginRet.platform;
    		data.pf = loginRet.pf;
    		data.pf_key = loginRet.pf_key;
    	}
    	return SdkCustomData2Json( data );
    }

    /**
     * Adds platform and pay-token fields to SdkUserData for login messages; they stay at defaults
     * when the record is missing or failed.
     */
    public class YSdkLoginData extends SdkUserData
    {
    	public int platform = 0;
    	public String pf = null;
    	public String pf_key = null;
    	public String payToken = null;
    	
    	public YSdkLoginData()
    	{}
    };
    
    public void SendLogoutToUnity()
    {
    	// Sent with code 0 on every logout, whatever YSDKApi.logout did.
    	SdkMsgData data = new SdkMsgData();
    	data.api_name = "GameLogout";
    	data.code = 0;
    	SendMessageToUnity( SdkCustomData2Json(data) );
    }
    
    /**
     * Fields marked pay are filled from the PayRet; the player fields come from the current YSDK
     * login record.
     */
    public class YSdkPayData extends SdkApiData
    {
    	public int platform = 0;
    	public int payPlatform = 0;	//pay
    	public String order = null; //pay
    	public String notifyUrl = null; //pay
    	public String player_id = null;
    	public String pf = null;
    	public String pf_key = null;
    	public String payToken = null;
    	
    	public int realSaveNum = 0;		//pay
    	public int payChannel = 0;		//pay
    	public int payState = 0;		//pay
    	public int provideState = 0; 	//pay
    	public String extendInfo = null;
    	
    	public YSdkPayData()
    	{
    		api_name = "Pay";
    	}
    };
}

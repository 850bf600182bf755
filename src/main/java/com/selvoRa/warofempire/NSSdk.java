/*
 * Holds the single NSSdk, mSdk, through which Unity's scripts reach a channel SDK. Subclasses make
 * the login, pay and exit calls, then answer Unity by filling a data object and sending it as JSON
 * to OnSdkMessage on the NSSdk object. The two reflection helpers map public fields to JSON keys
 * of the same names, in both directions. mRunAct stays null until SetRunActivity is called.
 */
package com.selvoRa.warofempire;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * The channel SDK that the game's Unity scripts call through mSdk. Results go back to Unity as
 * JSON through UnityPlayer.UnitySendMessage.
 */
public abstract class NSSdk
{
	private static final String TAG = "NSSdk";
	private static final String UNITY_OBJECT = "NSSdk";
	private static final String UNITY_METHOD = "OnSdkMessage";

	/**
	 * Public and static, so one instance serves the whole process; it is null until an instance is
	 * stored here.
	 */
	public static NSSdk mSdk = null;

	protected Activity mRunAct = null;

	//--------------------------------------------------------------------------
	public void SetRunActivity( Activity mainAct )
	{
		mRunAct = mainAct;
	}

	/**
	 * Empty by default, so a subclass need not override it.
	 */
	public void InitSdk(String strLoc)
	{}

	public abstract void OnFirstGameNoticeResult(int iResult);
	public abstract void Signin();
	public abstract void LoginQq();
	public abstract void LoginWx();
	public abstract void GameLogin();
	public abstract void SavePlayerInfo(String jstr);
	public abstract void GameCertification();
	public abstract void Pay(String jstr);
	public abstract void GameExit();
	public abstract void GameLogout();

	//--------------------------------------------------------------------------
	public static class SdkApiData
	{
		/**
		 * api_name tells Unity which call a message answers, for example "Log" for SendLog2Unity;
		 * code keeps 0 unless a sender sets it.
		 */
		public String api_name = null;
		public int code = 0;
	}

	public static class SdkUserData extends SdkApiData
	{
		public String playerid = null;
		public int isauth = 0;
		public String desc = null;
	}

	public static class SdkMsgData extends SdkApiData
	{
		public String msg = null;
	}

	//--------------------------------------------------------------------------
	/**
	 * A JSON object of data's public fields, inherited ones included. A null field is written as
	 * JSON null.
	 */
	protected String SdkCustomData2Json( Object data )
	{
		JSONObject json = new JSONObject();
		try
		{
			// getFields returns only public fields, inherited ones included, so an SdkMsgData
			// gives the keys api_name, code and msg.
			for( Field field : data.getClass().getFields() )
			{
				Object value = field.get( data );
				// JSONObject.put removes the key when the value is Java null, so JSONObject.NULL
				// is needed to keep the key with a JSON null.
				json.put( field.getName(), value==null ? JSONObject.NULL : value );
			}
		}
		catch( JSONException | IllegalAccessException e )
		{
			Log.e( TAG, "SdkCustomData2Json " + e );
		}
		return json.toString();
	}

	/**
	 * Sets obj's public String and int fields from the keys of the same names. A key that the
	 * JSON lacks leaves the field as it was.
	 */
	protected void CopyJson2Object( Object obj, String jstr )
	{
		try
		{
			JSONObject json = new JSONObject( jstr );
			for( Field field : obj.getClass().getFields() )
			{
				String name = field.getName();
				if( !json.has(name) )
				{
					continue;
				}
				if( field.getType()==String.class )
				{
					// getString turns a JSON number into text, so {"saveValue":60} still fills a
					// String field.
					field.set( obj, json.getString(name) );
				}
				else if( field.getType()==int.class )
				{
					// getInt accepts a numeric string, so "1" gives 1. A value that is not numeric
					// throws and ends the loop, so fields already set stay set and the rest are
					// left unset.
					field.setInt( obj, json.getInt(name) );
				}
			}
		}
		catch( JSONException | IllegalAccessException e )
		{
			Log.e( TAG, "CopyJson2Object " + e );
		}
	}

	//--------------------------------------------------------------------------
	protected void SendMessageToUnity( String json )
	{
		// Every message goes to the same object and method, so Unity can tell calls apart only by
		// api_name.
		UnityPlayer.UnitySendMessage( UNITY_OBJECT, UNITY_METHOD, json );
	}

	protected void SendLog2Unity( String text )
	{
		SdkMsgData data = new SdkMsgData();
		data.api_name = "Log";
		data.msg = text;
		SendMessageToUnity( SdkCustomData2Json(data) );
	}
}

package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's UnityPlayer, which the Unity engine ships: no engine here. A message sent
 * to the game is logged as one line under the tag "Unity".
 */
public class UnityPlayer
{
	public static void UnitySendMessage( String gameObject, String method, String message )
	{
		// Only logs; in Unity this calls that method on the named GameObject.
		Log.i( "Unity", gameObject + "." + method + " " + message );
	}
}

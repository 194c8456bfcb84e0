package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's helper: it keeps the natural rotation that the activity
 * hands it, for the engine that is not rebuilt here.
 */
public class Cocos2dxHelper {

	private static final String TAG = "Cocos2dxHelper";

	private static int naturalRotation;

	public static void setNaturalRotation(int rotation) {
		naturalRotation = rotation;
		Log.d(TAG, "setNaturalRotation: " + naturalRotation);
	}
}

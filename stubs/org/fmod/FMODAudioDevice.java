package org.fmod;

import android.util.Log;

/**
 * Stand-in for FMOD's audio device (the device and its native library are not rebuilt here): it
 * keeps whether it runs and logs each change.
 */
public class FMODAudioDevice {

	private static final String TAG = "FMODAudioDevice";

	private boolean running;

	public void start() {
		running = true;
		Log.d(TAG, "running: " + running);
	}

	public void stop() {
		running = false;
		Log.d(TAG, "running: " + running);
	}
}

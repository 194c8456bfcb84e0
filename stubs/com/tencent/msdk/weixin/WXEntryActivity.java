package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.msdk.api.WGPlatform;

/**
 * Stand-in for the sign-in SDK's Weixin entry (MSDK, not rebuilt here): hands the intent that
 * Weixin sent to WGPlatform.handleCallback and finishes.
 */
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WGPlatform.handleCallback(getIntent());
		finish();
	}
}

/*
 * Hosts a Cocos2d-x game in an activity that also sets up MSDK QQ/WeChat login, in-app currency
 * purchase and FMOD audio. onCreate initializes the platform, registers MsdkCallback as the
 * observer, inflates a login layout over the game view and stores itself in the static
 * mainActivity. Login results flow from MsdkCallback into the shared static platform field, then
 * to letUserLogin on the UI thread. The static helpers changeOrientation, playVideo,
 * getDisplayRotation and androidPay all act through mainActivity, so onCreate must have run first.
 * Lifecycle methods start and stop FMOD and forward intents and activity results to the platform.
 */
package com.tencent.bbxhz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.Scheduling.Utils.CommonUtil;
import com.pay.AndroidPay;
import com.pay.api.APPayGameService;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.CallbackRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.fmod.FMODAudioDevice;

public class PolarClient extends Cocos2dxActivity {

	private static int stop_cnt = 0;

	private Button login_by_qq_btn, login_by_wx_btn;

	private Button get_login_record_btn;

	private Button logout_clear_btn;

	private ListView function_list_qq;

	private ListView function_list_wx;

	/**
	 * Last platform reported by a successful login or share callback; it starts as ePlatform_None
	 * until one arrives, and letUserLogin checks it.
	 */
	private static int platform = EPlatform.ePlatform_None.val();

	private FMODAudioDevice fmodAudioDevice = new FMODAudioDevice();

	/**
	 * Carries the purchase parameters from androidPay onto the UI thread, where the
	 * currency-purchase screen is launched.
	 */
	public class AndroidPayRunnable implements Runnable {
		String m_offerId;
		String m_userId;
		String m_userKey;
		String m_sessionId;
		String m_sessionType;
		String m_zoneId;
		String m_pf;
		String m_pfKey;
		int m_acctType;
		int m_gameCoinResId;

		public AndroidPayRunnable(String offerId, String userId,
				String userKey, String sessionId, String sessionType,
				String zoneId, String pf, String pfKey, int acctType,
				int gameCoinResId) {
			m_offerId = offerId;
			m_userId = userId;
			m_userKey = userKey;
			m_sessionId = sessionId;
			m_sessionType = sessionType;
			m_zoneId = zoneId;
			m_pf = pf;
			m_pfKey = pfKey;
			m_acctType = acctType;
			m_gameCoinResId = gameCoinResId;
		}

		public void run() {
			// 启动支付界面
			String strAcctType = "common";
			// acctType 1 selects "secrety"; any other value, such as 0 or 2, keeps "common".
			if (m_acctType == 1) {
				strAcctType = "secrety";
			}
			APPayGameService.LaunchSaveCurrencyView(m_userId, m_userKey,
					m_sessionId, m_sessionType, m_zoneId, m_pf, m_pfKey,
					strAcctType, m_gameCoinResId);
		}
	}

	private static class MsdkApi {
		public String methodName;

		public String displayName;

		public String desc;

		/**
		 * When CommonUtil.ckIsEmpty reports desc empty, displayName is reused as the description.
		 */
		public MsdkApi(String name, String displayName, String desc) {
			methodName = name;
			this.displayName = displayName;
			if (CommonUtil.ckIsEmpty(desc)) {
				this.desc = displayName;
			} else {
				this.desc = desc;
			}
		}
	}

	/**
	 * Receives MSDK results for login, share and wakeup; a successful login or share overwrites
	 * PolarClient.platform.
	 */
	class MsdkCallback implements WGPlatformObserver {

		public void OnLoginNotify(LoginRet ret) {
			Logger.d("called");
			switch (ret.flag) {
			case 0: {
				String open_id = ret.open_id;
				String pf = ret.pf;
				String pf_key = ret.pf_key;
				PolarClient.platform = ret.platform;
				String value = "";
				long expiration = 0;
				// Loops over every token, and each type 3 or 5 token overwrites value and
				// expiration, so the last match in the list wins.
				for (TokenRet tr : ret.token) {
					switch (tr.type) {
					case 3: {
						value = tr.value;
						expiration = tr.expiration;
					}
						break;
					case 5: {
						value = tr.value;
						expiration = tr.expiration;
					}
						break;
					default:
						break;
					}
				}

				// letUserLogin shows a Toast, so it is posted to the UI thread whatever thread
				// delivers this callback.
				PolarClient.this.runOnUiThread(new Runnable() {
					public void run() {
						PolarClient.this.letUserLogin();
					}
				});
			}
				break;
			// These login flags are only logged; other flags reach default and are ignored.
			case 2000:
			case 2001:
			case 2002:
			case 2004: {
				Logger.d(ret.desc);
				break;
			}
			default:
				break;
			}
		}

		public void OnShareNotify(ShareRet ret) {
			Logger.d("called");
			switch (ret.flag) {
			case 0:
				PolarClient.platform = ret.platform;
				break;
			case 1001:
			case 1003:
				Logger.d(ret.desc);
				break;
			case 2000:
			case 2001:
			case 2002:
				Logger.d(ret.desc);
				break;
			default:
				break;
			}
		}

		/**
		 * Wakeup results are only logged, not acted on.
		 */
		public void OnWakeupNotify(WakeupRet ret) {
			Logger.d("called");
			logCallbackRet(ret);
		}

		private void logCallbackRet(CallbackRet cr) {
			Logger.d(cr.toString() + ":flag:" + cr.flag);
			Logger.d(cr.toString() + "desc:" + cr.desc);
			Logger.d(cr.toString() + "platform:" + cr.platform);
		}

	}

	static PolarClient mainActivity;

	static {
		System.loadLibrary("fmodex");
		System.loadLibrary("fmodevent");
		System.loadLibrary("cocos2dlua");
		System.loadLibrary("NativeRQD");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reapplies landscape after a restore; mainActivity is already set, because onCreate runs
		// before this callback.
		changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.d("called");

		// The platform is initialized with the app credentials before the observer is set and the
		// launch intent is handled.
		MsdkBaseInfo baseInfo = new MsdkBaseInfo();
		baseInfo.qqAppId = "YOUR_QQ_APP_ID";
		baseInfo.qqAppKey = "YOUR_QQ_APP_KEY";
		baseInfo.wxAppId = "YOUR_WX_APP_ID";
		baseInfo.wxAppKey = "YOUR_WX_APP_KEY";
		baseInfo.offerId = "YOUR_QQ_APP_ID";
		WGPlatform.Initialized(this, baseInfo);
		WGPlatform.WGSetPermisson(16777215);
		WGPlatform.WGSetObserver(new MsdkCallback());
		// Handles the intent that launched the activity; later intents arrive through onNewIntent.
		WGPlatform.handleCallback(getIntent());
		AndroidPay.Initialize(this);
		// The login layout is added to the content root on top of the game view rather than
		// replacing it.
		getLayoutInflater().inflate(R.layout.activity_login,
				findViewById(android.R.id.content));
		initListener();
		// Assigned last; the static helpers dereference mainActivity and would fail if called
		// before this point.
		mainActivity = this;
	}

	@Override
	protected void onDestroy() {
		// Payment and platform are torn down before super.onDestroy.
		AndroidPay.Destory();
		WGPlatform.onDestroy();
		super.onDestroy();
	}

	protected void onStart() {
		super.onStart();
		this.fmodAudioDevice.start();
	}

	protected void onStop() {
		stop_cnt++;
		Logger.d("called");
		// FMOD output stops while the activity is not visible and restarts in onStart.
		this.fmodAudioDevice.stop();
		super.onStop();
	}

	protected void onNewIntent(Intent intent) {
		Logger.d("called");
		super.onNewIntent(intent);
		WGPlatform.handleCallback(intent);
	}

	/**
	 * Results go only to the platform; super.onActivityResult is not called.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.d("called");
		WGPlatform.onActivityResult(requestCode, resultCode, data);
	}

	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		// Supplies a LuaGLSurfaceView to Cocos2dxActivity in place of the default surface view.
		return new LuaGLSurfaceView(this);
	}

	private void initListener() {
		this.login_by_qq_btn = findViewById(R.id.login_by_qq_btn);
		this.login_by_qq_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Logger.d("login_by_qq_btn onClick - called...");
				WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
			}
		});
		this.login_by_wx_btn = findViewById(R.id.login_by_wx_btn);
		this.login_by_wx_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
			}
		});
		this.logout_clear_btn = findViewById(R.id.logout_clear_btn);
		this.logout_clear_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Logs out at the platform, then restores the UI so both login buttons show and
				// the logout button is hidden.
				WGPlatform.WGLogout();
				letUserLogout();
			}
		});
	}

	private void letUserLogin() {
		Logger.d("called");
		// Only warns: any platform value other than the QQ and WeChat ids triggers the toast, and
		// nothing else changes.
		if ((platform != WeGame.QQPLATID) && (platform != WeGame.WXPLATID)) {
			Toast.makeText(this, "letUserLogin error!!!", Toast.LENGTH_LONG)
					.show();
		}
	}

	private void letUserLogout() {
		setTitleColor(Color.RED);
		this.login_by_qq_btn.setVisibility(View.VISIBLE);
		this.login_by_wx_btn.setVisibility(View.VISIBLE);
		this.logout_clear_btn.setVisibility(View.GONE);
	}

	/**
	 * Requests the orientation, then passes the display's current rotation to Cocos2dxHelper;
	 * returns 1 if the requested orientation reads back equal, else 0.
	 */
	public static int changeOrientation(int orientation) {
		mainActivity.setRequestedOrientation(orientation);
		WindowManager wMgr = (WindowManager) mainActivity
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Cocos2dxHelper.setNaturalRotation(wMgr.getDefaultDisplay().getRotation());
		return (mainActivity.getRequestedOrientation() == orientation) ? 1 : 0;
	}

	/**
	 * Starts Cocos2dxVideo, passing the path in the "file_path" extra.
	 */
	public static void playVideo(String file_path) {
		System.out
				.println("cocos2dx: Play Video in JAVA class in invoked");
		Intent i = new Intent();
		i.setClass(mainActivity, Cocos2dxVideo.class);
		i.putExtra("file_path", file_path);
		mainActivity.startActivity(i);
	}

	/**
	 * Returns the default display's rotation as one of the Surface.ROTATION_* constants.
	 */
	public static int getDisplayRotation() {
		WindowManager wMgr = (WindowManager) mainActivity
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		return wMgr.getDefaultDisplay().getRotation();
	}

	/**
	 * Sets the AndroidPay configuration and a new AndroidPayCallBack delegate on every call, then
	 * launches the purchase on the UI thread with the diamond icon as the coin resource.
	 */
	public static void androidPay(String offerId, String userId,
			String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, int acctType,
			int gameCoinResId) {
		AndroidPay.setOfferId(offerId);
		AndroidPay.setEnv("release");
		AndroidPay.setLogEnable(true);
		AndroidPay.setPropUnit("颗");
		AndroidPay.setElseNumberVisible(true);
		APPayGameService.SetDelegate(new AndroidPayCallBack());
		mainActivity.runOnUiThread(mainActivity.new AndroidPayRunnable(
				offerId, userId, userKey, sessionId, sessionType, zoneId, pf,
				pfKey, acctType, R.drawable.diamond_icon));
	}

}

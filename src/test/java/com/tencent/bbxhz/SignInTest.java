/*
 * Checks sign-in through PolarClient's private static platform field, read by reflection, which
 * the login callback sets to the id of the platform that replied. Replies are built as intents
 * with "type", "platform" and "flag" extras, the form WGPlatform.handleCallback reads. Each is
 * sent by one of the routes that reach it: the starting intent, onNewIntent, onActivityResult and
 * the Weixin entry activity. Toasts and MSDK log lines show the error and failure paths.
 */
package com.tencent.bbxhz;

import static com.tencent.bbxhz.PolarClientLifecycleTest.launch;
import static com.tencent.bbxhz.PolarClientLifecycleTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.tencent.msdk.consts.EPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** QQ and Weixin login, logout, and the platforms' replies through MsdkCallback. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/**
	 * Taken from the enum, Weixin 1 and QQ 2, so the tests follow any change to the ids.
	 */
	private static final int QQ = EPlatform.ePlatform_QQ.val();
	private static final int WEIXIN = EPlatform.ePlatform_Weixin.val();

	@Before
	public void noPlatformYet() throws Exception {
		// The field is static and lives across tests, so it is reset to None first; otherwise a
		// login from an earlier test could make a later check pass.
		platformField().setInt(null, EPlatform.ePlatform_None.val());
	}

	@Test
	public void qqLoginButtonLogsInWithQq() throws Exception {
		// WGPlatform.WGLogin answers at once, so the platform is already set when performClick
		// returns.
		launch().get().findViewById(R.id.login_by_qq_btn).performClick();

		assertEquals(QQ, platform());
		// No toast means the login reply was accepted as a known platform.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void weixinLoginButtonLogsInWithWeixin() throws Exception {
		launch().get().findViewById(R.id.login_by_wx_btn).performClick();

		assertEquals(WEIXIN, platform());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void logoutButtonLogsOutAndShowsTheLoginButtons() {
		PolarClient activity = launch().get();
		activity.findViewById(R.id.login_by_qq_btn).performClick();
		// Logging in first gives the logout a platform to report, which shows in the log as
		// ePlatform_QQ.
		activity.findViewById(R.id.logout_clear_btn).performClick();

		assertTrue(logs("MSDK").contains("WGLogout: ePlatform_QQ"));
		// A red title, both login buttons shown and the logout button gone make up the logged-out
		// screen.
		assertEquals(Color.RED, activity.getTitleColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_by_qq_btn).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_by_wx_btn).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.logout_clear_btn).getVisibility());
	}

	@Test
	public void loginRepliesReachMsdkCallbackByEveryRoute() throws Exception {
		// The launcher intent carries a QQ login reply, so the reply handled at start is covered
		// as well.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.tencent.bbxhz").putExtras(reply("login", QQ, 0));
		ActivityController<PolarClient> controller = Robolectric
				.buildActivity(PolarClient.class, launcher).setup();
		assertEquals(QQ, platform());

		// The reply reaches the running activity through onNewIntent.
		controller.newIntent(reply("login", WEIXIN, 0));
		assertEquals(WEIXIN, platform());

		// WGPlatform.onActivityResult ignores the request and result codes and reads only the data
		// intent.
		controller.get().onActivityResult(1, 0, reply("login", QQ, 0));
		assertEquals(QQ, platform());

		// Starts this app's Weixin entry activity with the reply; it must pass the reply on and
		// close itself.
		ActivityController<com.tencent.bbxhz.wxapi.WXEntryActivity> weixin = Robolectric
				.buildActivity(com.tencent.bbxhz.wxapi.WXEntryActivity.class,
						reply("login", WEIXIN, 0)).setup();
		assertEquals(WEIXIN, platform());
		assertTrue(weixin.get().isFinishing());
		// No toast appears across all four replies, because each one names QQ or Weixin.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void loginOfAnotherPlatformShowsTheErrorToast() {
		// 5 is neither QQ (2) nor Weixin (1), so the login handler shows its error toast.
		launch().newIntent(reply("login", 5, 0));

		assertEquals("letUserLogin error!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedLoginAndShareRepliesAreOnlyLogged() throws Exception {
		ActivityController<PolarClient> controller = launch();
		// A nonzero flag marks a failure: the desc text is expected in the log and the platform
		// stays at None.
		controller.newIntent(reply("login", QQ, 2001).putExtra("desc", "login cancelled"));
		controller.newIntent(reply("share", QQ, 1001).putExtra("desc", "share cancelled"));

		assertEquals(EPlatform.ePlatform_None.val(), platform());
		assertTrue(logs("MSDK").contains("login cancelled"));
		assertTrue(logs("MSDK").contains("share cancelled"));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void shareRecordsThePlatformAndWakeupIsLogged() throws Exception {
		ActivityController<PolarClient> controller = launch();
		// A successful share records the platform it came from, Weixin here.
		controller.newIntent(reply("share", WEIXIN, 0));
		assertEquals(WEIXIN, platform());

		// A type other than login or share arrives as a wakeup. It leaves the platform unchanged
		// and is only logged, with its platform id at the end of the line.
		controller.newIntent(reply("wakeup", QQ, 0));
		assertEquals(WEIXIN, platform());
		boolean logged = false;
		for (String line : logs("MSDK")) {
			// Looks for a line that names WakeupRet and ends with "platform:2", the QQ id, so the
			// middle of the line may be anything.
			logged |= line.contains("WakeupRet") && line.endsWith("platform:" + QQ);
		}
		assertTrue(logged);
	}

	/**
	 * Builds a reply in the form handleCallback reads: the type, the platform id, and a flag where
	 * 0 means success.
	 */
	private static Intent reply(String type, int platform, int flag) {
		return new Intent(RuntimeEnvironment.getApplication(), PolarClient.class)
				.putExtra("type", type).putExtra("platform", platform).putExtra("flag", flag);
	}

	/**
	 * The field is private, so reflection opens it; if PolarClient renames it, every test here
	 * fails with NoSuchFieldException.
	 */
	private static Field platformField() throws Exception {
		Field field = PolarClient.class.getDeclaredField("platform");
		field.setAccessible(true);
		return field;
	}

	private static int platform() throws Exception {
		return platformField().getInt(null);
	}
}

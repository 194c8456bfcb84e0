/*
 * Calls the static methods that the game's scripts use on a running PolarClient (orientation,
 * rotation, video and payment) and checks what they do through Robolectric shadows and the lines
 * the SDK classes log. Each test first starts the activity with PolarClientLifecycleTest.launch,
 * which sets PolarClient.mainActivity, as that class's test checks. The log checks use logs and
 * last from that class, so they depend on the exact text of each message.
 */
package com.tencent.bbxhz;

import static com.tencent.bbxhz.PolarClientLifecycleTest.last;
import static com.tencent.bbxhz.PolarClientLifecycleTest.launch;
import static com.tencent.bbxhz.PolarClientLifecycleTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Surface;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** The static calls that the game's scripts make on a running PolarClient. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

	@Test
	public void changeOrientationRequestsItAndHandsOnTheRotation() {
		PolarClient activity = launch().get();
		// Gets the default display so that its shadow can be given a known rotation before the
		// call.
		Display display = ((DisplayManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.DISPLAY_SERVICE))
				.getDisplay(Display.DEFAULT_DISPLAY);
		// 90 degrees differs from Robolectric's default of 0, so the log check and the
		// getDisplayRotation check below show that the value was really read and passed on.
		shadowOf(display).setRotation(Surface.ROTATION_90);

		// changeOrientation returns 1 here. The test also expects it to apply the requested
		// orientation and to pass the current rotation to Cocos2dxHelper.setNaturalRotation, which
		// logs it.
		assertEquals(1, PolarClient.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(logs("Cocos2dxHelper").contains("setNaturalRotation: " + Surface.ROTATION_90));
		assertEquals(Surface.ROTATION_90, PolarClient.getDisplayRotation());
	}

	@Test
	public void restoringSavedStateRequestsLandscape() {
		ActivityController<PolarClient> controller = launch();
		PolarClient.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// recreate destroys the activity and rebuilds it from its saved state. The rebuilt
		// activity requests landscape even though portrait was asked for before, so the requested
		// orientation is not carried over.
		controller.recreate();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				controller.get().getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "land")
	public void turningToTheRequestedOrientationKeepsTheGameRunning() {
		ActivityController<PolarClient> controller = launch();
		PolarClient activity = controller.get();
		PolarClient.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Delivers the turn as a configuration change. assertSame then shows that the activity
		// handled it in place and was not destroyed and created again.
		controller.configurationChange(turned(activity, Configuration.ORIENTATION_PORTRAIT));

		assertSame(activity, controller.get());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void playVideoPlaysTheFileAndClosesWhenItEnds() {
		PolarClient activity = launch().get();
		// The file need not exist, because the shadow VideoView only records the path.
		PolarClient.playVideo("/sdcard/cg.mp4");

		// Robolectric only records activities that are started, so the intent that playVideo sent
		// is read back and built by hand to run Cocos2dxVideo.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Cocos2dxVideo.class.getName(), started.getComponent().getClassName());
		ActivityController<Cocos2dxVideo> controller = Robolectric.buildActivity(
				Cocos2dxVideo.class, started).setup();
		Cocos2dxVideo video = controller.get();
		ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoPlayer));
		assertEquals("/sdcard/cg.mp4", player.getVideoPath());
		// START means that onCreate called start() right away, without waiting for anything.
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		assertFalse(video.isFinishing());
		// A turn to landscape keeps the same instance, so the player does not restart its activity
		// on a configuration change.
		controller.configurationChange(turned(video, Configuration.ORIENTATION_LANDSCAPE));
		assertSame(video, controller.get());

		// Fires the completion listener by hand, because the shadow never plays to an end. The
		// listener ignores its MediaPlayer, so null is enough.
		player.getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());
	}

	@Test
	public void androidPayLaunchesTheSecretySaveCurrencyViewAndLogsUnpaid() {
		launch();
		// The ninth argument, 1, is expected to choose acctType "secrety"; the next test passes 0
		// and expects "common". The logged line also shows the settings PolarClient gave
		// AndroidPay and the id of R.drawable.diamond_icon in hex.
		PolarClient.androidPay("offer1", "user1", "key1", "session1", "type1", "zone1", "pf1",
				"pfKey1", 1, 0);

		assertTrue(logs("AndroidPay").contains("LaunchSaveCurrencyView: offerId offer1, env "
				+ "release, log true, unit 颗, elseNumberVisible true, user user1, session "
				+ "session1 type1, zone zone1, pf pf1, acctType secrety, resId 0x"
				+ Integer.toHexString(R.drawable.diamond_icon)));
		// APPayGameService answers every launch at once with code 2, RESULT_UNPAID.
		// AndroidPayCallBack writes that answer under the MSDK tag, which shows that PolarClient
		// set it as the delegate.
		assertTrue(logs("MSDK").contains("pay result 2: unpaid: no billing service here"));
	}

	@Test
	public void androidPayWithAnotherAcctTypeLaunchesCommon() {
		launch();
		PolarClient.androidPay("offer1", "user1", "key1", "session1", "type1", "zone1", "pf1",
				"pfKey1", 0, 0);

		// Only the newest AndroidPay line is checked, the one this call wrote, and it is passed as
		// the failure message.
		String line = last(logs("AndroidPay"));
		// The trailing comma stops a longer acctType value from matching.
		assertTrue(line, line.contains("acctType common,"));
	}

	/**
	 * Builds the configuration of the device turned to the given orientation. Width and height in
	 * dp are swapped, as a real rotation does, and every other field is copied from the current
	 * configuration. Example: 640 by 360 dp in landscape becomes 360 by 640 in portrait.
	 */
	private static Configuration turned(Activity activity, int orientation) {
		Configuration current = activity.getResources().getConfiguration();
		Configuration config = new Configuration(current);
		config.orientation = orientation;
		config.screenWidthDp = current.screenHeightDp;
		config.screenHeightDp = current.screenWidthDp;
		return config;
	}
}

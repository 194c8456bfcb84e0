/*
 * Holds the helpers that all the test classes share, plus the start and teardown tests. launch
 * resolves the package's launcher intent, checks that it names PolarClient, and runs setup, which
 * goes through create, start and resume. logs returns what was written under one tag, and last
 * picks the newest line. GameCallsTest and SignInTest import all three helpers, so any change to
 * them reaches those classes too.
 */
package com.tencent.bbxhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Start, and stop and destroy, through the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class PolarClientLifecycleTest {

	static ActivityController<PolarClient> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.tencent.bbxhz");
		// Fails early if the launcher entry in the manifest points at anything other than
		// PolarClient.
		assertEquals(PolarClient.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PolarClient.class, intent).setup();
	}

	static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		// ShadowLog keeps every line of the current test, oldest first, so a caller that needs the
		// newest line uses last.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startShowsTheGameViewAndStartsTheSdksAndAudio() {
		PolarClient activity = launch().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content view holds the FrameLayout that Cocos2dxActivity builds, and the game's view
		// is that frame's first child.
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof LuaGLSurfaceView);
		assertTrue(logs("MSDK").contains("Initialized: qqAppId YOUR_QQ_APP_ID, wxAppId "
				+ "YOUR_WX_APP_ID, offerId YOUR_QQ_APP_ID"));
		assertTrue(logs("AndroidPay").contains("Initialize: PolarClient"));
		assertEquals(PolarClient.mainActivity, activity);
		// Audio can log more than once, so only its last state counts.
		assertEquals("running: true", last(logs("FMODAudioDevice")));
	}

	@Test
	public void stopAndDestroyStopAudioAndReleaseBothSdks() {
		// Ends the activity in the order Android uses, so the pause, stop and destroy hooks run as
		// they would on a device.
		launch().pause().stop().destroy();

		assertEquals("running: false", last(logs("FMODAudioDevice")));
		assertTrue(logs("AndroidPay").contains("Destory: released"));
		assertTrue(logs("MSDK").contains("onDestroy: released"));
	}

	static String last(List<String> lines) {
		// Throws IndexOutOfBoundsException on an empty list, so a tag that logged nothing fails
		// the test at this point.
		return lines.get(lines.size() - 1);
	}
}

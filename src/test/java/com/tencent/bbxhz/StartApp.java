/*
 * Runs the app once, as a launcher would but without a device, and prints its view tree. main runs
 * the single test through JUnitCore so that the Robolectric runner still sets up Android, then
 * prints the trace of any failure and exits with 0 or 1. The test finds the launcher activity by
 * the class name in the manifest rather than naming PolarClient, then walks the content view depth
 * first.
 */
package com.tencent.bbxhz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does, under Robolectric, and prints its screen:
 * mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartApp.class);
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exit code 1 on any failure lets a calling script detect it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		System.out.println("launcher intent: " + launch);
		Activity activity = (Activity) Robolectric
				.buildActivity(Class.forName(launch.getComponent().getClassName())
						.asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("screen of " + activity.getClass().getName() + ":");
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// Views made in code have no id, and looking up NO_ID in resources would throw, so "-" is
		// printed instead.
		String id = view.getId() == View.NO_ID ? "-"
				: view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Anything that is neither VISIBLE nor GONE is reported as invisible.
		String visibility = view.getVisibility() == View.VISIBLE ? "visible"
				: view.getVisibility() == View.GONE ? "gone" : "invisible";
		System.out.println(indent + view.getClass().getSimpleName() + " id=" + id + text + " "
				+ visibility);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each level adds two spaces of indent: the content view prints at two spaces, its
				// frame at four, and the game's view at six.
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}

/* Stand-in for the game framework's ActivityManager: holds the activity that the host sets. */
package com.nirvana.android;

import android.app.Activity;

public class ActivityManager {
	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity a) {
		activity = a;
	}
}

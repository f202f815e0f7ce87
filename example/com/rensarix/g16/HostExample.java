/* Does the game framework's part: drives MainAgent through one session, then exits. */
package com.rensarix.g16;

import android.app.Activity;

import com.nirvana.android.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android classes, so the whole session runs on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() {
		// The activity must be set before any agent call, because MainAgentTest shows every SDK
		// lifecycle call receiving this same activity.
		ActivityManager.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		MainAgent agent = new MainAgent();
		agent.initialize();
		// Called after initialize, in the same order as the test setup, so that the SDK has been
		// started when the lifecycle calls arrive.
		agent.onCreate(null);
		agent.onStart();
		agent.onResume();
		agent.login("");
		// The role JSON carries Diamond and CreateTime, which the role reports need.
		String role = "{\"Diamond\":\"120\",\"RoleID\":\"r42\",\"RoleLevel\":\"7\",\"RoleName\":\"Aria\",\"ZoneID\":\"3\","
				+ "\"ZoneName\":\"East\",\"GuildName\":\"Wolves\",\"VIP\":\"2\",\"CreateTime\":\"1765000000\"}";
		agent.reportCreateRole(role);
		agent.reportLoginRole(role);
		agent.reportLevelUp(role);
		// The pay JSON has no Diamond or CreateTime, and has product fields, Ratio and UserID
		// instead. The test shows 6.99 reaching the SDK as money=6.
		agent.pay("{\"RoleID\":\"r42\",\"RoleLevel\":\"7\",\"RoleName\":\"Aria\",\"ZoneID\":\"3\",\"ZoneName\":\"East\","
				+ "\"GuildName\":\"Wolves\",\"VIP\":\"2\",\"ProductName\":\"60 gems\",\"ProductDesc\":\"A pouch of gems\","
				+ "\"Ratio\":\"10\",\"UserID\":\"u9\"}", "order-1", "gems60", 6.99);
		agent.logout("");
		agent.onPause();
		agent.onStop();
		// Goes last, because MainAgentTest shows it ends in System.exit(0), which stops the
		// process.
		agent.onExit();
	}
}

/*
 * Checks MainAgent under Robolectric, against stub SDK and framework classes that write whatever
 * they receive to the Android log. Each test reads ShadowLog by tag and compares the text:
 * ChannelAgent holds the events raised to the game, QYManager holds what reached the SDK, and
 * MainAgent holds the agent's own messages. Setup sets the activity, sets is_debug false, then
 * runs initialize and onCreate, so every ChannelAgent log already begins with the initialized
 * line.
 */
package com.rensarix.g16;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.nirvana.android.ActivityManager;
import com.pgame.sdkall.sdk.activity.RequestInctence;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {
	/**
	 * The values differ from each other, so the expected report strings show which key fed each
	 * field.
	 */
	static final String ROLE = "{\"Diamond\":\"5\",\"RoleID\":\"r1\",\"RoleLevel\":\"3\",\"RoleName\":\"Bo\",\"ZoneID\":\"z2\","
			+ "\"ZoneName\":\"North\",\"GuildName\":\"G\",\"VIP\":\"1\",\"CreateTime\":\"100\"}";
	static final String PAY = "{\"RoleID\":\"r1\",\"RoleLevel\":\"3\",\"RoleName\":\"Bo\",\"ZoneID\":\"z2\",\"ZoneName\":\"North\","
			+ "\"GuildName\":\"G\",\"VIP\":\"1\",\"ProductName\":\"gems\",\"ProductDesc\":\"d\",\"Ratio\":\"10\",\"UserID\":\"u7\"}";
	Activity activity;
	/**
	 * JUnit makes a new test object for each test, so the agent is fresh each time. The static
	 * singletons in the stubs carry over from one test to the next.
	 */
	MainAgent agent = new MainAgent();

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityManager.setActivity(activity);
		MainAgent.is_debug = false;
		agent.initialize();
		agent.onCreate(null);
	}

	/**
	 * Appends a newline after each message. An empty log gives "", and one message m gives "m\n".
	 */
	static String log(String tag) {
		StringBuilder b = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			b.append(item.msg).append('\n');
		return b.toString();
	}

	@Test
	public void startRaisesInitializedEvent() {
		// The single expected line shows that setup raised exactly one initialized event, and that
		// it reported success.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertEquals("initialized true\n", log("ChannelAgent"));
	}

	@Test
	@Config(application = Application.class)
	public void startWithoutMyApplicationRaisesNoEvent() {
		RequestInctence.getInstance().initApp(null); // a MyApplication of an earlier test may be held
		// Clears the setup output. The stub answers init with 1 when no application is held, and
		// the empty log shows that MainAgent raises no event for that answer.
		ShadowLog.clear();
		agent.onCreate(null);
		assertEquals("", log("ChannelAgent"));
	}

	@Test
	public void channelIdentityAndDebugLogging() {
		assertEquals("qy", agent.getChannelID());
		assertEquals("1001", agent.getAgentID());
		assertEquals("http://localhost:8080/init", agent.getInitUrl());
		agent.logs("hello");
		// Uses endsWith because setup may log earlier lines under the same tag.
		assertTrue(log("MainAgent").endsWith("hello\n"));
	}

	@Test
	public void loginRaisesEventWithSdkAnswer() throws Exception {
		agent.login("");
		String event = log("ChannelAgent").split("\n")[1];
		assertTrue(event, event.startsWith("login "));
		JSONObject data = new JSONObject(event.substring(6));
		// Every field of the stub's guest sign-in answer must reach the event, and none may be
		// empty.
		for (String key : new String[] {"userId", "platformUserId", "platfromId", "timestamp", "sign"})
			assertFalse(key, data.getString(key).isEmpty());
	}

	@Test
	public void logoutRaisesEvent() {
		agent.logout("");
		// The logout event has no data and must be the last line, right after the setup event.
		assertTrue(log("ChannelAgent").endsWith("\nlogout\n"));
	}

	@Test
	public void payHandsOrderToSdkAndLogsUnpaidAnswer() {
		agent.pay(PAY, "o1", "p1", 6.99);
		// From PAY, ZoneID, channel, agent, UserID and RoleID are joined with '|' into
		// z2|qy|1001|u7|r1. ProductName fills both gameGold and productName, and Ratio 10 becomes
		// rate=10. The amount 6.99 arrives as money=6, with its fraction dropped.
		assertEquals("pay {callBackStr=z2|qy|1001|u7|r1, cpOrderId=o1, gameGold=gems, moreCharge=0, noticeUrl=http://localhost:8080/pay,"
				+ " payType=0, productName=gems, rate=10, roleId=r1, roleName=Bo, money=6, exStr=}\n", log("QYManager"));
		// The stub answers every payment with code 1, and MainAgent logs its failure message for
		// that code.
		assertTrue(log("MainAgent").endsWith("\n支付失败或者退出支付页面\n"));
	}

	@Test
	public void payWithBadUserInfo() {
		// With UserID missing, nothing reaches the SDK and no exception is thrown, while a VIP
		// that is not a number makes pay throw.
		agent.pay(PAY.replace("UserID", "User"), "o1", "p1", 1);
		assertEquals("", log("QYManager"));
		assertThrows(NumberFormatException.class, () -> agent.pay(PAY.replace("\"VIP\":\"1\"", "\"VIP\":\"x\""), "o1", "p1", 1));
	}

	@Test
	public void roleReportsReachSdkWithTypes() {
		agent.reportCreateRole(ROLE);
		agent.reportLoginRole(ROLE);
		agent.reportLevelUp(ROLE);
		agent.reportLevelUp(ROLE.replace("Diamond", "Gold"));
		String[] reports = log("QYManager").split("\n");
		// Four calls give only three reports, because the copy without Diamond is dropped.
		assertEquals(3, reports.length);
		// infoType follows the call order: 0 for create, 1 for login, 2 for level up. Diamond
		// becomes balance and GuildName becomes partyName. roleUpLevelTime does not come from
		// ROLE, so it is matched as any digits.
		for (int type = 0; type < 3; type++)
			assertTrue(reports[type], reports[type].matches("sdkRoleInfo \\{infoType=" + type + ", roleId=r1, roleLevel=3, serverId=z2,"
					+ " roleName=Bo, serverName=North, createRoleTime=100, balance=5, partyName=G, roleUpLevelTime=\\d+, vip=1}"));
	}

	@Test
	public void exitDestroysSdkThenExits() {
		// Turns System.exit into a SecurityException so that the test JVM keeps running.
		// checkPermission is overridden so that every other check passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The message "exit 0" proves that onExit exits with status 0.
			assertEquals("exit 0", assertThrows(SecurityException.class, agent::onExit).getMessage());
		} finally {
			// Runs even when the assertion fails, so later tests get no exit guard.
			System.setSecurityManager(null);
		}
		// sdkDestroy was logged before the exit threw, so destroy comes before exit.
		assertEquals("sdkDestroy\n", log("QYManager"));
	}

	@Test
	public void lifecycleReachesSdkWithActivity() {
		Intent intent = new Intent("x");
		agent.onStart();
		agent.onResume();
		agent.onPause();
		agent.onStop();
		agent.onDestroy();
		agent.onActivityResult(1, 2, intent);
		agent.onNewIntent(intent);
		// The stub logs each call as its name followed by a space and the activity, so this suffix
		// is built once.
		String a = " " + activity;
		// onDestroy shows up as sdkDestroy, with no activity. onActivityResult keeps 1 and 2 in
		// order, followed by the intent.
		assertEquals("onStart" + a + "\nonResume" + a + "\nonPause" + a + "\nonStop" + a + "\nsdkDestroy\nonActivityResult" + a
				+ " 1 2 " + intent + "\nonNewIntent" + a + " " + intent + "\n", log("QYManager"));
	}
}

/*
 * Stand-in for the game framework's ChannelAgent: the calls a channel plug-in answers, and the
 * events it raises, which this stand-in hands to the game by writing them to the log.
 */
package com.nirvana.channel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class ChannelAgent {
	public abstract String getChannelID();
	public abstract String getAgentID();
	public abstract String getInitUrl();
	public abstract void initialize();
	public abstract void login(String userInfo);
	public abstract void logout(String userInfo);
	public abstract void pay(String userInfo, String orderID, String productID, double amount);
	public abstract void onExit();
	public abstract void reportCreateRole(String userInfo);
	public abstract void reportLoginRole(String userInfo);
	public abstract void reportLevelUp(String userInfo);
	public abstract void onStart();
	public abstract void onResume();
	public abstract void onStop();
	public abstract void onPause();
	public abstract void onDestroy();
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	public abstract void onNewIntent(Intent intent);

	public void onCreate(Bundle bundle) {
	}

	public void triggerInitializedEvent(boolean success) {
		Log.i("ChannelAgent", "initialized " + success);
	}

	public void triggerLoginEvent(String data) {
		Log.i("ChannelAgent", "login " + data);
	}

	public void triggerLogoutEvent() {
		Log.i("ChannelAgent", "logout");
	}
}

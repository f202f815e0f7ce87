/*
 * Stand-in for the QY sign-in and pay SDK: signs in a local guest, answers every payment unpaid,
 * and writes the orders, reports and lifecycle calls it receives to the log under the tag QYManager.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;
import com.pgame.sdkall.sdk.activity.RequestInctence;

import java.util.UUID;

public class QYManager {
	private static final QYManager instance = new QYManager();
	private SDKListener listener;

	public static QYManager getInstace() {
		return instance;
	}

	public void init(SdkInitInfo info, SDKListener sdkListener) {
		listener = sdkListener;
		listener.onInit(RequestInctence.getInstance().getApplication() != null ? 0 : 1);
	}

	public void login() {
		CallbackInfo call = new CallbackInfo();
		call.userId = UUID.randomUUID().toString();
		call.platformUserId = "guest-" + call.userId;
		call.platfromId = "guest";
		call.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		call.sign = Integer.toHexString((call.userId + call.timestamp).hashCode());
		listener.onLogin(call, 0);
	}

	public void logout() {
		listener.onLogout(0);
	}

	public void pay(QYPayInfo info) {
		log("pay " + info);
		listener.onPay(1);
	}

	public void sdkRoleInfo(RoleInfos info) {
		log("sdkRoleInfo " + info);
	}

	public void sdkExit() {
		listener.onExit(0);
	}

	public void sdkDestroy() {
		log("sdkDestroy");
	}

	public void onStart(Activity activity) {
		log("onStart " + activity);
	}

	public void onResume(Activity activity) {
		log("onResume " + activity);
	}

	public void onStop(Activity activity) {
		log("onStop " + activity);
	}

	public void onPause(Activity activity) {
		log("onPause " + activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		log("onNewIntent " + activity + " " + intent);
	}

	private static void log(String msg) {
		Log.i("QYManager", msg);
	}
}

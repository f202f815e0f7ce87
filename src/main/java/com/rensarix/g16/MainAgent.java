/*
 * Connects the ChannelAgent callbacks to the QYManager SDK. onCreate starts the SDK and registers
 * a listener. That listener's callbacks raise the agent's initialized, login and logout events, so
 * login results arrive only through it. login, pay and the role reports parse the userInfo JSON
 * where needed, then post the SDK call onto the activity's UI thread. The lifecycle hooks forward
 * to QYManager with the activity from ActivityManager.
 */
package com.rensarix.g16;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.nirvana.channel.ConfigHelper;
import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAgent extends ChannelAgent {
	/**
	 * Set to true only by initialize when the config flag is "true", and never set back to false
	 * here.
	 */
	public static Boolean is_debug = false;

	@Override
	public String getChannelID() {
		return ConfigHelper.getChannelID();
	}

	@Override
	public String getAgentID() {
		return ConfigHelper.getConfig("channel_agent_id");
	}

	@Override
	public String getInitUrl() {
		return ConfigHelper.getChannelInitUrl();
	}

	@Override
	public void initialize() {
		// The config value must not be null, because equals is called on it.
		if (ConfigHelper.getConfig("channel_sdk_debug").equals("true")) {
			is_debug = true;
		}
	}

	@Override
	public void login(String userInfo) {
		// userInfo is ignored; the login outcome comes back later through onLogin in the listener
		// registered in onCreate.
		ActivityManager.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				QYManager.getInstace().login();
			}
		});

	}

	@Override
	public void logout(String userInfo) {
		QYManager.getInstace().logout();
	}

	@Override
	public void pay(String userInfo, String orderID, String productID, double amount) {
		// userInfo must be a JSON object holding every key read below, with all values as strings.
		// A missing key throws JSONException, which is printed, and no payment starts. A
		// non-numeric RoleLevel, VIP or Ratio throws NumberFormatException out of pay, because
		// only JSONException is caught.
		logs("pay_userInfo : " + userInfo);
		try {
			JSONObject json_obj = new JSONObject(userInfo);
			String RoleID = json_obj.getString("RoleID");
			int RoleLevel = Integer.parseInt(json_obj.getString("RoleLevel"));
			String RoleName = json_obj.getString("RoleName");
			String ZoneID = json_obj.getString("ZoneID");
			String ZoneName = json_obj.getString("ZoneName");
			String GuildName = json_obj.getString("GuildName");
			int VIP = Integer.parseInt(json_obj.getString("VIP"));
			String ProductName = json_obj.getString("ProductName");
			String ProductDesc = json_obj.getString("ProductDesc");
			int Ratio = Integer.parseInt(json_obj.getString("Ratio"));
			String UserID = json_obj.getString("UserID");

			final QYPayInfo paymentInfo = new QYPayInfo();
			// 设置透传参数
			paymentInfo.setCallBackStr(ZoneID + "|" + getChannelID() + "|" + ConfigHelper.getConfig("channel_agent_id") + "|" + UserID + "|" + RoleID);
			paymentInfo.setCpOrderId(orderID);// 设置订单号
			paymentInfo.setGameGold(ProductName);// 设置购买产品名称
			paymentInfo.setMoreCharge(0);// 设置是否允许多次支付
			paymentInfo.setNoticeUrl(ConfigHelper.getConfig("pay_url")); // 设置支付通知地址
			// The quota_pay config must be an integer string, or parseInt throws.
			paymentInfo.setPayType(Integer.parseInt(ConfigHelper.getConfig("quota_pay")));// 设置是否定额支付
			paymentInfo.setProductName(ProductName);//设置商品名称
			paymentInfo.setRate(Ratio); //设置商品和游戏币比例
			paymentInfo.setRoleId(RoleID); //设置角色ID
			paymentInfo.setRoleName(RoleName); //设置角色名称
			// The amount is truncated toward zero, so 6.99 becomes 6.
			paymentInfo.setMoney((int) amount);// 设置消费金额
			paymentInfo.setExStr("");// 设置额外透传参数
			// 调用支付
			ActivityManager.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					QYManager.getInstace().pay(paymentInfo);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onExit() {
		QYManager.getInstace().sdkExit();
	}


	@Override
	public void reportCreateRole(String userInfo) {
		Log.i("create----------",userInfo);
		submitExtraData(0, userInfo);
	}

	@Override
	public void reportLoginRole(String userInfo) {
		Log.i("loginrole----------",userInfo);
		submitExtraData(1, userInfo);
	}

	@Override
	public void reportLevelUp(String userInfo) {
		Log.i("reportLevelUp----------",userInfo);
		submitExtraData(2, userInfo);
	}

	/**
	 * The callers pass 0 for role creation, 1 for role login and 2 for level up. All nine keys are
	 * required; a missing one is printed as a JSONException and nothing is reported.
	 */
	public void submitExtraData(int type, String userInfo) {
		logs("type : " + type + " userInfo : " + userInfo);
		try {

			JSONObject json_obj = new JSONObject(userInfo);
			String Diamond = json_obj.getString("Diamond");
			String RoleID = json_obj.getString("RoleID");
			String RoleLevel = json_obj.getString("RoleLevel");
			String RoleName = json_obj.getString("RoleName");
			String ZoneID = json_obj.getString("ZoneID");
			String ZoneName = json_obj.getString("ZoneName");
			String GuildName = json_obj.getString("GuildName");
			String VIP = json_obj.getString("VIP");
			String RoleCreateTime = json_obj.getString("CreateTime");
			final RoleInfos ri = new RoleInfos();
			ri.setInfoType(type);
			ri.setRoleId(RoleID);
			ri.setRoleLevel(RoleLevel);
			ri.setServerId(ZoneID);
			ri.setRoleName(RoleName);
			ri.setServerName(ZoneName);
			ri.setCreateRoleTime(RoleCreateTime);
			ri.setBalance(Diamond);
			ri.setPartyName(GuildName);
			// Always the current time in whole seconds since the epoch, whatever the report type.
			ri.setRoleUpLevelTime(System.currentTimeMillis()/1000+"");
			ri.setVip(VIP);
			ActivityManager.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					QYManager.getInstace().sdkRoleInfo(ri);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		SdkInitInfo initInfo = new SdkInitInfo();
		initInfo.setmCtx(ActivityManager.getActivity());
		initInfo.setDebugModle(false);
		ActivityManager.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				QYManager.getInstace().init(initInfo, new SDKListener() {
					@Override
					public void onInit(int code) {
						// Only code 0 raises the initialized event; a failure raises no event.
						if (code == 0) {
							logs("\n初始化成功");
							triggerInitializedEvent(true);
						} else
							logs("\n初始化失败");
					}

					@Override
					public void onLogin(Object result, int code) {
						// Non-zero codes produce no event. Any failure while building the JSON,
						// such as a bad cast, is swallowed, and then no login event is raised.
						if (code == 0) {
							try {
								CallbackInfo call = (CallbackInfo) result;
								JSONObject loginData = new JSONObject();
								loginData.put("userId", call.userId);
								loginData.put("platformUserId", call.platformUserId);
								loginData.put("platfromId", call.platfromId);
								loginData.put("timestamp", call.timestamp);
								loginData.put("sign", call.sign);
								triggerLoginEvent(loginData.toString());
							} catch (Exception e) {
							}
						}
					}

					@Override
					public void onLogout(int code) {
						if (code == 0) {
							logs("\n注销成功");
							triggerLogoutEvent();
						}
					}

					@Override
					public void onExit(int code) {
						// When the exit is confirmed, the SDK is destroyed before the process is
						// killed.
						if (0 == code) {
							QYManager.getInstace().sdkDestroy();
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0);
						}
					}

					@Override
					public void onPay(int code) {
						// The pay result is only logged; no event reaches the agent.
						if (code == 0)
							logs("\n支付流程完成");
						else
							logs("\n支付失败或者退出支付页面");
					}
				});
			}
		});
	}

	@Override
	public void onStart() {
		// Each lifecycle hook passes the current activity on to the matching QYManager method.
		QYManager.getInstace().onStart(ActivityManager.getActivity());
		logs("onStart");
	}

	@Override
	public void onResume() {
		QYManager.getInstace().onResume(ActivityManager.getActivity());
		logs("onResume");
	}

	@Override
	public void onStop() {
		QYManager.getInstace().onStop(ActivityManager.getActivity());
		logs("onStop");
	}

	@Override
	public void onPause() {
		QYManager.getInstace().onPause(ActivityManager.getActivity());
		logs("onPause");
	}

	@Override
	public void onDestroy() {
		// sdkDestroy is also called from the listener's onExit before the process is killed.
		QYManager.getInstace().sdkDestroy();
		logs("onDestroy");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		QYManager.getInstace().onActivityResult(ActivityManager.getActivity(), requestCode, resultCode, data);
		logs("onActivityResult");
	}

	@Override
	public void onNewIntent(Intent intent) {
		QYManager.getInstace().onNewIntent(ActivityManager.getActivity(), intent);
		logs("onNewIntent");
	}

	/**
	 * Writes msg to the log only when is_debug is on; the Log.i calls in the report methods always
	 * write.
	 */
	public void logs(String msg) {
		if (is_debug)
			Log.i("MainAgent", msg);
	}

}

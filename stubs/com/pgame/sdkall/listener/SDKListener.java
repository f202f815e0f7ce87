/* Stand-in for the QY SDK's listener: the answers the SDK gives to the game's calls. */
package com.pgame.sdkall.listener;

public interface SDKListener {
	void onInit(int code);

	void onLogin(Object result, int code);

	void onLogout(int code);

	void onExit(int code);

	void onPay(int code);
}

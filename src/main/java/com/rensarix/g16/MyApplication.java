/*
 * Runs QYApplication's setup, then initializes RequestInctence with this application.
 */
package com.rensarix.g16;

import com.pgame.sdkall.sdk.activity.QYApplication;
import com.pgame.sdkall.sdk.activity.RequestInctence;

public class MyApplication extends QYApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		RequestInctence.getInstance().initApp(this);
	}

}

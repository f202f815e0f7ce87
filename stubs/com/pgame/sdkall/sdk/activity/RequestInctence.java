/* Stand-in for the QY SDK's request holder: keeps the application that starts the SDK. */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;
import android.util.Log;

public class RequestInctence {
	private static final RequestInctence instance = new RequestInctence();
	private Application application;

	public static RequestInctence getInstance() {
		return instance;
	}

	public void initApp(Application app) {
		application = app;
		Log.i("RequestInctence", "initApp " + app);
	}

	public Application getApplication() {
		return application;
	}
}

/* Stand-in for the QY SDK's start settings. */
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
	private Context mCtx;
	private boolean debugModle;

	public void setmCtx(Context ctx) {
		mCtx = ctx;
	}

	public void setDebugModle(boolean debug) {
		debugModle = debug;
	}
}

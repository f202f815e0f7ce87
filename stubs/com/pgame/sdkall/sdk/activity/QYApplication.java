/* Stand-in for the QY SDK's application class; the SDK has no application-side work here. */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

public class QYApplication extends Application {
}

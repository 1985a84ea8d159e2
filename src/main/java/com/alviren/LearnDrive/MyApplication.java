/*
 * Keeps the running Application in a static field from onCreate onward, and logs each screen name
 * given to trackScreenView under the tag MyApplication.
 */
package com.alviren.LearnDrive;

import android.app.Application;
import android.util.Log;

/**
 * The application object; records screen views in the log.
 */
public class MyApplication extends Application {
	/**
	 * Null until onCreate has run.
	 */
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void trackScreenView(String screenName) {
		Log.i("MyApplication", "Screen view: " + screenName);
	}
}

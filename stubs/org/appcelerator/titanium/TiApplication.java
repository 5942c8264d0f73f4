package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

/**
 * Stand-in for the Titanium SDK's application: the two property stores, the app info, the
 * stylesheet and the current activity.
 */
public class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	static Activity currentActivity;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private TiProperties systemProperties;
	private TiProperties appProperties;

	@Override
	public void onCreate()
	{
		super.onCreate();
		systemProperties = new TiProperties(this, "titanium");
		appProperties = new TiProperties(this, "app");
	}

	protected void postAppInfo()
	{
		Log.d(TAG, "App " + appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	protected void postOnCreate()
	{
	}

	public TiProperties getSystemProperties()
	{
		return systemProperties;
	}

	public TiProperties getAppProperties()
	{
		return appProperties;
	}

	public static Activity getAppCurrentActivity()
	{
		return currentActivity;
	}

	/**
	 * Empty in this stub, so no module check runs; Titanium's own TiApplication runs TiVerify
	 * here.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}

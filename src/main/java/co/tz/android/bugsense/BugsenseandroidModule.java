/*
 * Exposes BugSense crash reporting to scripts. Each method logs a debug line and then forwards the
 * call to BugSenseHandler. The session calls look up the app's current activity each time they
 * run, so they act on whichever activity is in front at that moment.
 */
package co.tz.android.bugsense;

import android.app.Activity;

import com.bugsense.trace.BugSenseHandler;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

public class BugsenseandroidModule extends KrollModule {

	// Standard Debugging variables
	private static final String LCAT = "BugsenseandroidModule";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Called by the application during startup; it only logs and reads the application context
	 * without keeping it.
	 */
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
		app.getApplicationContext();
	}

	public void initAndStartSession(String apiKey) {
		// The API key is not written to the log
		Log.d(LCAT, "initAndStartSession");
		
		Activity activity = TiApplication.getAppCurrentActivity();
        
		BugSenseHandler.initAndStartSession(activity, apiKey);
	}
	
	public void closeSession() {
		Log.d(LCAT, "closeSession");
		
		Activity activity = TiApplication.getAppCurrentActivity();
        
        BugSenseHandler.closeSession(activity);
	}
		
	public void flush() {
		Log.d(LCAT, "flush");
		
		Activity activity = TiApplication.getAppCurrentActivity();
        
        BugSenseHandler.flush(activity);
	}
	
	public void addCrashExtraData(String key, String value) {
		// The key and the value are both written to the debug log in full.
		Log.d(LCAT, "addCrashExtraData with key: " + key + " - value: " + value);
		
		BugSenseHandler.addCrashExtraData(key, value);
	}

}

package com.bugsense.trace;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.util.Log;

/**
 * Small replacement for the BugSense SDK, whose crash-report service can't be had here. A session
 * records uncaught exceptions, with the extras, as crash reports and hands them on to the handler
 * that was there before; flush "sends" them by logging each one. The API key is never logged.
 */
public class BugSenseHandler {

	private static final String TAG = "BugSenseHandler";

	private static final Map<String, String> extras = new LinkedHashMap<String, String>();
	private static final List<String> reports = new ArrayList<String>();
	private static Thread.UncaughtExceptionHandler previousHandler;
	private static boolean sessionOpen;

	public static synchronized void initAndStartSession(Context context, String apiKey) {
		Log.d(TAG, "initAndStartSession for " + context);
		if (!sessionOpen) {
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(BugSenseHandler::record);
			sessionOpen = true;
		}
	}

	public static synchronized void addCrashExtraData(String key, String value) {
		Log.d(TAG, "addCrashExtraData " + key);
		extras.put(key, value);
	}

	public static synchronized void flush(Context context) {
		Log.d(TAG, "flush for " + context + ": " + reports.size() + " crash report(s)");
		for (String report : reports) {
			Log.e(TAG, "crash report: " + report);
		}
		reports.clear();
	}

	public static synchronized void closeSession(Context context) {
		Log.d(TAG, "closeSession for " + context);
		if (sessionOpen) {
			Thread.setDefaultUncaughtExceptionHandler(previousHandler);
			sessionOpen = false;
		}
	}

	private static void record(Thread thread, Throwable e) {
		synchronized (BugSenseHandler.class) {
			reports.add(Log.getStackTraceString(e) + "extras: " + extras);
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, e);
		}
	}
}

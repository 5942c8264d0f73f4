package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.common.Log;

/**
 * Stand-in for the Titanium SDK's V8 runtime. There is no V8 here: the modules' bootstrap() calls
 * native code that is not in this source, so it is kept and not called, and scripts are not run.
 */
public final class V8Runtime extends KrollRuntime
{
	private static final String TAG = "V8Runtime";

	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<String, Class<? extends KrollExternalModule>>();

	public void addExternalModule(String id, Class<? extends KrollExternalModule> moduleClass)
	{
		externalModules.put(id, moduleClass);
	}

	@Override
	protected void initRuntime()
	{
		Log.d(TAG, "external modules: " + externalModules.keySet());
	}

	@Override
	public void runModule(String source, String filename)
	{
		Log.d(TAG, filename + " handed on, " + source.length() + " chars; no engine here runs it");
	}
}

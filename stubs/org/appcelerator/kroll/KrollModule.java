package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.common.Log;

/**
 * Stand-in for the Titanium SDK's module proxy: keeps the bundled modules' infos.
 */
public class KrollModule extends KrollProxy
{
	private static final String TAG = "KrollModule";
	private static final List<KrollModuleInfo> customModuleInfos = new ArrayList<KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.add(info);
		Log.d(TAG, "module " + info.name + " " + info.version);
	}
}

/*
 * Starts the app. After the base setup it installs the app info, an asset decryptor and a V8
 * runtime carrying five external native modules, and then the stylesheet. It then runs the
 * BugSense module's startup hook and records descriptive info for each module. The external
 * modules are added to the V8 runtime before KrollRuntime.init receives it.
 */
package com.telviro.coach.footy;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class FootyCoachApplication extends TiApplication
{
    private static final String TAG = "FootyCoachApplication";
    
    @Override
    public void onCreate() {
		
		super.onCreate();
		
		// The app info is built ahead of postAppInfo; its constructor also fills both property
		// stores.
		appInfo = new FootyCoachAppInfo(this);
	
		
		postAppInfo();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8 = new V8Runtime();
		// Each package name is paired with the bootstrap class that the runtime uses to start that
		// module.
		v8.addExternalModule("co.tz.android.bugsense", co.tz.android.bugsense.BugsenseandroidBootstrap.class);
		v8.addExternalModule("net.iamyellow.gcmjs", net.iamyellow.gcmjs.GcmjsBootstrap.class);
		v8.addExternalModule("ti.inappbilling", ti.inappbilling.InappbillingBootstrap.class);
		v8.addExternalModule("sg.flurry", sg.flurry.AndroidflurryBootstrap.class);
		v8.addExternalModule("com.facebook", com.facebook.FacebookBootstrap.class);
		KrollRuntime.init(this, v8);
		

		stylesheet = new ApplicationStylesheet();
		
		postOnCreate();

		// A failing startup hook is logged with the module name and does not abort onCreate. Only
		// Exception is caught here, so an Error still propagates.
		try {
			co.tz.android.bugsense.BugsenseandroidModule.onAppCreate(
				this);
		} catch (Exception e) {
			StringBuilder sb = new StringBuilder();
			sb.append("Error running onAppCreate method ");
			sb.append("\"onAppCreate\"");
			sb.append(" for module ");
			sb.append("co.tz.android.bugsense: ");
			sb.append(e.getMessage());
			Log.e(TAG, sb.toString(), e);
		}

		
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("BugSenseAndroid", "co.tz.android.bugsense", "f0c489c4-7e92-419a-a798-4376cb637e78", "1.2", "Titanium Module for BugSense Android v3.2.2", "Alex Sample", "Free", "@2013"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("gcmjs", "net.iamyellow.gcmjs", "096c760a-e0bb-44a2-af5b-0966ace60ddb", "0.2", "Simple yet powerful API for Android GCM push notifications", "Sam Example", "Apache License, Version 2.0", "Copyright (c) 2013 by gcmjs-author.example"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("inappbilling", "ti.inappbilling", "3bdb4cb3-765b-41cc-8268-d8deb35ece07", "2.2.0", "In-App Billing Module", "Logical Labs", "Appcelerator Commercial License", "Copyright (c) 2010-2012 by Appcelerator,  Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidflurry", "sg.flurry", "bdbeae58-dcd9-4460-9e18-367f44b2306c", "2.0", "Flurry for android", "Chris Placeholder", "The MIT License (MIT)", "Copyright (c) 2013 by Soft Gravity"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "com.facebook", "f8d7fc56-26a3-43de-af70-b1fef02ac0fa", "3.0.0.1", "Allows facebook integration for Titanium apps", "Pat Demo", "Apache Public License v2", "Copyright (c) 2009-2013 by Appcelerator, Inc."));
	}
	
	@Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
		
	}
}

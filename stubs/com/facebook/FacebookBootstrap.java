package com.facebook;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stand-in for the Facebook module's bootstrap (Facebook sign-in). That module's code is not in this source,
 * so there is nothing to register.
 */
public class FacebookBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
	}
}

package net.iamyellow.gcmjs;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stand-in for the gcmjs module's bootstrap (GCM push). That module's code is not in this source,
 * so there is nothing to register.
 */
public class GcmjsBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
	}
}

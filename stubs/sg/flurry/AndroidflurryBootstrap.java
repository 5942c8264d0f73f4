package sg.flurry;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stand-in for the androidflurry module's bootstrap (Flurry analytics). That module's code is not in this source,
 * so there is nothing to register.
 */
public class AndroidflurryBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
	}
}

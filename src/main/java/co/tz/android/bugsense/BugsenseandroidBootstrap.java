/*
 * Starts this module when the runtime bootstraps it, and hands all of the work to native code.
 */
package co.tz.android.bugsense;

import org.appcelerator.kroll.KrollExternalModule;

public class BugsenseandroidBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}
	
	private native void nativeBootstrap();


}

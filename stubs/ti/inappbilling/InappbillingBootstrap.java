package ti.inappbilling;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stand-in for the inappbilling module's bootstrap (in-app billing). That module's code is not in this source,
 * so there is nothing to register.
 */
public class InappbillingBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
	}
}

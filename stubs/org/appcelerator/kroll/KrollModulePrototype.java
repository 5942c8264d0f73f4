package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;

/**
 * Stand-in for the Titanium SDK's generic module prototype, which here holds no methods.
 */
public class KrollModulePrototype extends Proxy
{
	private static KrollModulePrototype krollModulePrototype;

	protected boolean isModule;

	public static KrollModulePrototype getProxyPrototype()
	{
		if (krollModulePrototype == null) {
			krollModulePrototype = new KrollModulePrototype();
		}
		return krollModulePrototype;
	}
}

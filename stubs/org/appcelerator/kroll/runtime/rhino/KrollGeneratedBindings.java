package org.appcelerator.kroll.runtime.rhino;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Titanium SDK's record of the prototype classes in use.
 */
public class KrollGeneratedBindings
{
	private static final Set<Class<? extends Proxy>> usedPrototypeClasses = new HashSet<Class<? extends Proxy>>();

	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass)
	{
		usedPrototypeClasses.add(prototypeClass);
	}
}

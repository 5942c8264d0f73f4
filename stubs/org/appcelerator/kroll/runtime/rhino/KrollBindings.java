package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Titanium SDK's Rhino binding table: prototype classes by the name scripts use.
 */
public class KrollBindings
{
	private static final Map<String, Class<? extends Proxy>> externalBindings = new HashMap<String, Class<? extends Proxy>>();

	public static void addExternalBinding(String name, Class<? extends Proxy> binding)
	{
		externalBindings.put(name, binding);
	}

	/**
	 * A new instance of the prototype class bound to name, or null for an unknown name.
	 */
	public static Proxy getBinding(String name) throws ReflectiveOperationException
	{
		Class<? extends Proxy> binding = externalBindings.get(name);
		return binding == null ? null : binding.getDeclaredConstructor().newInstance();
	}
}

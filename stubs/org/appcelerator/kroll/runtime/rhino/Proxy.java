package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for the Titanium SDK's Rhino proxy: a script object with a Java object behind it, whose
 * methods a generated prototype serves by id.
 */
public class Proxy extends IdScriptableObject
{
	protected KrollProxySupport proxy;

	public Proxy()
	{
		int maxPrototypeId = getMaxPrototypeId();
		if (maxPrototypeId > 0) {
			activatePrototypeMap(maxPrototypeId);
		}
	}

	public KrollProxySupport getProxy()
	{
		return proxy;
	}

	public Scriptable getRhinoObject()
	{
		return this;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArguments)
	{
		return null;
	}

	protected int getMaxPrototypeId()
	{
		return 0;
	}

	public Scriptable jsConstructor(Scriptable scope, Object[] args)
	{
		try {
			Proxy instance = getClass().getDeclaredConstructor().newInstance();
			instance.setParentScope(scope);
			instance.proxy = instance.createProxy(null, args);
			return instance;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	@Override
	public String getClassName()
	{
		return "Proxy";
	}
}

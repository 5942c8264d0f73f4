package org.appcelerator.kroll;

/**
 * Stand-in for the Titanium SDK's interface of a Java object behind a script object.
 */
public interface KrollProxySupport
{
}

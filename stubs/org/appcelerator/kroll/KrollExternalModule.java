package org.appcelerator.kroll;

/**
 * Stand-in for the Titanium SDK's interface of a bundled module's bootstrap.
 */
public interface KrollExternalModule
{
	void bootstrap();
}

package org.appcelerator.kroll;

/**
 * Stand-in for the Titanium SDK's module metadata. Only name and version are read here.
 */
public class KrollModuleInfo
{
	final String name;
	final String version;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright)
	{
		this.name = name;
		this.version = version;
	}
}

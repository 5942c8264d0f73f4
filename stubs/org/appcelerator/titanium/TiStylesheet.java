package org.appcelerator.titanium;

/**
 * Stand-in for the Titanium SDK's stylesheet, which the app subclasses empty.
 */
public class TiStylesheet
{
}

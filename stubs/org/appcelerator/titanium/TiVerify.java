package org.appcelerator.titanium;

import java.util.Arrays;

/**
 * Stand-in for the Titanium SDK's asset filter. Titanium decrypts the range here with a key that
 * only its build holds; this stand-in decodes nothing and hands the range back as it is.
 */
public final class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}

package com.hcl.atf.taf;

/**
 * Device platforms, compared ignoring case with the devicePlatform setting.
 */
public enum Common
{
	ANDROID, IOS, WINDOWS_PHONE
}

package com.hcl.ers.atsg.script.utils;

/**
 * Locator of one element as the step classes resolve it from the object repository. The SeeTest
 * client takes the zone and the index.
 */
public class Identity
{
	public String Identifier;
	public String IdentifierType;
	public String IdentifierZone;
	public int IdentifierIndex;
}

package com.hcl.ers.atsg.script.utils;

import org.junit.Test;

/**
 * First class of the generated ATSG_Main suite, run before the story classes.
 */
public class SetUp
{
	@Test
	public void test()
	{
		//JUnit method required so that the suite runs this class
	}
}

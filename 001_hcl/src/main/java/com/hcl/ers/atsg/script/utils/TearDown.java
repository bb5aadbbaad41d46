package com.hcl.ers.atsg.script.utils;

import org.junit.Test;

/**
 * Last class of the generated ATSG_Main suite, run after the story classes.
 */
public class TearDown
{
	@Test
	public void test()
	{
		//JUnit method required so that the suite runs this class
	}
}

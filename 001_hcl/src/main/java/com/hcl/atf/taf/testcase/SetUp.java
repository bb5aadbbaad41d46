package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.Main;

import org.junit.Before;
import org.junit.Test;

/**
* SetUp class contains implementation of JUnit annotations for starting 
* the application and opening up the session required for running test.
*/
public class SetUp
{
	/**
	 * Runs before each test. A setup exception is only printed, so the test still runs afterwards.
	 */
	@Before
	public void setUp()
	{
		try 
		{
			Main.getMain().setUp();
			System.out.print("Setup completed");
		} 
		catch (Exception e) 
		{
			System.out.println("Exception occured during setup: " + e.getMessage());
		}
	}
	@Test
	public void test()
	{
	}
}

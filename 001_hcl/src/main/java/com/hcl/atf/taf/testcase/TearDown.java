package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.Main;

import org.junit.After;
import org.junit.Test;

/**
* TearDown class contains implementation of JUnit annotations for ending 
* the application after running the test.
*/
public class TearDown 
{
	/**
	 * Runs after each test. When tear down fails, it still prints the end marker so the run is
	 * seen as finished.
	 */
	@After
	public void tearDown()
	{
		try
		{
			Main.getMain().tearDown();
		}
		catch(Exception e)
		{
			// The inner catch discards anything thrown while printing, so tearDown never throws.
			try
			{
				System.out.println("Exception occured during tear down: " + e.getMessage());
				System.out.println("$TAF$END$");
				System.out.println("Forced TAF END");
			}
			catch(Exception exp){}
		}
	}
	@Test
	public void test()
	{
		//Auto-generated Junit method required to make sure that JUnit runs test
	}
}

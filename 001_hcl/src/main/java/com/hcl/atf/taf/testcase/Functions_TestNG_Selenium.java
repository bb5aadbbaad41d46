/*
 * Wraps the TestNG Selenium keyword class, forwarding the test case name and description
 * unchanged.
 */
package com.hcl.atf.taf.testcase;

public class Functions_TestNG_Selenium extends Keywords_TestNG_Selenium
{

	public Functions_TestNG_Selenium( String testCaseName, String testCaseDesc)
	{
		super(testCaseName, testCaseDesc);
	}

}

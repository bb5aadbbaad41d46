package com.hcl.ers.atsg.script.utils;

/**
 * The steps the generated story classes name for JAVA_TESTNG / SELENIUM; they are the steps of
 * ATSG_Keywords_TestNG_Selenium.
 */
public class ATSG_Functions_TestNG_Selenium extends ATSG_Keywords_TestNG_Selenium {

	public ATSG_Functions_TestNG_Selenium() {
		super();
	}
}

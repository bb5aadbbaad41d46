package com.hcl.ers.atsg.script.utils;

/**
 * The steps the generated story classes name for JAVA_JUNIT / SELENIUM; they are the steps of
 * ATSG_Keywords_TestNG_Selenium.
 */
public class ATSG_Functions_JUnit_Selenium extends ATSG_Keywords_TestNG_Selenium {

	public ATSG_Functions_JUnit_Selenium() {
		super();
	}

	/**
	 * Writes to outputScriptPath in GENERIC-MODE, the mode of the constructor without arguments.
	 */
	public ATSG_Functions_JUnit_Selenium(String outputScriptPath) {
		this(outputScriptPath, "GENERIC-MODE");
	}

	/**
	 * The story class passes no package, so the script goes to DEFAULT_PACKAGE_NAME, a single
	 * test method in a single class.
	 */
	public ATSG_Functions_JUnit_Selenium(String outputScriptPath, String modeType) {
		super(outputScriptPath, modeType, null, TEST_METHOD_SINGLE, TEST_CLASS_SINGLE, DEFAULT_PACKAGE_NAME);
	}
}

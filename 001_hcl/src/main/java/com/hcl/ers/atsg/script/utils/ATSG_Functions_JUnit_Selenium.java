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
		super(outputScriptPath, "GENERIC-MODE");
	}

	public ATSG_Functions_JUnit_Selenium(String outputScriptPath, String modeType) {
		super(outputScriptPath, modeType);
	}
}

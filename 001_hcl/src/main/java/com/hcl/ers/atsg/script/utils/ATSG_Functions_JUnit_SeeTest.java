package com.hcl.ers.atsg.script.utils;

/**
 * The steps the generated story classes name for JAVA_JUNIT / SEETEST; they are the steps of
 * ATSG_Keywords_TestNG_SeeTest.
 */
public class ATSG_Functions_JUnit_SeeTest extends ATSG_Keywords_TestNG_SeeTest {

	public ATSG_Functions_JUnit_SeeTest() {
		super();
	}

	/**
	 * The story class passes no package, so the script goes to DEFAULT_PACKAGE_NAME, a single
	 * test method in a single class.
	 */
	public ATSG_Functions_JUnit_SeeTest(String outputScriptPath, String modeType) {
		super(outputScriptPath, modeType, null, TEST_METHOD_SINGLE, TEST_CLASS_SINGLE, DEFAULT_PACKAGE_NAME);
	}
}

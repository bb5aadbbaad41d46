package com.hcl.ers.atsg.script.utils;

/**
 * The steps the generated story classes name for JAVA_JUNIT / SEETEST; they are the steps of
 * ATSG_Keywords_TestNG_SeeTest.
 */
public class ATSG_Functions_JUnit_SeeTest extends ATSG_Keywords_TestNG_SeeTest {

	public ATSG_Functions_JUnit_SeeTest() {
		super();
	}
}

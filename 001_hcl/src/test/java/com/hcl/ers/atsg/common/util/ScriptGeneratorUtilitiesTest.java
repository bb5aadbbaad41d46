package com.hcl.ers.atsg.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScriptGeneratorUtilitiesTest {

	@Test
	public void makesLegalClassNamesAndKeepsLegalOnes() {
		assertEquals("HomePage", ScriptGeneratorUtilities.getTestCaseClassName("Home Page", 0, "", 0));
		assertEquals("Login_Page2", ScriptGeneratorUtilities.getTestCaseClassName("Login_Page2", 0, "", 0));
		assertEquals("_1stPage", ScriptGeneratorUtilities.getTestCaseClassName("1st Page!", 0, "", 0));
		assertEquals("class_", ScriptGeneratorUtilities.getTestCaseClassName("class", 0, "", 0));
	}
}

/*
 * Holds string constants that name the supported script languages, test-case formats and test
 * tools, and where story files are placed. TC_STORY_FILE_PATH is built with File.separator, so it
 * reads \com\hcl\ers\atsg\stories\ on Windows and /com/hcl/ers/atsg/stories/ elsewhere. It has a
 * separator at each end so it can be appended to a root folder, and TC_MAPPING_STORY_FILE_PATH
 * gives the matching package in dotted form.
 */
package com.hcl.ers.atsg.common.util;

import java.io.File;

public class Constants {

	public static final String LANGUAGE_JAVA = "JAVA";
	public static final String LANGUAGE_JAVA_JUNIT = "JAVA_JUNIT";
	public static final String LANGUAGE_JAVA_TESTNG = "JAVA_TESTNG";
	public static final String LANGUAGE_PYTHON = "PYTHON";
	public static final String LANGUAGE_JAVASCRIPT = "JAVASCRIPT";
	public static final String LANGUAGE_CSHARP = "CSHARP";
	public static final String LANGUAGE_JSCRIPT = "JSCRIPT";
	
	public static final String TC_FORMAT_GHERKIN = "GHERKIN";
	public static final String TC_FORMAT_HYBRID_XML = "HYBRID_XML";
	
	public static final String TESTTOOL_SEETEST = "SEETEST";
	public static final String TESTTOOL_SEELENIUM = "SELENIUM";
	public static final String TESTTOOL_APPIUM = "APPIUM";
	public static final String TESTTOOL_SELENDROID = "SELENDROID";
	public static final String TESTTOOL_PROTRACTOR = "PROTRACTOR";
	public static final String TESTTOOL_CODEDUI = "CODEDUI";
	public static final String TESTTOOL_TESTCOMPLETE = "TESTCOMPLETE";
	public static final String TESTTOOL_EDAT = "EDAT";
	
	public static final String TC_STORY_FILE_PATH = File.separator + "com" + File.separator + "hcl" + File.separator + "ers" + 
			File.separator + "atsg" + File.separator + "stories" + File.separator;
	
	public static final String TC_MAPPING_STORY_FILE_PATH = "com.hcl.ers.atsg.stories.mapping";

	public static final String LANGUAGE_POWERSHELL = "POWERSHELL";
	
}

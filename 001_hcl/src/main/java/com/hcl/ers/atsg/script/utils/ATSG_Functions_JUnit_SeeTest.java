package com.hcl.ers.atsg.script.utils;

import java.io.File;
import java.net.URISyntaxException;

/**
 * The steps the generated story classes name for JAVA_JUNIT / SEETEST; they are the steps of
 * ATSG_Keywords_TestNG_SeeTest.
 */
public class ATSG_Functions_JUnit_SeeTest extends ATSG_Keywords_TestNG_SeeTest {

	/**
	 * Writes as the workspace generators find their sources: under the classpath root with "bin"
	 * turned into "src", in the package OUTPUT_PACKAGE_NAME when it is a dotted name, else
	 * DEFAULT_PACKAGE_NAME, a single test method in a single class.
	 */
	public ATSG_Functions_JUnit_SeeTest() {
		super();
		classLoader = ATSG_Functions_JUnit_SeeTest.class.getClassLoader();
		try {
			classpathRoot = new File(classLoader.getResource("").toURI());
		} catch (URISyntaxException e) {
			classpathRoot = new File(classLoader.getResource("").getPath());
		}
		path = classpathRoot.getPath().replaceAll("([\\\\/])bin$", "$1src");
		testMethodOption = TEST_METHOD_SINGLE;
		testClassOption = TEST_CLASS_SINGLE;
		String packageName = System.getProperty("OUTPUT_PACKAGE_NAME", "");
		outputPackageName = packageName.contains(".") ? packageName : DEFAULT_PACKAGE_NAME;
	}

	/**
	 * The story class passes no package, so the script goes to DEFAULT_PACKAGE_NAME, a single
	 * test method in a single class.
	 */
	public ATSG_Functions_JUnit_SeeTest(String outputScriptPath, String modeType) {
		super(outputScriptPath, modeType, null, TEST_METHOD_SINGLE, TEST_CLASS_SINGLE, DEFAULT_PACKAGE_NAME);
	}
}

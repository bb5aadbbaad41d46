package com.hcl.ers.atsg.script.utils;

import com.sun.codemodel.JClass;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;

import java.io.File;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Named;

public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword {

	private static final String CODE_GENERATION_MODE_TAF = "TAF-MODE";
	private static final String CODE_GENERATION_MODE_GENERIC = "GENERIC-MODE";
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);
	
	/**
	 * The constructors that take modeType store it as given, without checking it against the two
	 * mode constants, so it may be null or any other string.
	 */
	public String mode = null;
	public static String outputPackageName = null ;
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	/**
	 * File.separator makes these folder paths match the running platform.
	 */
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "script";
	public static String TAF_PACKAGE_NAME = "com.hcl.taf";
	public static String TAF_PACKAGE_FOLDER = "com" + File.separator + "hcl" + File.separator + "taf";
	public static StringBuilder stb = null;
	String testCaseName;
	String testCaseDesc;
	String testStepName;
	String testStepDesc = null;
	int count = 0;
	
	JMethod testCaseMethod = null;
	JDefinedClass testCaseClass = null;
	JMethod testSetUpMethod = null;
	JMethod testTearDownMethod = null;
	JMethod testIndentityMethod = null;
	JMethod testProcessDataMethod = null;
	JMethod testWebElementMethod = null;
	JMethod testCommonMethod = null;
	JClass noSuchElementExceptionClass = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	
	String path = null;
	String testMethodOption = null;
	String testMethodName = null;
	String testClassOption = null;
	String testClassName = null;
	int scenarioMethodCount = 0;
	int scenarioClassCount = 0;
	
	/**
	 * Without arguments, generic mode applies and path stays null.
	 */
	public ATSG_Keywords_TestNG_SeeTest(){
		mode = CODE_GENERATION_MODE_GENERIC;
	}
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType){
		mode = modeType;
		path = outputScriptPath;
	}
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType, String tsgContextKey){
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
	}
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption ){
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
	}
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption , String packageName){
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		// This field is static, so every instance shares it and the most recently constructed
		// instance's package name applies to all of them.
		ATSG_Keywords_TestNG_SeeTest.outputPackageName = packageName;
	}
	
	/**
	 * Because uponGivenStory is false, this hook runs for the top-level story but not for given
	 * stories.
	 */
	@BeforeStory(uponGivenStory = false)
	public void beforeStory(@Named("storyname") String storyname, @Named("storydesc") String storydesc) {
		testCaseName = storyname;
		testCaseDesc = storydesc;
		// The test case name and description are assigned before this call, so they are already
		// set when it runs.
		callBeforeStory();
	}

}

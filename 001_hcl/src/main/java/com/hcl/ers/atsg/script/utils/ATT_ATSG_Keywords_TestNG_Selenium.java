/*
 * Turns JBehave story steps into Java source for TestNG classes that drive Selenium: each matched
 * step phrase adds raw statements to a method of the one class held in a JCodeModel. beforeStory
 * and callBeforeStory start a fresh model and class. createTestScriptMethod then builds either a
 * page class, with fields and a five-argument constructor, or a test class, with fields plus
 * beforeClass, beforeMethod, afterMethod and afterClass. afterStory writes the model to disk and
 * patches the file text. Starting a page, a test or a per-scenario class first calls afterStory to
 * flush the class built so far. Keyword methods share testCaseClass, testCaseMethod and count,
 * calling getContext() first and updateContext() last.
 */
package com.hcl.ers.atsg.script.utils;

import com.hcl.atf.taf.objectrepository.ObjectRepositoryManagerFactory;
import com.hcl.ers.atsg.common.util.ATTPageObjectsDbConnector;
import com.hcl.ers.atsg.common.util.ScriptGeneratorUtilities;
import com.hcl.ers.atsg.script.utils.att.ATSGKeyword_ATT;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.BeforeScenario;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.WebElement;

/**
 * The set of logic step phrases used in the creation of the actual test scripts
 * This keyword library has support for TestNG Java based Selenium Driver. 
 */

public class ATT_ATSG_Keywords_TestNG_Selenium extends ATSGKeyword_ATT{

	
	private static final Log log = LogFactory.getLog(ATT_ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * Static, so every constructor that sets it changes the package for all instances;
	 * createTestScriptMethod falls back to DEFAULT_PACKAGE_NAME when it is null, empty or has no
	 * dot.
	 */
	public static String outputPackageName = null;
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	public static String DEFAULT_PACKAGE_FOLDER = "com"+File.separator+"hcl"+File.separator+"ers"+File.separator+"atsg"+File.separator+"script";
	public static String CLASS_TYPE_PAGE = "CLASS_TYPE_PAGE"; //Page classes need to have constructor with WebDriver, String, and dictionary type values
	public static String CLASS_TYPE_TEST = "CLASS_TYPE_TEST"; //Test classes needs to be driven by testng.xml
	/**
	 * Static, and replaced with a new empty builder each time callBeforeStory starts a class.
	 */
	public static StringBuilder stb=null;

	/**
	 * Simple name of the class being generated. afterStory uses it for the output file name, and
	 * BeforeScenario derives the next per-scenario class name from it.
	 */
	String testCaseName;
	String testCaseDesc = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	String path = null;
	/**
	 * Holds one generated class at a time: createTestScriptMethod replaces it for every new class
	 * and afterStory builds it to path.
	 */
	JCodeModel codeModel = null;
	JMethod testSetUpMethod = null;
	JMethod testTearDownMethod = null;
	JMethod testIndentityMethod = null;
	JMethod testProcessDataMethod = null;
	JMethod testWebElementMethod = null;
	JMethod testCommonMethod = null;
	JClass noSuchElementExceptionClass = null;
	String testMethodOption = null;
	String testMethodName = null;
	/**
	 * TEST_CLASS_PER_SCENARIO makes BeforeScenario flush the current class and start a new one per
	 * scenario; any other value keeps one class per story.
	 */
	String testClassOption = null;
	String testClassName = null;
	JClass testNGTestReference = null;
	/**
	 * Numbers per-scenario test methods and sets their TestNG priority; reset to 0 whenever
	 * BeforeScenario starts a new per-scenario class.
	 */
	int scenarioMethodCount = 0;
	/**
	 * Counts per-scenario classes over the life of this instance; nothing in this class resets it.
	 */
	int scenarioClassCount = 0;
	/**
	 * HashMap<String,String> type, set by whichever addClassVariables method ran last. Page-method
	 * parameters of that type use it, so it is null until a class has been started.
	 */
	JType StrToStrHashMap = null;
	/**
	 * Passed as FileName to the spreadsheet object repository manager that createTestScriptMethod
	 * builds.
	 */
	String excelObjectRepositoryFiles = "";
	/**
	 * Read in createTestScriptMethod: CLASS_TYPE_PAGE gives a page class, and any other value
	 * gives a test class with TestNG lifecycle methods.
	 */
	String classType = ATT_ATSG_Keywords_TestNG_Selenium.CLASS_TYPE_PAGE;
	JClass reflectMethodReference = null;
	JClass reflectExceptionReference = null;
	JClass malformedURLException = null;
	JClass timeunit = null;
	JClass attDriver = null;
	JClass attDriverHashmapNew = null;
	JClass attAssert = null;
	JClass amdocsCommonFunctionsReference = null;
	JClass amdocsReportingReference = null;
	JClass hashMapReference = null;
	JClass WebDriverReference = null;
	JClass keysReference = null;
	JClass testNgOptionalReference = null;
	JClass testNGBeforeMethodReference = null;
	JClass testNGAfterMethodReference = null;
	JClass testNGBeforeClassReference = null;
	JClass testNGAfterClassReference = null;
	JClass testNGParametersReference = null;
	JClass testNGITestResultReference = null;
	JClass testNGReporterReference = null;
	/**
	 * Built in every constructor from the connection fields; records each new page and each page
	 * method.
	 */
	ATTPageObjectsDbConnector objDb = null;
	/**
	 * Id that addPageObjects returns for the current page, passed to addPageMethod. It keeps its
	 * last value if the page insert throws.
	 */
	int pageId = 0;
	/**
	 * Normalised name of the current page, set by ATT_BeginNewPage and used when page methods are
	 * recorded.
	 */
	String correctPageName = "";
	String author = "ATSG";
	int userId = 0;
	int projectId = 0;
	/**
	 * Return-type text of the latest page method; endPageMethod emits a return statement only when
	 * it is boolean or Boolean.
	 */
	String currentPageMethodReturnType = "";
	/**
	 * Database connection settings handed to ATTPageObjectsDbConnector; only the longest
	 * constructor takes them from the caller.
	 */
	String userName = "root";
	String password = "root";
	String driverURL = "jdbc:mysql://localhost:3306/aotc";
	String driverName = "com.mysql.jdbc.Driver";
	/**
	 * Passed to the connector with the other settings; only the longest constructor sets it.
	 */
	int testCaseId = 0;

	
    /**
     * Sets a fixed mode and builds the connector from the field defaults. path, tsgContextKey and
     * the method and class options stay null, so BeforeScenario and afterStory need one of the
     * other constructors.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium()
    {
    	mode ="AMDOCS-MODE";
    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    	
    }
    
    /**
     * Uses single-method and single-class options, no object repository files, a fixed default
     * browser and the default package, and clears tsgContextKey.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType){
    	mode = modeType;
    	path = outputScriptPath;
    	tsgContextKey = null;
    	testMethodOption = "TEST_METHOD_SINGLE";
    	testClassOption = "TEST_CLASS_SINGLE";
    	excelObjectRepositoryFiles = "";
    	browserName = "CHROME";
    	outputPackageName = DEFAULT_PACKAGE_NAME;
    	author = "ATSG";
    	userId = 0;
    	projectId = 0;
    	
    	userName = "root";
    	password = "root";
    	driverURL="jdbc:mysql://localhost:3306/aotc";
    	driverName="com.mysql.jdbc.Driver";
    	testCaseId =0;
    	
    	
    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    }
    
    /**
     * Same defaults as the two-argument form, but keeps the given tsgContextKey.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey){
    	mode = modeType;
    	path = outputScriptPath;
    	this.tsgContextKey = tsgContextKey;
    	testMethodOption = "TEST_METHOD_SINGLE";
    	testClassOption = "TEST_CLASS_SINGLE";
    	excelObjectRepositoryFiles = "";
    	browserName = "CHROME";
    	outputPackageName = DEFAULT_PACKAGE_NAME;
    	author = "ATSG";
    	userId = 0;
    	projectId = 0;
    	
    	userName = "root";
    	password = "root";
    	driverURL="jdbc:mysql://localhost:3306/aotc";
    	driverName="com.mysql.jdbc.Driver";
    	testCaseId =0;
    	
    	
    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    }
    
    /**
     * Takes the method and class options from the caller; browser, repository files and package
     * keep their defaults.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption){
    	mode = modeType;
    	path = outputScriptPath;
    	this.tsgContextKey = tsgContextKey;
    	this.testMethodOption = testMethodOption;
    	this.testClassOption = testClassOption;
    	excelObjectRepositoryFiles = "";
    	browserName = "CHROME";
    	outputPackageName = DEFAULT_PACKAGE_NAME;
    	author = "ATSG";
    	userId = 0;
    	projectId = 0;
    	
    	userName = "root";
    	password = "root";
    	driverURL="jdbc:mysql://localhost:3306/aotc";
    	driverName="com.mysql.jdbc.Driver";
    	testCaseId =0;
    	
    	
    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    }
    
    
    /**
     * Also takes the repository files, browser and package; author and the ids keep their
     * defaults.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption, String excelObjectRepositoryFiles, String browserName, String packageName){
    	mode = modeType;
    	path = outputScriptPath;
    	this.tsgContextKey = tsgContextKey;
    	this.testMethodOption = testMethodOption;
    	this.testClassOption = testClassOption;
    	this.excelObjectRepositoryFiles = excelObjectRepositoryFiles;
    	this.browserName = browserName;
    	outputPackageName = packageName;
    	author = "ATSG";
    	userId = 0;
    	projectId = 0;
    	
    	userName = "root";
    	password = "root";
    	driverURL="jdbc:mysql://localhost:3306/aotc";
    	driverName="com.mysql.jdbc.Driver";
    	testCaseId =0;

    	
    	
    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    }
    
    
    
    /**
     * Also takes author, userId and projectId. The author goes into generated javadoc, and the ids
     * go into page records.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption, String excelObjectRepositoryFiles, String browserName, String packageName,String author, int userId, int projectId){
    	mode = modeType;
    	path = outputScriptPath;
    	this.tsgContextKey = tsgContextKey;
    	this.testMethodOption = testMethodOption;
    	this.testClassOption = testClassOption;
    	this.excelObjectRepositoryFiles = excelObjectRepositoryFiles;
    	this.browserName = browserName;
    	outputPackageName = packageName;
    	this.author = author;
    	this.userId = userId;
    	this.projectId = projectId;
    	
    	userName = "root";
    	password = "root";
    	driverURL="jdbc:mysql://localhost:3306/aotc";
    	driverName="com.mysql.jdbc.Driver";
    	testCaseId =0;
    	
    	
    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    }
    
    
        
    /**
     * The only constructor that takes database settings; objDb is built from these parameters,
     * which are also copied to the fields.
     */
    public ATT_ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption, String excelObjectRepositoryFiles, String browserName, String packageName,String author, int userId, int projectId,
    		String userName, String password, String driverURL, String driverName, int testCaseId){
    	
    	mode = modeType;
    	path = outputScriptPath;
    	this.tsgContextKey = tsgContextKey;
    	this.testMethodOption = testMethodOption;
    	this.testClassOption = testClassOption;
    	this.excelObjectRepositoryFiles = excelObjectRepositoryFiles;
    	this.browserName = browserName;
    	outputPackageName = packageName;
    	this.author = author;
    	this.userId = userId;
    	this.projectId = projectId;

    	this.userName  =userName;
    	this.password = password;
    	this.driverURL = driverURL;
    	this.driverName = driverName;
    	this.testCaseId = testCaseId;

    	objDb= new ATTPageObjectsDbConnector(userName,password,driverURL,driverName,testCaseId);
    	
    }
    
    
    @BeforeStory(uponGivenStory=false)
    public void beforeStory(@Named("storyname") String storyname,@Named("storydesc") String storydesc,@Named("storytype") String storytype) 
    {
    	testCaseName=storyname;
    	testCaseDesc=storydesc;
    	classType=storytype;
    	callBeforeStory();
    }
    
    public void callBeforeStory()
	{
    	// Step numbering restarts at 1 for each new class.
    	count = 1;
		log.info("Calling createTestScriptMethod method");
		// If createTestScriptMethod fails it returns null, and that null is stored here as the
		// model.
		codeModel = createTestScriptMethod();
		stb=new StringBuilder();
	}
    
    public JCodeModel createTestScriptMethod() 
    { 
		try
		{
			// A fresh model per class, so afterStory writes only the class started here.
			codeModel = new JCodeModel(); 
			log.info("testCaseName: " + testCaseName);
			// The package must be non-empty and contain a dot: for example "tests" falls back to
			// DEFAULT_PACKAGE_NAME, while "qa.tests" is used as given.
			if(outputPackageName != null && !outputPackageName.equals("") && outputPackageName.contains("."))
			{
				testCaseClass = codeModel._class(outputPackageName+"."+testCaseName);
			}else
			{
				testCaseClass = codeModel._class(DEFAULT_PACKAGE_NAME+"."+testCaseName);
			}
			log.info("created test class object and commment");
			//Get the object repository information
			Map<String, String> objectRepository_DataSourceProperties = new HashMap<String, String>();
			// The repository is read from the Object-Repository worksheet of the configured files,
			// for the chosen browser and web application type.
			objectRepository_DataSourceProperties.put("FileName", excelObjectRepositoryFiles);
		    objectRepository_DataSourceProperties.put("WorkSheetName", "Object-Repository");
		    objectRepository_DataSourceProperties.put("Application Type", "Web");
		    objectRepository_DataSourceProperties.put("Browser", browserName);
		    tafObjectRepositoryManager = ObjectRepositoryManagerFactory.
					getObjectRepositoryManager("Excel",objectRepository_DataSourceProperties);
			
		    
		    // References belong to one model, so they are recreated for every class; the lifecycle
		    // and test-method builders use these annotation references.
		    testNgOptionalReference = codeModel.ref("org.testng.annotations.Optional");
			testNGBeforeMethodReference = codeModel.ref("org.testng.annotations.BeforeMethod");
			testNGAfterMethodReference = codeModel.ref("org.testng.annotations.AfterMethod");
			testNGBeforeClassReference = codeModel.ref("org.testng.annotations.BeforeClass");
			testNGAfterClassReference = codeModel.ref("org.testng.annotations.AfterClass");
			testNGParametersReference = codeModel.ref("org.testng.annotations.Parameters");
			testNGITestResultReference = codeModel.ref("org.testng.ITestResult");
			testNGReporterReference = codeModel.ref("org.testng.Reporter");
			testNGTestReference = codeModel.ref("org.testng.annotations.Test");
			reflectMethodReference = codeModel.ref("java.lang.reflect.Method");
			reflectExceptionReference = codeModel.ref("java.lang.Exception");
			
			malformedURLException = codeModel.ref("java.net.MalformedURLException");
			timeunit = codeModel.ref("java.util.concurrent.TimeUnit");
			attDriver = codeModel.ref("com.att.framework.Driver");
			attDriverHashmapNew = codeModel.ref("com.att.framework.Driver.HashMapNew");
			attAssert = codeModel.ref("org.testng.Assert");
			// Global variable declaration for handling all the elements.

			lstObjectRepositoryElements = new ArrayList<String>();
			lstPageNamespaces = new ArrayList<String>();
			
			// Called after the model, class and element lists exist and before any members are
			// added to the class.
			updateContext();
			// Page classes get fields and a constructor only. Test classes also get the four
			// lifecycle methods in this order, and afterClass, built last, stays in testCaseMethod
			// until a test method is started.
			if(classType.equals(CLASS_TYPE_PAGE))
			{
				testCaseClass = addClassVariablesForPageClass(codeModel,testCaseClass,"SELENIUM");
			}else
			{
				testCaseClass = addClassVariablesForTestClass(codeModel,testCaseClass,"SELENIUM");
				createBeforeClassMethod();
				createBeforeMethod();
				creatAfterMethod();
				createAfterClassMethod();
			}
			
			return codeModel;
		}catch(Exception e)
		{
			// Any failure, including one from the repository factory, is logged and gives null.
			log.error ("Exception occured while creating common script methods " + e.getMessage());
    		return null;
		}
    }
    
    /**
	 * This method wil add the required variable to the generated java script class
	 * @param codeModel
	 * @param testCaseClass
	 * @param testExecutionEngine
	 * @return
	 */
	private JDefinedClass addClassVariablesForPageClass(JCodeModel codeModel, JDefinedClass testCaseClass, String testExecutionEngine)
	{
		// On failure returns null, which createTestScriptMethod then stores as testCaseClass.
		try
		{
			
			// webdriver and by references.
			JClass webElementReference = null;
				webElementReference = codeModel.ref("org.openqa.selenium.WebElement");
			
			JClass jByReference = null;
					jByReference = codeModel.ref("org.openqa.selenium.By");
					// Kept in the field, unlike most references here, and used as the type of the
					// public ex field.
					noSuchElementExceptionClass=codeModel.ref("org.openqa.selenium.NoSuchElementException");
			
			// Defining instance variables for handling elements.
			testCaseClass.field(JMod.PUBLIC,jByReference, "by");
			testCaseClass.field(JMod.PUBLIC,noSuchElementExceptionClass,"ex");
			
			//Add ATSG Necessary variables 
			JClass amdocsCommonFunctionsReference = codeModel.ref("com.att.framework.CommonFunctions");
			// These locals shadow the same-named fields, which stay unset while only page classes
			// are built; the test-class builder assigns the fields instead.
			JClass amdocsReportingReference = codeModel.ref("com.att.framework.Reporting");
			JClass hashMapReference = codeModel.ref("java.util.HashMap");
			JClass WebDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
			JClass keysReference = codeModel.ref("org.openqa.selenium.Keys");
			// The util field always refers to ATTUtil in the default output package, whatever
			// outputPackageName is.
			JClass utilReference = codeModel.ref("com.hcl.ers.atsg.script.output.ATTUtil");
			
			//Instance Variables for the methods
			
			testCaseClass.field(JMod.PUBLIC,amdocsReportingReference,"Reporter");
			testCaseClass.field(JMod.PUBLIC,WebDriverReference,"driver");
			
			// Stored in the field so ATT_CreatePageMethod can declare HashMap<String,String>
			// parameters with it.
			StrToStrHashMap = codeModel.ref("java.util.HashMap").narrow(codeModel.ref("String"), codeModel.ref("String")); 
			testCaseClass.field(JMod.PUBLIC,StrToStrHashMap,"Environment");
			testCaseClass.field(JMod.PUBLIC,amdocsCommonFunctionsReference,"CommonFunctions");
			testCaseClass.field(JMod.PUBLIC,String.class,"driverType");
			testCaseClass.field(JMod.PUBLIC,hashMapReference,"hashVar");
			testCaseClass.field(JMod.PUBLIC,keysReference,"keysFld");
			// The generated field starts as a new ATTUtil instance.
			testCaseClass.field(JMod.PUBLIC,utilReference,"util").init(JExpr._new(utilReference));
			
		
			//Constructor for amdocs page classes
			JMethod amdocsPageClassConstructor= testCaseClass.constructor(JMod.PUBLIC);
			// The parameter order of driver, driver type, dictionary, environment and reporter
			// matches the default initializer that usePage emits. That lets a test class build
			// this page from its own fields.
			amdocsPageClassConstructor.param(WebDriverReference,"GDriver");
			amdocsPageClassConstructor.param(String.class,"DT");
			
			amdocsPageClassConstructor.param(StrToStrHashMap, "GDictionary");
			amdocsPageClassConstructor.param(StrToStrHashMap, "GEnvironment");
			amdocsPageClassConstructor.param(amdocsReportingReference,"GReporter");
			amdocsPageClassConstructor.body().directStatement("\t\tReporter = GReporter;");
			amdocsPageClassConstructor.body().directStatement("\t\tdriver = GDriver;");
			amdocsPageClassConstructor.body().directStatement("\t\tdriverType = DT;");
			amdocsPageClassConstructor.body().directStatement("\t\tEnvironment = GEnvironment;");
			
			// CommonFunctions is created last because it takes the driver, driverType, Environment
			// and Reporter assigned just before.
			amdocsPageClassConstructor.body().directStatement("\t\tCommonFunctions = new CommonFunctions(driver, driverType, Environment, Reporter);");
			
			
			return testCaseClass;
		}catch(Exception e)
		{
			log.error ("Exception occured while creating class variables " + e.getMessage());
    		return null;
		}
	}
    
    
	/**
	 * This method wil add the required variable to the generated java script class
	 * @param codeModel
	 * @param testCaseClass
	 * @param testExecutionEngine
	 * @return
	 */
	private JDefinedClass addClassVariablesForTestClass(JCodeModel codeModel, JDefinedClass testCaseClass, String testExecutionEngine)
	{
		try
		{
			// Set first so the Environment field below can use it as its type and initializer.
			StrToStrHashMap = codeModel.ref("java.util.HashMap").narrow(codeModel.ref("String"), codeModel.ref("String")); 
			
						
			// webdriver and by references.
			JClass webElementReference = null;
				webElementReference = codeModel.ref("org.openqa.selenium.WebElement");
			
			JClass jByReference = null;
					jByReference = codeModel.ref("org.openqa.selenium.By");
					noSuchElementExceptionClass=codeModel.ref("org.openqa.selenium.NoSuchElementException");
					
					//Add all necessary variables 
					amdocsCommonFunctionsReference = codeModel.ref("com.att.framework.CommonFunctions");
					// Unlike in the page builder, these assignments fill the fields themselves;
					// only the test-class path sets them.
					amdocsReportingReference = codeModel.ref("com.att.framework.Reporting");
					hashMapReference = codeModel.ref("java.util.HashMap");
					WebDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
					keysReference = codeModel.ref("org.openqa.selenium.Keys");
					
					malformedURLException = codeModel.ref("java.net.MalformedURLException");
					timeunit = codeModel.ref("java.util.concurrent.TimeUnit");
					attDriver = codeModel.ref("com.att.framework.Driver");
					attDriverHashmapNew = codeModel.ref("com.att.framework.Driver.HashMapNew");
					attAssert = codeModel.ref("org.testng.Assert");
					JClass utilReference = codeModel.ref("com.hcl.ers.atsg.script.output.ATTUtil");
					
					//Instance Variables for the methods
					testCaseClass.field(JMod.PUBLIC,StrToStrHashMap,"Environment").init(JExpr._new(StrToStrHashMap));
					// Dictionary is created along with the class. The generated lifecycle and test
					// methods read its SKIP_, TEST_NAME and RESULT_ keys.
					testCaseClass.field(JMod.PUBLIC,attDriverHashmapNew,"Dictionary").init(JExpr._new(attDriverHashmapNew));
					testCaseClass.field(JMod.PUBLIC,amdocsReportingReference,"Reporter");
					// d is the Driver that the generated beforeClass creates and the other
					// lifecycle methods use.
					testCaseClass.field(JMod.PUBLIC,attDriver,"d");
					testCaseClass.field(JMod.PUBLIC,WebDriverReference,"driver");
					testCaseClass.field(JMod.PUBLIC,String.class,"driverType");
					testCaseClass.field(JMod.PUBLIC,amdocsCommonFunctionsReference,"objCommon");
					
			testCaseClass.field(JMod.PUBLIC,codeModel.ref("java.lang.Object"),"testId");
			testCaseClass.field(JMod.PUBLIC,boolean.class,"bSkip");
			testCaseClass.field(JMod.PUBLIC,int.class,"TestCounter");
			testCaseClass.field(JMod.PUBLIC,testNGITestResultReference,"result");
			testCaseClass.field(JMod.PUBLIC,String.class,"env");
			testCaseClass.field(JMod.PUBLIC,String.class,"runOnEnv");
			testCaseClass.field(JMod.PUBLIC,String.class,"browser");
			//common reflection references
			testCaseClass.field(JMod.PUBLIC,hashMapReference,"hashVar");
			testCaseClass.field(JMod.PUBLIC,keysReference,"keysFld");
			// Fields of these types make JCodeModel import them, and the raw statements in the
			// lifecycle methods name TimeUnit, MalformedURLException, Assert and Driver by simple
			// name.
			testCaseClass.field(JMod.PUBLIC,malformedURLException,"malformedURLExceptionVar");
			testCaseClass.field(JMod.PUBLIC,timeunit,"timeunitVar");
			testCaseClass.field(JMod.PUBLIC,attDriver,"attDriverVar");
			testCaseClass.field(JMod.PUBLIC,attAssert,"attAssertVar");
			testCaseClass.field(JMod.PUBLIC,utilReference,"util").init(JExpr._new(utilReference));
		
			return testCaseClass;
		}catch(Exception e)
		{
			log.error ("Exception occured while creating class variables " + e.getMessage());
    		return null;
		}
	}
	
	 /**
	  * This runs after each story, and it is also called directly to flush the current class
	  * whenever a page, test or per-scenario class begins.
	  */
	 @AfterStory(uponGivenStory=false)
	    public void afterStory()
	    {
	    	// Builds every class in the model; with one class per model this is the class begun by
	    	// the last beforeStory.
	    	try
			{
	    		 //Write the script file
				log.info("Creating script file in path "+ path);
				// If the model is null, the build below throws, the catch logs it and no file is
				// written.
				if(codeModel == null)
				{
					log.error("codemodel is null!!!");
				}
				codeModel.build(new File(path));
				log.info("Script file created successfully.");
				

				// For example, path "out", package "a.b" and test "Login" give out/a/b/Login.java.
				// The package is the one the class was built in (createTestScriptMethod).
				String fullfileName=path + File.separator + testCaseClass._package().name().replace(".", File.separator) + File.separator +  testCaseName + ".java";
				log.info("Full file name is " + fullfileName);
				
				//Clean up for TestNG: removes the escaped characters appearing in the Parameters annotation (causing compilation issues)
				removeUnnecessaryCharsFromParametersAnnotation(fullfileName, null);
				
				log.info("Script file processed successfully at " +fullfileName);
				
				//Insert imports for script file generated.
				String importStatements = 
								"import com.att.framework.*;";
							
				// A wildcard import for the framework package goes above the first import, so raw
				// statements that use framework classes by simple name resolve.
				insertTestCaseImportsForJavaScripts(fullfileName, importStatements, "", "");

				// Reached only after the file is written and patched; an exception earlier skips
				// it and leaves the context as it was.
				clearContext();
			
			}catch(Exception e)
			{
				log.error ("Exception occured while creating script file" + e.getMessage());
			}
	    }
	 	 
	 @BeforeScenario
	 public void BeforeScenario()
	 {
		//update for Test Method per Scenario option
		 String testClassName = "";
		 // The local testClassName shadows the field of the same name, which stays unchanged.
		 String tmptestClassName = "";
		 if(testClassOption.equals("TEST_CLASS_PER_SCENARIO"))
		 {
			
			 scenarioClassCount++;
			 scenarioMethodCount = 0;
			 // Example: story class Login gives Login_Scenario_1. testCaseName then becomes that,
			 // so the next call keeps the prefix Login_Scenario_ and gives Login_Scenario_2.
			 if(scenarioClassCount == 1)
			 {
				 testClassName = testCaseName + "_Scenario_" + scenarioClassCount;
			 }else
			 {
				 // With no underscore, lastIndexOf is -1, the prefix is empty and the class name
				 // is just the number.
				 int countIndex = testCaseName.lastIndexOf("_");
				 tmptestClassName = testCaseName.substring(0,countIndex+1);
				 testClassName = tmptestClassName + scenarioClassCount;
			 }
			 // Flush the previous class before beforeStory replaces the model; the current
			 // classType carries over.
			 afterStory();
			 beforeStory(testClassName , testClassName, classType);
		 }
		 if(testMethodOption.equals("TEST_METHOD_PER_SCENARIO"))
		 {
			 // Read the shared context before adding a method to testCaseClass.
			 getContext();
			 scenarioMethodCount++;
			 testMethodName = "Test_Scenario_" + scenarioMethodCount;
			 // Example: the third scenario gives Test_Scenario_3 with @Test(priority=3), so TestNG
			 // runs the scenario methods in story order.
			 testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, testMethodName);
			 testCaseMethod.annotate(testNGTestReference).param("priority", scenarioMethodCount);
			 // Step numbering restarts for the new method.
			 count = 1;
			 updateContext();
		 }
		 
	 }
	 	 
	 
	/**
	 * Instantiates a new ATT begin new page.
	 *
	 * @param pageName the page
	 */
	@Given("ATT start new page $page")	
	@When("ATT start new page $page")	
	@Then("ATT start new page $page")	
	public void ATT_BeginNewPage(String pageName)
	{		
		try
		{
			// Kept in a field because ATT_CreatePageMethod records its methods under this page
			// name.
			correctPageName= ScriptGeneratorUtilities.getTestCaseClassName(pageName, 0, "", 0);
			// Starting a page first writes out the class built so far, then begins a new page
			// class under the normalised page name.
			afterStory();
			beforeStory(correctPageName , correctPageName, CLASS_TYPE_PAGE);

			//Write new page to database
			log.info("Adding page"+correctPageName+" to DB");
			// The database insert comes after the class is started, so a SQL failure is only
			// logged and the page class is still generated; pageId then keeps its previous value.
			pageId=objDb.addPageObjects(correctPageName, userId, projectId, outputPackageName);
			
		}
		catch(SQLException SQLEx)
		{
			log.error ("SQL Exception occured while writing page " + correctPageName+ " to DB: " + SQLEx.getMessage());
		}
		catch(Exception ex)
		{
			log.error ("Exception occured while creating new page:" + ex.getMessage());
		}
	}
	
	
	/**
	 * Instantiates a new ATT begin new test.
	 *
	 * @param test the test
	 */
	@Given("ATT start new test $test")	
	@When("ATT start new test $test")	
	@Then("ATT start new test $test")	
	public void ATT_beginNewTest(String test)
	{		
		try
		{
			// Normalised the same way as page names; tests get no database record.
			test= ScriptGeneratorUtilities.getTestCaseClassName(test, 0, "", 0);
			// This flushes the current class and starts a new test class named after the test,
			// just as a new page does.
			afterStory();
			beforeStory(test , test, CLASS_TYPE_TEST);
		}
		catch(Exception ex)
		{
			log.error ("Exception occured while creating new test:" + ex.getMessage());
		}
	}
		
	
	
	/**
	 * Opens a public method on the current page class. returnType and each paramTypes entry must
	 * be one of the listed spellings, and params is the word void when there are none. The method
	 * gets a javadoc block and is recorded under pageId.
	 */
	@Given("ATT start page interaction method $methodname params $params paramTypes $paramTypes returning $returntype")
	@When("ATT start page interaction method $methodname params $params paramTypes $paramTypes returning $returntype")
	@Then("ATT start page interaction method $methodname params $params paramTypes $paramTypes returning $returntype")
	public void ATT_CreatePageMethod(String methodname,String params, String paramTypes,String returnType)
	{		
		getContext();
		
		try
		{			
			
			// Stored for endPageMethod, which emits a return only for boolean or Boolean.
			currentPageMethodReturnType = returnType;
			
			// A returnType outside these cases creates no method. testCaseMethod then still points
			// at the previous method, and the parameters and javadoc below go there.
			switch(returnType)
			{
				case "String":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, String.class, methodname);
					break;
					
				case "Character":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Character.class, methodname);
					break;
					
				case "char":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, char.class, methodname);
					break;
					
				case "Byte":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Byte.class, methodname);
					break;
					
				case "byte":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, byte.class, methodname);
					break;
					
				case "Integer":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Integer.class, methodname);
					break;
					
				case "int":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, int.class, methodname);
					break;
					
				case "Long":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Long.class, methodname);
					break;
					
				case "long":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, long.class, methodname);
					break;
					
				case "Short":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Short.class, methodname);
					break;
					
				case "short":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, short.class, methodname);
					break;
					
				case "Double":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Double.class, methodname);
					break;
					
				case "double":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, double.class, methodname);
					break;
					
				case "Float":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Float.class, methodname);
					break;
				
				case "float":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, float.class, methodname);
					break;
					
				case "Boolean":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Boolean.class, methodname);
					break;
					
				case "boolean":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, boolean.class, methodname);
					currentPageMethodReturnType = "boolean";
					break;
					
				case "void":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, methodname);
					break;
			}
			
			// This check ignores case, but the inputParams check below does not, so VOID adds no
			// parameters yet is written into the javadoc and the database.
			if(!params.equalsIgnoreCase("void"))
			{
						
				String[] parameterNames = params.split(",");
				String[] parameterTypes = paramTypes.split(",");
				// Names and types pair up by position, and when the counts differ no parameter is
				// added. Example: params "user, pwd" with "String,String" gives (String user,
				// String pwd) after trimming.
				if(parameterNames.length == parameterTypes.length && parameterNames.length > 0)
				{
					for(int i = 0; i < parameterNames.length ; i++)
					{
						parameterNames[i] = parameterNames[i].trim();
						parameterTypes[i] = parameterTypes[i].trim();
						// A type not listed here is skipped and adds no parameter.
						switch(parameterTypes[i])
						{
							case "HashMap<String,String>":
								testCaseMethod.param(StrToStrHashMap, parameterNames[i]);
								break;
							case "WebElement":
								testCaseMethod.param(WebElement.class, parameterNames[i]);
								break;
							case "String":
								testCaseMethod.param(String.class, parameterNames[i]);
								break;
								
							case "Character":
								testCaseMethod.param(Character.class, parameterNames[i]);
								break;
								
							case "char":
								testCaseMethod.param(char.class, parameterNames[i]);
								break;
								
							case "Byte":
								testCaseMethod.param(Byte.class, parameterNames[i]);
								break;
								
							case "byte":
								testCaseMethod.param(byte.class, parameterNames[i]);
								break;
								
							case "Integer":
								testCaseMethod.param(Integer.class, parameterNames[i]);
								break;
								
							case "int":
								testCaseMethod.param(int.class, parameterNames[i]);
								break;
								
							case "Long":
								testCaseMethod.param(Long.class, parameterNames[i]);
								break;
								
							case "long":
								testCaseMethod.param(long.class, parameterNames[i]);
								break;
								
							case "Short":
								testCaseMethod.param(Short.class, parameterNames[i]);
								break;
								
							case "short":
								testCaseMethod.param(short.class, parameterNames[i]);
								break;
								
							case "Double":
								testCaseMethod.param(Double.class, parameterNames[i]);
								break;
								
							case "double":
								testCaseMethod.param(double.class, parameterNames[i]);
								break;
								
							case "Float":
								testCaseMethod.param(Float.class, parameterNames[i]);
								break;
								
							case "float":
								testCaseMethod.param(float.class, parameterNames[i]);
								break;
								
							case "Boolean":
								testCaseMethod.param(Boolean.class, parameterNames[i]);
								break;
								
							case "boolean":
								testCaseMethod.param(boolean.class, parameterNames[i]);
								break;
						}
					}
				}
				
			}//End if(!params.equalsIgnoreCase("void"))
			String inputParams = "";
			String updatedDate = "";
	    	
	    		// Declare time formatter
	    		DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
	    		// Assign current date and time
	    		java.util.Date date = new Date();
	    		// Formatted as day, abbreviated month and four-digit year in the default locale.
	    		updatedDate = dateFormat.format(date);
	    		if(params.equals("void"))
	    		{
	    			inputParams = "";
	    		}else
	    		{
	    			inputParams = params;
	    		}
	    		
	    		JDocComment methodComment = testCaseMethod.javadoc();
	            // The description repeats the method name, and the release fields are left blank.
	            String javadocCommentClass =  "NAME                   : " + methodname +"\n"
	                    + "DESCRIPTION            : " + methodname +"\n"
	                    + "CREATED RELEASE        : " +"\n"
	                    + "LAST MODIFIED IN       : " +"\n"
	                    + "AUTHOR                 : " + author +"\n"
	                    + "INPUT PARAMS           : " + inputParams +"\n"
	                    + "RETURN VALUE           : " + returnType +"\n"
	                    + "UPDATED ON             : " + updatedDate; 
	            methodComment.append(javadocCommentClass);
			// Reached only if nothing above threw; paramTypes is stored exactly as given,
			// untrimmed.
			objDb.addPageMethod(correctPageName, methodname, inputParams, paramTypes, returnType, pageId);
		}catch(SQLException sqlEx)
		{
			log.error ("SQL Exception occured while writing page interaction method "+ methodname+ "in page " + correctPageName + " to DB: " + sqlEx.getMessage());
		}
		catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT start page interaction method $name params $params paramTypes $paramTypes returning $returntype " + e.getMessage());
		}
		
		// Cleared so the new method gets a return statement only if one of its own steps sets a
		// value.
		currentMethodBooleanReturnValue = null;
		updateContext();
	}
	
	
	@Given("ATT start test method $methodname params $params paramTypes $paramTypes returning $returntype")
	@When("ATT start test method $methodname params $params paramTypes $paramTypes returning $returntype")
	@Then("ATT start test method $methodname params $params paramTypes $paramTypes returning $returntype")
	public void ATT_CreateTestMethod(String methodname,String params, String paramTypes,String returnType)
	{		
		getContext();
		
		try
		{			
			// As in the page version, an unlisted returnType leaves testCaseMethod on the previous
			// method.
			switch(returnType)
			{
				case "String":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, String.class, methodname);
					break;
					
				case "Character":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Character.class, methodname);
					break;
					
				case "char":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, char.class, methodname);
					break;
					
				case "Byte":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Byte.class, methodname);
					break;
					
				case "byte":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, byte.class, methodname);
					break;
					
				case "Integer":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Integer.class, methodname);
					break;
					
				case "int":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, int.class, methodname);
					break;
					
				case "Long":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Long.class, methodname);
					break;
					
				case "long":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, long.class, methodname);
					break;
					
				case "Short":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Short.class, methodname);
					break;
					
				case "short":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, short.class, methodname);
					break;
					
				case "Double":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Double.class, methodname);
					break;
					
				case "double":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, double.class, methodname);
					break;
					
				case "Float":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Float.class, methodname);
					break;
				
				case "float":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, float.class, methodname);
					break;
					
				case "Boolean":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, Boolean.class, methodname);
					break;
					
				case "boolean":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, boolean.class, methodname);
					break;
					
				case "void":
					testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, methodname);
					break;
			}
			
			if(!params.equalsIgnoreCase("void"))
			{
						
				String[] parameterNames = params.split(",");
				String[] parameterTypes = paramTypes.split(",");
				log.info("creating testmethod definition");
				if(parameterNames.length == parameterTypes.length && parameterNames.length > 0)
				{
					for(int i = 0; i < parameterNames.length ; i++)
					{
						parameterNames[i] = parameterNames[i].trim();
						parameterTypes[i] = parameterTypes[i].trim();
						
						switch(parameterTypes[i])
						{
							case "HashMap<String,String>":
								// @Optional("") gives TestNG an empty default for this parameter.
								testCaseMethod.param(StrToStrHashMap, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
							case "WebElement":
								testCaseMethod.param(WebElement.class, parameterNames[i]);
								break;
							case "String":
								testCaseMethod.param(String.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Character":
								testCaseMethod.param(Character.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "char":
								testCaseMethod.param(char.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Byte":
								testCaseMethod.param(Byte.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "byte":
								testCaseMethod.param(byte.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Integer":
								testCaseMethod.param(Integer.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "int":
								testCaseMethod.param(int.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Long":
								testCaseMethod.param(Long.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "long":
								testCaseMethod.param(long.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Short":
								testCaseMethod.param(Short.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "short":
								testCaseMethod.param(short.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Double":
								testCaseMethod.param(Double.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "double":
								testCaseMethod.param(double.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Float":
								testCaseMethod.param(Float.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "float":
								testCaseMethod.param(float.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "Boolean":
								testCaseMethod.param(Boolean.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
								
							case "boolean":
								testCaseMethod.param(boolean.class, parameterNames[i]).annotate(testNgOptionalReference).param("value", "");
								break;
						}
					}
				}
				
			}
			
			// JCodeModel writes the @Parameters value as an escaped string literal;
			// removeUnnecessaryCharsFromParametersAnnotation, called from afterStory, later
			// rewrites it into an array.
			testCaseMethod.annotate(testNGTestReference);
			testCaseMethod.annotate(testNGParametersReference).param("value", "{\"browser\"}");
			// Example: with driverType CHROME the body runs only when Dictionary holds an empty
			// SKIP_CHROME value. The opening brace stays unmatched until endTestMethod.
			testCaseMethod.body().directStatement("if (Dictionary.get(\"SKIP_\"+driverType).equalsIgnoreCase(\"\"))");
			testCaseMethod.body().directStatement("{");
			String inputParams = "";
			String updatedDate = "";
		    	
            // Declare time formatter
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
            // Assign current date and time
            java.util.Date date = new Date();
            updatedDate = dateFormat.format(date);
            if(params.equals("void"))
            {
            	inputParams = "";
            }
            else
            {
            	inputParams = params;
            }
		
            JDocComment methodComment = testCaseMethod.javadoc();
            String javadocCommentClass =  "NAME             :"+methodname + "\n"
                                        + "DESCRIPTION      :"+methodname + "\n"
                                        + "AUTHOR           :"+author + "\n"
                                        + "DATE             :"+updatedDate;
            methodComment.append(javadocCommentClass);
	
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT start test method $methodname params $params paramTypes $paramTypes returning $returntype " + e.getMessage());
		}
		
		// Cleared as in the page version; test methods get no return statement from endPageMethod
		// unless a later step sets it.
		currentMethodBooleanReturnValue = null;
		updateContext();
	}
	
	
			
	/**
	 * Closes the skip block that ATT_CreateTestMethod opened; a call without a matching start
	 * leaves the generated braces unbalanced.
	 */
	@Given("ATT end test method")
	@When("ATT end test method")
	@Then("ATT end test method")
	public void endTestMethod()
	{			
		getContext();
		try
		{			
			testCaseMethod.body().directStatement("}");
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT end test method");
		}
		
		updateContext();
	}
	
	
	
	/**
	 * Emits return followed by the stored value only for boolean page methods where a step set
	 * currentMethodBooleanReturnValue; for example, after a click step it emits return true.
	 * JCodeModel closes the method body itself.
	 */
	@Given("ATT end page method")
	@When("ATT end page method")
	@Then("ATT end page method")
	public void endPageMethod()
	{		
		getContext();
		
		try
		{			
			if(testCaseMethod != null)
			{
				if((currentPageMethodReturnType.equals("boolean") || currentPageMethodReturnType.equals("Boolean")) && currentMethodBooleanReturnValue != null)
				{
					testCaseMethod.body().directStatement("return " + currentMethodBooleanReturnValue + ";");
				}
			}
			
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT end page method");
		}
		
		updateContext();
	}
	
	
	
	/**
	 * Emits one assertion that calls a method on the page object usePage declared earlier in the
	 * same generated method. That variable is named obj plus the simple class name.
	 */
	@Given("ATT execute page action $pageaction on page $pagename and assert $asserttype")
	@When("ATT execute page action $pageaction on page $pagename and assert $asserttype")
	@Then("ATT execute page action $pageaction on page $pagename and assert $asserttype")
	public void executePageAction(String pageAction, String pageName, String assertType)
	{		
		getContext();
		
		String fullyQualifiedPageName = pageName;
		// Example: pagename pages.LoginPage and action login give
		// Assert.assertTrue(objLoginPage.login()). An action that already has a parenthesis, such
		// as login(user), is used as written.
		String classname = fullyQualifiedPageName.substring(fullyQualifiedPageName.lastIndexOf(".")+1);
		try
		{	
			if(assertType.equalsIgnoreCase("true"))
			{
				if(pageAction.contains("("))
				{
					testCaseMethod.body().directStatement("\t\tAssert.assertTrue(obj" +classname+ "."+ pageAction +");");				
				}
				else
				{
					testCaseMethod.body().directStatement("\t\tAssert.assertTrue(obj" +classname+ "."+ pageAction +"());");
				}
			}
			else if(assertType.equalsIgnoreCase("false"))
			{
				if(pageAction.contains("("))
				{
					testCaseMethod.body().directStatement("\t\tAssert.assertFalse(obj" +classname+ "."+ pageAction +");");				
				}
				else
				{
					testCaseMethod.body().directStatement("\t\tAssert.assertFalse(obj" +classname+ "."+ pageAction +"());");
				}
			}
			else
			{
				// Any assertType other than true or false also asserts true.
				testCaseMethod.body().directStatement("\t\tAssert.assertTrue(obj" +classname+ "."+ pageAction +(pageAction.contains("(") ? "" : "()")+");");
			}
			
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT execute page action $pageaction on page $pagename and assert $asserttype");
		}
		
		updateContext();
	}
	
	@Given("ATT launch environment $environment")
	@When("ATT launch environment $environment")
	@Then("ATT launch environment $environment")
	public void launchEnvironment(String environment)
	{			
		getContext();
		try
		{			
			// environment is spliced in as a Java expression, so a literal name must arrive with
			// its own quotes.
			testCaseMethod.body().directStatement("\t\tAssert.assertTrue(objCommon.fCommonLaunchEnvironemnt("+environment+"));");			
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT launch environment $environment");
		}
		
		updateContext();
	}
	
	
	
	public void createBeforeClassMethod()
	{
		getContext();
		try
		{
			
			testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, "beforeClass");
			// The three names map in order onto the browser, runOnEnv and sessionName parameters
			// declared below.
			testCaseMethod.annotate(testNGParametersReference).param("value", "{\"browser\", \"envcode\",\"session_name\"}");
			testCaseMethod.annotate(testNGBeforeClassReference);
	 		testCaseMethod.param(String.class, "browser").annotate(testNgOptionalReference).param("value", "");
	 		testCaseMethod.param(String.class, "runOnEnv").annotate(testNgOptionalReference).param("value", "");
	 		testCaseMethod.param(String.class, "sessionName").annotate(testNgOptionalReference).param("value", "");
	 		testCaseMethod.body().directStatement("try{");
		 		testCaseMethod.body().directStatement("\tdriverType = browser;");
		 		testCaseMethod.body().directStatement("\tEnvironment.put(\"CLASS_NAME\", this.getClass().getSimpleName());");
		 		testCaseMethod.body().directStatement("\td = new Driver(driverType, Dictionary, Environment);");
		 		// The envName system property wins over the envcode parameter.
		 		testCaseMethod.body().directStatement("\tenv = System.getProperty(\"envName\");\t");
		 		testCaseMethod.body().directStatement("\tif (env==null) ");
		 			testCaseMethod.body().directStatement("\t{");
		 			testCaseMethod.body().directStatement("\t\tenv = runOnEnv;");
		 			testCaseMethod.body().directStatement("\t}");
		 		// Assert throws AssertionError, which the generated catch of Exception does not
		 		// catch, so a missing environment fails the class setup.
		 		testCaseMethod.body().directStatement("\tAssert.assertNotNull(env);");
		 		testCaseMethod.body().directStatement("\t//Add env global environments");
		 		testCaseMethod.body().directStatement("\tEnvironment.put(\"ENV_CODE\", env);");
		 		testCaseMethod.body().directStatement("\t// Get the skiped cells");
		 		testCaseMethod.body().directStatement("\td.getSkipedCells();");
		 		testCaseMethod.body().directStatement("\td.fetchEnvironmentDetails(); //from Environment.xlsx");
		 		testCaseMethod.body().directStatement("\td.createExecutionFolders(Environment.get(\"CLASS_NAME\"));\t");
		 		testCaseMethod.body().directStatement("\tReporter = new Reporting(driver, driverType, Dictionary, Environment);");
		 		testCaseMethod.body().directStatement("\tReporter.fnCreateSummaryReport();");
		 		// Calls toLowerCase on UNIX_LOG_VALIDATION without a null check, unlike
		 		// afterMethod, so the key must be present in Environment here.
		 		testCaseMethod.body().directStatement("\tif(Environment.get(\"UNIX_LOG_VALIDATION\").toLowerCase().equals(\"yes\") && driverType.contains(\"CHROME\")){");
		 			testCaseMethod.body().directStatement("\t\tEnvironment.put(\"SESSION_NAME\", sessionName);");
		 			testCaseMethod.body().directStatement("\t\td.fnCreateUnixlogValidationReport(Environment.get(\"CLASS_NAME\"));");
		 		testCaseMethod.body().directStatement("\t}");
	 		// Other setup exceptions are only printed, and the class goes on with whatever was
	 		// initialised.
	 		testCaseMethod.body().directStatement("}catch(Exception e){");
	 			testCaseMethod.body().directStatement("\t\tSystem.out.println(e);");
				testCaseMethod.body().directStatement("\t\te.printStackTrace();");
				testCaseMethod.body().directStatement("}");
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing BeforeClassMethod");
		}
		updateContext();
	}
	
	
	
	
	public void createAfterClassMethod()
	{
		getContext();
		try
		{
		testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, "afterClass");
		testCaseMethod.annotate(testNGAfterClassReference);
			testCaseMethod.body().directStatement("try{");
				testCaseMethod.body().directStatement("\t\tReporter.fnCloseTestSummary();");
			testCaseMethod.body().directStatement("}catch(Exception e){");
				testCaseMethod.body().directStatement("\t\tSystem.out.println(\"exception \" + Dictionary.get(\"TEST_NAME_\"+ driverType) + driverType + \": \" + e.toString());");
			testCaseMethod.body().directStatement("}");
		}
		catch(Exception e)
		{
			log.error ("Exception occured while constructing AfterClassMethod");		}
		updateContext();
	}
	
	
	public void createBeforeMethod()
	{
		getContext();
		try
		{
			testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, "beforeMethod");		
	 		testCaseMethod.annotate(testNGParametersReference).param("value", "{\"browser\"}");
	 		testCaseMethod.annotate(testNGBeforeMethodReference);
	 		
	 		testCaseMethod.param(String.class, "browser").annotate(testNgOptionalReference).param("value", "");
	 		testCaseMethod.param(reflectMethodReference, "method");
	 		
	 		testCaseMethod.body().directStatement("try{");
		     	testCaseMethod.body().directStatement("\tString action = method.getName();");
		     	testCaseMethod.body().directStatement("\tSystem.out.println(\"BeforeMethod begin - \" + method.getName());");
		     	testCaseMethod.body().directStatement("\td.fGetDataForTest(action,Environment.get(\"CLASS_NAME\"));");
				// A non-empty SKIP_ value leaves driver and objCommon as they were, matching the
				// skip check inside each generated test method.
				testCaseMethod.body().directStatement("\tif (Dictionary.get(\"SKIP_\"+driverType).equalsIgnoreCase(\"\"))");
			    testCaseMethod.body().directStatement("\t{");
			    testCaseMethod.body().directStatement("\t\tdriver = d.fGetWebDriver(driverType, action);");
			    testCaseMethod.body().directStatement("\t\td.fGuiHandleAuth(browser);");					
			    // The 30-second implicit wait applies to every element lookup through this driver.
			    testCaseMethod.body().directStatement("\t\tdriver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);");
			    testCaseMethod.body().directStatement("\t\tReporter.driver = driver;");
			    testCaseMethod.body().directStatement("\t\tReporter.fnCreateHtmlReport(Dictionary.get(\"TEST_NAME\"));");
			    testCaseMethod.body().directStatement("\t\tobjCommon = new CommonFunctions(driver, driverType, Environment,Reporter);");
					
			    // Copies TEST_NAME under a per-driver key, which afterMethod and afterClass read
			    // for messages.
			    testCaseMethod.body().directStatement("\t\tDictionary.put(\"TEST_NAME_\"+ driverType, Dictionary.get(\"TEST_NAME\"));");
			    testCaseMethod.body().directStatement("\t }");
			    // Only MalformedURLException is caught here; runtime exceptions pass out of the
			    // generated method.
			    testCaseMethod.body().directStatement("} catch (MalformedURLException e) {");
				    testCaseMethod.body().directStatement("\t\t\te.printStackTrace();");
			    testCaseMethod.body().directStatement("}");
	 	    }
		catch(Exception e)
		{
			log.error ("Exception occured while constructing beforeMethod");		
		}
		updateContext();
	}
	
	
	
	
	
	public void creatAfterMethod()
	{
		getContext();
		try
		{		    
			testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class, "afterMethod");		
	 		testCaseMethod.annotate(testNGParametersReference).param("value", "{\"browser\"}");
	 		testCaseMethod.annotate(testNGAfterMethodReference);
	 				
	 		testCaseMethod.param(reflectMethodReference, "method");
	 		testCaseMethod.param(testNGITestResultReference, "result");
	 		testCaseMethod.param(String.class, "browser").annotate(testNgOptionalReference).param("value", "");
	 		
	 		testCaseMethod._throws(reflectExceptionReference);
	 		// driverType is reset from the browser parameter before any Dictionary lookup uses it.
	 		testCaseMethod.body().directStatement("driverType = browser;");
	 		testCaseMethod.body().directStatement("try{");
				// Runs only for non-skipped tests; the driver quit further down is outside this
				// block.
				testCaseMethod.body().directStatement("\t\tif (Dictionary.get(\"SKIP_\"+ driverType).equals(\"\") && !Dictionary.get(\"SKIP_\"+driverType).equals(\"null\"))");
	 		    testCaseMethod.body().directStatement("\t\t{");
					// Status mapping: SUCCESS gives P and Passed, FAILURE gives F and Failed, and
					// any other status, such as a skip, gives N while QC_STATUS stays Passed.
					testCaseMethod.body().directStatement("\t\t\tif (result.getStatus() == ITestResult.SUCCESS){");
						testCaseMethod.body().directStatement("\t\t\t\tDictionary.put(\"RESULT_\" + driverType, \"P\");");
						testCaseMethod.body().directStatement("\t\t\t\tDriver.QCHashMap.put(\"RESULT_\" + driverType, \"P\");");
						testCaseMethod.body().directStatement("\t\t\t\tDictionary.put(\"QC_STATUS\", \"Passed\");");
						testCaseMethod.body().directStatement("\t\t\t\tDriver.QCHashMap.put(\"QC_STATUS\", \"Passed\");");
					testCaseMethod.body().directStatement("\t\t\t}"); 
					testCaseMethod.body().directStatement("\t\t\telse if(result.getStatus() == ITestResult.FAILURE){");
						testCaseMethod.body().directStatement("\t\t\t\tDictionary.put(\"RESULT_\" + driverType, \"F\");");
						testCaseMethod.body().directStatement("\t\t\t\tDriver.QCHashMap.put(\"RESULT_\" + driverType, \"F\");");
						testCaseMethod.body().directStatement("\t\t\t\tDictionary.put(\"QC_STATUS\", \"Failed\");");
						testCaseMethod.body().directStatement("\t\t\t\tDriver.QCHashMap.put(\"QC_STATUS\", \"Failed\");");
					testCaseMethod.body().directStatement("\t\t\t}"); 
					testCaseMethod.body().directStatement("\t\t\telse {");
						testCaseMethod.body().directStatement("\t\t\t\tDictionary.put(\"RESULT_\" + driverType, \"N\");");
						testCaseMethod.body().directStatement("\t\t\t\tDriver.QCHashMap.put(\"RESULT_\" + driverType, \"N\");");
						testCaseMethod.body().directStatement("\t\t\t\tDictionary.put(\"QC_STATUS\", \"Passed\");");
						testCaseMethod.body().directStatement("\t\t\t\tDriver.QCHashMap.put(\"QC_STATUS\", \"Passed\");");
						testCaseMethod.body().directStatement("\t\t\t\tSystem.out.println(\"Invalid Status\");");
					testCaseMethod.body().directStatement("\t\t\t}"); 
					testCaseMethod.body().directStatement("\t\t\tSystem.out.println(\"Result - \" + driverType + \" - \" + result.toString());");
					// SKIPROW_ must hold an integer string; a parse error jumps to the outer catch
					// and skips the rest of this block.
					testCaseMethod.body().directStatement("\t\t\td.fUpdateTestCaseRowSkip(Integer.parseInt(Dictionary.get(\"SKIPROW_\" + driverType)));");
					testCaseMethod.body().directStatement("\t\t\t//Close Summary Report");
					testCaseMethod.body().directStatement("\t\t\tReporter.fnCloseHtmlReport();");
					testCaseMethod.body().directStatement("\t\t\t//Get OS and Browser Version Information");
					testCaseMethod.body().directStatement("\t\t\tDictionary.put(\"OS_BROWSER_VER\", d.FindOSBrowserVer(driver));");
					testCaseMethod.body().directStatement("\t\t\tDriver.QCHashMap.put(\"TEST_NAME_\", Dictionary.get(\"TEST_NAME_\"+ driverType) + \"_\" + driverType);");
					testCaseMethod.body().directStatement("\t\t\tDriver.QCHashMap.put(\"OS_BROWSER_VER\", d.FindOSBrowserVer(driver));"); 
					testCaseMethod.body().directStatement("\t\t\tDriver.QCHashMap.put(\"STEP\", Dictionary.get(\"STEP\"));");
					testCaseMethod.body().directStatement("\t\t\tDriver.QCHashMap.put(\"QC_UPDATE\", Environment.get(\"QC_UPDATE\"));");
					testCaseMethod.body().directStatement("\t\t\t//validate logs if the test passes:");
					// Log errors are gathered only on a passed test for the matching driver type,
					// and only when UNIX_LOG_VALIDATION is present and is not no.
					testCaseMethod.body().directStatement("\t\t\tif(Environment.get(\"UNIX_LOG_VALIDATION\") != null && !Environment.get(\"UNIX_LOG_VALIDATION\").toLowerCase().equals(\"no\")){\t");
						testCaseMethod.body().directStatement("\t\t\t\tif (driverType.contains(\"CHROME\") && result.getStatus() == ITestResult.SUCCESS){");
							testCaseMethod.body().directStatement("\t\t\t\t\tString Errors = objCommon.fGetErrorFromUnixLogs(Environment.get(\"SESSION_ID\"));");
							testCaseMethod.body().directStatement("\t\t\t\t\tEnvironment.put(\"LOG_ERRORS\", Errors);");
							testCaseMethod.body().directStatement("\t\t\t\t\td.UpdateTestFlowErrorsToUNIXLogFile();");
						testCaseMethod.body().directStatement("\t\t\t\t}");
					testCaseMethod.body().directStatement("\t\t\t}");	

				testCaseMethod.body().directStatement("\t\t\ttry {");
					testCaseMethod.body().directStatement("\t\t\t// creates the new thread to run QCUpdate in background");
					// The thread acts only when the qcUpdateInd system property is unset and
					// QC_UPDATE is Y. It then adds the test, updates its status, clears both
					// shared maps and removes the first arlst entry.
					testCaseMethod.body().directStatement("\t\t\t\tThread thread = new Thread(new Runnable(){");
					testCaseMethod.body().directStatement("\t\t\t\tpublic void run(){");
						testCaseMethod.body().directStatement("\t\t\t\t\tif(System.getProperty(\"qcUpdateInd\") == null){");
							testCaseMethod.body().directStatement("\t\t\t\t\t\tif(Driver.QCHashMap.get(\"QC_UPDATE\").equalsIgnoreCase(\"Y\")){");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\tObject sTestid = d.fAddTest(Driver.QCHashMap.get(\"TEST_NAME_\"));");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\tDriver.QCHashMapTestId.put(\"sTestid\",sTestid);");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\td.fUpdateTestStatQC(Driver.QCHashMap.get(\"TEST_NAME_\"), Driver.QCHashMapTestId.get(\"sTestid\"), Driver.QCHashMap.get(\"QC_STATUS\"), Driver.QCHashMap.get(\"STEP\"), Driver.QCHashMap.get(\"OS_BROWSER_VER\"));");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\tDriver.QCHashMap.clear();");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\tDriver.QCHashMapTestId.clear();");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\t// removes each element from the list after each qc update starting from the first");
								testCaseMethod.body().directStatement("\t\t\t\t\t\t\tDriver.arlst.remove(0);");
							testCaseMethod.body().directStatement("\t\t\t\t\t\t}");
						testCaseMethod.body().directStatement("\t\t\t\t\t}");
							
					testCaseMethod.body().directStatement("\t\t\t\t}");
						
					testCaseMethod.body().directStatement("\t\t\t});");
					testCaseMethod.body().directStatement("\t\t\tthread.setDaemon(true);");
					testCaseMethod.body().directStatement("\t\t\tthread.start();");
				
					testCaseMethod.body().directStatement("\t\t\t// Checks for the skip size of the xls sheet ");
					// A daemon thread does not keep the JVM running, so with one arlst entry left
					// this polls every 3000 ms until the thread ends. With none left it interrupts
					// the current thread.
					testCaseMethod.body().directStatement("\t\t\tif(Driver.arlst.size() == 1){");
					testCaseMethod.body().directStatement("\t\t\t\twhile(thread.isAlive()){");
					testCaseMethod.body().directStatement("\t\t\t\t\tSystem.out.println(\"waiting for QCThread to die\");");
					testCaseMethod.body().directStatement("\t\t\t\t\tThread.sleep(3000);");
					testCaseMethod.body().directStatement("\t\t\t\t}");
					testCaseMethod.body().directStatement("\t\t\t}");
					testCaseMethod.body().directStatement("\t\t\tif(Driver.arlst.size() == 0){");
					testCaseMethod.body().directStatement("\t\t\t\tThread.currentThread().interrupt();");
					testCaseMethod.body().directStatement("\t\t\t}");
				testCaseMethod.body().directStatement("\t\t\t} catch (Exception e) {");
					testCaseMethod.body().directStatement("\t\t\t\tSystem.err.println(e);");
					testCaseMethod.body().directStatement("\t\t\t\tThread.currentThread().interrupt();");
					testCaseMethod.body().directStatement("\t\t\t}");
				testCaseMethod.body().directStatement("\t\t\tSystem.out.println(\"AfterMethod end - \" + driverType);");
				testCaseMethod.body().directStatement("\t\t\t}");
			testCaseMethod.body().directStatement("\t\t}");	 
			testCaseMethod.body().directStatement("\t\tcatch(Exception e){");
				 testCaseMethod.body().directStatement("\t\t\tSystem.out.println(\"exception \" + Dictionary.get(\"TEST_NAME_\"+ driverType) + driverType + \": \" + e.toString());");
			testCaseMethod.body().directStatement("\t\t}");
			testCaseMethod.body().directStatement("\t\t//Quit Driver");
			// Quits the driver whether or not the test was skipped, and ignores errors from quit.
			testCaseMethod.body().directStatement("\t\tif(driver!=null){");
			testCaseMethod.body().directStatement("\t\t\ttry{");
			testCaseMethod.body().directStatement("\t\t\t\tdriver.quit();");
			testCaseMethod.body().directStatement("\t\t\t}catch(Exception e){");
			testCaseMethod.body().directStatement("\t\t\t//Do nothing");
			testCaseMethod.body().directStatement("\t\t}");
			testCaseMethod.body().directStatement("}");  
				
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing afterMethod");
		}
		updateContext();
	}
	
	
	
	
			
	
	/**
	 * Emits a check that logs fail and returns false from the generated method when the page is
	 * not displayed, and logs pass otherwise. Because of that return, the step belongs in a
	 * boolean page method. It sets currentMethodBooleanReturnValue so endPageMethod emits return
	 * true.
	 */
	@Given("ATT check whether page $pagename with label $label is displayed")	
	@When("ATT check whether page $pagename with label $label is displayed")	
	@Then("ATT check whether page $pagename with label $label is displayed")	
	public void isPageDisplayed(String pagename, String label)
	{		
		getContext();
		
		try
		{
			// pagename becomes the locator expression that ATTProcessElementLocator returns, while
			// label is quoted as literal text.
			pagename = ATTProcessElementLocator(pagename);
			testCaseMethod.body().directStatement("\tif (CommonFunctions.fCommonValidateDynamicPageDisplayed("+pagename+","+"\""+label+"\""+") == null){");  
		    testCaseMethod.body().directStatement("\t\tReporter.fnWriteToHtmlOutput(\""+label+" - isPageDisplayed\", \""+label+" is displayed\", \""+label+" page is not displayed\", \"fail\");");
			testCaseMethod.body().directStatement("\t\treturn false;");
		    testCaseMethod.body().directStatement("\t}");
			testCaseMethod.body().directStatement("\tReporter.fnWriteToHtmlOutput(\""+label+" - isPageDisplayed\", \""+label+" is displayed\", \""+label+" page is displayed\", \"Pass\");");
			
			currentMethodBooleanReturnValue = true;
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT check whether page  $pagename is displayed" + e.getMessage());
		}
		
		updateContext();
	}
	
	
	
	
	/**
	 * value is spliced in as a Java expression, and label and testCaseName as literal text.
	 * Example: testCaseName Login, label User and value userName give a pass line starting
	 * Reporter.fnWriteToHtmlOutput("Login - Fill field User with "+userName, so the report shows
	 * the runtime value.
	 */
	@Given("ATT fill field element $fieldElement value $value label $label")	
	@When("ATT fill field element $fieldElement value $value label $label")	
	@Then("ATT fill field element $fieldElement value $value label $label")	
	public void ATTFillField(String fieldElement, String value, String label)
	{	
		getContext();
		
		try
		{
			fieldElement = ATTProcessElementLocator(fieldElement);
			testCaseMethod.body().directStatement("\tif (CommonFunctions.fCommonSetValueEditBox("+fieldElement+","+"\""+label+"\""+", "+value+", \"Y\", \"\") == false){");  
		    testCaseMethod.body().directStatement("\t\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Fill field "+label+" with \""+"+"+value+","+"\"The field should be populated with given value\""+","+"\"Field could not be populated with the given value\""+", \"FAIL\");");
			testCaseMethod.body().directStatement("\t\treturn false;");
		    testCaseMethod.body().directStatement("\t}");
			testCaseMethod.body().directStatement("\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Fill field "+label+" with \""+"+"+value+","+"\"The field should be populated with given value\""+","+"\"Field populated with the given value\""+", \"PASS\");");
			
			currentMethodBooleanReturnValue = true;
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT fill field element $fieldElement value $value label $label" + e.getMessage());
		}
		
		updateContext();
	}
	
	
	/**
	 * Same pattern as isPageDisplayed: a failed click writes a FAIL line and returns false, a
	 * success writes a PASS line, and the return value is set for endPageMethod.
	 */
	@Given("ATT click element $clickElement label $label")	
	@When("ATT click element $clickElement label $label")	
	@Then("ATT click element $clickElement label $label")	
	public void ATTClick(String clickElement, String label)
	{	
		getContext();
		
		try
		{
			clickElement = ATTProcessElementLocator(clickElement);
			
			testCaseMethod.body().directStatement("\tif(CommonFunctions.fCommonClick("+clickElement+", \""+label+"\") == false) {");  
			testCaseMethod.body().directStatement("\t\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Click element "+label+"\""+","+"\"Element should be clicked\""+","+"\"Element is not clicked\""+", \"FAIL\");");
			testCaseMethod.body().directStatement("\t\treturn false;");
			testCaseMethod.body().directStatement("\t}");
			testCaseMethod.body().directStatement("\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Click element "+label+"\""+","+"\"Element should be clicked\""+","+"\"Element is clicked\""+", \"PASS\");");
			
			currentMethodBooleanReturnValue = true;
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT click element $clickElement label $label" + e.getMessage());
		}
		
		updateContext();
	}
	
	
	
	
	/**
	 * Emits a sendKeys call on the element fetched by fCommonGetObject with no result check.
	 * Unlike click and fill, it writes no report line and leaves currentMethodBooleanReturnValue
	 * unchanged.
	 */
	@Given("ATT sendkeys $element value $value label $label")	
	@When("ATT sendkeys $element value $value label $label")	
	@Then("ATT sendkeys $element value $value label $label")	
	public void sendKeys(String element, String value, String label)
	{	
		getContext();
		
		try
		{
			element = ATTProcessElementLocator(element);
			testCaseMethod.body().directStatement("CommonFunctions.fCommonGetObject("+element+", \""+label+"\").sendKeys("+value+");");
			
			
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT sendkeys $element value $value label $label" + e.getMessage());
		}
		
		updateContext();
	}
	
	
	
	/**
	 * The timeout text is spliced in as written, so it must be a valid Java expression such as
	 * 5000.
	 */
	@Given("ATT sync $timeoutinmilliseconds")	
	@When("ATT sync $timeoutinmilliseconds")	
	@Then("ATT sync $timeoutinmilliseconds")	
	public void sync(String timeoutinmilliseconds)
	{	
		getContext();
		
		try
		{
			testCaseMethod.body().directStatement("CommonFunctions.fCommonSync("+timeoutinmilliseconds+");");
			
			
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT sync $timeoutinmilliseconds" + e.getMessage());
		}
		
		updateContext();
	}
	
	
	
	
	
	
	/**
	 * Same as ATTClick except that it calls fCommonJavascriptClick; the report text is identical.
	 */
	@Given("ATT click javascript element $clickElement label $label")	
	@When("ATT click javascript element $clickElement label $label")	
	@Then("ATT click javascript element $clickElement label $label")	
	public void ATTJavacriptClick(String clickElement, String label)
	{	
		getContext();
		
		try
		{
			clickElement = ATTProcessElementLocator(clickElement);
			
			testCaseMethod.body().directStatement("\tif(CommonFunctions.fCommonJavascriptClick("+clickElement+", \""+label+"\") == false) {");  
			testCaseMethod.body().directStatement("\t\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Click element "+label+"\""+","+"\"Element should be clicked\""+","+"\"Element is not clicked\""+", \"FAIL\");");
			testCaseMethod.body().directStatement("\t\treturn false;");
			testCaseMethod.body().directStatement("\t}");
			testCaseMethod.body().directStatement("\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Click element "+label+"\""+","+"\"Element should be clicked\""+","+"\"Element is clicked\""+", \"PASS\");");
			
			currentMethodBooleanReturnValue = true;
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT click javascript element $clickElement label $label" + e.getMessage());
		}
		
		updateContext();
	}
	
	
	
	/**
	 * text goes into the call as a Java expression but into the report message as literal text
	 * inside quotes, so a variable name shows up by name in the report.
	 */
	@Given("ATT select option from list element $listElement with listlabel $listlabel and text $text with textlabel $textlabel")	
	@When("ATT select option from list element $listElement with listlabel $listlabel and text $text with textlabel $textlabel")	
	@Then("ATT select option from list element $listElement with listlabel $listlabel and text $text with textlabel $textlabel")	
	public void SelectionOptionFromList(String listElement, String listlabel, String text, String textlabel)
	{	
		getContext();
		
		try
		{
			listElement = ATTProcessElementLocator(listElement);

			testCaseMethod.body().directStatement("\tif(CommonFunctions.fCommonSelectionOptionFromList("+listElement+", \""+listlabel+"\","+text+", \""+textlabel+"\") == false) {");  
			testCaseMethod.body().directStatement("\t\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Select Text\","+"\"The text "+ text+" should be selected from list "+listlabel+"\""+",\"Text was not selected\", \"Fail\");");
			testCaseMethod.body().directStatement("\t\treturn false;");
			testCaseMethod.body().directStatement("\t}");
			testCaseMethod.body().directStatement("\tReporter.fnWriteToHtmlOutput(\""+testCaseName+" - Select Text\","+"\"The text "+text+" should be selected from list "+listlabel+"\""+",\"Text was selected\", \"Pass\");");
			
			currentMethodBooleanReturnValue = true;
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT select option from list element $listElement with listlabel $listlabel and text $text with textlabel $textlabel" + e.getMessage());
		}
		updateContext();
	}
	
	
	
	/**
	 * Declares a local page object named obj plus the simple class name. default builds it from
	 * the test class fields in the order the page constructor takes them; any other initialvalue
	 * is used as the initializer. Using one page twice in a generated method declares the same
	 * local name twice.
	 */
	@Given("ATT use page $pagename with initialization $initialvalue")	
	@When("ATT use page $pagename with initialization $initialvalue")	
	@Then("ATT use page $pagename with initialization $initialvalue")	
	public void usePage(String fullyQualifiedPageName, String initialvalue)
	{
		getContext();
		
		try
		{
			// Example: pages.LoginPage gives the variable objLoginPage; a name without a dot is
			// used whole, since lastIndexOf returns -1.
			String classname = fullyQualifiedPageName.substring(fullyQualifiedPageName.lastIndexOf(".")+1);
			if(initialvalue.equalsIgnoreCase("default"))
			{
				testCaseMethod.body().directStatement(fullyQualifiedPageName+" " +"obj" +classname+" = "+"new "+ fullyQualifiedPageName+ "(driver, driverType, Dictionary, Environment, Reporter);");
			}
			else
			{
				testCaseMethod.body().directStatement(fullyQualifiedPageName+ " " +"obj" +classname+" = "+ initialvalue+";");
			}
			
			count = count + 1;
		}
		catch(Exception e)
		{
			log.error ("Exception occured while constructing keyword phrase:ATT use page $pagename with initialization $initialvalue");
		}
		
		updateContext();
	}
	
	
	
	
	
	/**
	 * priority -1 ranks this catch-all below every other step pattern, so JBehave uses it only for
	 * phrases that nothing else matches.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented)
	{
		getContext();
		
		try
		{			
			testStepName = unimplemented;
			testStepDesc = unimplemented;
			testCaseMethod.body().directStatement("                     ");  
    		testCaseMethod.body().directStatement("try{");
    		// Assert.fail throws AssertionError, which the generated catch of Exception does not
    		// catch, so the generated method fails at this step. The phrase goes into the string
    		// literal unescaped.
    		testCaseMethod.body().directStatement("\tAssert.fail(\"The keyword phrase: "+ unimplemented +" has not been implemented\");");
    		testCaseMethod.body().directStatement("}");
    		testCaseMethod.body().directStatement("catch(Exception e){");
    		testCaseMethod.body().directStatement("}");
            testCaseMethod.body().directStatement("\t\t\t");   	        
			
			
			count = count + 1;
		}catch(Exception e)
		{
			log.error ("Exception occured in the default handler: " + e.getMessage());
		}
		
		updateContext();
	}
	
	
	/**
	 * The method will remove the unnecessary chars which gets inserted by testng
	 * 
	 * @param fileName
	 * @param markerPattern line prefix to process, "@Parameters" when null
	 * @return
	 */
	
	public boolean removeUnnecessaryCharsFromParametersAnnotation(String fileName, String markerPattern)
	{
		// Reads the whole file into memory, rewrites the marker lines, then writes every line back
		// over the same file.
		List<String> fileLines = new ArrayList<String>();
		Scanner scanner = null;
		
		if (markerPattern == null)
		{
			markerPattern = "@Parameters";
		}
		try
		{
			
			scanner = new Scanner (new File(fileName));
			String line = null;
			while(scanner.hasNextLine())
			{
				line = scanner.nextLine();
				if(line.trim().startsWith(markerPattern))
				{
					log.info("Parameters Annotation : " + line);

					//remove the necessary char \\ from the string
			         line = line.replace("\\", "");
			         
					 //Remove starting double quote of the parameters annotation line
			         line = line.replaceFirst("\"", "");
			         
			       //Remove the ending double quote of the parameters annotation line
			         int idxLastQuote = line.lastIndexOf("\"");
			         // Worked example: @Parameters("{\"browser\"}") loses its backslashes and then
			         // its first quote, giving @Parameters({"browser"}"). Cutting one character
			         // before the last quote drops the closing brace, and appending }) gives
			         // @Parameters({"browser"}). A marker line with no quote makes idxLastQuote
			         // -1, and substring then throws.
			         line = line.substring(0,idxLastQuote - 1);
			         
			         line = line + "})";
			         log.info("Line after replacement of \\ and starting and ending double quotes is: " + line);
			         
			        log.info("Removed \\ character from Parameters Annotation : " + line);
				}
				// Each line, changed or not, is kept in its original order.
				fileLines.add(line);
			}
		}catch (FileNotFoundException e)
		{
			// A missing file is only logged; the write step below still runs with whatever lines
			// were read.
			log.error ("Could not find file for reading contents for removing \\ character from Parameters annotation : " + fileName, e);
		}
		finally
		{
			if (scanner != null)
			{
				scanner.close();
			}
		}
		PrintWriter pw = null;
		try
		{
			// PrintWriter truncates the file before the lines are written back.
			pw = new PrintWriter (new File(fileName));
			for (String line : fileLines)
			{
				pw.println (line);
			}
			
			return true;
		}catch (FileNotFoundException e)
		{
			log.error ("Could not find file for removing \\ characters from Parameters annotation : " + fileName , e);
			// Both outcomes return true.
			return true;
		}
		finally
		{
			if (pw != null)
			{
				pw.close();
			}
		}
	}
	
	
	/**
	 * This function is used to insert the Test Case and Test Step Import Statements into the java Script file
	 * @param fileName
	 * @param importStatements
	 * @return
	 */
	public static boolean insertTestCaseImportsForJavaScripts(String fileName, String importStatements, String suiteClasses,String type)
	{
		// Reads the file, puts importStatements on its own line just before the first line that
		// starts with import, and writes everything back. Example: package p;, blank, import a.B;
		// becomes package p;, blank, the inserted text, import a.B;.
		List<String> fileLines = new ArrayList <String>();
		Scanner scanner = null;
		
		String markerPattern = null;
		markerPattern = "import";
		
		// A null import text is inserted as an empty line.
		if (importStatements == null)
		{
			log.info("Import statements provided for inserting");				
			importStatements = "";
		}
		
		boolean importStatementsAdded = false;
		
		try{
			
			scanner = new Scanner(new File(fileName));
			while (scanner.hasNextLine())
			{
				String line = scanner.nextLine();
				// Only the first import line triggers the insert; a file with no import line is
				// written back unchanged.
				if (line.trim().startsWith(markerPattern) && !importStatementsAdded)
				{
					if (markerPattern.contains("import")){
						fileLines.add(importStatements);
						fileLines.add(line);
					}
					importStatementsAdded = true;
					log.info("Added import statement");
					// continue skips the add below, since this import line was already added after
					// the inserted text.
					continue;
				}
				fileLines.add(line);
			}
		}catch (FileNotFoundException e)
		{
			log.error ("Could not find file for reading contents : " + fileName, e);
		}
		finally
		{
			if (scanner != null)
			{
				scanner.close();
			}
		}
		
		PrintWriter pw = null;
		try
		{
			// Overwrites the file with the collected lines; if reading failed the list is empty
			// and so is the file.
			pw = new PrintWriter (new File(fileName));
			for (String line : fileLines)
			{
				pw.println(line);
			}
			return true;
		}
		catch (FileNotFoundException e)
		{
			log.error("Could not find file for adding Testcase import statements : " + fileName, e);
			// Both outcomes return true.
			return true;
		}
		finally{
			if (pw != null)
			{
				pw.close();
			}
		}
	}

}

package com.hcl.ers.atsg.script.utils;

import java.io.File;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStories;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Builds, saves and extends a generated TestNG/Selenium test script
 * from JBehave story steps.
 */
public class ATSG_Keywords_TestNG_Selenium  extends ATSGKeyword
{
	
	/**
	 * Sets only the mode, so path and the test method and class options stay null until they are
	 * assigned elsewhere.
	 */
	public ATSG_Keywords_TestNG_Selenium()
	{
	   mode = "GENERIC-MODE";
	}

	/**
	 * Uses no context key and the single test method and single test class options.
	 */
	public ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType) 
	{
		mode = modeType;
		path=outputScriptPath;
		tsgContextKey = null;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}
	
	public ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey) 
	{
		mode = modeType;
		path=outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}
	
	public ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption) 
	{
		mode = modeType;
		path=outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
	}
	
	/**
	 * The package name is written to a static field, so the last instance built this way decides
	 * the package for all instances.
	 */
	public ATSG_Keywords_TestNG_Selenium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption, String packageName) 
	{
		mode = modeType;
		path=outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		outputPackageName = packageName;
	}
	
		
	private static final Log log = LogFactory.getLog( ATSG_Keywords_TestNG_Selenium.class );
	public static String outputPackageName = null;
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	public static String DEFAULT_PACKAGE_FOLDER = "com"+File.separator+"hcl"+File.separator+"ers"+File.separator+"atsg"+File.separator+"script";	
	public static StringBuilder stb = null;
	String[] outputPackageFolders = null;
	
	String testCaseName;
    String testCaseDesc = null;
	String outputPackageFileStructure = null;	
	ClassLoader classLoader = null; 
	File classpathRoot = null;
	String path = null; 
    String testMethodOption = null;
    String testMethodName = null;
    String testClassOption = null;
    String testClassName = null;
    int scenarioMethodCount=0;
    int scenarioClassCount=0;
   
	/**
	 * uponGivenStory = false makes JBehave skip this for stories pulled in as GivenStories, so
	 * only a top-level story starts a new script class.
	 */
	@BeforeStory(uponGivenStory = false)
    public void beforeStory(@Named("storyname") String storyname,@Named("storydesc") String storydesc) 
    {
		
		testCaseName=storyname;
    	testCaseDesc=storydesc;
    	callBeforeStory();
    }

	
	public void callBeforeStory()
	{
	
			// Step numbering restarts at 1 for each new script, and runStory increments it after
			// each step.
			count =1;
			methodDefinition.append("package "+outputPackageName+";" + newLine);
			methodDefinition.append("import com.hcl.atf.taf.util.Configuration;"+ newLine); 
			methodDefinition.append("import com.hcl.atf.taf.util.executionevents.JsonTestcaseExecutionEvent;"+ newLine); 
			
			try{
					// Any mode other than these two gets only the package line, the two shared
					// imports, the header comment, the class and the test method opening.
					if (mode.equals("GENERIC-MODE"))
		            {
						methodDefinition.append("import java.util.*;"+ newLine);
						methodDefinition.append("import java.util.List;" + newLine);
				    	methodDefinition.append("import java.util.concurrent.TimeUnit;" + newLine);
				    	methodDefinition.append("import java.awt.*;" + newLine);
				    	methodDefinition.append("import java.awt.datatransfer.StringSelection;" + newLine);
				    	methodDefinition.append("import java.awt.event.KeyEvent;" + newLine); 
				        methodDefinition.append("import java.io.*;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.ConsoleWriter;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.seleniumUtilities.EvidenceCapture;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.testdata.TAFTestDataManager;" + newLine);
				       	methodDefinition.append("import org.openqa.selenium.*;" + newLine);
				    	methodDefinition.append("import org.openqa.selenium.interactions.*;" + newLine);
				        methodDefinition.append("import org.openqa.selenium.ie.InternetExplorerDriver;" + newLine);
				        methodDefinition.append("import org.openqa.selenium.support.ui.*;" + newLine);
				        methodDefinition.append("import org.openqa.selenium.NoSuchElementException;" + newLine);
				        methodDefinition.append("import org.testng.Assert;" + newLine);
					    methodDefinition.append("import org.testng.Reporter;" + newLine);
					    methodDefinition.append("import org.testng.annotations.*;" + newLine);
					    methodDefinition.append("import org.apache.commons.io.*;" + newLine);
		             }
					else if (mode.equals("TAF-MODE"))
		            {
				    
				        methodDefinition.append("import java.awt.Robot;" + newLine);	        
				        methodDefinition.append("import java.util.*;"+ newLine);
						methodDefinition.append("import java.util.List;" + newLine);
				    	methodDefinition.append("import java.util.concurrent.TimeUnit;" + newLine);
				    	methodDefinition.append("import java.awt.*;" + newLine);
				    	methodDefinition.append("import java.awt.datatransfer.StringSelection;" + newLine);
				    	methodDefinition.append("import java.awt.event.KeyEvent;" + newLine); 
				        methodDefinition.append("import java.io.*;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.ConsoleWriter;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.seleniumUtilities.EvidenceCapture;" + newLine);
						methodDefinition.append("import com.hcl.atf.taf.testdata.TAFTestDataManager;" + newLine);
				       	methodDefinition.append("import org.openqa.selenium.*;" + newLine);
				    	methodDefinition.append("import org.openqa.selenium.interactions.*;" + newLine);
				        methodDefinition.append("import org.openqa.selenium.ie.InternetExplorerDriver;" + newLine);
				        methodDefinition.append("import org.openqa.selenium.support.ui.*;" + newLine);
				        methodDefinition.append("import org.openqa.selenium.NoSuchElementException;" + newLine);
				        methodDefinition.append("import org.testng.Assert;" + newLine);
					    methodDefinition.append("import org.testng.annotations.*;" + newLine);
					    methodDefinition.append("import org.apache.commons.io.*;" + newLine);
		            }
			}
			   catch(Exception e)
		    {
				log.error("Exception occured while constructing namespace imports "+e.getMessage());
		    }
		    	try{
			           // The header records the test case, its description and the generation time
			           // in Date.toString form.
			           String generationComment = "/*Automation Script for Testcase : "+testCaseName+newLine 
							+ "Description \t\t: "+testCaseDesc +newLine 
							+ "Code generated by TAF on \t: "+ new Date(System.currentTimeMillis()) +"*/";			           
			           methodDefinition.append(generationComment+newLine+newLine).toString();			
		    	}catch(Exception e)
				{
					log.error("Exception occured while constructing generation comment "+e.getMessage());
				}
		    	try{
					methodDefinition.append("public class "+testCaseName);
					methodDefinition.append("\t{"+newLine);
		    	}catch(Exception e)
			{
			    	log.error("Exception occured while constructing class definition "+e.getMessage());
			}
		    if (mode.equals("GENERIC-MODE"))
			   {
				methodDefinition.append("public TAFObjectRepositoryManager tafObjectRepositoryManagerFld;" + newLine);
				methodDefinition.append("public TAFTestDataManager tafTestDataManagerReferenceFld; "+newLine);
				methodDefinition.append("public WebDriver driver;"+newLine);
				methodDefinition.append("public Actions action;"+newLine);
				methodDefinition.append("public String browserName;"+newLine);
				methodDefinition.append("public String testCaseName;"+newLine);
				methodDefinition.append("public String actualTestCaseName;"+newLine);
				methodDefinition.append("public String testCaseDesc;"+newLine);
				methodDefinition.append("public Util util;"+newLine);
				methodDefinition.append("public static String runListId;"+newLine);
				methodDefinition.append("public static int index=0;"+newLine); 
				methodDefinition.append("public static boolean multiKeyStrokeFailed = false;"+newLine);
			 }
			else if (mode.equals("TAF-MODE"))
			  {
				methodDefinition.append("public TAFObjectRepositoryManager tafObjectRepositoryManagerFld;" + newLine);
				methodDefinition.append("public TAFTestDataManager tafTestDataManagerReferenceFld; "+newLine);
				methodDefinition.append("public WebDriver driver;"+newLine);
				methodDefinition.append("public Actions action;"+newLine);
				methodDefinition.append("public String browserName;"+newLine);
				methodDefinition.append("public String testCaseName;"+newLine);
				methodDefinition.append("public String actualTestCaseName;"+newLine);
				methodDefinition.append("public String testCaseDesc;"+newLine);
				methodDefinition.append("public Util util;"+newLine);
				methodDefinition.append("public static String runListId;"+newLine);
				methodDefinition.append("public static int index=0;"+newLine); 
				methodDefinition.append("public static boolean multiKeyStrokeFailed = false;"+newLine);
			  }
			 if (mode.equals("GENERIC-MODE"))
			   {
					methodDefinition.append(newLine).append("@BeforeMethod");
					methodDefinition.append(newLine).append("public void setUp() {");
					methodDefinition.append(newLine).append("\ttafTestDataManagerReferenceFld = Main.getMain().getTafTestDataManager();");
					methodDefinition.append(newLine).append("\ttafObjectRepositoryManagerFld = Main.getMain().getTafObjectRepositoryManager();");
					methodDefinition.append(newLine).append("\tbrowserName = Main.getMain().getBrowserName();");
					methodDefinition.append(newLine).append("\tdriver = Main.getMain().getDriver();");
					methodDefinition.append(newLine).append("\tutil=new Util();");
					// The name and description go inside quotes in the generated source as given,
					// so they must not contain a double quote or backslash.
					methodDefinition.append(newLine).append("\ttestCaseName= \""+testCaseName+"\";");
					methodDefinition.append(newLine).append("\tactualTestCaseName= \""+testCaseName+"\";");
					methodDefinition.append(newLine).append("\ttestCaseDesc= \""+testCaseDesc+"\";");
					methodDefinition.append(newLine).append("\tConsoleWriter.setEventTestCaseName(testCaseName);");
					methodDefinition.append(newLine).append("\tConsoleWriter.setTestRunListId(Integer.valueOf(runListId));");
					methodDefinition.append(newLine).append("}").append(newLine);
			   }
			else if (mode.equals("TAF-MODE"))
			  {
				methodDefinition.append(newLine).append("@BeforeMethod");				
				methodDefinition.append(newLine).append("public void setUp() {");
				methodDefinition.append(newLine).append("\ttafTestDataManagerReferenceFld = Main.getMain().getTafTestDataManager();");
				methodDefinition.append(newLine).append("\ttafObjectRepositoryManagerFld = Main.getMain().getTafObjectRepositoryManager();");
				methodDefinition.append(newLine).append("\tbrowserName = Main.getMain().getBrowserName();");
				methodDefinition.append(newLine).append("\tdriver = Main.getMain().getDriver();");
				// Only TAF-MODE fills runListId from Main before Integer.valueOf reads it. In
				// GENERIC-MODE the static runListId has to be set by other means before setUp
				// runs.
				methodDefinition.append(newLine).append("\trunListId=Main.getMain().getRunlistId();");
				methodDefinition.append(newLine).append("\tutil=new Util();");
				methodDefinition.append(newLine).append("\ttestCaseName= \""+testCaseName+"\";");
				methodDefinition.append(newLine).append("\tactualTestCaseName= \""+testCaseName+"\";");
				methodDefinition.append(newLine).append("\ttestCaseDesc= \""+testCaseDesc+"\";");
				methodDefinition.append(newLine).append("\tConsoleWriter.setEventTestCaseName(testCaseName);");
				methodDefinition.append(newLine).append("\tConsoleWriter.setTestRunListId(Integer.valueOf(runListId));");
				methodDefinition.append(newLine).append("}").append(newLine);
			  }
			    try{
					  methodDefinition.append(newLine).append("@Test");
					  // The test method is named after the test case plus "Method", e.g. "Login"
					  // gives LoginMethod.
					  methodDefinition.append(newLine).append("\t\tpublic void "+testCaseName+"Method()");
					  methodDefinition.append(newLine).append("\t\t{ ").append(newLine);
			
			    	}catch(Exception e)
					{
						log.error("Exception occured while constructing test method definition "+e.getMessage());
					}
					
					try
				    {
						if (mode.equals("GENERIC-MODE"))
						{
							methodDefinition.append(newLine+"String value=\"\";");
							methodDefinition.append(newLine+"String id=\"\";");
						}
						else if(mode.equals("TAF-MODE"))
					    {
							methodDefinition.append(newLine+"String value=\"\";");
							methodDefinition.append(newLine+"String id=\"\";");
							// These locals let the generated steps in TAF-MODE record per-step
							// details and timings.
							methodDefinition.append(newLine+"String Location=\"\";");
							methodDefinition.append(newLine+"String testCaseScriptQualifiedName=\"\", testCaseScriptFileName=\"\", testCasePriority=\"\";");
							methodDefinition.append(newLine+"String testStepName=null, testStepDesc=\"\",\ttestStepInput=\"\", testStepExpectedOutput=\"\", testStepObservedOutput=\"\", testStepScreenShotPath=\"\", executionRemarks=\"\", failureReason=\"\", testStepScreenShotLabel=\"\",Screenshotpath=\"\";");
							methodDefinition.append(newLine+"Date testStepStartTime=null,testStepEndTime=null;");
						}
				    }catch(Exception e)
					{
						log.error("Exception occured while constructing method initialization "+e.getMessage());
					}	
				// The script built so far is stored with updateContext so that the step keywords
				// can pick it up through getContext.
				updateContext();
			}
	

@AfterStories
public void afterStory()
{
try
{
	log.info("inside afterStory method ... !");
	// The package name's dots become folder names under path, so "a.b.c" with path "out" gives
	// "out/a/b/c/Login.java" for test case "Login". The name is static and is set only by the
	// six-argument constructor, so it is shared by every instance and must be set before any story
	// runs.
	String outputPackageNameForWriting = outputPackageName.replace(".",File.separator);
	path = path +File.separator+ outputPackageNameForWriting;	
	// Java requires a public class to live in a file of the same name, so the file name here and
	// the class name written in callBeforeStory must both come from testCaseName.
	String  filePath=path+File.separator+testCaseName+".java";
	log.info("Creating script file in path "+path);
	// The first brace closes the test method opened in callBeforeStory and the second closes the
	// class. Steps must all be appended before this point.
	methodDefinition.append(newLine+"\t\t}");
	methodDefinition.append(newLine+"}");
	
	// FileUtils creates any missing parent folders, so the package folders need not exist
	// beforehand.
	FileUtils.writeStringToFile(new File(filePath), methodDefinition.toString());
	log.info("Script file created successfully");
	// The context is cleared only after the file is written. If writing throws, the error is
	// logged and the context is left as it was.
	clearContext();
	}
	   catch(Exception e)
    {
		log.error("Exception occurred while creating script file"+e.getMessage());
    }
}

@Given("run story $storyName")
@When("run story $storyName")
@Then("run story $storyName")
 public void runStory(String storyName)
{
	// Steps start with getContext and end with updateContext, so each step adds to the same script
	// that callBeforeStory began.
	getContext();
	try {
	testStepName = "run story "+storyName;
	testStepDesc = "run story "+storyName;
	methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	methodDefinition.append(newLine+"                     ");
	methodDefinition.append(newLine+"                     ");
	methodDefinition.append(newLine+"try{");
	// storyName is used as both a class name and part of a variable name, so it must be a valid
	// Java identifier naming a class with a runStory(String, String) method that the generated
	// script can see.
	methodDefinition.append(newLine+ storyName +" "+storyName+"Obj"+"= new "+storyName+"();");
	methodDefinition.append(newLine+ storyName +"Obj"+".runStory(\""+testCaseName + "\",\""+testCaseDesc+"\" );");
	methodDefinition.append(newLine+"}catch(Exception e){");
	// The generated catch turns any error from the nested story into a TestNG failure that names
	// the story.
	methodDefinition.append(newLine+" \tAssert.fail(\"Error while executing story: "+storyName+" "+"\" + e.getMessage() );");
	methodDefinition.append(newLine+"}");
	// count only advances when the step text was built without an exception.
	count++;
	
   }catch (Exception e)
  {
	e.printStackTrace();
	log.error("Exception occured while constructing keyword phrase: run story $storyName "+e.getMessage());
  }
	updateContext();
}

}

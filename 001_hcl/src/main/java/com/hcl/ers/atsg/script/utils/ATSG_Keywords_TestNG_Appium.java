package com.hcl.ers.atsg.script.utils;

import java.io.File;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStories;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Named;

/**
 * Builds the source text of a TestNG/Appium test class in methodDefinition, driven by the JBehave
 * story lifecycle, and writes it to disk after all stories.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword
{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	public static String outputPackageName = null;
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	public static String DEFAULT_MAIN = "com.hcl.atf.taf";
	public static String DEFAULT_PACKAGE_FOLDER = "com"+File.separator+"hcl"+File.separator+"ers"+File.separator+"atsg"+File.separator+"script";
	public static StringBuilder stb = null;
	String testCaseName;
	String testCaseDesc = null;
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
	 * Leaves path and both test options null, and outputPackageName unchanged.
	 */
	public ATSG_Keywords_TestNG_Appium() {
		mode = "GENERIC-MODE";
	}
	public ATSG_Keywords_TestNG_Appium(String outputScriptPath, String modeType) {
		mode = modeType;
		path = outputScriptPath;
		// Explicitly null, unlike the constructors that take a key.
		tsgContextKey = null;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}

	public ATSG_Keywords_TestNG_Appium(String outputScriptPath, String modeType, String tsgContextKey) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}
	public ATSG_Keywords_TestNG_Appium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
	}
	public ATSG_Keywords_TestNG_Appium(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption, String testClassOption, String packageName) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		// This writes a static field, so it changes the package for every instance, including ones
		// built with the other constructors.
		ATSG_Keywords_TestNG_Appium.outputPackageName = packageName;
	}

	/**
	 * With uponGivenStory=false, JBehave skips this for given stories, so only the top-level story
	 * names the class.
	 */
	@BeforeStory(uponGivenStory=false)
	public void beforeStory(@Named("storyname")String storyname, @Named("storydesc")String storydesc){
		testCaseName = storyname;
		testCaseDesc = storydesc;
		callBeforeStory();
	}

	public void callBeforeStory() {
		// Restarts count at 1 for each new script.
		count = 1;
		methodDefinition.append("package "+outputPackageName+";" + newLine);
		try {
			// Only "GENERIC-MODE" and "TAF-MODE" emit imports or fields. Any other mode still gets
			// the class header and setUp.
			if(mode.equals("GENERIC-MODE"))
            {
                methodDefinition.append("import java.awt.Toolkit;" + newLine)
                    .append("import java.util.*;" + newLine)
                    .append("import java.util.concurrent.TimeUnit;" + newLine)
                    .append("import java.awt.*;" + newLine)
                    .append("import java.awt.datatransfer.StringSelection;" + newLine)
                    .append("import java.awt.event.KeyEvent;" + newLine)
                    .append("import java.io.*;" + newLine)
                    .append("import com.hcl.atf.taf.ConsoleWriter;" + newLine)
                    .append("import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;" + newLine)
                    .append("import com.hcl.atf.taf.testdata.TAFTestDataManager;" + newLine)
                    .append("import org.openqa.selenium.Dimension;" + newLine)
                    .append("import org.openqa.selenium.NoSuchElementException;" + newLine)
                    .append("import org.apache.commons.io.FileUtils;" + newLine)
                    .append("import io.appium.java_client.*;" + newLine)
                    .append("import org.openqa.selenium.ScreenOrientation;" + newLine)
                    .append("import io.appium.java_client.ios.IOSDriver;" + newLine)
                    .append("import io.appium.java_client.android.*;" + newLine)
                    .append("import org.openqa.selenium.*;" + newLine)
                    .append("import org.openqa.selenium.interactions.Actions;" + newLine)
                    .append("import org.openqa.selenium.support.ui.*;" + newLine)
                    .append("import org.testng.Assert;" + newLine)
                    .append("import org.testng.Reporter;" + newLine)
                    .append("import org.testng.annotations.*;" + newLine)
                    .append("import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;" + newLine)
                    .append("import com.hcl.taf.*;" + newLine);
            }
            else if(mode.equals("TAF-MODE"))
            {
				methodDefinition.append("import java.awt.Toolkit;" + newLine)
                    .append("import java.util.*;" + newLine)
                    .append("import java.util.concurrent.TimeUnit;" + newLine)
                    .append("import java.awt.*;" + newLine)
                    .append("import java.awt.datatransfer.StringSelection;" + newLine)
                    .append("import java.awt.event.KeyEvent;" + newLine)
                    .append("import java.io.*;" + newLine)
                    .append("import com.hcl.atf.taf.ConsoleWriter;" + newLine)
                    .append("import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;" + newLine)
                    .append("import com.hcl.atf.taf.testdata.TAFTestDataManager;" + newLine)
                    .append("import org.openqa.selenium.Dimension;" + newLine)
                    .append("import org.openqa.selenium.NoSuchElementException;" + newLine)
                    .append("import org.apache.commons.io.FileUtils;" + newLine)
                    .append("import io.appium.java_client.*;" + newLine)
                    .append("import org.openqa.selenium.ScreenOrientation;" + newLine)
                    .append("import io.appium.java_client.ios.IOSDriver;" + newLine)
                    .append("import io.appium.java_client.android.*;" + newLine)
                    .append("import org.openqa.selenium.*;" + newLine)
                    .append("import org.openqa.selenium.interactions.Actions;" + newLine)
                    .append("import org.openqa.selenium.support.ui.*;" + newLine)
                    .append("import org.testng.Assert;" + newLine)
                    .append("import org.testng.Reporter;" + newLine)
                    .append("import org.testng.annotations.*;" + newLine)
                    .append("import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;" + newLine)
                    .append("import com.hcl.taf.*;" + newLine);
            }
				
		} catch (Exception e) {
			log.error("Exception occured while constructing namespace imports "+e.getMessage());
		}

		try {
			String	generationComment = "/*Automation Script for Testcase : "+testCaseName + newLine +
            "Description \t\t: "+testCaseDesc + newLine +
            "Code generated by TAF on \t: "+(new Date(System.currentTimeMillis())) + "*/";

			methodDefinition.append(newLine + newLine + newLine + newLine + newLine + generationComment +newLine + newLine ).toString();		
		} catch (Exception e) {
			log.error("Exception occured while constructing generation comment "+e.getMessage());
		}

		try {
			// testCaseName becomes both the class name and the file name, so it must be a valid
			// Java identifier.
			methodDefinition.append(newLine + "public class "+testCaseName)//NOSONAR
			.append("\t{"+newLine);
		} catch (Exception e) {
			log.error("Exception occured while constructing class definition "+e.getMessage());	
		}
		// Unlike the checks above, this one is outside a try, so a null mode throws out of
		// callBeforeStory at this point.
		if(mode.equals("GENERIC-MODE"))
		{
			methodDefinition.append(newLine)
            .append("public TAFObjectRepositoryManager tafObjectRepositoryManagerFld;" + newLine)
            .append("public TAFTestDataManager tafTestDataManagerReferenceFld;" + newLine)
            .append("public AppiumDriver driver;" + newLine)
            .append("public WebDriverWait wtDriver;" + newLine)
            .append("public ExpectedConditions exptCond;" + newLine)
            .append("public MobileElement element;" + newLine)
            .append("public Actions action;" + newLine)
            .append("public String browserName;" + newLine)
            .append("public String testCaseName;" + newLine)
            .append("public String actualTestCaseName;" + newLine)
            .append("public String testCaseDesc;" + newLine)
            .append("public Util util;" + newLine)
            .append("public static String runListId;" + newLine);
		}
		else if(mode.equals("TAF-MODE"))
		{
			methodDefinition.append(newLine)
            .append("public TAFObjectRepositoryManager tafObjectRepositoryManagerFld;" + newLine)
            .append("public TAFTestDataManager tafTestDataManagerReferenceFld;" + newLine)
            .append("public AppiumDriver driver;" + newLine)
            .append("public WebDriverWait wtDriver;" + newLine)
            .append("public ExpectedConditions exptCond;" + newLine)
            .append("public MobileElement element;" + newLine)
            .append("public Actions action;" + newLine)
            .append("public String browserName;" + newLine)
            .append("public String testCaseName;" + newLine)
            .append("public String actualTestCaseName;" + newLine)
            .append("public String testCaseDesc;" + newLine)
            .append("public Util util;" + newLine)
            .append("public static String runListId;" + newLine);
		}
		methodDefinition.append("@BeforeMethod").append(newLine)
        .append("public void setUp() {").append(newLine)
        .append("\ttafTestDataManagerReferenceFld = Main.getMain().getTafTestDataManager();").append(newLine)
        .append("\ttafObjectRepositoryManagerFld = Main.getMain().getTafObjectRepositoryManager();").append(newLine)
        .append("\tdriver = Main.getMain().getAppiumDriver();").append(newLine)
		.append("if (driver instanceof AndroidDriver)").append("{").append(newLine)
		.append("\tSystem.out.println(\"Android driver initialized\");").append(newLine)
		.append("}").append(newLine)
		.append("else if (driver instanceof IOSDriver)").append(newLine).append("{").append(newLine)
		.append("\tSystem.out.println(\"IOS driver initialized\");").append(newLine)
		.append("}").append(newLine)
		.append("else{").append(newLine)
		.append("\tSystem.out.println(\"Driver not initialized\");").append(newLine)
		.append("}").append(newLine)
		.append("\tutil=new Util();").append(newLine)
        .append("\trunListId=Main.getMain().getRunlistId();").append(newLine)
        .append("\ttestCaseName= \"" + testCaseName + "\";").append(newLine)
		.append("\tactualTestCaseName= \"" + testCaseName + "\";").append(newLine)
        .append("\ttestCaseDesc= \"" + testCaseDesc + "\";").append(newLine)
        .append("\tConsoleWriter.setEventTestCaseName(testCaseName);").append(newLine)
        .append("\tConsoleWriter.setTestRunListId(Integer.valueOf(runListId));").append(newLine)
        .append("}").append(newLine);

		try {
				
				// The opening brace here is closed only by afterStory.
				methodDefinition.append("@Test").append(newLine).append("public void ").append(testCaseName).append("Method()").append(newLine).append("{ ");			
		} catch (Exception e) {
			log.error("Exception occured while constructing test method definition "+e.getMessage());
		}

		try {

			if(mode.equals("GENERIC-MODE"))
			{	
				methodDefinition.append(newLine + newLine).append("String value=\"\";");
				methodDefinition.append(newLine + newLine).append("String id=\"\";");
			}
			else if(mode.equals("TAF-MODE"))
			{
				// TAF-MODE also declares the step reporting variables, without the blank lines
				// used in GENERIC-MODE.
				methodDefinition.append(newLine + "String value=\"\";");
				methodDefinition.append(newLine + "String id=\"\";");
				methodDefinition.append(newLine + "String testCaseScriptQualifiedName=\"\", testCaseScriptFileName=\"\", testCasePriority=\"\";");
				methodDefinition.append(newLine + "String testStepName=null, testStepDesc=\"\",\ttestStepInput=\"\", testStepExpectedOutput=\"\", testStepObservedOutput=\"\", testStepScreenShotPath=\"\", executionRemarks=\"\", failureReason=\"\", testStepScreenShotLabel=\"\",Screenshotpath=\"\";");
				methodDefinition.append(newLine + "Date testStepStartTime=null,testStepEndTime=null;");
			}
			
		} catch (Exception e) {
				log.error("Exception occured while constructing method initialization "+e.getMessage());
		}
		// Called after the class header and method opening are in the buffer.
		updateContext();
	}

	/**
	 * JBehave runs this once after all stories, not after each one.
	 */
	@AfterStories
	public void afterStory() {
		try {
				log.info("inside afterStory method ... !");
				// outputPackageName is static and only the six-argument constructor sets it. If it
				// is still null, this line throws, the catch below logs it, and no file is
				// written.
				String outputPackageNameForWriting = outputPackageName.replace(".", File.separator);
				// path is reassigned rather than copied, so a second call nests the package
				// folders again. Example: path "out" and package "a.b" give "out/a/b/Login.java"
				// on a "/" system.
				path = path + File.separator + outputPackageNameForWriting;
				String filePath = path + File.separator + testCaseName + ".java";
				log.info("Creating script file in path "+path);
				// The first brace closes the @Test method opened in callBeforeStory and the second
				// closes the class. Everything appended in between ends up inside the test method
				// body.
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "}");
				// Commons IO creates missing parent directories. The file name must equal
				// testCaseName because the generated class is public.
				FileUtils.writeStringToFile(new File(filePath), methodDefinition.toString());
				log.info("Script file created successfully");
				// This runs only after a successful write. On any exception the context is left as
				// it was.
				clearContext();
			} catch (Exception e) {
					log.error("Exception occurred while creating script file"+e.getMessage());

			}
	}

	/**
	 * Repeats the GENERIC-MODE declarations of callBeforeStory. Calling it in the same generated
	 * method as callBeforeStory declares value and id twice. TAF-MODE appends nothing.
	 */
	public void methodInitialization() {
		if(mode.equals("GENERIC-MODE"))
		{
			methodDefinition.append(newLine).append("String value=\"\";");
			methodDefinition.append(newLine).append("String id=\"\";");
		}
		else if(mode.equals("TAF-MODE"))
		{
		}
	}
}

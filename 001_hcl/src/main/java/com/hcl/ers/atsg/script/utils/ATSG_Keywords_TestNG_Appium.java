package com.hcl.ers.atsg.script.utils;

import java.io.File;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import com.hcl.ers.atsg.common.util.ScriptGeneratorUtilities;

/**
 * Builds the source text of a TestNG/Appium test class in methodDefinition, driven by the JBehave
 * story lifecycle, and writes it to disk after each story.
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
		// Restarts count at 1 for each new script, in a fresh buffer when "start new page" opens
		// the next one.
		count = 1;
		methodDefinition = new StringBuffer("");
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
                    .append("import java.net.URL;" + newLine)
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
                    .append("import org.openqa.selenium.remote.DesiredCapabilities;" + newLine)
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
                    .append("import java.net.URL;" + newLine)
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
                    .append("import org.openqa.selenium.remote.DesiredCapabilities;" + newLine)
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
				methodDefinition.append(newLine + "int Launchbrowser_count=1;");
				methodDefinition.append(newLine + "int textOfButtonStartsWithValue_count=1, textOfButtonEndsWithValue_count=1, textOfButtonContainsValue_count=1, setwificonnection_count=1, doubleclick_count=1, aa_count=1;");
			}
			
		} catch (Exception e) {
				log.error("Exception occured while constructing method initialization "+e.getMessage());
		}
		// Called after the class header and method opening are in the buffer.
		updateContext();
	}

	/**
	 * JBehave runs this after each story.
	 */
	@AfterStory(uponGivenStory=false)
	public void afterStory() {
		try {
				log.info("inside afterStory method ... !");
				// outputPackageName is static and only the six-argument constructor sets it. If it
				// is still null, this line throws, the catch below logs it, and no file is
				// written.
				String outputPackageNameForWriting = outputPackageName.replace(".", File.separator);
				// Example: path "out" and package "a.b" give "out/a/b/Login.java" on a "/" system.
				String outputFolder = path + File.separator + outputPackageNameForWriting;
				String filePath = outputFolder + File.separator + testCaseName + ".java";
				log.info("Creating script file in path "+outputFolder);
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

/**
 * Generates the step that checks the current Android activity against activityname. getContext
 * must run before mode is read, and updateContext must run last so the appended text and the new
 * count are stored. A mode other than TAF-MODE or GENERIC-MODE appends nothing and leaves count
 * unchanged.
 */
@Given("verify current activity is $activityname")
@When("verify current activity is $activityname")
@Then("verify current activity is $activityname")
public void getCurrentActivity(String activityname) {
	getContext();
	if (mode.equals("TAF-MODE")) {
		try{
			testStepName= "Verify current activity is "+activityname;
			testStepDesc= "Verify current activity is "+activityname;
			// Each step is labelled with the current count; count only advances once the whole
			// block has been appended.
			methodDefinition.append(newLine+"//"+count+". Test step - "
					+ testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
			methodDefinition.append(newLine+"try{");
			// activityname is placed inside Java string literals in the generated source, so it
			// must not contain a double quote or a backslash, or the generated script will not
			// compile.
			methodDefinition.append(newLine+"" + "   testStepName="+ "\"verify current activity is "+activityname+" \"" + ";");
			
			methodDefinition.append(newLine+"" + "	testStepDesc="+  "\"verify current activity is "+activityname+" \"" + " ;");
			testStepExpectedOutput = "verify current activity is "+activityname+" performed ";
			// This local in the generated script hides any outer activityname, and its value
			// passes through processStringData at run time, not when the script is generated.
			methodDefinition.append(newLine+"" + "   String activityname = util.processStringData("+"\""+activityname+"\""+");");
			testStepInput =" "+activityname;
			executionRemarks = "verify current activity is "+activityname;
			failureReason = " ";
			testStepScreenShotLabel = "verify current activity is "+activityname;
			// The start time is set inside the generated try so that the catch below can report
			// it. It is never set in the non-Android branch, which relies on a value from an
			// earlier step.
			methodDefinition.append(newLine+"   "+"testStepStartTime ="+" new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine+"		if(activityname.equals(((AndroidDriver) driver).currentActivity())){ ");
			methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of current activity is succeded\"; ");
			methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			// The generator's field values are written in as literals here, so later changes to
			// those fields do not affect steps already generated. The mismatch branch below
			// passes false.
			methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"		}else{");
			methodDefinition.append(newLine+"" + "            testStepObservedOutput="+"\"Verification of current activity is failed "+activityname+"\""+";	");
			methodDefinition.append(newLine+"" + "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
			methodDefinition.append(newLine+"" + "            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
			methodDefinition.append(newLine+"	}");
			methodDefinition.append(newLine+"}catch(Exception e) {");
			methodDefinition.append(newLine+" 	testStepObservedOutput = "+"\"I could not verify current activity is  "+activityname+"\"; ");
			methodDefinition.append(newLine+" 	failureReason="+"\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			// On a non-Android driver, TAF-MODE records a passed step as not applicable, while
			// GENERIC-MODE fails it with Assert.fail.
			methodDefinition.append(newLine+" }else { ");
			methodDefinition.append(newLine+"            testStepObservedOutput="+"\"Not applicable for this platform\" ;	");
			methodDefinition.append(newLine+"" + "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
			methodDefinition.append(newLine+"" + "            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
			methodDefinition.append(newLine+" }  ");
	// If generation throws before this point, the partly appended text stays in methodDefinition
	// and the step number is reused by the next step.
	count++;
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase:"+"verify current activity is $activityname "+e.getMessage());
}	

		}else if (mode.equals("GENERIC-MODE")){
		try{
			testStepName= "Verify current activity is "+activityname;
			testStepDesc= "Verify current activity is "+activityname;
				methodDefinition.append(newLine+"//"+count+". Test step - "
						+ testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine+"try{");
				// GENERIC-MODE writes plain TestNG checks with Reporter and Assert, not
				// ConsoleWriter records.
				methodDefinition.append(newLine+"		String activityname = util.processStringData("+"\""+activityname+"\""+");");
				methodDefinition.append(newLine+"		if(activityname.equals(((AndroidDriver) driver).currentActivity())) ");
				methodDefinition.append(newLine+"		Reporter.log(\"verification of current activity "+activityname+" succeeded\");");
				methodDefinition.append(newLine+"		else");
				methodDefinition.append(newLine+"		Assert.fail(\"verification of  current activity "+activityname+" failed\");");
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"		Assert.fail(\"Could not verify activity "+activityname+" with exception: \" + e.getMessage() );");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+" else { ");
				methodDefinition.append(newLine+"		Assert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine+" }  ");
		count++;
	}catch(Exception e){
		log.error("Exception occured while constructing keyword phrase:"+"verify current activity is $activityname "+e.getMessage());
	}	
	
}
updateContext();
}
/**
 * Generates the step that opens the mobile browser through a local Appium server. It takes no step
 * parameter, and every capability is fixed in the generated text. It follows the same getContext,
 * count and updateContext order as the step above.
 */
@Given("launch browser")
@When("launch browser")
@Then("launch browser")
public void launchbrowser() {
	getContext();
	if (mode.equals("TAF-MODE")) {
		try{
	
			testStepName= "Launch browser ";
			testStepDesc= "Launch browser ";
			methodDefinition.append(newLine+"//"+count+". Test step - "
					+ testStepName);
			methodDefinition.append(newLine+"try{         ");
			methodDefinition.append(newLine+"" + "   testStepName="+ "\"Launch browser\"" + ";");
			methodDefinition.append(newLine+"" + "	testStepDesc="+  "\"Launch browser\"" + " ;");
			// Only a placeholder label is stored; the generated script receives no browser name.
			testStepInput = " Browser Name";
			testStepExpectedOutput = "Launch browser Performed";
			executionRemarks = "Launch browser";
			failureReason = " ";
			testStepScreenShotLabel = "Launch browser";
			// The counter goes up before the driver is created, so it counts attempts, including
			// failed launches.
			methodDefinition.append(newLine+"   Launchbrowser_count=Launchbrowser_count+1;                   ");
			methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis());  ");
			// These capabilities name one specific device by its udid, so the generated script
			// only runs while that device is attached.
			methodDefinition.append(newLine+"DesiredCapabilities capabilities = new DesiredCapabilities(); ");
			methodDefinition.append(newLine+"capabilities.setCapability(\"deviceName\", \"Galaxy S4\");");
			methodDefinition.append(newLine+"capabilities.setCapability(\"platformVersion\",\"4.4.2\"); ");
			methodDefinition.append(newLine+"capabilities.setCapability(\"browserName\", \"Chrome\"); ");
			methodDefinition.append(newLine+"capabilities.setCapability(\"platformName\", \"Android\");    ");
			methodDefinition.append(newLine+"capabilities.setCapability(\"udid\", \"4d00600307ad3025\");  ");
			methodDefinition.append(newLine+"capabilities.setCapability(\"device\", \"Android\");  ");
			methodDefinition.append(newLine+"capabilities.setCapability(\"appActivity\", \"org.chromium.chrome.browser.document.ChromeLauncherActivity\");   ");
			// Assigning to driver here replaces any earlier session for every step that follows in
			// the generated script.
			methodDefinition.append(newLine+"driver = new AndroidDriver(new URL(\"http://127.0.0.1:4723/wd/hub\"), capabilities);                     ");
			methodDefinition.append(newLine+"	testStepObservedOutput = "+"\"Browser Launched Successfully\"; ");
			methodDefinition.append(newLine+"	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"}catch(Exception e) {");
			methodDefinition.append(newLine+" 	testStepObservedOutput = "+"\"I could not launch browser\"; ");
			methodDefinition.append(newLine+" 	failureReason="+"\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"                     ");
	
	count++;
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase:"+"verify current activity is $activityname "+e.getMessage());
}	

		}else if (mode.equals("GENERIC-MODE")){
		try{
	
			testStepName= "Launch browser ";
			testStepDesc= "Launch browser ";
				methodDefinition.append(newLine+"//"+count+". Test step - "
						+ testStepName);
				methodDefinition.append(newLine+"try{         ");
				methodDefinition.append(newLine+"DesiredCapabilities capabilities = new DesiredCapabilities();  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"deviceName\", \"Micromax AQ4501\");");
				methodDefinition.append(newLine+"capabilities.setCapability(\"platformVersion\",\"4.4\");  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"browserName\", \"Chrome\"); ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"platformName\", \"Android\");    ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"udid\", \"V00776140945028\");  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"device\", \"Android\");  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"appActivity\", \"org.chromium.chrome.browser.document.ChromeLauncherActivity\");   ");
				methodDefinition.append(newLine+"driver = new AndroidDriver(new URL(\"http://127.0.0.1:4723/wd/hub\"), capabilities);                     ");
				methodDefinition.append(newLine+"Reporter.log(\"Browser Launched Successfully \");");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+"		Assert.fail(\"could not launch browser \");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"   ");
	count++;
	}catch(Exception e){
		log.error("Exception occured while constructing keyword phrase:"+"verify current activity is $activityname "+e.getMessage());
	}	
	
	
}
updateContext();
}

	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void closebrowser() {
		// Appends the generated script code for this step to methodDefinition
		getContext();
		// mode must be non-null. A value other than TAF-MODE or GENERIC-MODE appends nothing and
		// leaves count unchanged.
		if(mode.equals("TAF-MODE")){
			testStepName="Close browser ";
			testStepDesc="Close browser ";
			methodDefinition.append(newLine + "//"+ count+". Test step - "+testStepName);
			methodDefinition.append(newLine+ "try{         ");
			// The generated script sets its own testStepName with Launchbrowser_count appended, so
			// the screenshot call below gets that runtime name, while assertStep gets the literal
			// name fixed here.
			methodDefinition.append(newLine+ "   testStepName=\"Close browser\" + Launchbrowser_count;                   ");
			methodDefinition.append(newLine+ "	testStepDesc=\"Close browser\" ;");
			testStepInput=" Browser Name";
			testStepExpectedOutput="Close browser Performed";
			executionRemarks="Close browser";
			failureReason=" ";
			testStepScreenShotLabel="Close browser";
			// Incremented after naming, so successive close or quit steps get distinct names, e.g.
			// "Close browser1", then "Close browser2".
			methodDefinition.append(newLine + "   Launchbrowser_count=Launchbrowser_count+1;                   ");
			// The start time is taken before the driver call so the reported time span covers the
			// action.
			methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "((AppiumDriver)driver).close();  ");
			methodDefinition.append(newLine + "	testStepObservedOutput = \"Browser closed Successfully\"; ");
			methodDefinition.append(newLine + "	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			// Step name, description, input, expected output, remarks and label are pasted between
			// double quotes in the generated code, so a value holding a double quote or backslash
			// would make the generated script fail to compile.
			methodDefinition.append(newLine + "	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "}catch(Exception e) {");
			methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not launch browser\"; ");
			methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			// Same report as the success path, except the pass flag is false and failureReason
			// carries the exception message.
			methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "                     ");
			// count numbers the "N. Test step" comments and advances only after a whole step has
			// been appended.
			count++;
		}
		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Close browser";
				testStepDesc = "Close browser";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "try{         ");
				// The generated script must have AppiumDriver and TestNG's Reporter and Assert in
				// scope.
				methodDefinition.append(newLine+ "((AppiumDriver)driver).close();  ");
				methodDefinition.append(newLine
						+ "Reporter.log(\"Browser Closed Successfully \");");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "}catch(Exception e) {");
				methodDefinition.append(newLine
						+ "		Assert.fail(\"I could not close browser \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				// A failure while building the text is only logged, and count is not advanced.
				log.error("Exception occured while constructing keyword phrase:verify current activity is $activityname "+e.getMessage());
			}
		}
		updateContext();
	}
	/**
	 * Same structure as closebrowser, but the generated code calls quit() instead of close().
	 */
	@Given("quit browser")
	@When("quit browser")
	@Then("quit browser")
	public void quitbrowser() {
		// Appends the generated script code for this step to methodDefinition
		getContext();
		if(mode.equals("TAF-MODE")){
			testStepName="Quit browser ";
			testStepDesc="Quit browser ";
			methodDefinition.append(newLine + "//"+ count+". Test step - "+testStepName);
			methodDefinition.append(newLine+ "try{         ");
			methodDefinition.append(newLine+ "   testStepName=\"Quit browser\" + Launchbrowser_count;                   ");
			methodDefinition.append(newLine+ "	testStepDesc=\"Quit browser\" ;");
			testStepInput=" Browser Name";
			testStepExpectedOutput="Quit browser Performed";
			executionRemarks="Quit browser";
			failureReason=" ";
			testStepScreenShotLabel="Quit browser";
			methodDefinition.append(newLine + "   Launchbrowser_count=Launchbrowser_count+1;                   ");
			methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
			// quit() ends the whole driver session, while close() in closebrowser only closes the
			// current window.
			methodDefinition.append(newLine + "((AppiumDriver)driver).quit();  ");
			methodDefinition.append(newLine + "	testStepObservedOutput = \"Browser closed Successfully\"; ");
			methodDefinition.append(newLine + "	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine + "	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "}catch(Exception e) {");
			methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not launch browser\"; ");
			methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "                     ");
			count++;
		}
		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Quit browser";
				testStepDesc = "Quit browser";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "try{         ");
				methodDefinition.append(newLine+ "((AppiumDriver)driver).quit();  ");
				methodDefinition.append(newLine
						+ "Reporter.log(\"Browser quit Successfully \");");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "}catch(Exception e) {");
				methodDefinition.append(newLine
						+ "		Assert.fail(\"I could not quit browser \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify current activity is $activityname "+e.getMessage());
			}
		}
		updateContext();
	}

   
    /**
     * The same phrase is registered for Given, When and Then, so it can appear at any position in
     * a scenario.
     */
    @Given("set seekbar $element with percentage of $percentage")
    @When("set seekbar $element with percentage of $percentage")
    @Then("set seekbar $element with percentage of $percentage")
    public void setSeekBar(String element, String percentage){
        // Loads the shared generation state, which updateContext() saves back at the end.
        // updateContext() runs even when mode matches neither branch or building the text throws.
        getContext();
        // Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode adds nothing.
        if(mode.equals("TAF-MODE"))
        {
            try{
                testStepName = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                testStepDesc = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                // The step number in this emitted comment comes from count, which is shared
                // through the context across keywords.
                methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
                methodDefinition.append(newLine+"                     ");
                methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+"   testStepName=\"set seekbar "+element+"  with percentage of "+percentage+" \";");
                methodDefinition.append(newLine+"\ttestStepDesc=\"set seekbar "+element+"  with percentage of "+percentage+" \" ;");
                testStepExpectedOutput = "set seekbar "+element+"  with percentage of "+percentage+" performed ";
                // The generated code turns the percentage text into a fraction, so "40" becomes
                // 0.4. Its parsing happens only when the generated test runs, not here.
                methodDefinition.append(newLine+"\tdouble val=util.processDoubleData(\""+percentage+"\")/100;");
                testStepInput = " "+percentage+"";
                executionRemarks = "set seekbar "+element+"  with percentage of "+percentage+" ";
                // Resets the failure reason so that text from a previous step does not leak into
                // this step's emitted asserts.
                failureReason = " ";
                testStepScreenShotLabel = "set seekbar "+element+"  with percentage of "+percentage+" ";
                // The start time is taken in the generated code before the lookup and the drag, so
                // the reported step duration includes both.
                methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine+"\tMobileElement ele=null;");
                methodDefinition.append(newLine+"   boolean isElementFound = true ;");
                methodDefinition.append(newLine+"\ttry{");
                methodDefinition.append(newLine+"\t Identity identity = util.getIdentity(\""+element+"\");");
                methodDefinition.append(newLine+"    if(identity == null){");
                methodDefinition.append(newLine+"    testStepObservedOutput = \"I could not resolve \" + element; ");
                // This value is baked into the failure assert emitted for an unresolved identity.
                // The success assert below passes an empty failure reason instead.
                failureReason = "I could not resolve "+element+"";
                methodDefinition.append(newLine+"    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", " +
                        "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine+"\t\t  } else {");
                methodDefinition.append(newLine+"\t\tele = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine+"\t\tint startX = ele.getLocation().getX();");
                methodDefinition.append(newLine+" \t\tint endX = ele.getSize().getWidth();");
                methodDefinition.append(newLine+" \t\tint yAxis = ele.getLocation().getY();");
                // The drag target is the element width times the fraction, with startX not added.
                // For example, a width of 500 at "40" gives x = 200, whatever startX is.
                methodDefinition.append(newLine+"\t\tint moveToXDirectionAt = (int) (endX * val);");
                methodDefinition.append(newLine+" \t\tTouchAction act=new TouchAction(driver);  ");
                methodDefinition.append(newLine+" \t\tact.press(startX,yAxis).moveTo(moveToXDirectionAt,yAxis).release().perform();  ");
                methodDefinition.append(newLine+"\t\t}");
                
                methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+element+"\";\t");
                methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
                methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
                methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", " +
                        "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                methodDefinition.append(newLine+"         isElementFound=false;");
                methodDefinition.append(newLine+"\t\t}");
                
                methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput =\"set seekbar with percentage of "+percentage+" succeeded. \";");
                methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, " +
                        "testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine+"\t\t");
                // In the generated code, this catch also covers a percentage that
                // processDoubleData cannot parse, because val is computed inside this try.
                methodDefinition.append(newLine+"}catch(Exception e) {");
                methodDefinition.append(newLine+" \ttestStepObservedOutput = \"I could not set seekbar with percentage of "+percentage+"\";");
                methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", " +
                        "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine+"}");
                // Trailing whitespace separates this step from the next one in the generated
                // method.
                methodDefinition.append(newLine+"       \t\t\t\t\t");
                // The step number advances only when every append above succeeded. If an append
                // throws, any text already appended stays in methodDefinition and the number is
                // reused.
                count++;
            } catch(Exception e){
                log.error("Exception occured while constructing keyword phrase:set seekbar with percentage of $percentage "+e.getMessage());
            }
        }else if (mode.equals("GENERIC-MODE"))
        {
            try{
                testStepName = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                testStepDesc = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
                methodDefinition.append(newLine+"                     ");
                methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+"\t\tdouble val=util.processDoubleData(\""+percentage+"\")/100;");
                methodDefinition.append(newLine+"\t\tMobileElement ele=null;");
                methodDefinition.append(newLine+"\t\ttry{");
                methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+element+"\");");
                // Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error.
                // The generated catch(Exception) blocks therefore do not catch them, and they fail
                // the test directly.
                methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve"+element+"\");");
                methodDefinition.append(newLine+"\t\tele = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine+"\t\tint startX = ele.getLocation().getX();");
                methodDefinition.append(newLine+" \t\tint endX = ele.getSize().getWidth();");
                methodDefinition.append(newLine+" \t\tint yAxis = ele.getLocation().getY();");
                methodDefinition.append(newLine+"\t\tint moveToXDirectionAt = (int) (endX * val);");
                methodDefinition.append(newLine+" \t\tTouchAction act=new TouchAction(driver);  ");
                methodDefinition.append(newLine+" \t\tact.press(startX,yAxis).moveTo(moveToXDirectionAt,yAxis).release().perform();  ");
                methodDefinition.append(newLine+"\t\t}");
                methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
                methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not find element "+element+"\");");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"\t\tReporter.log(\"set seekbar with percentage of "+percentage+" succeeded. \");");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"catch(Exception e) {");
                methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not set seekbar with percentage of "+percentage+"\");");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"       \t\t\t\t\t");
                count++;
            } catch(Exception e){
                log.error("Exception occured while constructing keyword phrase:set seekbar with percentage of $percentage "+e.getMessage());
            }
        }
        updateContext();
    }


	/**
	 * The same phrase is bound to Given, When and Then so a story can use it under any keyword;
	 * $appname fills the method parameter.
	 */
	@Given("verify application $appname is installed")
	@When("verify application $appname is installed")
	@Then("verify application $appname is installed")
	public void verifyApplicationInstalled(String appname) {
		getContext();
		// mode must be non-null. Any value other than the two handled ones appends nothing and
		// leaves count unchanged, but updateContext still runs.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify application " + appname + " is installed";
				testStepDesc = "verify application " + appname + " is installed";

				// The step number is taken from count before it is incremented at the end of the
				// block, so each generated step comment carries its own sequence number.
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   testStepName=\"Verify whether application  " + appname
						+ " is installed \";");
				methodDefinition.append(newLine + "   testStepDesc=\"Verify whether application  " + appname
						+ " is installed \";     ");

				// These fields must be set before the assertStep calls below, which splice their
				// current values into the generated code as string literals.
				testStepExpectedOutput = "Application " + appname + " is installed ";
				testStepInput = appname + "";
				executionRemarks = "Verify whether application " + appname + " is installed ";
				failureReason = " ";
				testStepScreenShotLabel = "Verify whether application " + appname + " is installed ";
				// The app name is placed between quotes without escaping, so it must not contain a
				// double quote, backslash or line break or the generated source will not compile.
				methodDefinition.append(newLine + "   String appname = util.processStringData(\"" + appname + "\");");
				methodDefinition.append(newLine + "\tif(driver.isAppInstalled(\"" + appname + "\")){");
				methodDefinition.append(newLine
						+ "\t\t\ttestStepObservedOutput = \"Installation of application \"+ appname +\" succeeded\";");
				methodDefinition.append(newLine
						+ "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "   }");
				methodDefinition.append(newLine + "\telse {");
				methodDefinition.append(newLine
						+ "            testStepObservedOutput=\"Installation of application \"+ appname +\" failed\";");
				methodDefinition.append(newLine
						+ "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine + "            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + " \t} ");
				methodDefinition.append(newLine + "} ");
				// Exceptions raised by the generated step are caught here and reported through
				// assertStep with a false result instead of leaving the generated try block.
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ " \ttestStepObservedOutput = \" I could not verify the installation of application : due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t\t\t\t\t\t\t\t\t");

				// The counter advances only after the whole block is appended. If an exception
				// interrupts generation, the partial text stays in methodDefinition and the next
				// step reuses this number.
				count = count + 1;
			} catch (Exception e) {
				// Generation failures are only logged, so the story run continues with whatever
				// part of this step was already appended.
				log.error("Exception occured while constructing keyword phrase:verify application $appname is installed "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify application " + appname + " is installed";
				testStepDesc = "verify application " + appname + " is installed";

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "     String appname = util.processStringData(\"" + appname + "\");");
				// Generic mode reports through TestNG instead of assertStep: Reporter.log on
				// success, and Assert.fail when the app is missing or any exception occurs.
				methodDefinition.append(newLine + "if(driver.isAppInstalled(\"" + appname + "\"))");
				methodDefinition.append(newLine + "Reporter.log(\"Installation of application " + appname + " succeeded\");");
				methodDefinition.append(newLine + "else");
				methodDefinition.append(newLine + "Assert.fail(\"Installation of application " + appname + " failed\");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ " Assert.fail(\"could not verify the installation of application : due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t\t\t\t\t\t\t\t\t");

				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify application $appname is installed "
						+ e.getMessage());
			}
		}
		// Runs whether or not any code was generated, so the context is written back after every
		// call of this step.
		updateContext();
	}

	@Given("press back button using android keycode")
	@When("press back button using android keycode")
	@Then("press back button using android keycode")
	public void pressBackPage() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "press back using android keycode";
				testStepDesc = "press back using android keycode";

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "   testStepName=\"press back using android keycode \" ;");
				methodDefinition.append(newLine + "\ttestStepDesc=\"press back using android keycode \" ;");

				testStepExpectedOutput = "press back using android keycode ";
				testStepInput = "keypress";
				executionRemarks = "press back using android keycode ";
				failureReason = " ";
				testStepScreenShotLabel = "press back using android keycode ";
				// Resets the start time inside the generated test so the duration reported for
				// this step covers only the key press.
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				// The back keycode call is made only on an Android driver; on other drivers the
				// key press is skipped entirely.
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "((AndroidDriver)driver).pressKeyCode(AndroidKeyCode.BACK);");
				methodDefinition.append(newLine
						+ "\t\t\ttestStepObservedOutput = \"press back using android keycode Performed\";");
				methodDefinition.append(newLine
						+ "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ " \ttestStepObservedOutput = \"I could not press back using android keycode button : due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				// On a non-Android driver, TAF mode records the step as passed with "Not
				// applicable", while generic mode below fails it with Assert.fail.
				methodDefinition.append(newLine + " else { ");
				methodDefinition.append(newLine
						+ "            testStepObservedOutput=\"Not applicable for this platform\";");
				methodDefinition.append(newLine
						+ "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine + "            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + " }  ");
				methodDefinition.append(newLine + "\t\t\t\t");

				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:press back using android keycode "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "press back using android keycode";
				testStepDesc = "press back using android keycode";

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// As in TAF mode, the key press is guarded so that only an Android driver receives
				// the back keycode.
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "((AndroidDriver)driver).pressKeyCode(AndroidKeyCode.BACK);");
				methodDefinition.append(newLine + "\t\tReporter.log(\"press back using android keycode Performed\");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not press back using android keycode button : due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + " else { ");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine + " }  ");
				methodDefinition.append(newLine + "\t\t\t\t");
				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:press back using android keycode "
						+ e.getMessage());
			}
		}
		// Written back even when mode matched neither branch or generation failed part way.
		updateContext();
	}


	/*
	 * Change date: day, month and year are typed into three separate elements.
	 */

	@Given("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@When("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@Then("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	public void SetDate(String dd, String MMM, String YYYY, String element1,
			String element2, String element3) {
		this.getContext(); // Getting the current execution context
		// mode must be non-null. Only "TAF-MODE" and "GENERIC-MODE" emit anything; any other value
		// appends no text and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				// Phrase values are spliced unescaped into string literals of the generated
				// source, so they must not contain a double quote or a backslash.
				testStepName = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;
				testStepDesc = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				// Outer try of the generated step. It is closed by the catch(Exception) emitted
				// last, which reports any failure the per-element catches do not handle.
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "   testStepName=\""
						+ testStepName + "\";");
				methodDefinition.append(newLine + "	testStepDesc=\""
						+ testStepDesc + "\";");
				testStepExpectedOutput = testStepName + "performed ";

				// The generated code parses day and year as int when the test runs, so a
				// non-numeric value fails then, not while building.
				methodDefinition.append(newLine + "   int dd = util.processIntData(\""
						+ dd + "\");");
				methodDefinition.append(newLine + "   String MMM = util.processStringData(\""
						+ MMM + "\");");
				methodDefinition.append(newLine + "   int YYYY = util.processIntData(\""
						+ YYYY + "\");");

				testStepInput = "";
				executionRemarks = testStepName;
				// Placeholder until an element fails to resolve. Each later assignment is made
				// just before building the matching assertStep text, because that text copies the
				// current value as a literal.
				failureReason = " ";
				testStepScreenShotLabel = "change date ";

				// The start time is taken when the generated step runs, not when this text is
				// built.
				methodDefinition
						.append(newLine
								+ "   testStepStartTime = new Date(System.currentTimeMillis());");
				// Declared before the three lookups so that the single find, clear and type
				// sequence after them can use all three elements.
				methodDefinition.append(newLine
						+ "   MobileElement ele1,ele2,ele3;");
				// Three nested trys, one per element. Their catches are emitted later from the
				// inside out, which is why the element3 catch comes first.
				methodDefinition.append(newLine + "	try{");
				methodDefinition
						.append(newLine
								+ "   	Identity identity1 = util.getIdentity(\""
								+ element1 + "\");");
				methodDefinition.append(newLine + " if(identity1 == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				// Must be set before the assertStep text below is built, because it is embedded as
				// a string literal.
				failureReason = "I could not resolve " + element1;

				// The false flag marks the step as failed. The pass report emitted after typing
				// passes true and an empty failure reason.
				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath"
								+ ",false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "} ");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity2 = util.getIdentity(\""
								+ element2 + "\");");

				methodDefinition.append(newLine + " if(identity2 == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				failureReason = "I could not resolve " + element2;

				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "} ");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity3 = util.getIdentity(\""
								+ element3 + "\");");

				methodDefinition.append(newLine + " if(identity3 == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				failureReason = "I could not resolve " + element3;

				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "} ");

				// Elements are looked up only after all three identities have been fetched.
				methodDefinition
						.append(newLine
								+ "ele1 =  util.findElement(identity1.IdentifierType, identity1.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele2 =  util.findElement(identity2.IdentifierType, identity2.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele3 =  util.findElement(identity3.IdentifierType, identity3.Identifier);");

				// sendKeys appends to existing text, so each field is cleared first to leave only
				// the new value.
				methodDefinition.append(newLine + "ele1.clear();");
				// The order is fixed: day goes into element1, month into element2, year into
				// element3.
				methodDefinition.append(newLine + "ele1.sendKeys(\"" + dd
						+ "\");");

				methodDefinition.append(newLine + "ele2.clear();");
				methodDefinition.append(newLine + "ele2.sendKeys(\"" + MMM
						+ "\");");

				methodDefinition.append(newLine + "ele3.clear();");
				methodDefinition.append(newLine + "ele3.sendKeys(\"" + YYYY
						+ "\");");

				methodDefinition.append(newLine
						+ "			testStepObservedOutput = \"change date " + dd + " "
						+ MMM + " " + YYYY
						+ " performed successfully. \";");

				// capture screenshot for the pass step
				methodDefinition
						.append(newLine
								+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				// format the assertStep
				methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName"
						+ ", testCaseDesc" + ", \"" + testStepName + "\", \""
						+ testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput"
						+ ",testStepScreenShotPath,true" + ",testStepStartTime,"
						+ " new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\"" + ", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, "
						+ "testCasePriority); ");

				// Closes the element3 try. The message names element3 so the report shows which
				// field was missing.
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I Could not find element"
								+ element3 + "\";");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);		");
				methodDefinition.append(newLine + "		}");

				// Closes the element2 try, which wraps the element3 block.
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I Could not find element"
								+ element2 + "\";");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);		");
				methodDefinition.append(newLine + "		}");

				// Closes the element1 try, the outermost per-element block.
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I Could not find element"
								+ element1 + "\";");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);		");
				methodDefinition.append(newLine + "		}");

				// Catches any other exception from the step and reports it as a failure with a
				// screenshot.
				methodDefinition.append(newLine + "	}catch(Exception e) {");
				methodDefinition
						.append(newLine
								+ " 	testStepObservedOutput = \"I Could Not change date due to exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ " 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
						.append(newLine
								+ " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "}");

				// Blank line that separates this step from the next in the generated method.
				methodDefinition.append(newLine + "				");
				// Advanced only after the whole step text has been appended, so a step whose
				// building throws does not take a number.
				count++;
			} catch (Exception e) {
				// Logged and not rethrown, so building the rest of the suite goes on after a bad
				// step.
				log.error("Exception occured while constructing keyword phrase:"
						+ "change date $dd $MMM $YYYY at $element1 $element2 $element3 "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			// This mode uses TestNG Assert and Reporter instead of ConsoleWriter, so a failure
			// ends the generated test method rather than being reported and skipped past.
			try {
				// store the step name as it will appear in report
				testStepName = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;
				testStepDesc = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;

				// Logic to build the test method for a specific test step
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);

				methodDefinition.append(newLine + "     int dd = util.processIntData(\""
						+ dd + "\");");
				methodDefinition.append(newLine + "     String MMM = util.processStringData(\""
						+ MMM + "\");");
				methodDefinition.append(newLine + "     int YYYY = util.processIntData(\""
						+ YYYY + "\");");

				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine
						+ "MobileElement ele1,ele2,ele3;");
				methodDefinition.append(newLine + "	try{");
				methodDefinition
						.append(newLine
								+ "   	Identity identity1 = util.getIdentity(\""
								+ element1 + "\");");
				// Assert.assertNotNull throws an AssertionError, which is an Error, so the
				// generated catch(Exception) does not catch it and the test fails at once.
				methodDefinition
						.append(newLine
								+ "   	Assert.assertNotNull(identity1,\"Could not resolve"
								+ element1 + "\");");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity2 = util.getIdentity(\""
								+ element2 + "\");");
				methodDefinition
						.append(newLine
								+ "   	Assert.assertNotNull(identity2,\"Could not resolve"
								+ element2 + "\");");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity3 = util.getIdentity(\""
								+ element3 + "\");");
				methodDefinition
						.append(newLine
								+ "   	Assert.assertNotNull(identity3,\"Could not resolve"
								+ element3 + "\");");

				methodDefinition
						.append(newLine
								+ "ele1 =  util.findElement(identity1.IdentifierType, identity1.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele2 =  util.findElement(identity2.IdentifierType, identity2.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele3 =  util.findElement(identity3.IdentifierType, identity3.Identifier);");

				methodDefinition.append(newLine + "ele1.clear();");
				methodDefinition.append(newLine + "ele1.sendKeys(\"" + dd
						+ "\");");

				methodDefinition.append(newLine + "ele2.clear();");
				methodDefinition.append(newLine + "ele2.sendKeys(\"" + MMM
						+ "\");");

				methodDefinition.append(newLine + "ele3.clear();");
				methodDefinition.append(newLine + "ele3.sendKeys(\"" + YYYY
						+ "\");");

				// Only reached when all three fields were typed; the message goes to the TestNG
				// report.
				methodDefinition.append(newLine
						+ "		Reporter.log(\"change date " + dd + " " + MMM
						+ " " + YYYY
						+ " performed successfully. \");");

				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				// Assert.fail throws an AssertionError, which also passes the outer
				// catch(Exception) and fails the test.
				methodDefinition
						.append(newLine
								+ "		    Assert.fail(\"I Could not find element"
								+ element3 + "\");");
				methodDefinition.append(newLine + "		}");

				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ "		    Assert.fail(\"I Could not find element"
								+ element2 + "\");");
				methodDefinition.append(newLine + "		}");

				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ "		    Assert.fail(\"I Could not find element"
								+ element1 + "\");");
				methodDefinition.append(newLine + "		}");

				// Closes the outer try opened before the element declarations.
				methodDefinition.append(newLine + "	}catch(Exception e) {");
				// The exception message is added when the test runs, so it is built as Java code
				// and not as a literal.
				methodDefinition
						.append(newLine
								+ " 	Assert.fail(\"I Could Not change date due to exception: \"" +

					" + e.getMessage());");

				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "				");
				// Same rule as in the other mode: the step number advances only after a complete
				// step.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:"
						+ "change date $dd $MMM $YYYY at $element1 $element2 $element3 "
						+ e.getMessage());
			}
		}
		// Runs in every mode, so the context is written back even when nothing was appended.
		this.updateContext();

	}


	@Given("press home page")
	@When("press home page")
	@Then("press home page")
	public void pressHomePage(){
		// Each keyword follows the same order: load the shared state with getContext, append to
		// methodDefinition, then save with updateContext. The save still runs when generation
		// fails, because exceptions are caught and only logged.
		this.getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" emit anything; any other mode leaves methodDefinition
		// unchanged. A null mode throws here, before updateContext runs.
		if(mode.equals("TAF-MODE")) {
			try{
				//framework reqd variables
				testStepName="press home page";
				testStepDesc="press home page";

				//add comment in script
				methodDefinition.append(newLine + "//"+count+"." + " Test step - " + testStepName);//add Test step with comment

				// This is a whitespace-only line that keeps the generated script readable.
				methodDefinition.append(newLine + "                     "); //for new line formatting in script	

				//framework reqd variables
				methodDefinition.append(newLine + "   testStepName=\"press home page \";                   ");
				methodDefinition.append(newLine + "	testStepDesc=\"press home page \";");			
				//framework reqd variables
				testStepExpectedOutput="press home page performed ";
				testStepInput="Keypress"; 
				executionRemarks="press home page "; 
				failureReason=" ";
				testStepScreenShotLabel="press home page ";	

				//add to script
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				// The key press is emitted only under an instanceof AndroidDriver guard because
				// pressKeyCode is called through the AndroidDriver cast. resetApp and
				// runAppInBackground are called on driver directly, with no guard.
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				//add to script
				methodDefinition.append(newLine + "try{");
				//add key press statement to script
				methodDefinition.append(newLine + "((AndroidDriver)driver).pressKeyCode(AndroidKeyCode.HOME);");
				methodDefinition.append(newLine + "			testStepObservedOutput = \"press home page Performed \";");		
				// Script to take screenshot
				methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");	
				//Statement for console report
				methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\",\"" + testStepInput + "\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", "+ "\""+testStepScreenShotLabel+"\""+ ",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");//console report script				
				methodDefinition.append(newLine + "}");	
				// The catch branch reports the step as failed (false) and takes its own
				// screenshot, so a failed step still has evidence.
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + " 	testStepObservedOutput = \"Could not press home page button due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");		
				//add  html report statement to script
				methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\", \"" + testStepInput +"\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+ failureReason + "\", \""+testStepScreenShotLabel+"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");					
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");//end of if block
				// In TAF-MODE a non-Android driver is reported as a passed step (true) with "Not
				// applicable for this platform". GENERIC-MODE fails the test instead.
				methodDefinition.append(newLine + " else { "); 	
				methodDefinition.append(newLine + "            testStepObservedOutput=\"Not applicable for this platform\";"); 
				methodDefinition.append(newLine + "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine + "            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\",\"" + testStepInput + "\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", "+ "\""+testStepScreenShotLabel+"\""+ ",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");	
				methodDefinition.append(newLine + " }  ");		
				methodDefinition.append(newLine + "				");
				// count advances only after every append for the step has succeeded. If an append
				// throws, the text already appended stays in methodDefinition and the next keyword
				// reuses this step number.
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:press home page "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")) { 
			try{
				//framework reqd variables
				testStepName="press home page";
				testStepDesc="press home page";

				//add comment in script
				methodDefinition.append(newLine + "//"+count+"." + " Test step - " + testStepName);//add Test step with comment

				methodDefinition.append(newLine + "                     "); //for new line formatting in script	

				//add to script
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				//add to script
				methodDefinition.append(newLine + "try{");
				//add key press statement to script
				methodDefinition.append(newLine + "((AndroidDriver)driver).pressKeyCode(AndroidKeyCode.HOME);");
				// GENERIC-MODE uses TestNG Reporter and Assert in place of ConsoleWriter and
				// screenshots, so no timing or evidence is recorded.
				methodDefinition.append(newLine + "		Reporter.log(\"press home page Performed \");");	
				methodDefinition.append(newLine + "}");	
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + "     Assert.fail(\"Could not press home page button due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + " else { "); 	
				methodDefinition.append(newLine + "		Assert.fail(\"Not applicable for this platform\");"); 
				methodDefinition.append(newLine + " }  ");		
				methodDefinition.append(newLine + "				");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:press home page "+e.getMessage());
			}
		}
		this.updateContext();
	}	

	/**
	 * Unlike the home key press, the reset is emitted with no platform guard.
	 */
	@Given("reset application")
	@When("reset application")
	@Then("reset application")
	public void resetApplication(){
		this.getContext();
		if(mode.equals("TAF-MODE")) {
			try{
				//framework reqd variables
				testStepName="reset application";
				testStepDesc="reset application";

				//add comment in script
				methodDefinition.append(newLine + "//"+count+"." + " Test step - " + testStepName);//add Test step with comment

				methodDefinition.append(newLine + "                     "); //for new line formatting in script	

				//framework reqd variables
				methodDefinition.append(newLine + "   testStepName=\"reset application \";");
				methodDefinition.append(newLine + "	testStepDesc=\"reset application \";");
				//framework reqd variables
				testStepExpectedOutput="reset application performed ";
				testStepInput="Keypress";
				executionRemarks="reset application";
				failureReason=" ";
				testStepScreenShotLabel="reset application";	

				//add to script
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				//add to script
				methodDefinition.append(newLine + "try{");
				//add reset statement to script
				methodDefinition.append(newLine + "driver.resetApp();");
				methodDefinition.append(newLine + "			testStepObservedOutput = \"Reset application action has been performed \";");		
				// Script to take screenshot
				methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");	
				//Statement for console report
				methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\",\"" + testStepInput + "\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", "+ "\""+testStepScreenShotLabel+"\""+ ",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");//console report script				
				methodDefinition.append(newLine + "}");	
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + " 	testStepObservedOutput = \"Could not reset application due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");		
				//add  html report statement to script
				methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\", \"" + testStepInput +"\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+ failureReason + "\", \""+testStepScreenShotLabel+"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");					
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "				");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:reset application "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")) { 
			try{
				//framework reqd variables
				testStepName="reset application";
				testStepDesc="reset application";

				//add comment in script
				methodDefinition.append(newLine + "//"+count+"." + " Test step - " + testStepName);//add Test step with comment

				methodDefinition.append(newLine + "                     "); //for new line formatting in script	

				//add to script
				methodDefinition.append(newLine + "try{");
				//add reset statement to script
				methodDefinition.append(newLine + "driver.resetApp();");
				methodDefinition.append(newLine + "		Reporter.log(\"Reset application action has been performed \");");	
				methodDefinition.append(newLine + "}");	
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + "     Assert.fail(\"could not reset application due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "				");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:reset application "+e.getMessage());
			}
		}
		this.updateContext();
	}	

	@Given("display alert $message")
	@When("display alert $message")
	@Then("display alert $message")
	public void displayAlert(String message){
		// This keyword sets no step fields, writes no step comment and leaves count unchanged, so
		// it does not take a step number.
		this.getContext();
		if(mode.equals("TAF-MODE")) {
			try{
				// The message is pasted between the quotes of a Java string literal in the
				// generated script, so it must already be valid literal content. A bare double
				// quote in it would end the literal early.
				methodDefinition.append(newLine + "   String alertMsg = util.processStringData(\""+message+"\");");
				methodDefinition.append(newLine + "   System.out.println(alertMsg);");
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:display alert $message "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")) { 
			try{
				// Unlike TAF-MODE, this only assigns alertMsg and does not declare it, so the
				// generated script must already have an alertMsg variable in scope.
				methodDefinition.append(newLine + "   alertMsg = util.processStringData(\""+message+"\");");
				methodDefinition.append(newLine + "   System.out.println(alertMsg);");
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:display alert $message "+e.getMessage());
			}
		}
		this.updateContext();
	}	

	@Given("run application in background $timeunit seconds")
	@When("run application in background $timeunit seconds")
	@Then("run application in background $timeunit seconds")
	public void runApplicationInBackground(String timeunit){
		this.getContext();
		if(mode.equals("TAF-MODE")) {
			try{
				//framework reqd variables
				testStepName="run application in background "+timeunit+" seconds";
				testStepDesc="run application in background "+timeunit+" seconds";
				//add comment in script
				methodDefinition.append(newLine + "//"+count+"." + " Test step - " + testStepName);//add Test step with comment
				//add to script
				methodDefinition.append(newLine + "try{");

				//framework reqd variables
				methodDefinition.append(newLine + "   testStepName=\"run application in background "+timeunit+" seconds \";                   ");
				methodDefinition.append(newLine + "	testStepDesc=\"run application in background "+timeunit+"\" ;");			
				//framework reqd variables
				testStepExpectedOutput="run application in background "+timeunit+" performed ";
				// This is declared inside the generated try block, so timeunits is visible only up
				// to that block's closing brace.
				methodDefinition.append(newLine + "   int timeunits = util.processIntData(\""+timeunit+"\");");
				testStepInput="timeunits";  
				executionRemarks="run application in background "+timeunit;  
				failureReason=" ";
				testStepScreenShotLabel="run application in background "+timeunit;	

				//add to script
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "	  driver.runAppInBackground(timeunits);");
				methodDefinition.append(newLine + "		testStepObservedOutput = \"Run application in background "+timeunit+" succeeded \";");		
				// Script to take screenshot
				methodDefinition.append(newLine + "		testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");	
				//Statement for console report
				methodDefinition.append(newLine + "		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\",\"" + testStepInput + "\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", "+ "\""+testStepScreenShotLabel+"\""+ ",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");				
				methodDefinition.append(newLine + "}");		
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + " 	testStepObservedOutput = \"Run application in background "+timeunit+" failed due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");				
				//add  html report statement to script
				methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" +testStepDesc + "\", \"" + testStepInput +"\", \"" +testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+ failureReason + "\", \""+testStepScreenShotLabel+"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");					
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:run application in background $timeunit "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")) { 
			try{
				//framework reqd variables
				testStepName="run application in background "+timeunit+" seconds";
				testStepDesc="run application in background "+timeunit+" seconds";
				//add comment in script
				methodDefinition.append(newLine + "//"+count+"." + " Test step - " + testStepName);//add Test step with comment
				// The parse is emitted before the try, so a runtime failure in processIntData is
				// not turned into Assert.fail by the catch below. In TAF-MODE the parse sits
				// inside the try.
				methodDefinition.append(newLine + "     int timeunits = util.processIntData(\""+timeunit+"\");");
				//add to script
				methodDefinition.append(newLine + "try{");		
				methodDefinition.append(newLine + "		driver.runAppInBackground(timeunits);");
				methodDefinition.append(newLine + "		Reporter.log(\"run application in background "+timeunit+" succeeded \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + "     Assert.fail(\"run application in background "+timeunit+" failed due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:run application in background $timeunit "+e.getMessage());
			}
		}
		this.updateContext();
	}



	// ------Keyword Functions---------
    @Given("wait for $timeunit seconds")
    @When("wait for $timeunit seconds")
    @Then("wait for $timeunit seconds")
    public void waitforaction(String timeunit) {
    	// Every keyword calls getContext() first and updateContext() last. Reads and writes of
    	// mode, count and methodDefinition belong between the two.
    	getContext();
        // mode must be non-null. This check sits outside any try, so a null mode would throw
        // before updateContext() is reached. A mode other than the two named ones appends nothing
        // and leaves count unchanged.
        if (mode.equals("TAF-MODE")) {

            try {

                testStepName  = "wait for " + timeunit + " seconds";

                testStepDesc  = "wait for " + timeunit + " seconds" ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // The brace opens a block that scopes time and iwaitTime, so several wait steps in
                // one generated method do not redeclare the same locals.
                methodDefinition.append(newLine + " {                   ");
                // timeunit is placed inside a Java string literal with no escaping. It must not
                // contain a double quote or backslash, or the generated source will not compile.
                methodDefinition.append(newLine + "String time = \"" + timeunit + "\"; ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + " 	testStepName=\"Wait for " + timeunit + " seconds \";");
                methodDefinition.append(newLine + " 	testStepDesc=\"Wait for " + timeunit + " seconds \"; ");
                // These fields describe the step at generation time. Only testStepName and
                // testStepDesc are also written into the generated code.
                testStepExpectedOutput = "wait for " + timeunit + " seconds performed";
                methodDefinition.append(newLine + "   int iwaitTime= util.processIntData(\""+ timeunit +"\");");
                testStepInput = "timeunit";
                executionRemarks ="wait for " + timeunit + " seconds";
                failureReason = "";
                testStepScreenShotLabel="wait for " + timeunit + " seconds";
                // processIntData yields seconds and Thread.sleep takes milliseconds, so "5"
                // becomes 5000 ms. The product is an int, so values above 2147483 seconds
                // overflow. A negative result makes Thread.sleep throw, and the generated catch
                // handles that.
                methodDefinition.append(newLine + "		Thread.sleep(iwaitTime*1000);");
                methodDefinition.append(newLine + "		testStepObservedOutput =\"wait for " + timeunit + " seconds\" ;");
                methodDefinition.append(newLine + "		testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not wait " + timeunit +" seconds\";");
                methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + (e.getMessage()); ");

                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "  }      ");
                methodDefinition.append(newLine + "                     ");
                
                // count numbers the "// N. Test step" comments and advances only when the whole
                // block was appended without an exception.
                count++;
            } catch (Exception e) {
                // Generation errors are logged and swallowed, so the story goes on to later steps
                // and updateContext() still runs.
                log.error("Exception occured while constructing keyword phrase:wait for $timeunit sec " + e.getMessage());
            }

        }else if (mode.equals("GENERIC-MODE")) { 
			try {
				testStepName  = "wait for " + timeunit + " seconds";

                testStepDesc  = "wait for " + timeunit + " seconds" ;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                     ");
				// The block scopes iwaitTime to this step, so repeated wait steps can share one
				// generated method. iwaitTime is declared before the try so the declaration does
				// not depend on parsing succeeding.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "int iwaitTime=0;  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "     iwaitTime= util.processIntData(\""+ timeunit +"\");");
				// The same seconds-to-milliseconds rule applies here. In this mode a sleep failure
				// ends the test through Assert.fail rather than being recorded in failureReason.
				methodDefinition.append(newLine + "		Thread.sleep(iwaitTime*1000);");
				methodDefinition.append(newLine
						+ "		Reporter.log(\"Wait for \"+iwaitTime+\" seconds. Success\");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"Could not wait due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "				");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:wait for $timeunit sec "
						+ e.getMessage());
			}

		}
        updateContext();
    }
    
    @Given("verify page title is $test using $option comparison")
    @When("verify page title is $test using $option comparison")
    @Then("verify page title is $test using $option comparison")
    public void verifyTitle(String test,String option) {
    	getContext();
        if (mode.equals("TAF-MODE")) {

               
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "verify page title is " + test + " using " +option+" comparison" ;

                testStepDesc  = "verify page title is " + test + " using " +option+" comparison" ;
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // Two nested tries: the inner one turns NoSuchElementException into its own
                // failure message, and the outer one catches every other exception. The closing
                // braces appended below must stay balanced with these.
                methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "try{");				
				// util.processStringData runs when the generated test runs. Here the raw step
				// arguments are only written out as literals.
				methodDefinition.append(newLine + "			String text = util.processStringData(\"" + test + "\");");
				methodDefinition.append(newLine + "			String option = util.processStringData(\"" + option + "\");");
				// option is matched ignoring case against "case-sensitive" and "case-insensitive".
				// Any other value makes the generated step check nothing and fail nothing.
				methodDefinition.append(newLine + "		if( option.equalsIgnoreCase(\"case-sensitive\")){");	
				methodDefinition.append(newLine + "			String title_value=driver.getTitle();");	
				methodDefinition.append(newLine + "			Reporter.log(\"Title Value title_value\");");					
				
				methodDefinition.append(newLine + " 		if(title_value.equals(text)){");
				// The report message uses the raw step arguments, not the values after
				// processStringData.
				methodDefinition.append(newLine + "			Reporter.log(\"vefication of whether page title is " + test
                            + " using " +option+" comparison"+ " succeeded \");");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "else{");
                methodDefinition.append(newLine + "			Assert.fail(\"vefication of whether page title is " + test
                        + " using " +option+" comparison"+ " failed \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");					
				methodDefinition.append(newLine + " 		else if(option.equalsIgnoreCase(\"case-insensitive\")){");
				methodDefinition.append(newLine + "			String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "				Reporter.log(\"Title Value title_value\");");									
				methodDefinition.append(newLine + "			if(title_value.equalsIgnoreCase(text)){");
				methodDefinition.append(newLine + "			Reporter.log(\"vefication of whether page title is " + test
						+ " using " +option+" comparison" + " succeeded \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "else{");
				methodDefinition.append(newLine + "		Assert.fail(\"vefication of whether page title is " + test
						+ " using " +option+" comparison"+ " failed \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				// This closes the outer if/else-if chain. The next catch belongs to the inner try,
				// and the brace at 143 closes the outer one.
				methodDefinition.append(newLine + "}");					
				methodDefinition.append(newLine
						+ "catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");				
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not verify page title is " + test + " using " +option+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "					");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify page title is $test using $option comparison "
						+ e.getMessage());
			}

		}
        updateContext();
    }
    
    @Given("verify page title contains $test")
    @When("verify page title contains $test")
    @Then("verify page title contains $test")
    public void verifyTitlecontain(String test) {
    	getContext();
        if (mode.equals("TAF-MODE")) {
           
        } else if (mode.equals("GENERIC-MODE")) {		
            try {
                testStepName = "verify page title contains " + test ;

                testStepDesc ="verify page title contains " + test ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine
						+ " 	String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "		String test = util.processStringData(\""+ test +"\");");
				

				// String.contains("") is true, so if the processed value is empty this check
				// always passes.
				methodDefinition.append(newLine
						+ " 	if(title_value.contains(test)){");
				methodDefinition.append(newLine
						+ "		Reporter.log(\"verification of whether page title contains " + test + " succeeded \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "		else {");
				methodDefinition.append(newLine
						+ "		Assert.fail(\"verification of whether page title contains " + test +  " failed \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine
						+ "catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"Could not find element " + test
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not verify page title contains " + test
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "					");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify page title contains $test "
						+ e.getMessage());
			}

		}
        updateContext();
    }
    
    @Given("verify page title starts with $test")
    @When("verify page title starts with $test")
    @Then("verify page title starts with $test")
    public void verifyTitlestartwith(String test) {
    	getContext();
        if (mode.equals("TAF-MODE")) {

           
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "verify page title starts with " + test ;

                testStepDesc ="verify page title starts with " + test ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "try{");
                // The generated locals live inside the try braces, so repeated steps of this kind
                // do not clash.
                methodDefinition.append(newLine + "String test = util.processStringData(\""+ test +"\");");
                methodDefinition.append(newLine + "  String title_value=driver.getTitle();");
                // String.startsWith("") is true, so an empty processed value always passes.
                methodDefinition.append(newLine + "  if(title_value.startsWith(test))");
                methodDefinition.append(newLine + "  {");
                methodDefinition.append(newLine + "  Reporter.log(\"verification of whether page title starts with " + test + " succeeded" + "\");");
                methodDefinition.append(newLine + "  }");
                methodDefinition.append(newLine + "	 else");
                methodDefinition.append(newLine + "	 {");
                methodDefinition.append(newLine + "	Assert.fail(\"verification of whether page title starts with " + test + " failed" + "\");");
                methodDefinition.append(newLine + "	 }");                
                methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not find element " + test+ "\"+e.getMessage());		");			              
                methodDefinition.append(newLine + "}");                
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether page title starts with " + test+ "\"+e.getMessage());	");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");
                count++;
                

            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: verify page title starts with $test " + e.getMessage());
            }
        }

        updateContext();
    }
    @Given("verify element $element is visible")
    @When("verify element $element is visible")
    @Then("verify element $element is visible")
    public void isvisible(String element) {
    	getContext();
        if (mode.equals("TAF-MODE")) {

             
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "verify element"+element+"is visible " ;

                testStepDesc ="verify element"+element+"is visible" ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "  MobileElement source_element;");
                methodDefinition.append(newLine + "  Identity identity = util.getIdentity(\"" + element + "\");");
                methodDefinition.append(newLine + "  	source_element = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine + "   	boolean isElementenabled = ((source_element != null) && source_element.isEnabled());");
                // A null source_element is treated as not displayed, so the step fails through
                // Assert.fail instead of throwing a NullPointerException.
                methodDefinition.append(newLine + "     boolean isElementDisplayed = ((source_element != null) && source_element.isDisplayed());");
                methodDefinition.append(newLine + "  if(isElementDisplayed)");
                methodDefinition.append(newLine + "	 {");
                methodDefinition.append(newLine + "  Reporter.log(\"verification of whether the element " + element+" is visible Performed" + "\");");
                methodDefinition.append(newLine + "	 }");
                methodDefinition.append(newLine + "	 else");
                methodDefinition.append(newLine + "	 {");
                methodDefinition.append(newLine + "	Assert.fail(\"verification of whether the element " + element+" is visible failed" + "\");");
                methodDefinition.append(newLine + "	 }");                
                methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not find element " + element+ "\"+e.getMessage());		");			              
                methodDefinition.append(newLine + "}");                
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether  page title ends with " + element+ "\"+e.getMessage());	");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");
                count++;
            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: verify page title ends with $test " + e.getMessage());
            }
        }
        updateContext();
    }


	/**
	 * This step keyword appends generated source that checks whether the named element reports
	 * isSelected(). The generated test fails when the element is null or not selected, and fails
	 * with a separate message when it cannot be found.
	 */
	@Given("verify element $element is checked")
	@When("verify element $element is checked")
	@Then("verify element $element is checked")
	public void ischecked(final String element) {

		getContext();
		// Only GENERIC-MODE appends source here. TAF-MODE and any other mode leave
		// methodDefinition and count unchanged.
		if (!mode.equals("TAF-MODE")) {
			// in generic mode, construct the keyword
			if (mode.equals("GENERIC-MODE")) {
				try {

					testStepName = new StringBuilder("verify element")
							.append(element).append("is checked ").toString();

					testStepDesc = new StringBuilder("verify element")
							.append(element).append("is checked").toString();

					// Each step opens with a numbered comment in the generated source, built from
					// count. For example, it yields "//3. Test step - ..." when count is 3.
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// Two try blocks are opened on purpose. The inner one closes at the
					// NoSuchElementException catch and the outer one at the generic Exception
					// catch, so a missing element gets its own failure message. Dropping either
					// opening line leaves the generated braces unbalanced.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());

					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine))
							.append("  MobileElement source_element;").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
					.append("  Identity identity = util.getIdentity(\"").append(element).append("\");").toString());
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("  \tsource_element = util.findElement(identity.IdentifierType, identity.Identifier);")
									.toString());
					// The null check comes before isSelected, so a null lookup result fails the
					// assertion instead of throwing.
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("   \t boolean isElementenabled = ((source_element != null) && source_element.isSelected());")
									.toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("  if(isElementenabled)")
							.toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("\t {").toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  Reporter.log(\"verification of whether the element ")
									.append(element).append(" is checked ")
									.append("\");").toString());
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
					.append("\t }").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t else").toString());

					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t {").toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("\tAssert.fail(\"verification of whether the element ")
									.append(element).append(" is not checked").append("\");")
									.toString());
				
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("\t }").toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("}catch(NoSuchElementException  e){").toString());
									
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("   Assert.fail(\"I could not find element ")
									.append(element).append("\"+e.getMessage());\t\t")
									.toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("}catch(Exception e){").toString());
							
			
			methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("   Assert.fail(\"I could not verify whether the element is checked ")
							.append(element).append("\"+e.getMessage());\t")
							.toString());
			
			
			methodDefinition.append(new StringBuilder(String
					.valueOf(newLine)).append("}").toString());
					
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// count advances only after every line of the step has been appended. If
					// building throws partway, the lines already appended stay in
					// methodDefinition, count is unchanged and the error is only logged.
					count++;

				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase: verify element $element is checked ")
							.append(e.getMessage()).toString());
				}
			}

		}
		
			// updateContext runs in every mode, including when nothing was appended.
			updateContext();
		
	}
	
	
	/**
	 * This step keyword appends generated source that compares driver.getTitle() with the step
	 * text after util.processStringData. The generated test fails when the title does not end with
	 * that text.
	 */
	@Given("verify page title ends with $test")
	@When("verify page title ends with $test")
	@Then("verify page title ends with $test")
	public void verifyTitlesendwith(final String test) {

		getContext();
		// As in ischecked, only GENERIC-MODE appends anything.
		if (!mode.equals("TAF-MODE")) {
			// in generic mode, construct the keyword
			if (mode.equals("GENERIC-MODE")) {
				try {

					testStepName = new StringBuilder("verify page title ends with ").append(test).toString();

					testStepDesc = new StringBuilder("verify page title ends with ").append(test).toString();

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					
					
					// This uses the same nesting as in ischecked. This inner try pairs with the
					// NoSuchElementException catch, and the first try pairs with the generic catch
					// below.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					
					// test is inserted verbatim between double quotes, so the generated line only
					// compiles if the text holds no unescaped quote or backslash. For example,
					// Home yields String test = util.processStringData("Home");.
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("String test = util.processStringData(\"")
									.append(test)
									.append("\");")
									.toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  String title_value=driver.getTitle();")
									.toString());
					
					// A null title throws inside the generated code and ends in the generic
					// catch's Assert.fail.
					methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("  if(title_value.endsWith(test))")
							.toString());
	
	methodDefinition
						.append(new StringBuilder(String
								.valueOf(newLine))
								.append("  {")
								.toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  Reporter.log(\"verification of whether page title ends with ")
									.append(test).append(" succeeded")
									.append("\");").toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  }").toString());
					
							
methodDefinition
									.append(new StringBuilder(String
											.valueOf(newLine))
											.append("\t else").toString());
					
					methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("\t {").toString());
	
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("\tAssert.fail(\"verification of whether page title ends with ")
									.append(test).append(" failed").append("\");")
									.toString());
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("\t }").toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("}catch(NoSuchElementException  e){").toString());
									
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("   Assert.fail(\"I could not find element ")
									.append(test).append("\"+e.getMessage());\t\t")
									.toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("}catch(Exception e){").toString());
							
			
			methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("   Assert.fail(\"I could not verify whether  page title ends with ")
							.append(test).append("\"+e.getMessage());\t")
							.toString());
			
			
			methodDefinition.append(new StringBuilder(String
					.valueOf(newLine)).append("}").toString());
					
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					count++;

				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase: verify page title ends with $test ")
							.append(e.getMessage()).toString());
				}
			}

		}
		
			updateContext();
		
	}
	
	
	/**
	 * This step keyword appends a navigate().refresh() call, wrapped so that any exception fails
	 * the generated test.
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public void refreshPage() {
		getContext();
		// in generic mode, construct the keyword
		if (!mode.equals("TAF-MODE")) {
			// TAF-MODE and unknown modes fall through to updateContext without emitting code.
			if (mode.equals("GENERIC-MODE")) {
				try {

					testStepName = "refresh current page ";

					testStepDesc = "refresh current page ";

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// A single try is enough here because every exception gets the same failure
					// message.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("\t\tdriver.navigate().refresh();")
									.toString());
		
							methodDefinition
									.append(new StringBuilder(String
											.valueOf(newLine))
											.append("\t\tReporter.log(\"Refreshed current page \");").toString());
	
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("catch(Exception e) {")
							.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("     Assert.fail(\"Could not refresh due to exception: \" + e.getMessage());")
									.toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("\t\t\t\t")
							.toString());
					count++;
				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase:refresh current page ")
							.append(e.getMessage()).toString());

				}
			}
		}
		updateContext();
	}
	 
	/**
	 * This step keyword toggles location services. The generated code performs the toggle only
	 * when the driver is an AndroidDriver.
	 */
	@Given("set toggle location services")
	@When("set toggle location services")
	@Then("set toggle location services")
	public void setToggleLocationservices() {
		getContext();
		// Unlike the other keywords here, TAF-MODE also emits code for this step. It records the
		// step through ConsoleWriter.assertStep, while the GENERIC-MODE branch below uses Reporter
		// and Assert instead. Any other mode emits nothing.
		if (mode.equals("TAF-MODE")) {
			try {
				
			

				testStepName = "set toggle location services";

				testStepDesc = "set toggle location services";

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("//").append(count)
								.append(". Test step - ").append(testStepName)
								.toString());

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("                     ").toString());

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("   testStepName=\"set toggle location services \";")
								.toString());

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("\ttestStepDesc=\"set toggle location services \"  ;")
								.toString());

				
				// These values are read only while the assertStep lines below are built, so the
				// generated code carries fixed literal copies of them rather than live fields.
				testStepExpectedOutput = "set toggle location services  performed ";
				testStepInput = "";
				executionRemarks = "set toggle location services ";
				failureReason = " ";
				testStepScreenShotLabel = "set toggle location services ";
		
				// The start time is emitted before the platform check so that all three assertStep
				// calls can use it: Android success, exception and other platform.
				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("   testStepStartTime = new Date(System.currentTimeMillis());")
								.toString());
				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append(" if(driver instanceof AndroidDriver) {  ")
								.toString());
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("try{").toString());
				methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append("\t\t((AndroidDriver)driver).toggleLocationServices();")
						.toString());

		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append("\t\t\ttestStepObservedOutput = \"set toggle location services Performed\";")
						.toString());
		// The screenshot is taken before assertStep so that its path can be passed in the same
		// call.
		methodDefinition
		.append(new StringBuilder(String
				.valueOf(newLine))
				.append("\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
				.toString());
		methodDefinition
				.append(new StringBuilder(String
						.valueOf(newLine))
						.append("\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
						.append(testStepName)
						.append("\", \"")
						.append(testStepDesc)
						.append("\",\"")
						.append(testStepInput)
						.append("\", \"")
						.append(testStepExpectedOutput)
						.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
						.append(executionRemarks).append("\",\"\", \"")
						.append(testStepScreenShotLabel)
						.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ")
						.toString());

				
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("}").toString());
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("catch(Exception e) {")
						.toString());
				methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append(" \ttestStepObservedOutput = \"I could not set toggle location services due to exception: \" + e.getMessage();")
						.toString());
		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append(" \tfailureReason=\"Exception: \" + e.getMessage();")
						.toString());
		methodDefinition
	     .append(new StringBuilder(String.valueOf(newLine))
				.append(" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
				.toString());
		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append(" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
						.append(testStepName)
						.append("\", \"")
						.append(testStepDesc)
						.append("\", \"")
						.append(testStepInput)
						.append("\", \"")
						.append(testStepExpectedOutput)
						.append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"")
						.append(executionRemarks).append("\", \"")
						.append(failureReason).append("\", \"")
						.append(testStepScreenShotLabel)
						.append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);")
						.toString());
				// This brace closes the catch, and the next one closes the if(driver instanceof
				// AndroidDriver) block so that the else can attach to it.
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("}").toString());
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("}").toString());
				
				methodDefinition
				.append(new StringBuilder(String
				.valueOf(newLine)).append(" else { ")
				.toString());

	// On a non-Android driver the TAF-MODE step is still reported as passed, since the flag is
	// true, with this observed output. The GENERIC-MODE branch fails the test in the same case.
	methodDefinition
			.append(new StringBuilder(String.valueOf(newLine))
					.append("            testStepObservedOutput=\"Not applicable for this platform\";")
					.toString());
	
	methodDefinition
	.append(new StringBuilder(String.valueOf(newLine))
			.append("            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t")
			.toString());

methodDefinition
	.append(new StringBuilder(String
			.valueOf(newLine))
			.append("            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
			.append(testStepName)
			.append("\", \"")
			.append(testStepDesc)
			.append("\",\"")
			.append(testStepInput)
			.append("\", \"")
			.append(testStepExpectedOutput)
			.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
			.append(executionRemarks).append("\",\"\", \"")
			.append(testStepScreenShotLabel)
			.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t")
			.toString());



	methodDefinition.append(new StringBuilder(String
			.valueOf(newLine)).append(" }  ").toString());
			

			methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("\t\t\t")
							.toString());
					count++;
				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase:set toggle location services ")
							.append(e.getMessage()).toString());

				}
			}  else if (mode.equals("GENERIC-MODE")) {
				try {

					
				

					testStepName = "set toggle location services";

					testStepDesc = "set toggle location services";

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// This is the GENERIC-MODE counterpart of the TAF-MODE block, with the same
					// Android check and brace layout but without the ConsoleWriter reporting.
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append(" if(driver instanceof AndroidDriver) {  ")
									.toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t\t((AndroidDriver)driver).toggleLocationServices();")
							.toString());
	
			methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t\tReporter.log(\"set toggle location services Performed\");")
							.toString());
			methodDefinition.append(new StringBuilder(String
					.valueOf(newLine)).append("}").toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("catch(Exception e) {")
							.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("     Assert.fail(\"I could not set toggle location services due to exception: \" + e.getMessage());")
									.toString());
					// This brace closes the catch, and the next closes the Android check, so the
					// else below attaches to that check.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition
					.append(new StringBuilder(String
					.valueOf(newLine)).append(" else { ")
					.toString());
	
		// Here a non-Android driver fails the test, whereas TAF-MODE records it as passed.
		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append("\t\tAssert.fail(\"Not applicable for this platform\");")
						.toString());
		methodDefinition.append(new StringBuilder(String
				.valueOf(newLine)).append(" }  ").toString());
				

				methodDefinition.append(new StringBuilder(String
								.valueOf(newLine)).append("\t\t\t")
								.toString());
						count++;
					} catch (Exception e) {
						log.error(new StringBuilder(
								"Exception occured while constructing keyword phrase:set toggle location services ")
								.append(e.getMessage()).toString());

					}
				}
		updateContext();
	}


	
	//Navigate back in browser
		@Given("go back")
		   @When("go back")
		   @Then("go back")
		   public void navigateBack() {
			   // Every keyword brackets its work between getContext() and updateContext(). Mode is
			   // read here, so it must be non-null after this call; the equals checks below sit
			   // outside the try and would throw.
			   getContext();
			   if(mode.equals("TAF-MODE")){ 
			   try{  	     			  
			     testStepName="go back";
			     testStepDesc="go back";
			     // Step text is pasted into generated Java unescaped, inside a comment or string
			     // literals, so it must not contain a double quote, backslash or line break.
			     methodDefinition.append(newLine + "//"+count + ". Test step - "+ testStepName);
			     methodDefinition.append(newLine + "                     ");
			     methodDefinition.append(newLine + "                     ");
			     methodDefinition.append(newLine + "try{");
			     // This sets the generated code's own testStepName, which the screenshot call
			     // uses. assertStep instead receives the generator's value embedded as a literal
			     // ("go back").
			     methodDefinition.append(newLine + "   testStepName="+"\"Go back  \";                  ");
			     methodDefinition.append(newLine +"\ttestStepDesc="+"\"Go back  \"; ");
			     testStepExpectedOutput = "go back";
			     testStepInput ="";
			     executionRemarks="go back";
			     failureReason=" ";
			     testStepScreenShotLabel = "go back " ;
			     // The start time is taken before the navigation and the end time inside
			     // assertStep, so the reported duration covers the action and the screenshot.
			     methodDefinition.append(newLine + "\t  testStepStartTime = new Date(System.currentTimeMillis());");	
			     methodDefinition.append(newLine + "\t  driver.navigate().back();");
			     methodDefinition.append(newLine + "\t  testStepObservedOutput=\"go back peformed \";");
			     methodDefinition.append(newLine + "  \t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
			     methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,"
										+ "testStepScreenShotPath,"
										+ "true,"
										+ "testStepStartTime, new Date(System.currentTimeMillis()), \""
										+ executionRemarks					
										+ "\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
	
			     methodDefinition.append(newLine + "   ");			 
			     methodDefinition.append(newLine + "}catch(Exception e){");
			     methodDefinition.append(newLine + "   e.printStackTrace();");			    
			     methodDefinition.append(newLine + "   testStepObservedOutput = \"I could not perform go back from current page \";");
			     methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");	 
			     methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			     methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc,"
	     		+ " \"" + testStepName + "\", \"" + testStepDesc + "\", "
	     		+ "\"" + testStepInput + "\", "
	     		+ "\"" + testStepExpectedOutput + "\", "
			     				+ "testStepObservedOutput,"
			     				+ "testStepScreenShotPath,"
			     				+ "false,"
			     				+ "testStepStartTime, "
			     				+ "new Date(System.currentTimeMillis()), \""
			     				+ executionRemarks
			     				+ "\", "
			     				+ "\""+failureReason+"\", "
			     				+ "\"" +testStepScreenShotLabel+"\", "
			     				+ "testCaseScriptQualifiedName, "
			     				+ "testCaseScriptFileName, "
			     				+ "testCasePriority);");
			     methodDefinition.append(newLine + "   ");
			     methodDefinition.append(newLine + "}");
			     // count advances only after the whole block is appended. If an exception stops
			     // the appends partway, the text already added stays and the step number is reused
			     // by the next keyword.
			     count++;
			     
			  }catch(Exception e){
			  log.error("Exception occured while constructing keyword phrase:go back "+
			  e.getMessage());
			  }
			   }else if(mode.equals("GENERIC-MODE")){
				   try{
					   testStepName="go back ";
					   testStepDesc="go back ";
					   methodDefinition.append(newLine + "//"+count + ". Test step - "+ testStepName);
					   methodDefinition.append(newLine + "                     ");
					   methodDefinition.append(newLine + "try{");
					   // GENERIC-MODE reports through TestNG (Reporter, Assert) instead of
					   // ConsoleWriter.assertStep, so a failure here stops the generated test
					   // method.
					   methodDefinition.append(newLine +" \tdriver.navigate().back();");
					   methodDefinition.append(newLine +"\t\tReporter.log(\"go back performed\");");
					   methodDefinition.append(newLine + "}");
					   methodDefinition.append(newLine +"catch(Exception e) {");
					   methodDefinition.append(newLine +"     Assert.fail(\""+"I could not navigate back due to exception: \" + e.getMessage());");
					   methodDefinition.append(newLine + "}");
					   methodDefinition.append(newLine + "\t\t\t");
					   count++;  
				   }catch(Exception e){
						 log.error("Exception occured while constructing keyword phrase:go back "+e.getMessage());
					  }
			   }
			   // Runs in every mode, including when neither branch matched.
			   updateContext();
		   }
	
		//Navigate forward in browser; only generic mode generates code
		@Given("go forward")
		   @When("go forward")
		   @Then("go forward")
		   public void goForward() {
			   getContext();
			    if(mode.equals("GENERIC-MODE")){ 
			   try
				   {  	     			  
					 testStepName="go forward ";
					 testStepDesc="go forward ";	
					 methodDefinition.append(newLine + "//"+count + ". Test step - "+ testStepName);
					 methodDefinition.append(newLine + "                     ");
					 methodDefinition.append(newLine + "try{");
					 methodDefinition.append(newLine +" \tdriver.navigate().forward();");
					 methodDefinition.append(newLine +"\t\tReporter.log(\"go forward performed\");");
					 methodDefinition.append(newLine + "}");
					 methodDefinition.append(newLine +"catch(Exception e) {");
					 methodDefinition.append(newLine +"     Assert.fail(\""+"I could not navigate forward due to exception: \" + e.getMessage());");
					 methodDefinition.append(newLine + "}");
					 methodDefinition.append(newLine + "\t\t\t");
					 count++;    	     
				}catch(Exception e){
				  log.error("Exception occured while constructing keyword phrase:go forward "+e.getMessage());
					}
			   }
			   updateContext();
		    }

		@Given("check visibility of element $id within $waitTime seconds")
		@When("check visibility of element $id within $waitTime seconds")
		@Then("check visibility of element $id within $waitTime seconds")
		public void ShouldSeeVisibilityofElement(String id, String waitTime)
		{
			getContext();
			if(mode.equals("TAF-MODE")){ 
			try{
				   // The step name reads, for example, "check visibility of element loginBtn
				   // within 10 Seconds" when id is "loginBtn" and waitTime is "10".
				   testStepName="check visibility of element "+id+" within "+waitTime+" Seconds";
				   testStepDesc="check visibility of element "+id+" within "+waitTime+" Seconds";
				   methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				   methodDefinition.append(newLine+"                     ");
				   // The extra brace gives this step its own scope. The generated locals element,
				   // waitDriver and identity can then be declared again by later steps in the same
				   // generated method.
				   methodDefinition.append(newLine+"{");			   
				   methodDefinition.append(newLine+"try{");
				   methodDefinition.append(newLine+"   testStepName="+"\"check visibility of element "+id+" within "+waitTime+" Seconds\";");
				   methodDefinition.append(newLine+"\ttestStepDesc="+"\"check visibility of element "+id+" within "+waitTime+" Seconds\"  ;");
				   testStepExpectedOutput="check visibility of element "+id+" within "+waitTime+" Seconds performed ";
				   // The wait time reaches the generated code as a string literal and is converted
				   // to int only when the generated test runs, by util.processIntData.
				   methodDefinition.append(newLine+"   int waitTime= util.processIntData(\""+waitTime+"\");");
				   // Only the name "waitTime" is reported as the input, not its value.
				   testStepInput ="waitTime";
				   executionRemarks="check visibility of element "+id+" within "+waitTime+" Seconds";
				   failureReason=" ";
				   testStepScreenShotLabel = "check visibility of element "+id+" within "+waitTime+" Seconds";
				   methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			       methodDefinition.append(newLine+"\tMobileElement element = null;");
				   methodDefinition.append(newLine+"\tWebDriverWait waitDriver = new WebDriverWait(driver,waitTime);");
				   methodDefinition.append(newLine+"\tIdentity identity = util.getIdentity(\""+id+"\");"); 
				   // An unresolved identity is reported as a failed step rather than an exception,
				   // so no screenshot is taken on this path.
				   methodDefinition.append(newLine+" \tif(identity == null){");
				   methodDefinition.append(newLine +" \t\ttestStepObservedOutput = \"I could not resolve \" + element; "); 
				   // This is reassigned at generation time, so the literal embedded in every later
				   // assertStep of this block carries this text.
				   failureReason="I could not resolve "+id;
				   methodDefinition.append(newLine+" \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc," + 
			" \"" +testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", "
					+ "\"" + failureReason + "\", "+ "\"" + testStepScreenShotLabel + "\", "+"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				   methodDefinition.append(newLine+ "\t\t  } else {"); 
				   methodDefinition.append(newLine+"\t\telement=util.getelement(identity,waitTime);");
				   // The null check comes first so that isDisplayed() is never called on a missing
				   // element.
				   methodDefinition.append(newLine+"\t\tboolean isElementFound = ((element != null) && element.isDisplayed());");
			       methodDefinition.append(newLine+"\t\tif(isElementFound) {");
			       methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"Check visibility of element "+id+" performed\" ;");
				   methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				   methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc,"+ " \"" +testStepName + "\", " + "\"" + testStepDesc + "\"," + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," 
			+"testStepScreenShotPath" +"," +"true" +"," +"testStepStartTime" +", new Date(System.currentTimeMillis())" +", \"" + executionRemarks + "\"," + "\"\", \"" +testStepScreenShotLabel +"\"," +"testCaseScriptQualifiedName" +", testCaseScriptFileName" +", testCasePriority); "); 
				   methodDefinition.append(newLine+ "}");
					methodDefinition.append(newLine+ "else {");
					methodDefinition.append(newLine+ "            testStepObservedOutput="+"\"Check visibility of element "+id+" failed\";");
					methodDefinition.append(newLine+ "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
					methodDefinition.append(newLine+ "            ConsoleWriter.assertStep(testCaseName, testCaseDesc," + 
			" \"" +testStepName + "\", " + "\"" + testStepDesc + "\"," + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," 
					+"testStepScreenShotPath" +"," +"true" +"," +"testStepStartTime" +", new Date(System.currentTimeMillis())" +", \"" + executionRemarks + "\"," + "\"\", \"" +testStepScreenShotLabel +"\"," +"testCaseScriptQualifiedName" +", testCaseScriptFileName" +", testCasePriority);\t\t");
					methodDefinition.append(newLine+ "}");
						// Closes the else of the identity check, before the try's catch.
						methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine);
					methodDefinition.append(newLine + "\t\t}catch(Exception e) {");
			   methodDefinition.append(newLine +" \ttestStepObservedOutput = \"I could not check visibility of element "+id+" due to exception: \" + e.getMessage();");
			   methodDefinition.append(newLine +" \tfailureReason=\"Exception: \" + e.getMessage();");
			   methodDefinition.append(newLine +" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			   methodDefinition.append(newLine +" \tConsoleWriter.assertStep(testCaseName, testCaseDesc," + 
		" \"" +testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", "
					+ "\"" + failureReason + "\", "+ "\"" + testStepScreenShotLabel + "\", "+"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				   // The first brace closes the catch; the second closes the scope block opened
				   // before the try.
				   methodDefinition.append(newLine+ "}");
				   methodDefinition.append(newLine+ "}");
				   methodDefinition.append(newLine+"\t\t\t\t\t\t"); 
			       count++;
			}catch(Exception e){
				  log.error("Exception occured while constructing keyword phrase:check visibility of element $id within $waitTime seconds "+e.getMessage());
					}
			}else if(mode.equals("GENERIC-MODE")){
				try{
					   testStepName="check visibility of element "+id+" within "+waitTime+" Seconds";
					   testStepDesc="check visibility of element "+id+" within "+waitTime+" Seconds";
					   methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					   methodDefinition.append(newLine+"                     ");
					   methodDefinition.append(newLine+"{");
					   // Declared before the try, inside the step's own block, so it does not
					   // clash with waitTime in other steps.
					   methodDefinition.append(newLine+"  int waitTime=0; ");
					   methodDefinition.append(newLine+"try{");
					   methodDefinition.append(newLine+"\t\tMobileElement element = null;");
					   methodDefinition.append(newLine+"   \twaitTime= util.processIntData(\""+waitTime+"\");");
					   methodDefinition.append(newLine+"\t\tWebDriverWait waitDriver = new WebDriverWait(driver,waitTime);");
					   methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					   // In GENERIC-MODE an unresolved identity fails the test immediately through
					   // TestNG.
					   methodDefinition.append(newLine+"     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");"); 
					   methodDefinition.append(newLine+"\t\telement=util.getelement(identity,waitTime);");
					   methodDefinition.append(newLine+"\t\tboolean isElementFound = ((element != null) && element.isDisplayed());"); 
				       methodDefinition.append(newLine+"\t\tif(isElementFound) {");
				       methodDefinition.append(newLine+"\t\tReporter.log(\"check visibility of element "+id+"\");");
				       methodDefinition.append(newLine+"}");
						methodDefinition.append(newLine+"else {");
						methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not check visibility of element "+id+"\");");
						methodDefinition.append(newLine+"}");
						methodDefinition.append(newLine+"}");
					   methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
					   methodDefinition.append(newLine+"     Assert.fail(\"I could not check visibility of element "+id+" due to exception: \" + e.getMessage());");
					   methodDefinition.append(newLine+"}");
					   methodDefinition.append(newLine+"}");
					   methodDefinition.append(newLine+"\t\t\t\t\t\t"); 
				       count++;
				}catch(Exception e){
					  log.error("Exception occured while constructing keyword phrase:check visibility of element $id within $waitTime seconds "+e.getMessage());
						}
			}
			updateContext();
		}


    /**
     * Emits a horizontal swipe from 20% to 80% of the window width at mid-height, in the form the
     * current mode expects. Modes other than TAF-MODE and GENERIC-MODE append nothing and leave
     * count unchanged.
     */
    @Given("swipe right")    
    @When("swipe right")
	@Then("swipe right")    	
	public void swipeRight() {
    	// The fields read below (mode, methodDefinition, count and the step fields) are used only
    	// between this call and updateContext(), which runs on every path, including when no
    	// branch matches.
    	getContext();
    	if(mode.equals("TAF-MODE")){
	    	try
	    	{
	    		testStepName = "swipe right";
	    		testStepDesc = "swipe right";
	    		
	    		// count is used before it is incremented, so steps are numbered in the order they
	    		// are appended. If any append throws, the lines already appended stay in
	    		// methodDefinition but count is not advanced.
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                // Step values are pasted unescaped into Java string literals, so they must not
                // contain a double quote or backslash or the generated source will not compile.
                methodDefinition.append(newLine + "   testStepName=\""+testStepName+"\";                   ");
                methodDefinition.append(newLine + "	testStepDesc=\""+testStepDesc+"\" ;");			                	
                // These must be assigned before the assertStep lines below, which embed their
                // current values as literals rather than referring to them at run time.
                testStepExpectedOutput = "swipe right performed ";
                testStepInput = "keyaction";
                executionRemarks = "swipe right";
                failureReason = " ";
                testStepScreenShotLabel = "swipe right";
                // The start time is taken before the swipe so both the success and the failure
                // assertStep report the step's full duration.
                methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
                // The generated code expects driver, runListId, testCaseName, testCaseDesc and the
                // testStep fields to already exist in the class that receives this text.
                methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
                // The (int) cast truncates. For example, a 1080x1920 window gives startx 216, endx
                // 864 and y 960. A width of 1079 gives startx 215.
                methodDefinition.append(newLine + "		int rstartx = (int) (size.width * 0.20);");
                methodDefinition.append(newLine + "		int rendx = (int) (size.width * 0.8);");
                methodDefinition.append(newLine + "		int rstarty = size.height / 2;");
                methodDefinition.append(newLine + "		driver.swipe(rstartx, rstarty, rendx, rstarty, 1000);");
                methodDefinition.append(newLine+ "			testStepObservedOutput = \"Swipe right performed\";");
                methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                // The success call passes true and an empty failure reason. The catch below passes
                // false and the exception message.
                methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\""+testStepInput+"\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "catch(Exception e) {");
                methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not perform swipe right due to exception: \" + e.getMessage();");
                methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "}");
               
	            count++;
	    	}
	        catch(Exception e)
	        {
	              log.error("Exception occured while constructing keyword phrase:swipe right "+e.getMessage());
	        }
    	}else if(mode.equals("GENERIC-MODE")){
    		try
	    	{
    			testStepName = "swipe right ";
	    		testStepDesc = "swipe right";
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine + "try{");
	            // Same geometry as TAF-MODE, but results go only to Reporter.log and Assert.fail,
	            // with no screenshot or assertStep.
	            methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
		        methodDefinition.append(newLine + "		int rstartx = (int) (size.width * 0.20);");
		        methodDefinition.append(newLine + "		int rendx = (int) (size.width * 0.8);");
		        methodDefinition.append(newLine + "		int rstarty = size.height / 2;");
		        methodDefinition.append(newLine + "		driver.swipe(rstartx, rstarty, rendx, rstarty, 1000);");
	            methodDefinition.append(newLine + "		Reporter.log(\"Swipe right performed\");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");	
	            methodDefinition.append(newLine + "     	Assert.fail(\"I could not perform swipe right due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:swipe right "+e.getMessage());
		    }
    		
    	}		
	    updateContext();
	}
    
    /**
     * Mirror of swipeRight: starts at 80% of the width and ends at 20%, at mid-height.
     */
    @Given("swipe left")    
    @When("swipe left")
	@Then("swipe left")    	
	public void swipeLeft() {
    	getContext();
    	if(mode.equals("TAF-MODE")){
	    	try
	    	{
	    		testStepName = "swipe left ";
	    		testStepDesc = "swipe left";
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "   testStepName=\"swipe left\";                   ");
	            methodDefinition.append(newLine + "	testStepDesc=\""+testStepDesc+"\" ;");			                	
	            testStepExpectedOutput = "swipe left performed ";
	            testStepInput = "keyaction";
	            executionRemarks = "swipe left";
	            failureReason = " ";
	            testStepScreenShotLabel = "swipe left";
	            methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
	            methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
	            // For a 1080-wide window, startx is 864 and endx is 216.
	            methodDefinition.append(newLine + "		int startx = (int) (size.width * 0.8);");
	            methodDefinition.append(newLine + "		int endx = (int) (size.width * 0.20);");
	            methodDefinition.append(newLine + "		int starty = size.height / 2;");
	            methodDefinition.append(newLine + "		driver.swipe(startx, starty, endx, starty, 1000);");
	            methodDefinition.append(newLine+ "			testStepObservedOutput = \"Swipe left performed\";");
	            methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	            methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\""+testStepInput+"\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");
	            methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not perform swipe left due to exception: \" + e.getMessage();");
	            methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
	            methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	            methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	            methodDefinition.append(newLine + "}");
	            count++;
	    	}
	        catch(Exception e)
	        {
	              log.error("Exception occured while constructing keyword phrase:swipe left "+e.getMessage());
	        }
    	}else if(mode.equals("GENERIC-MODE")){
    		try
	    	{
    			testStepName = "swipe left ";
	    		testStepDesc = "swipe left";
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
		        methodDefinition.append(newLine + "		int startx = (int) (size.width * 0.8);");
		        methodDefinition.append(newLine + "		int endx = (int) (size.width * 0.20);");
		        methodDefinition.append(newLine + "		int starty = size.height / 2;");
		        methodDefinition.append(newLine + "		driver.swipe(startx, starty, endx, starty, 1000);");
	            methodDefinition.append(newLine + "		Reporter.log(\"Swipe left performed\");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");	
	            methodDefinition.append(newLine + "     	Assert.fail(\"I could not perform swipe left due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:swipe left "+e.getMessage());
		    }
    		
    	}
	
		
	    updateContext();
	}
    
    /**
     * Only GENERIC-MODE emits code. The first test in the condition adds nothing, because a mode
     * equal to GENERIC-MODE is never TAF-MODE. In TAF-MODE this step appends nothing.
     */
    @Given("accept popup $element")    
    @When("accept popup $element")
	@Then("accept popup $element")    	
	public void acceptPopup(final String element) {
    	getContext();
    	if(!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")){
    		try
	    	{
    			// element is pasted unescaped into generated string literals, so a double quote or
    			// backslash in it breaks the generated source.
    			testStepName = "accept popup "+element;
	    		testStepDesc = "accept popup "+element;
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");			             
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "		MobileElement Element=null;");
	            methodDefinition.append(newLine + "		Identity identity = util.getIdentity(\""+element+"\");");
		        // The generated assertion runs before identity's fields are read, so an unknown
		        // name fails with "Could not resolve" rather than a NullPointerException.
		        methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
		        methodDefinition.append(newLine + "		Element =util.findElement(identity.IdentifierType, identity.Identifier);");
	            // Accepting is just a click on the resolved element. Which button is clicked
	            // depends entirely on the element name in the story.
	            methodDefinition.append(newLine + "		Element.click();");
	            methodDefinition.append(newLine + "		Reporter.log(\"accept popup performed \");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");
	            methodDefinition.append(newLine + "     Assert.fail(\"I could not accept popup due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "			");
       	        count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:accept popup $element "+e.getMessage());
		    }
    		
    	}		
	    updateContext();
	}
    
    /**
     * Generates the same resolve-and-click code as acceptPopup. Only the step name and messages
     * differ, so the element name alone decides what is dismissed.
     */
    @Given("dismiss popup $element")    
    @When("dismiss popup $element")
	@Then("dismiss popup $element")    	
	public void dismisspopup(final String element) {
    	getContext();
    	// As in acceptPopup, only GENERIC-MODE produces output.
    	if(!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")){
    		try
	    	{
    			testStepName = "dismiss popup "+element;
	    		testStepDesc = "dismiss popup "+element;
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");			             
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "		MobileElement Element=null;");
	            methodDefinition.append(newLine + "		Identity identity = util.getIdentity(\""+element+"\");");
		        methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
		        methodDefinition.append(newLine + "		Element =util.findElement(identity.IdentifierType, identity.Identifier);");
	            methodDefinition.append(newLine + "		Element.click();");
	            methodDefinition.append(newLine + "		Reporter.log(\"dismiss popup performed \");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");
	            methodDefinition.append(newLine + "     Assert.fail(\"I could not dismiss popup due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "			");
       	        count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:dismiss popup $element "+e.getMessage());
		    }
    		
    	}		
	    updateContext();
	}

	
	
	/**
	 * The same phrase is bound to Given, When and Then, so it matches in any position in a story.
	 */
	@Given("fill field $id with $value")
	@When("fill field $id with $value")
	@Then("fill field $id with $value")
	public void FillField(String id, String value){
		
		getContext();
		// If mode is neither TAF-MODE nor GENERIC-MODE, nothing is appended. A null mode throws
		// here.
		if(mode.equals("TAF-MODE")){
			try{
				testStepName = "fill field "+id+" with "+value;
				testStepDesc = "fill field "+id+" with "+value;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				
				methodDefinition.append(newLine+"                     ");
				// These braces scope fillField and isElementFound, so the step can be emitted more
				// than once into one generated method without duplicate declarations.
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"try{");
				// id and value are pasted verbatim inside double-quoted literals, so they must not
				// contain a double quote or backslash if the generated code is to compile.
				methodDefinition.append(newLine+"   testStepName=\"Fill field "+id+" with "+value+"\";                   ");
				methodDefinition.append(newLine+"   testStepDesc=\"Fill field "+id+" with "+value+"\";");
				
				testStepExpectedOutput = "fill field "+id+" with "+value;	
				// This assigns without declaring, so the enclosing generated method must already
				// declare a String named value.
				methodDefinition.append(newLine+"\tvalue = util.processStringData(\""+value+"\");");
			    // Only the id is recorded as input, not the value.
			    testStepInput = (new StringBuilder()).append(id).toString();			
				executionRemarks = "fill field "+id+" with "+value;			    
			    failureReason = " ";
			    testStepScreenShotLabel = "fill field "+id+" with "+value;
				methodDefinition.append(newLine+"\tMobileElement fillField=null; " );
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t    if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"Could not resolve: "+id+"\";");
				// This text is baked into the unresolved-identity call on the next line only. It
				// is reset below so the later embedded calls get a single space.
				failureReason = "I could not resolve "+id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				failureReason = " ";
				methodDefinition.append(newLine+"\t\tfillField = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\tfillField.clear();");
				methodDefinition.append(newLine+"\t\tfillField.sendKeys(value);");
				methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I filled "+id+" with "+value+" \";");
				// The screenshot is taken after sendKeys, so the evidence shows the filled value.
				methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t  }");
				methodDefinition.append(newLine+"\t}");
				// The specific NoSuchElementException handler sits inside, so a missing element
				// gets its own message. Any other exception reaches the outer catch.
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I Could Not find element "+id+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");			
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"  \t\t testStepObservedOutput = \"I Could Not fill "+id+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"  \t\t failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"  \t\t testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"        ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+" }");				
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				// count numbers the step comments and advances only when the whole block was
				// appended without an exception.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:fill field $id with $value "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")){
			try{
				
				testStepName = "fill field "+id+" with "+value;
				testStepDesc = "fill field "+id+" with "+value;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);				
				methodDefinition.append(newLine+"                     ");			
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tvalue = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"\t\tMobileElement fillField=null; " );
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				// Assert.assertNotNull and Assert.fail throw AssertionError, which is not an
				// Exception, so the outer catch in the generated code does not swallow them and
				// the test fails with these messages.
				methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine+"\t\tfillField = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\tfillField.clear();");
				methodDefinition.append(newLine+"\t\tfillField.sendKeys(value);");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I filled "+id+" with value "+value+" \");");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I Could Not find element "+id+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I Could Not fill "+id+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:fill field $id with $value "+e.getMessage());
			}
		}
		
		// This runs even when mode matches neither branch or an exception was logged, so count
		// keeps its last value then.
		updateContext();
	}


	/*
	 * Appends the generated test-step code that clears the given field, in the
	 * form required by the current mode.
	 */
	@Given("clear field $location")
	@When("clear field $location")
	@Then("clear field $location")
	public void clearFiled(String id) {
		// Every append below happens between getContext() and updateContext(), so keep new steps
		// inside that pair. mode must be non-null, and any value other than the two checked here
		// appends nothing.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {

				testStepName = "Clear field " + id;
				testStepDesc = "clear field " + id;
				// The header carries the running step number, e.g. count 3 and id "username" give
				// "//3. Test step - Clear field username".
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);

				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   testStepName=\"Clear field " + id + " \";");
				methodDefinition.append(newLine + "\ttestStepDesc=\"Clear field " + id + " \"  ;");
				testStepExpectedOutput = "Clear field " + id + " performed ";
				testStepInput = "";
				executionRemarks = "Clear field " + id + " ";
				failureReason = " ";
				testStepScreenShotLabel = "Clear field " + id + " ";

				// This runs in the generated test, so the start time is taken at execution. Each
				// assertStep call takes its end time when that call runs.
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");

				methodDefinition.append(newLine + "   boolean isElementFound = true ;");
				methodDefinition.append(newLine + "\t\tMobileElement clickTarget=null; ");

				methodDefinition.append(newLine + "\t\ttry{");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + " \t\tif(identity == null){");
				methodDefinition.append(newLine + " \t\ttestStepObservedOutput = \"I could not resolve \" + element; ");
				// This is resolved now and baked into the generated literal.
				// testStepObservedOutput stays a runtime variable.
				failureReason = "I could not resolve " + id;
				methodDefinition
						.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath"
								+ ",false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""
								+ testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t\t  } else {");

				methodDefinition.append(
						newLine + "\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + "\t\t\tclickTarget.clear();");
				methodDefinition.append(newLine + "\t\t\ttestStepObservedOutput = \"I cleared " + id + "\";");
				methodDefinition.append(newLine + "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, "
						+ "testCaseName, testStepName); ");
				methodDefinition
						.append(newLine + "\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc
								+ "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath"
								+ ",true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \""
								+ testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				// This inner catch handles only a failed element lookup, with its own message. Any
				// other exception falls through to the outer catch emitted below.
				methodDefinition.append(newLine + "\t  }catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "         testStepObservedOutput =\"I could not find element \" + id;\t");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine + "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId,"
						+ " testCaseName, testStepName);\t\t");
				methodDefinition
						.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath"
								+ ",false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""
								+ testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "         isElementFound=false;");
				methodDefinition.append(newLine + "\t\t}");

				methodDefinition.append(newLine + " ");
				methodDefinition.append(newLine + " }catch(Exception e) {");
				methodDefinition.append(newLine + " \ttestStepObservedOutput = \"I could not clear " + id + " due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, "
						+ "testCaseName, testStepName); ");
				methodDefinition
						.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \""
								+ testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath"
								+ ",false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""
								+ testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				// Advance the step number only after the whole block is written. If an append
				// throws, the catch below just logs, leaves the partial text in place and does not
				// advance count.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:clear field $location " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Clear field " + id;
				testStepDesc = "clear field " + id;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);

				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "\t\t\tMobileElement clickTarget=null; ");
				methodDefinition.append(newLine + "\t\t\ttry{");
				methodDefinition.append(
						newLine + "\t\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// GENERIC-MODE reports through TestNG Assert and Reporter instead of
				// ConsoleWriter, so a null identity fails the test here.
				methodDefinition.append(newLine + "         Assert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
				methodDefinition
						.append(newLine + "\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\t\tclickTarget.clear();");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I Could Not find element " + id + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t\t}");
				// This is reached only when no failure was raised, because Assert.fail above
				// throws.
				methodDefinition.append(newLine + "\t\t\tReporter.log(\"I cleared " + id + "\");");
				methodDefinition.append(newLine + "}");
				// Assert.fail throws AssertionError, which is not an Exception, so failures raised
				// above pass through this catch unchanged.
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition
						.append(newLine + "     \tAssert.fail(\"I could not clear " + id + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:clear field $location " + e.getMessage());
			}
		}
		updateContext();
	}

	
	
	/**
	 * The same phrase is bound to Given, When and Then, so a story can use it under any keyword.
	 * JBehave passes the text in place of $location.
	 */
	@Given("read value from field $location")
	@When("read value from field $location")
	@Then("read value from field $location")
	public void readTextValue(String location){
	    getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode appends nothing, but the
		// context is still loaded and stored back.
		if(mode.equals("TAF-MODE")){
			try{
				testStepName = "read value from field "+location;
				testStepDesc = "read value from field "+location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"read value from field "+location+" \";                   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"read value from field "+location+" \" ;");
				
				// These values are copied into the generated assertStep calls as literals. They
				// are fixed when the code is generated, not when the test runs.
				testStepExpectedOutput=  "read value from field "+location+" performed ";
				testStepInput = " "+location;
				executionRemarks = "read value from field "+location+" ";
				failureReason =" ";
				testStepScreenShotLabel = "read value from field "+location+" ";

				// The generated step records its start time here. Each assertStep call takes its
				// own end time.
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\tMobileElement element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				// This inner try catches only NoSuchElementException. Any other exception falls
				// through to the outer catch emitted further down.
				methodDefinition.append(newLine+"\ttry{");
				// location goes into generated string literals exactly as given. It must not
				// contain a double quote or a backslash, or the generated source will not compile.
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(\""+location+"\");");
				
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput = \"I could not resolve \" + element; ");
				// This must be set before the next line, because its value is copied into the
				// generated assertStep call as a fixed literal.
				failureReason = "I could not resolve "+location;
				methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \""+failureReason+"\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+" } else {");
				methodDefinition.append(newLine+" if(isElementFound){");				
				methodDefinition.append(newLine+"\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"     String valuee=null;  ");
				methodDefinition.append(newLine+"     if(valuee == null){");
				methodDefinition.append(newLine+"\t\t");
				methodDefinition.append(newLine+"\t\t\tvaluee=element.getText();");
				methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"erformed read value from field "+location+". Success \";");
				methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				// An empty literal is passed as the failure reason when the step passes.
				methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element \" + id;");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+" \ttestStepObservedOutput = \"Could not read from field "+location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				// count numbers the step comments in the generated code. It only advances when
				// every append succeeded. After an exception, partial text may remain in
				// methodDefinition and the number is reused.
				count++;
		}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:read value from field $location "+e.getMessage());
		}
	}
	else if(mode.equals("GENERIC-MODE")){
		//Code that will be written on updating .java file for Generic script
		try{
			testStepName = "read value from field "+location;
			testStepDesc = "read value from field "+location;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");
			
			methodDefinition.append(newLine+"\t\tMobileElement element=null;");
			methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+location+"\");");
			
			// Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error and not
			// an Exception. The generated catch(Exception) below never catches them, so the test
			// fails.
			methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+location+"\");");
			methodDefinition.append(newLine+"\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"     String valuee=null;  ");
			methodDefinition.append(newLine+"\t\ttry{");
			methodDefinition.append(newLine+"     if(valuee == null)");
			methodDefinition.append(newLine+"\t\t{");
			methodDefinition.append(newLine+"\t\tvaluee=element.getText();");
			methodDefinition.append(newLine+"\t\tReporter.log(\"I have performed read value from field "+location+" performed succcessfully \" + valuee);");
			methodDefinition.append(newLine+"\t\t}");
			methodDefinition.append(newLine+"\t\t}");
			
			methodDefinition.append(newLine+"catch(NoSuchElementException e){");
			methodDefinition.append(newLine+"     Assert.fail(\"Could not read from field "+location+" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"catch(Exception e){");
			methodDefinition.append(newLine+"     Assert.fail(\"Could not read from field "+location+" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			count++;
		}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:read value from field $location "+e.getMessage());
		}
		
	}
	// This runs in every mode, including after a logged exception, so generated text and the
	// counter are always written back.
	updateContext();
	}

	
	
	
	/**
	 * The same phrase is registered under Given, When and Then so it can appear in any position of
	 * a story. $id, $textvalue and $option bind to the parameters in order. Nothing is verified
	 * here: test code is appended to methodDefinition, in TAF-MODE reporting through
	 * ConsoleWriter.assertStep and in GENERIC-MODE through TestNG Reporter and Assert.
	 */
	@Given("verify text of $id is $textvalue using $option comparison")
	@When("verify text of $id is $textvalue using $option comparison")
	@Then("verify text of $id is $textvalue using $option comparison")
	public void verifyValueEqual(String id, String textvalue,String option) {
		
		// This must run before mode is read and before anything is appended. updateContext at the
		// end runs even when mode matches neither branch.
		getContext();
		
		
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify text of " + id + " is " + textvalue + " using "+ option + " comparison";
				testStepDesc = "verify text of " + id + " is " + textvalue + " using "+ option +" comparison";
				
				// With count 3, the header line reads "//3. Test step - verify text of ..." and
				// labels the step in the generated source.
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "  ");
				
				// Wrapping the step in its own block lets every generated step redeclare
				// textvalue, option, element and isElementFound without clashing with an earlier
				// step in the same method.
				methodDefinition.append(newLine + "{  ");
				methodDefinition.append(newLine + "String textvalue = \""+textvalue+"\"; " );
				methodDefinition.append(newLine + "String option = \""+option+"\"; " );
				
				
				methodDefinition.append(newLine +"try{       ");
				methodDefinition.append(newLine +"testStepName=\"Verify text of "+id+ " is " + textvalue + " using "+ option +" comparison \"; " );
				methodDefinition.append(newLine +"testStepDesc=\"Verify text of " +id+ " is " + textvalue + " using "+ option +" comparison\"; " );
				testStepExpectedOutput = "Verification" + "of whether text "
						+ "of " + id + " is " + textvalue + " using "+ option +" comparison "
						
						+ " succeeded";
				
				// textvalue and option are passed through util.processStringData at run time, and
				// the comparison uses those processed values. The reported messages still show the
				// raw step text spliced in here.
				methodDefinition.append(newLine + "textvalue = util.processStringData(\""+textvalue + "\");" );
				methodDefinition.append(newLine + "option =util.processStringData(\""+option + "\") ;" );
				
				testStepInput = textvalue;
				executionRemarks = "Verify" + "text " + "of " + id
						+ " using " + option + "comparison";
						
				// failureReason is reset so that text from a previous step never leaks into this
				// one.
				failureReason = "";

				// The start time is taken at run time before the identity lookup, so the reported
				// duration includes resolving and finding the element.
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); " );
				testStepScreenShotLabel = "Verify" + "text" + " of " + id
						+ " using " + option + "comparison";
						
				
						
				methodDefinition.append(newLine + "MobileElement element = null;"  );
				methodDefinition.append(newLine + "boolean isElementFound = true ;"  );
				// This inner try catches only NoSuchElementException. Every other exception from
				// lookup or comparison falls through to the outer catch(Exception) and is reported
				// as a failed verification.
				methodDefinition.append(newLine + "try{"  );
						
				// This assigns rather than declares, so the generated method must already have an
				// id variable in scope, or the output will not compile.
				methodDefinition.append(newLine + "  id = \"" + id + "\";         " );
				
				methodDefinition
				.append(newLine + "  Identity identity = util.getIdentity(id);");
				
				methodDefinition.append(newLine + " "
						+ "if(identity == null){");
				

				methodDefinition.append(newLine + " "
						+ "\ttestStepObservedOutput = \"I could not resolve " + id
						+ "\"; ");
				
				// This generator-side value is spliced into the unresolved-identity report here
				// and into the NoSuchElementException report further down.
				failureReason = "I could not resolve " + id;

				methodDefinition.append(newLine + " "
						+ "\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + "   }"
						+ " else {");
				
				// isElementFound is true at this point in every path, because it is only set false
				// in the catch block further down.
				methodDefinition.append(newLine + "   if(isElementFound){" );
				
				// Any option other than the two handled values reaches no assertStep call, so the
				// step writes no report entry.
				methodDefinition.append(newLine + "   if(option.equalsIgnoreCase(\"case-sensitive\"))"  );
				methodDefinition.append(newLine + "     {" );
				methodDefinition.append(newLine + "       " + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// The "value" attribute is read first, and the visible text is used only when it
				// comes back null. An element exposing an empty value attribute is therefore
				// compared as "" and not by its text.
				methodDefinition.append(newLine + "       " + "\t String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				methodDefinition.append(newLine + "          if(actual_value.equals(textvalue))" );
				methodDefinition.append(newLine + "         " + "\t {"  );
				
				
				methodDefinition
				.append(newLine + "\t\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
					
						+ " succeeded\";");
				
				// The screenshot is taken before assertStep so its path can be passed in the same
				// report call.
				methodDefinition.append(newLine  + "\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
				.append(newLine
						+ "\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				methodDefinition.append(newLine + "         " + "\t }" );
		        methodDefinition.append(newLine + "\t         else " );
		        methodDefinition.append(newLine + "\t         " + "{" );
		        
		        
		        methodDefinition.append(newLine
						+ "\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
						
						+ " failed\";");
		        
		        methodDefinition.append(newLine  + "\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				
		        methodDefinition
				.append(newLine
						+ "\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		        
				
				methodDefinition.append(newLine + "\t         " + "}" );
				methodDefinition.append(newLine + "       }" );
				
				methodDefinition.append(newLine + "   else if(option.equalsIgnoreCase(\"case-insensitive\"))"  );
				methodDefinition.append(newLine + "       {" );
				methodDefinition.append(newLine + "          " + "element =  util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine + "          " + "String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				// equalsIgnoreCase means expected "Sign In" matches an actual "SIGN IN". The
				// case-sensitive branch would report that pair as failed.
				methodDefinition.append(newLine + "          if(actual_value.equalsIgnoreCase(textvalue))" );
				methodDefinition.append(newLine + "            {" );
				
				methodDefinition
				.append(newLine + "\t\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
					
						+ " succeeded\";");
				
				methodDefinition.append(newLine  + "\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
				.append(newLine
						+ "\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				methodDefinition.append(newLine + "            }" );
				methodDefinition.append(newLine + "\t\t\t" + "else\t" );
				methodDefinition.append(newLine + "\t\t\t\t{" );
				
				
				
				methodDefinition
				.append(newLine + "\t\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
						
						+ " failed\";");
				
				methodDefinition.append(newLine  + "\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
				.append(newLine
						+ "\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				
				methodDefinition.append(newLine + "\t           }" );
				
				
				methodDefinition.append(newLine + "      }" );
                methodDefinition.append(newLine + "     }");
                methodDefinition.append(newLine + "    }");
                
                
                
                methodDefinition.append(newLine + " }catch(" + "NoSuchElementException "+" e){");
                methodDefinition.append(newLine  + " \ttestStepObservedOutput = \"I could not find element " + id + "\";");
                methodDefinition.append(newLine  + " \tfailureReason=\"NoSuchElementException: " + "\" + e.getMessage();");
                
                methodDefinition.append(newLine  + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				
                methodDefinition
				.append(newLine
						+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                
                methodDefinition.append(newLine  + "   isElementFound=false;") ;
                methodDefinition.append(newLine +"}") ;
			
                // This closes the try opened before the inner try, so the generated catch order is
                // inner NoSuchElementException first, then Exception.
                methodDefinition.append(newLine  + "}catch(" + "Exception" + " e){");
                methodDefinition.append(newLine + " \te.printStackTrace();");
                
                methodDefinition
				.append(newLine
						+ "\t\ttestStepObservedOutput = \"I could not verify of whether the text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
						
						+ " failed\";");
                
                
				methodDefinition.append(newLine  + " \tfailureReason=\"Exception: " + "\" + e.getMessage();");
                
                methodDefinition.append(newLine  + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				
                methodDefinition
				.append(newLine
						+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                
                methodDefinition.append(newLine +"}") ;
                
                
                methodDefinition.append(newLine + "}" );
				methodDefinition.append(newLine + "  ");
				
				

				// increment the step count by 1
				count++;

			} catch (Exception e) {

				// If an append throws, count is not advanced, and whatever was already appended
				// stays in methodDefinition as a partial step.
				log.error("Exception occured while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "
						+ e.getMessage());
			}

		} else if (mode.equals("GENERIC-MODE")) {

			try {
				
				testStepName = "verify text of " + id + " is " + textvalue + " using "+ option + " comparison";
				testStepDesc = "verify text of " + id + " is " + textvalue + " using "+ option +" comparison";

				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "                     ");

				// In GENERIC-MODE the declarations sit inside try blocks, which gives each step's
				// local variables their own scope, just as the enclosing block does in TAF-MODE.
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"\t\tMobileElement element=null;");
				methodDefinition.append(newLine +"\t\ttry{"); 
				methodDefinition.append(newLine + "   \tString textvalue = util.processStringData(\""+textvalue + "\");" );
				methodDefinition.append(newLine + "   \tString option =util.processStringData(\""+option + "\") ;" );
				methodDefinition.append(newLine +"\t  \tIdentity identity = util.getIdentity(\""+ id +"\");" );
				// TestNG's Assert throws AssertionError, which is an Error rather than an
				// Exception, so a failed assertNotNull or Assert.fail inside this try is not
				// swallowed by the generated catch(NoSuchElementException) or catch(Exception)
				// blocks. It fails the test.
				methodDefinition.append(newLine +"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+ id + "\");");
				// Only "case-sensitive" and "case-insensitive" are handled, ignoring case. Any
				// other option matches no branch, so nothing is compared and nothing is asserted,
				// and the step passes silently.
				methodDefinition.append(newLine + "   \tif(option.equalsIgnoreCase(\"case-sensitive\"))"  );
				methodDefinition.append(newLine + "     {" );
				methodDefinition.append(newLine + "       " + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  " );
				methodDefinition.append(newLine + "       try{ " );
				// Any exception from getAttribute is swallowed so that the getText fallback below
				// still runs.
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");" );
				methodDefinition.append(newLine + "         }catch(Exception  e){ " );
				methodDefinition.append(newLine + "         }  " );
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				methodDefinition.append(newLine + "          if(actual_value.equals(textvalue))" );
				methodDefinition.append(newLine  + "          {");
				methodDefinition.append(newLine + "               Reporter.log(\""+"verification of whether text of "  + id
												+ " is " + textvalue + " using "+ option +" comparison "  + " succeeded" + "\");" );
				methodDefinition.append(newLine  + "          }");
				           
	            
		        methodDefinition.append(newLine + "\t         else " );
		        methodDefinition.append(newLine + "\t         " + "{" );
		        
		        methodDefinition.append(newLine+ "\t               Assert.fail(\""+"verification of whether text of "  + id
						+ " is " + textvalue + " using "+ option +" comparison "  + " failed" + "\");" );
		        
				
		        
		        methodDefinition.append(newLine + "\t         " + "}" );
				methodDefinition.append(newLine + "       }" );
				
				methodDefinition.append(newLine + "   else if(option.equalsIgnoreCase(\"case-insensitive\"))"  );
				methodDefinition.append(newLine + "       {" );
				methodDefinition.append(newLine + "          element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  " );
				methodDefinition.append(newLine + "       try{ " );
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");" );
				methodDefinition.append(newLine + "         }catch(Exception  e){ " );
				methodDefinition.append(newLine + "        }  " );
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				methodDefinition.append(newLine + "          if(actual_value.equalsIgnoreCase(textvalue))" );
				methodDefinition.append(newLine + "            {" );
				
				methodDefinition.append(newLine + "               Reporter.log(\""+"verification of whether text of " + id 
						+ " is " + textvalue + " using "+ option +" comparison "  + " succeeded" + "\");" );
				methodDefinition.append(newLine + "            }" );
				
				methodDefinition.append(newLine+ "\t         else\t");
				methodDefinition.append(newLine + "\t           {" );
				
				methodDefinition.append(newLine+ "\t               Assert.fail(\""+"verification of whether text of "  + id
						+ " is " + textvalue + " using "+ option +" comparison "  + " failed" + "\");" );
				
				
				
				methodDefinition.append(newLine + "\t           }" );
				
				
				methodDefinition.append(newLine + "       }" );
			
                methodDefinition.append(newLine + "    }catch(NoSuchElementException  e){");
                methodDefinition.append(newLine + "    Assert.fail(\"I could not find element " + id+ "\"+e.getMessage());\t\t");
                methodDefinition.append(newLine + "}" );
			
                // Reaching this catch means an Exception other than NoSuchElementException. It
                // becomes an Assert.fail carrying the exception message.
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether text of " + id+ " is " + textvalue + " using "+ option +" comparison " +"\"+e.getMessage());\t");             
                methodDefinition.append(newLine + "}" );
                methodDefinition.append(newLine + "  ");
				
				

				// increment the step count by 1
				count++;

			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase:verify text of $id is $textvalue using $option comparison "
						+ e.getMessage());
			}

		}
		updateContext();
		
	}

			
	@Given(value = "verify text of $id contains $textvalue")
	@When(value = "verify text of $id contains $textvalue")
	@Then(value = "verify text of $id contains $textvalue")
	public void verifyValueContains(String id, String textvalue){
		// Shared fields such as mode, methodDefinition and count are read and changed only between
		// this call and updateContext below.
		getContext(); //DO NOT REMOVE
		// Only the two mode strings below generate code; any other mode appends nothing and leaves
		// count unchanged.
		if(mode.equals("TAF-MODE"))
		{
			/*1. Construct the test step name*/
			try{
				// id and textvalue are pasted unescaped into generated string literals, so a
				// double quote or backslash in either makes the generated source fail to compile.
				testStepName = "verify text of " + id + " contains " + textvalue;
				testStepDesc = "verify whether text of " + id + " contains " + textvalue;
				methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   testStepName=\"verify text of " + id + " contains " + textvalue + "\";                   ");
				methodDefinition.append(newLine + "\ttestStepDesc=\"verify text of " + id + " contains " + textvalue + "\";");
				testStepExpectedOutput = "verify text of " + id + " contains " + textvalue + " performed";
				// The generated comparison uses the processed textvalue, while the report fields
				// keep the raw step text.
				methodDefinition.append(newLine + "\tString textvalue = util.processStringData(\"" + textvalue + "\");");
				testStepInput = " " + textvalue;
				executionRemarks = "verify text of " + id + " contains " + textvalue;
				failureReason = " ";
				testStepScreenShotLabel = "verify text of " + id + " contains " + textvalue;
				methodDefinition.append(newLine +   "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+ "\tMobileElement element=null;");
				methodDefinition.append(newLine +"   boolean isElementFound = true ;");
				methodDefinition.append(newLine + " \ttry{");
				methodDefinition.append(newLine + " Identity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve " + id + "\"; ");
				failureReason ="I could not resolve " + id;
				// The step name, description and other report values are fixed as literals when
				// the code is generated, not read at run time.
				methodDefinition.append(newLine +   " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason +  "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t} else {");
				methodDefinition.append(newLine + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + "       try{ ");
				// The generated code reads the "value" attribute first and falls back to getText()
				// when that is null or throws; the exception is swallowed on purpose.
				methodDefinition.append(newLine + "          actual_value=element.getAttribute(\"value\");");
	            methodDefinition.append(newLine + "         }catch(Exception  e){ ");
	            methodDefinition.append(newLine + "        }  ");
	            methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				// String.contains is true for an empty string, so an empty textvalue always
				// passes.
				methodDefinition.append(newLine + "  \tif(actual_value.contains(textvalue))");
				methodDefinition.append(newLine + "  \t{");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of " + id + " contains " + textvalue + " succeeded\"; ");
				
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				// A passing step is reported with true and an empty failure reason.
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" +  testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "  \t}");
				methodDefinition.append(newLine + "\t \telse");
				methodDefinition.append(newLine + "\t \t{");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of " + id + " contains " + textvalue + " failed\"; ");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" +  testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t \t}");
				methodDefinition.append(newLine  + "\t }");
				methodDefinition.append(newLine  + " }");
				// The NoSuchElementException handler sits in the inner try, so a missing element
				// is reported apart from other errors, which reach the outer catch.
				methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine +" testStepObservedOutput = \"I could not find element " + id + "\";");
				methodDefinition.append(newLine +" failureReason=\"NoSuchElementException: \" + e.getMessage();");
				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +" isElementFound=false;");
				methodDefinition.append(newLine  + "}");
				methodDefinition.append(newLine  + "}catch(Exception e){");
				methodDefinition.append(newLine +" testStepObservedOutput = \"I could not verify "+id+"contains"+textvalue+"\";");
				methodDefinition.append(newLine +" failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine  + "}");
				methodDefinition.append(newLine  + " ");
				// count numbers the step comments and only advances when the whole step was
				// appended without an exception.
				count++;
			} catch(Exception e){
				// Build errors are only logged; whatever was appended before the failure stays in
				// methodDefinition.
				log.error("Exception occured while constructing keyword phrase:verify text of $id contains $textvalue " + e.getMessage());	
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			// This mode uses TestNG assertions instead of ConsoleWriter reports, so a failed step
			// ends the generated test method.
			try{
				testStepName = "verify text of " + id + " contains " + textvalue;
				testStepDesc = "verify whether text of " + id + " contains " + textvalue;
				methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\t\tMobileElement element=null;");
				methodDefinition.append(newLine + " \ttry{");
				methodDefinition.append(newLine + "\t\t\tString textvalue = util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// assertNotNull and Assert.fail throw AssertionError, which is not an Exception,
				// so the generated catch blocks below never absorb these failures.
				methodDefinition.append(newLine + "         Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine + "\t \t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
	            methodDefinition.append(newLine + "         }catch(Exception  e){ ");
	            methodDefinition.append(newLine + "        }  ");
	            methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "  \tif(actual_value.contains(textvalue))");
				methodDefinition.append(newLine + "  \t{");
				methodDefinition.append(newLine + "  \tReporter.log(\"verification of whether text of " + id + " contains " + textvalue + " succeeded" + "\");");
				methodDefinition.append(newLine + "  \t}");
				methodDefinition.append(newLine + "\t \telse");
				methodDefinition.append(newLine + "\t \t{");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of whether text of " + id + " contains " + textvalue + " failed" + "\");");
				methodDefinition.append(newLine + "\t \t}");
				methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not find element "+id+"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine +"}catch(Exception e){");
				methodDefinition.append(newLine +"   Assert.fail(\"I could not verify "+id+" contains "+textvalue+"\"+e.getMessage());\t");
				methodDefinition.append(newLine  + "}");
				methodDefinition.append(newLine  + " ");
				count++;
			} catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:verify text of $id contains $textvalue " + e.getMessage());	
			}
		}
		// This runs after either branch, or after neither, so the changed fields are kept even
		// when no code was appended.
		updateContext(); //DO NOT REMOVE
	}

	
	@Given("verify text of $id starts with $textvalue")
	@When("verify text of $id starts with $textvalue")
	@Then("verify text of $id starts with $textvalue")
	public void verifyValueStartwith(String id, String textvalue) 
	{
		 
		getContext();
		// mode must be non-null, since equals is called on it outside any try block; a mode
		// matching neither branch appends nothing and leaves count unchanged.
		if(mode.equals("TAF-MODE")){
			/**
			 * Code as per TAF
			*/
		try {
		// id and textvalue are spliced as-is into string literals of the generated source, so a
		// double quote or backslash in either changes or breaks that source.
		testStepName = "verify text of "+id+" starts with "+textvalue;
		testStepDesc = "verify text of "+id+" starts with "+textvalue;
		// count numbers the generated step and rises only after every append succeeds; a failure
		// partway leaves the lines already appended in methodDefinition.
		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
		methodDefinition.append(newLine+"                     ");
		methodDefinition.append(newLine+"try{");  
		methodDefinition.append(newLine+"   testStepName=\""+"verify text of "+id+" starts with "+textvalue+"\" ;                   ");  
		methodDefinition.append(newLine+"	testStepDesc=\""+"verify text of "+id+" starts with "+textvalue+"\";");   
		testStepExpectedOutput= "verify text of "+id+" starts with "+textvalue+" performed";
		// The generated step runs textvalue through util.processStringData when the test runs,
		// while the step name and report strings here keep the phrase text.
		methodDefinition.append(newLine+"	String textvalue = util.processStringData(\""+textvalue+"\");");
		testStepInput = " "+textvalue;
		executionRemarks ="verify text of "+id+" starts with "+textvalue;
		// Reset so a reason left from an earlier step is not inlined into this step's generated
		// calls.
		failureReason = " ";
		testStepScreenShotLabel = "verify text of "+id+" starts with "+textvalue;
		methodDefinition.append(newLine+"	MobileElement element=null;");
		methodDefinition.append(newLine+"   boolean isElementFound = true ;");
		// The braces emitted here must balance: the inner try opened here is closed by the
		// NoSuchElementException catch, and the outer try is closed by the Exception catch.
		methodDefinition.append(newLine+" 	try{");  // try starting
		// Base condition checks 
		methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+id+"\");");
		// In TAF mode an unresolved id is reported as a failed step and the test continues without
		// throwing.
		methodDefinition.append(newLine+" if(identity == null){");    // if(identiy==null)  starts
		methodDefinition.append(newLine+" testStepObservedOutput = \"Could not resolve: "+id+"\";");
		failureReason = "Could not resolve: "+id;
		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		methodDefinition.append(newLine+" } else {"); //if(identiy==null)  else   starts
		methodDefinition.append(newLine+"	    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
		methodDefinition.append(newLine+"     String actual_value=null;  ");
		methodDefinition.append(newLine+"		if(isElementFound){");  //inner  if  starts
		methodDefinition.append(newLine+"       try{ ");   					 //inner Try starts
		// A "value" attribute is read first, and any exception from that read is ignored; getText
		// is the fallback only when it yields null.
		methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");"); 
		methodDefinition.append(newLine+"         }catch(Exception  e){ ");
		methodDefinition.append(newLine+"        }  "); 					// inner Try Ends
		methodDefinition.append(newLine+"       	 if(actual_value == null)");
		methodDefinition.append(newLine+"		  	 {");
		methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
		methodDefinition.append(newLine+"   	  	 }");   
		methodDefinition.append(newLine+"     if(actual_value.startsWith(textvalue))");   
		methodDefinition.append(newLine+"       {"); 
		methodDefinition.append(newLine+"testStepObservedOutput = \"Verification of whether text of "+id+" starts with "+textvalue+" succeeded\"; "); 
		// A screenshot is captured for both the pass and the fail outcome before the result is
		// recorded.
		methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); "); 
		methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		methodDefinition.append(newLine+"       }"); 
		methodDefinition.append(newLine+"	    else"); 
		methodDefinition.append(newLine+"	      {"); 
		methodDefinition.append(newLine+"testStepObservedOutput = \"Verification of whether text of "+id+" starts with"+textvalue+" failed\"; "); 
		methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); "); 
		methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		methodDefinition.append(newLine+"	      }");
		methodDefinition.append(newLine+"	    }");
		methodDefinition.append(newLine+"	   }");
		methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
		methodDefinition.append(newLine+" testStepObservedOutput = \"I could not find element "+id+"\";");
		methodDefinition.append(newLine+" failureReason=\"NoSuchElementException: \" + (e.getMessage());");
		methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		methodDefinition.append(newLine+" isElementFound=false;");
		methodDefinition.append(newLine+"}"); 
		methodDefinition.append(newLine+"}catch(Exception e){");
		methodDefinition.append(newLine+" testStepObservedOutput = \"I could not verify "+id+"starts with"+textvalue+"\";");
		methodDefinition.append(newLine+" failureReason=\"Exception: \" + e.getMessage();");
		methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		methodDefinition.append(newLine+"}"); 
		methodDefinition.append(newLine+"                     ");  
		this.count++;	
		}catch(Exception e){
		log.error("Exception occured while constructing keyword phrase:verify text of $id starts with $textvalue "+e.getMessage());
		}
	  }  // IF Condition for TAF MODE Ends
	 
	else if(mode.equals("GENERIC-MODE")){
		/**
		 * Code as per Conventional Selenium Automation Model
		*/
		try {
			testStepName = "verify text of "+id+" starts with "+textvalue;
			testStepDesc = "verify text of "+id+" starts with "+textvalue;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");  
			methodDefinition.append(newLine+"		MobileElement element=null;");
			methodDefinition.append(newLine+" 	try{");  // try starting
			methodDefinition.append(newLine+"     String textvalue = util.processStringData(\""+textvalue+"\");");
			// Base condition checks 
			methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+id+"\");");
			// In GENERIC mode an unresolved id fails through TestNG's assertNotNull, which throws
			// AssertionError.
			methodDefinition.append(newLine+"     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
			methodDefinition.append(newLine+"	    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"     String actual_value=null;  ");
			methodDefinition.append(newLine+"       try{ ");   
			methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");"); 
			methodDefinition.append(newLine+"         }catch(Exception  e){ ");
			methodDefinition.append(newLine+"        }  "); 
			methodDefinition.append(newLine+"       	 if(actual_value == null)");
			methodDefinition.append(newLine+"		  	 {");
			methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
			methodDefinition.append(newLine+"   	  	 }");  
			methodDefinition.append(newLine+"     if(actual_value.startsWith(textvalue))");   
			methodDefinition.append(newLine+"       {");  
			methodDefinition.append(newLine+"         Reporter.log(\"verification of whether text of "+id+" starts with "+textvalue+" succeeded"+"\");");
			methodDefinition.append(newLine+"       }"); 
			methodDefinition.append(newLine+"	    else"); 
			methodDefinition.append(newLine+"	      {"); 
			// AssertionError is an Error, not an Exception, so the generated catch blocks below do
			// not catch this failure and it reaches TestNG.
			methodDefinition.append(newLine+"	         Assert.fail(\"verification of whether text of "+id+" starts with "+textvalue+" failed"+"\");");
			methodDefinition.append(newLine+"	      }");
			methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
			methodDefinition.append(newLine+"      Assert.fail(\"I could not find element "+id+"\"+e.getMessage());		");
			methodDefinition.append(newLine+"}");  
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+"      Assert.fail(\"I could not verify "+id+" starts with "+textvalue+"\"+e.getMessage());	");		 
			methodDefinition.append(newLine+"}"); 
			methodDefinition.append(newLine+"                     ");  
			this.count++;	
			}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:verify text of $id starts with $textvalue "+e.getMessage());
			}
		  }  // IF Condition for Generic MODE Ends


			// Runs for every mode, including one that generated nothing.
			updateContext();
  
	}

	
	
	
	/**
	 * The same phrase is bound to Given, When and Then so it can appear in any position of a
	 * story.
	 */
	@Given("verify text of $id ends with $textvalue")
	@When("verify text of $id ends with $textvalue")
	@Then("verify text of $id ends with $textvalue")
	public void verifyValueEndwith(final String id, final String textvalue) {
		getContext();
		// Only these two mode strings generate code; any other mode appends nothing, but the
		// context is still written back at the end.
		if(mode.equals("TAF-MODE")){
			try {
			// id and textvalue are placed verbatim inside quoted literals of the generated source,
			// so they must not contain a double quote, backslash or line break.
			testStepName = "verify text of " + id + " ends with " + textvalue+ "";
			testStepDesc = "verify text of " + id + " ends with " + textvalue + "";				
			methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "try{");
			// The generated code relies on util, driver, runListId, testCaseName,
			// testStepStartTime and the other testCase fields being in scope where the method body
			// is inserted.
			methodDefinition.append(newLine + "   testStepName=\""+testStepName+"\" ;                   ");			
			methodDefinition.append(newLine + "\ttestStepDesc=\""+testStepDesc+"\";");
			testStepExpectedOutput="verify text of " + id + " ends with "+textvalue + " performed";			
			methodDefinition.append(newLine + "\t"+"String textvalue = util.processStringData(\"" 
		              + textvalue + "\");");
			// testStepInput must be set before the assertStep lines below, because its value is
			// copied into them as text now.
			testStepInput=textvalue;
			executionRemarks = "verify text of " + id + " ends with " + textvalue+ "";			
			failureReason = " ";
			testStepScreenShotLabel="verify text of " + id + " ends with " + textvalue+ "";			
			methodDefinition.append(newLine + "\tMobileElement element=null;");
			methodDefinition.append(newLine + "   boolean isElementFound = true ;");
			methodDefinition.append(newLine + " \ttry{");
			methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id	+ "\");");
			methodDefinition.append(newLine + " if(identity == null){");
			methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve: "	+ id	+ "\";");
			// Set before the next line so the unresolved-identity report carries this reason
			// instead of the blank one from above.
			failureReason ="I could not resolve "+ id;
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+
			testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ 
			executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + " } else {");
			methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
			
			methodDefinition.append(newLine + "     String actual_value=null;  ");
			methodDefinition.append(newLine + "\tif(isElementFound){");
			methodDefinition.append(newLine + "       try{ ");
			// In the generated test, the value attribute is tried first and any error from it is
			// ignored; getText() is used when that yields null, so input fields and plain labels
			// can both be checked.
			methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
			methodDefinition.append(newLine + "         }catch(Exception  e){ ");
			methodDefinition.append(newLine + "        }  ");
			methodDefinition.append(newLine + "       \t if(actual_value == null)");
			methodDefinition.append(newLine + "\t\t  \t {");
			methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");			
			methodDefinition.append(newLine + "   \t  \t }");
			// A plain suffix match, case sensitive; an empty textvalue passes for any non-null
			// text.
			methodDefinition.append(newLine + "     if(actual_value.endsWith(textvalue))");
			methodDefinition.append(newLine + "        {");
			methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of "+ id +
					" ends with "+ textvalue+ " succeeded\"; ");
			// A screenshot is taken on both pass and fail, so each reported step has evidence.
			methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+
					executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "        }");
			methodDefinition.append(newLine + "\t    else");
			methodDefinition.append(newLine + "\t       {");
			methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of "+ id +
					" ends with "+ textvalue+ " failed\"; ");
			methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
					testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+
					executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "\t       }");
			methodDefinition.append(newLine + "\t     }");
			methodDefinition.append(newLine + "\t   }");
			// The inner try catches a missing element separately so its report names the element;
			// any other failure falls through to the outer catch added after this.
			methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
			methodDefinition.append(newLine + " testStepObservedOutput = \"I could not find element "+ id +"\";");
			methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ 
			executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");			
			// In the generated test, this runs only after the report for the missing element has
			// been written.
			methodDefinition.append(newLine + " isElementFound=false;");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "}catch(Exception e){");
			methodDefinition.append(newLine + " testStepObservedOutput = \"I could not verify "+ id +"ends with"+textvalue+ "\";");
			methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ 
			executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "                     ");
			// count advances only when the whole block was appended, so the numbered step comments
			// stay consecutive.
			count++;
		} catch (Exception e) {
			// Generation errors are logged and not rethrown, so one bad step does not stop the
			// rest of the story.
			log.error("Exception occured while constructing keyword phrase:verify text of $id ends with $textvalue "
						+ e.getMessage());
		}
		}
		else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName = "verify text of " + id + " ends with " + textvalue+ "";
				testStepDesc = "verify text of " + id + " ends with " + textvalue + "";				
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				// In the generated test, textends_count is appended to the name, and raised right
				// after, so repeated uses of this step get distinct names.
				methodDefinition.append(newLine + "   testStepName=\""+testStepName+"\" + textends_count;                   ");
				methodDefinition.append(newLine + "\ttestStepDesc=\""+testStepDesc+"\";");				
				methodDefinition.append(newLine + "\t"+"String textvalue = util.processStringData(\"" 
			              + textvalue + "\");");
				testStepInput=textvalue;
				testStepExpectedOutput="verify text of " + id + " ends with "+textvalue + " performed";
				executionRemarks = "verify text of " + id + " ends with " + textvalue+ "";				
				failureReason = " ";
				testStepScreenShotLabel="verify text of " + id + " ends with " + textvalue+ "";
				methodDefinition.append(newLine + "   textends_count=textends_count+1;                   ");
				methodDefinition.append(newLine + "\t\tMobileElement element=null;");
				methodDefinition.append(newLine + " \ttry{");
				methodDefinition.append(newLine + "     String textvalue =util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id	+ "\");");
				// In this mode, an unresolved identity fails the test through TestNG Assert
				// instead of a ConsoleWriter report.
				methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "	+ id	+ "\");");
				methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");			
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "     if(actual_value.endsWith(textvalue))");
				methodDefinition.append(newLine + "        {");
				// A passing check is only logged to the TestNG Reporter; just failures raise
				// through Assert.fail.
				methodDefinition.append(newLine + "           Reporter.log(\"verification of whether text of "+ id +
						" ends with "+ textvalue+ " succeeded"+"\");");
				methodDefinition.append(newLine + "        }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t       {");
				methodDefinition.append(newLine + "\t          Assert.fail(\"verification of whether text of "+ id +
						" ends with "+ textvalue+ " failed"+"\");");
				methodDefinition.append(newLine + "\t       }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not find element "+ id +"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not verify "+ id +" ends with "+textvalue+ "\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify text of $id ends with $textvalue "
							+ e.getMessage());
			}
			}
		// Runs whatever the mode, including when generation threw, so the context written back
		// matches what was appended.
		updateContext();
		}


      	/**
      	 * The same phrase is registered for Given, When and Then so the step matches in any
      	 * position; $id and $value fill the two parameters.
      	 */
      	@Given("verify numeric value of $id is equal to $value") 
	      @When("verify numeric value of $id is equal to $value")
	      @Then("verify numeric value of $id is equal to $value")
	      public void verifynumericValueEqual (String id ,String value){
		    // Loads mode, count and methodDefinition from the shared context, which updateContext
		    // writes back at the end, so this call must come first.
		    getContext();		  
		    // Only TAF-MODE and GENERIC-MODE emit code; any other mode appends nothing and leaves
		    // count unchanged.
		    if (mode.equals("TAF-MODE"))
		    {
    		    try{	
    		    // id and value are pasted unescaped into string literals of the emitted source, so
    		    // a double quote or backslash in either stops it compiling.
    		    testStepName="verify numeric value of "+id+" is equal to "+value;
    		    testStepDesc="verify numeric value of "+id+" is equal to "+value;
    			// at the first line construct comment about test step
    			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
    			methodDefinition.append(newLine+"                     ");
    		    // Each step gets its own block so later steps can declare element and
    		    // expected_value again without a name clash.
    		    methodDefinition.append(newLine+"{");
    		    // Declared before the try so the catch blocks below can still print it.
    		    methodDefinition.append(newLine+"	 double expected_value=0; ");
    		    methodDefinition.append(newLine+"try{");
    		    methodDefinition.append(newLine+"   testStepName=\"verify numeric value of "+id+" is equal to "+value+"\";");
    		    methodDefinition.append(newLine+"	testStepDesc=\"verify numeric value of "+id+" is equal to "+value+"\";");
        		testStepExpectedOutput = "verify numeric value of "+id+" is equal to "+value+"performed";	
        		methodDefinition.append(newLine+"   expected_value=util.processDoubleData"+"(\""+value+"\");	");
        		testStepInput = String.valueOf(value)	;
        		executionRemarks = "verify numeric value of "+id+" is equal to "+value;
        		// Reset so a reason from an earlier step is not carried into this one.
        		failureReason=" ";
        		testStepScreenShotLabel=  "verify numeric value of "+id+" is equal to "+value;
        		
        		//construct all local variables required to carry out verify an web element to numeric value equal test step
        		methodDefinition.append(newLine+"	MobileElement element=null;");
        		methodDefinition.append(newLine+"   boolean isElementFound = true ;");
    			methodDefinition.append(newLine+"	try {");
    			methodDefinition.append(newLine+"	Identity identity = util.getIdentity(\""+id+"\");");
    			methodDefinition.append(newLine+" 	  if(identity == null){");
    			methodDefinition.append(newLine+"     testStepObservedOutput = \"Could not resolve: "+id+"\";");
    			// Set at generation time because this reason is written into the emitted
    			// assertStep call as a literal.
    			failureReason="Could not resolve: "+id;
    			methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\", \""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
        		methodDefinition.append(newLine+"     } else {");
        		methodDefinition.append(newLine+"		element =  util.findElement(identity.IdentifierType, identity.Identifier);");
    			methodDefinition.append(newLine+" 		if(isElementFound){");
    			methodDefinition.append(newLine+"     String actual_value=null;  ");
    			methodDefinition.append(newLine+"       try{ ");
    			// Reads the value attribute first, ignoring any exception, and falls back to the
    			// visible text only when that gives null.
    			methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");");
    			methodDefinition.append(newLine+"         }catch(Exception  e){ ");
    			methodDefinition.append(newLine+"        }  ");
    		    methodDefinition.append(newLine+"       	 if(actual_value == null)");
    		    methodDefinition.append(newLine+"		  	 {");
    			methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
    			methodDefinition.append(newLine+"   	  	 }");
    			methodDefinition.append(newLine+"		double double_value=Double.parseDouble(actual_value);");
    	 		// Exact comparison after parsing, so "2.50" and "2.5" match but any rounding
    	 		// difference fails.
    	 		methodDefinition.append(newLine+"		 if(expected_value==double_value) {");
    	 		methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of whether numeric value of "+id+" is equal to \"+ expected_value + \" succeeded\"; ");
    	 		methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		
    	 		// TAF mode never throws on a mismatch; every outcome goes through assertStep with
    	 		// a pass flag, and a screenshot is taken on success as well.
    	 		methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\",\""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
    	 		methodDefinition.append(newLine+"		}");
    	 		methodDefinition.append(newLine+"		else {");
    	 		methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of whether numeric value of "+id+" is equal to \"+ expected_value + \" failed\"; ");
    	 		methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\",\""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
    	 		methodDefinition.append(newLine+"		   }");
    	 		methodDefinition.append(newLine+"		  }");
    	 		methodDefinition.append(newLine+"		 }");
    	 		methodDefinition.append(newLine+"		} catch(NumberFormatException e) {");
    	 		methodDefinition.append(newLine+"		testStepObservedOutput = \"Invalid numeric value \"+value; ");
    	 		methodDefinition.append(newLine+"		failureReason=\"NumberFormatException: \" + (e.getMessage());");
    	 		methodDefinition.append(newLine+"		testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		methodDefinition.append(newLine+"		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\", \""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
    	 		methodDefinition.append(newLine+"	    isElementFound=false;");
    	 		methodDefinition.append(newLine+"		}");
    	 		methodDefinition.append(newLine+"		}");
    	 		methodDefinition.append(newLine+"	catch(Exception e) {");
    	 		methodDefinition.append(newLine+" 	testStepObservedOutput = \"I could not verify numeric value of "+id+"is equal to \"+ expected_value +\"due to exception \";");
    	 		methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
    	 		methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\", \""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
    	 		methodDefinition.append(newLine+"}");
    	 		methodDefinition.append(newLine+"}");
       			methodDefinition.append(newLine+"		");
       			// increment test step counter
       			count++;
       			} catch(Exception e) {
       				// Appended text is not removed, so a partial step stays in methodDefinition,
       				// and count is not incremented.
       				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is equal to $value "+ e.getMessage());
       			}
		    } else if (mode.equals("GENERIC-MODE"))
	       		{
		    		try{	
	    		    testStepName="verify numeric value of "+id+" is equal to "+value;
	    		    testStepDesc="verify numeric value of "+id+" is equal to "+value;
	    			// at the first line construct comment about test step
	    			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	    			methodDefinition.append(newLine+"                     ");
	    		    methodDefinition.append(newLine+"{");
	    		    methodDefinition.append(newLine+" double expected_value=0; ");
	    		    methodDefinition.append(newLine+"try{");
	    			methodDefinition.append(newLine+"		MobileElement element=null;");
	    			methodDefinition.append(newLine+"		try {");
	    			methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+id+"\");");
	    			// TestNG asserts throw AssertionError, which is not an Exception, so neither
	    			// catch below swallows it and the test fails at this step.
	    			methodDefinition.append(newLine+"		Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
	    			   			
	    			methodDefinition.append(newLine+"		element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    			methodDefinition.append(newLine+"     expected_value=util.processDoubleData"+"(\""+value+"\");	");
	    			methodDefinition.append(newLine+"     String actual_value=null;  ");
	    			methodDefinition.append(newLine+"       try{ ");
	    			methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");");
	    			methodDefinition.append(newLine+"         }catch(Exception  e){ ");
	    			methodDefinition.append(newLine+"        }  ");
	    		    methodDefinition.append(newLine+"       	 if(actual_value == null)");
    			 	methodDefinition.append(newLine+"		  	 {");
    				methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
    				methodDefinition.append(newLine+"   	  	 }");
	    			methodDefinition.append(newLine+"		double double_value=Double.parseDouble(actual_value);");
	    	 		methodDefinition.append(newLine+"		 if(expected_value==double_value) {");
	    	 		methodDefinition.append(newLine+"		Reporter.log(\"verification of whether numeric value of "+id+" is equal to \"+ expected_value +\" succeeded \");");	    	 		
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"		else {");
	    	 		methodDefinition.append(newLine+"		Assert.fail(\"verification of whether numeric value of "+id+" is equal to \"+ expected_value +\" failed \");");	    	 		
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"		}");
                    methodDefinition.append(newLine+"		catch(NumberFormatException e) {");
                    methodDefinition.append(newLine+"     	Assert.fail(\"Invalid numeric value \"+ expected_value +\" due to exception: \" + e.getMessage());");	
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"	catch(Exception e) {");
	    	 		methodDefinition.append(newLine+"     Assert.fail(\"I could not verify numeric value of "+id+" is equal to \"+ expected_value +\" due to exception: \" + e.getMessage());");
	    	 		methodDefinition.append(newLine+"}");
	     			methodDefinition.append(newLine+"}");
	       			methodDefinition.append(newLine+"			");
	       			// increment test step counter
	       			count++;
	       			} catch(Exception e) {
	       				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is equal to $value "+ e.getMessage());
	       			}
		    		}
		// Runs in every mode, even after a generation failure, so the context always holds the
		// current count and text.
		updateContext();		
	}


	/**
	 * Generates the test code that checks whether the numeric value of an element is greater
	 * than or equal to the expected value, for the TAF and generic modes.
	 *
	 * @param id
	 * @param value
	 */
	@When(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@Given(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	public void verifynumericValuegreaterthanorequal(String id,
			String value) {
		// This runs before mode and the shared buffers are read, and updateContext is paired with
		// it at the end on every path, including a mode that matches neither branch, where nothing
		// is appended.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// These values are inlined as string literals into the generated assertStep calls,
				// so they are fixed when the code is generated, not when the test runs.
				testStepName = "verify numeric value of "+ id +" is greater than or equal to " +value;
				testStepDesc = "verify numeric value of "+id +" is greater than or equal to " +value;
				// This header is numbered by count, for example "//3. Test step - verify numeric
				// value of price is greater than or equal to 10".
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// Each step is wrapped in its own block so that expected_value, element and
				// identity can be declared again by later steps in the same generated method.
				methodDefinition.append(newLine + " { ");
				// This is set to 0 outside the try so the catch blocks can still put it in their
				// messages when the failure comes before processDoubleData runs.
				methodDefinition.append(newLine + " double expected_value=0; ");
				methodDefinition.append(newLine + " try {");
				methodDefinition.append(newLine + "   testStepName=" + "\""
						+ "verify numeric value of "+id +" is greater than or equal to " +value
						+ "\";");
				methodDefinition.append(newLine + "\ttestStepDesc=" + "\""
						+ "verify numeric value of "+id +" is greater than or equal to " +value
						+ "\";");
				testStepExpectedOutput = "verify numeric value of "+id +" is greater than or equal to " +value+ "performed";
				

				// This is emitted before the inner try, so anything processDoubleData throws here
				// is handled by the outer catch(Exception), not the NumberFormatException handler.
				methodDefinition.append(newLine + "   expected_value=util.processDoubleData(\""+value+"\");\t");
				
				testStepInput = " " +value;

				executionRemarks = "verify numeric value of "+id +" is greater than or equal to " +value;
				failureReason = " ";
				testStepScreenShotLabel = "verify numeric value of "+id +" is greater than or equal to " +value;
				
				methodDefinition.append(newLine + "\t\tMobileElement element=null;");
				
				methodDefinition.append(newLine + "   boolean isElementFound = true ;"); 
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// Unlike generic mode, an unresolved id is reported through ConsoleWriter with a
				// false status and does not throw, so the generated test keeps running.
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve: " + id + "\";");
				failureReason = "I could not resolve: " + id;
				methodDefinition.append(newLine
						+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false"
						+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  } else {");
				methodDefinition.append(newLine + "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");				
				methodDefinition.append(newLine + "  \t  if(isElementFound){");	
				methodDefinition.append(newLine + "     expected_value=util.processDoubleData(\""+value+"\");\t");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				// If getAttribute throws, its exception is dropped and actual_value stays null, so
				// the generated code falls back to the element text as it does for a missing
				// attribute.
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				
				// Text like "abc" throws NumberFormatException and goes to the handler below,
				// while a null text throws NullPointerException, which only the outer
				// catch(Exception) handles.
				methodDefinition.append(newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);");
				// The check is inclusive: with expected_value 10, a text of "10.0" passes and
				// "9.99" fails.
				methodDefinition.append(newLine + "\t\tif(double_value>=expected_value) {");
				methodDefinition.append(newLine+"testStepObservedOutput = \" Verification of whether numeric value of "+id+" is greater than or equal to \""+"+ expected_value"+" + \" succeeded\"; ");
				// A screenshot is taken on every outcome before assertStep, so the report always
				// gets a path for this step.
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
				 +testStepName+"\", \"" +testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true" 
					+ ",testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition.append(newLine+"testStepObservedOutput = \"Verification of whether numeric value of "+id+" is greater than or equal to \"+ expected_value + \" failed\"; ");
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
						 +testStepName+"\", \"" +testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false" 
							+ ",testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");			
				methodDefinition.append(newLine + "\t\t }");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "\t}\tcatch(NumberFormatException e) {");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Invalid numeric value  " + value+"\";");
				methodDefinition.append(newLine + "failureReason=\"NumberFormatException: \" + (e.getMessage());");
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine
						+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false" 
							+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + " } catch(Exception e) {");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not verify numeric value of "+id+" is greater than or equal to\"+ expected_value;");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine
						+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false" 
							+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine+"\t\t\t");
				// count only advances after the whole step has been appended; if generation
				// throws, the next step takes the same number, and the text appended before the
				// failure stays in methodDefinition.
				count++;
			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is greater than or equal to $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify numeric value of "+id +" is greater than or equal to " +value;
				testStepDesc = "verify numeric value of "+id +" is greater than or equal to " +value;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " { ");
				methodDefinition.append(newLine + " double expected_value=0; ");

				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tMobileElement element=null;");
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: "+ id+"\");");			
				methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");		
				methodDefinition.append(newLine + "     expected_value=util.processDoubleData(\""+value+"\");\t");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);");
				methodDefinition.append(newLine + "\t\tif(double_value>=expected_value) {");
				methodDefinition.append(newLine + "\t\tReporter.log(\"verification of whether numeric value of "+id+" is greater than or equal to \"+  expected_value +\" succeeded \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of whether numeric value of "+id+" is greater than or equal to \"+  expected_value +\" failed \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");

				methodDefinition.append(newLine + "\t\tcatch(NumberFormatException e) {");
				methodDefinition.append(newLine + "     \tAssert.fail(\"Invalid numeric value \"+  expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				// Assert.fail and assertNotNull throw AssertionError, which is not an Exception,
				// so this catch does not swallow a failed check and the failure reaches TestNG.
				methodDefinition.append(newLine + "\t" + "catch(Exception e) {");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not verify numeric value of "+id +" is greater than or equal to \"+  expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is greater than or equal to $value "
						+ e.getMessage());
			}

		}
		updateContext();

	}


	/**
	 * The same phrase is bound to Given, When and Then so it can follow any keyword. TAF-MODE
	 * reports through ConsoleWriter.assertStep and GENERIC-MODE through Assert and Reporter. Any
	 * other mode appends nothing.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public void verifynumericValuegreaterthan(String id, String value) {
		// This runs before mode and the shared buffers are read. updateContext at the end runs on
		// every path, because both generation blocks catch their own exceptions.
		getContext();
		/*
		 * 
		 * This method checks if numeric value contained in an element as a
		 * value parameter is greater than value
		 */
		if (mode.equals("TAF-MODE")) {
			try {
				// id and value are pasted verbatim into string literals of the generated source.
				// They must not contain a double quote, backslash or line break, or the generated
				// code will not compile.
				testStepName = "verify numeric value of " + id
						+ " is greater than " + value;
				testStepDesc = "verify numeric value of " + id
						+ " is greater than " + value;
				// count numbers the step in the generated comment and advances only after every
				// append has succeeded.
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// Each step gets its own brace block so locals such as element and expected_value
				// do not clash with other steps in the same generated method. The braces appended
				// below must stay balanced.
				methodDefinition.append(newLine + " " + "{  ");
				// Declared outside the try so the catch blocks can still print it. It stays 0 if
				// the failure comes before it is set.
				methodDefinition.append(newLine + " double expected_value=0; ");
				methodDefinition.append(newLine + " try{");
				methodDefinition.append(newLine
						+ "   testStepName=\"verify numeric value of " + id
						+ " is greater than " + value + "\";");
				methodDefinition
						.append(newLine
								+ "\ttestStepDesc=\"verify numeric value of " + id + " is greater than"
								+ value + "\";");
				testStepExpectedOutput = "verify numeric value of " + id
						+ " is greater than " + value + "performed";
				// Parsed before the element lookup so the outer catch message shows the expected
				// number even when the lookup fails.
				methodDefinition.append(newLine
						+ "   expected_value=util.processDoubleData(\"" + value
						+ "\");\t");
				testStepInput = " " + value;
				executionRemarks = "verify numeric value of " + id
						+ " is greater than " + value;
				failureReason = " ";
				testStepScreenShotLabel = "verify numeric value of " + id
						+ " is greater than " + value;
				methodDefinition
						.append(newLine + "\t\tMobileElement element=null;");
				methodDefinition.append(newLine
						+ "   boolean isElementFound = true ;");
				methodDefinition.append(newLine + "\t\ttry {");

				methodDefinition
						.append(newLine
								+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				// Evaluated now, not at run time, so this text is fixed in the generated report
				// for an unresolved id.
				failureReason = "I could not resolve " + id;
				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  } else {");

				methodDefinition
						.append(newLine
								+ "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\tif(isElementFound){");
				methodDefinition
						.append(newLine
								+ "     expected_value=util.processDoubleData(\"" + value
								+ "\");\t");
				methodDefinition.append(newLine
						+ "     String actual_value=null;  ");
				methodDefinition
						.append(newLine + "       try{ ");
				// The "value" attribute wins. Text is read only if the attribute is null or
				// reading it throws, since the empty catch leaves it null.
				methodDefinition
						.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine
						+ "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition
						.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine
						+ "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				// Double.parseDouble trims surrounding whitespace. It throws NumberFormatException
				// for non-numeric text and NullPointerException if both reads gave null; the
				// latter goes to the outer catch.
				methodDefinition
						.append(newLine
								+ "\t\tdouble double_value=Double.parseDouble(actual_value);");
				// The comparison is strict: 5 against an expected 5 fails, and NaN on either side
				// always fails.
				methodDefinition.append(newLine
						+ "\t\tif(double_value>expected_value) {");
				methodDefinition
						.append(newLine
								+ "testStepObservedOutput = \"Verification of whether numeric value of \" + id + \" iis greater than \"+ expected_value + \" succeeded\"; ");
				// The screenshot is taken before assertStep so its path goes into the report. true
				// marks a pass, and the failure reason is left empty.
				methodDefinition
						.append(newLine
								+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
						.append(newLine
								+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\",\""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");

				methodDefinition
						.append(newLine
								+ "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition
						.append(newLine
								+ "testStepObservedOutput = \"Verification of whether numeric value of \" + id + \" iis greater than \"+ expected_value + \" failed\"; ");
				methodDefinition
						.append(newLine
								+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
						.append(newLine
								+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\",\""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");

				methodDefinition.append(newLine + "\t\t  }");
				methodDefinition.append(newLine + "\t\t }");

				methodDefinition.append(newLine + "\t\t}");
				// This closes the lookup try. Non-numeric on-screen text lands here, while other
				// exceptions go to the outer catch.
				methodDefinition
						.append(newLine + "\t}\tcatch(NumberFormatException e) {");
				methodDefinition
						.append(newLine
								+ "testStepObservedOutput = \"Invalid numeric value \"+value; ");
				methodDefinition.append(newLine
						+ "failureReason=\"NumberFormatException: \" + (e.getMessage());");
				methodDefinition
						.append(newLine
								+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
						.append(newLine
								+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "
								);

				methodDefinition.append(newLine + "isElementFound=false;");
				methodDefinition.append(newLine
						+ "\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition
						.append(newLine + " \tcatch(Exception e) {");
				methodDefinition
						.append(newLine
								+ " testStepObservedOutput = \"I could not verify numeric value of \"+ id+\"is greater than\"+ expected_value;");
				methodDefinition
						.append(newLine
								+ " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "\t\t\t");
				count += 1;

			} catch (Exception e) {
				// Generation errors are only logged, and count is not advanced.
				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is greater than $value "
						+ e.getMessage());
			}

			/* end of keyword */

		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify numeric value of " + id
						+ " is greater than " + value;
				testStepDesc = "verify numeric value of " + id
						+ " is greater than " + value;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " " + "{  ");
				methodDefinition.append(newLine + " double expected_value=0; ");
				methodDefinition.append(newLine + "try{");
				methodDefinition
						.append(newLine + "\t\tMobileElement element=null;");
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition
						.append(newLine
								+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// In the generated code Assert throws AssertionError, which is an Error, so this
				// and the Assert.fail calls below bypass the catch(Exception) blocks and fail the
				// test with their own message.
				methodDefinition
						.append(newLine
								+ "\t\tAssert.assertNotNull(identity,\"Could not resolve: "
								+ id + "\");");
				methodDefinition
						.append(newLine
								+ "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition
						.append(newLine
								+ "     expected_value=util.processDoubleData(\"" + value
								+ "\");\t");
				methodDefinition.append(newLine
						+ "     String actual_value=null;  ");
				methodDefinition
						.append(newLine + "       try{ ");
				methodDefinition
						.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine
						+ "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition
						.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine
						+ "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition
						.append(newLine
								+ "\t\tdouble double_value=Double.parseDouble(actual_value);");
				methodDefinition.append(newLine
						+ "\t\tif(double_value>expected_value) {");
				// Success is only logged. In this mode a failure is signalled by throwing, not by
				// a reported result.
				methodDefinition.append(newLine
						+ "\t\tReporter.log(\"verification of whether numeric value of "
						+ id + " is greater than \"+expected_value+\" succeeded \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition.append(newLine
						+ "\t\tAssert.fail(\"verification of whether numeric value of "
						+ id
						+ " is greater than \"+expected_value+\" failed \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");

				methodDefinition
						.append(newLine + "\t\tcatch(NumberFormatException e) {");
				methodDefinition
						.append(newLine
								+ "     \tAssert.fail(\"Invalid numeric value \"+ expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition
						.append(newLine + "\tcatch(Exception e) {");
				methodDefinition
						.append(newLine
								+ "     \tAssert.fail(\"I could not verify numeric value of "
								+ id
								+ " is greater than \"+ expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "\t\t\t");
				count += 1;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is greater than $value "
						+ e.getMessage());
			}

			/* end of keyword */

		}
		updateContext();
	}


	// Generates script code verifying that the numeric value of element "$id" is
	// less than or equal to "$value"
	@Given(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@When(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	public void verifynumericValuelessthanorequalto(String id, String value) {
		// Called before mode is read, and matched by updateContext at the end of the method.
		getContext();

		// Any mode other than these two appends nothing and leaves count unchanged, but
		// updateContext still runs.
		if (mode.equals("TAF-MODE")) {
			try {

				testStepName = "verify numeric value of " + id + " is less than or equal to " + value;
				testStepDesc = "verify numeric value of " + id + " is less than or equal to " + value;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " { ");
				// Declared outside the generated try so the outer catch message can use it; it
				// stays 0 if the failure comes before processDoubleData runs.
				methodDefinition.append(newLine + " double expected_value=0; ");
				methodDefinition.append(newLine + "try{");
				// id and value are spliced unescaped into Java string literals, so they must hold
				// no double quote or backslash or the generated source will not compile.
				methodDefinition.append(newLine + "   testStepName=\"verify numeric value of " + id
						+ " is less than or equal to " + value + "\";");
				methodDefinition.append(newLine + "\ttestStepDesc=\"verify numeric value of " + id
						+ " is less than or equal to " + value + "\";");
				testStepExpectedOutput = "verify numeric value of " + id + " is less than or equal to" + value
						+ "performed";
				methodDefinition.append(
						newLine + "   expected_value=util.processDoubleData(\"" + value + "\");\t");

				// The concatenation turns a null value into the text "null" rather than throwing.
				testStepInput = value + "";
				executionRemarks = "verify numeric value of " + id + " is less than or equal to" + value;
				failureReason = " ";

				testStepScreenShotLabel = "verify numeric value of " + id + " is less than or equal to " + value;

				methodDefinition.append(newLine + "\tMobileElement element;");
				methodDefinition.append(newLine + "   boolean isElementFound = true ;");
				methodDefinition.append(newLine + "\ttry {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve " + id + "\"; ");
				failureReason = "I could not resolve " + id + "";
				// The generator's current field values are baked into the literal here, so they
				// must be set before this append.
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + " } else {");
				methodDefinition.append(newLine
						+ "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + " if(isElementFound){");
				methodDefinition.append(
						newLine + "     expected_value=util.processDoubleData(\"" + value + "\");\t");
	
				// The "value" attribute is tried first, and any exception it throws is swallowed;
				// getText is the fallback only when that yields null.
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");

				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
			
				// Non-numeric text throws NumberFormatException, caught by the handler emitted
				// below; a null text throws NullPointerException instead, which reaches the outer
				// catch.
				methodDefinition.append(newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);");
				// The bound is inclusive, so "5.0" against "5" passes; a NaN on either side always
				// takes the failure branch.
				methodDefinition.append(newLine + "\t\tif(double_value<=expected_value) {");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether numeric value of \" + id + \" is less than or equal to \"+ value + \" succeeded\"; ");
				
				methodDefinition.append(newLine
						+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t\t}");		
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether numeric value of \" + id + \" is less than or equal to \"+ value + \" failed\"; ");			
				methodDefinition.append(newLine
						+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t\t}");	
				// Closes if(isElementFound), then the identity else branch, then the inner try, in
				// that order; the generated braces must stay balanced across all these appends.
				methodDefinition.append(newLine + "\t   }");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "\t} catch(NumberFormatException e) {");				
				methodDefinition.append(
						newLine + "testStepObservedOutput = \"Invalid numeric value \"+value; ");	
				methodDefinition.append(
						newLine + "failureReason=\"NumberFormatException: \" + (e.getMessage());");
				methodDefinition.append(newLine
						+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t\t}");
				// Closes the try opened right after expected_value, so the catch that follows
				// covers every other exception.
				methodDefinition.append(newLine + "\t\t}");

				methodDefinition.append(newLine + "\tcatch(Exception e) {");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not verify numeric value of \"+ id+\"ois less than or equal to\"+ expected_value;");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t\t\t");
				// Incremented only once the whole step is appended; on an exception, partial text
				// may remain in methodDefinition and the number is reused.
				count++;

			} catch (Exception e) {
				// Generation errors are only logged, not rethrown, so the caller carries on.
				log.error(
						"Exception occured while constructing keyword phrase:verify numeric value of $id is less than or equal to $value "
								+ e.getMessage());
			}

		} else if (mode.equals("GENERIC-MODE")) {
			// This style reports through TestNG Assert and Reporter instead of ConsoleWriter, and
			// captures no screenshots.
			try {

				testStepName = "verify numeric value of " + id + " is less than or equal to " + value;
				testStepDesc = "verify numeric value of " + id + " is less than or equal to " + value;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " { ");
				methodDefinition.append(newLine + " double expected_value=0; ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tMobileElement element;");
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// A failed assertion throws AssertionError, which is not an Exception, so it
				// passes through both generated catches and fails the test.
				methodDefinition.append(
						newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
				methodDefinition.append(newLine
						+ "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(
						newLine + "     expected_value=util.processDoubleData(\"" + value + "\");\t");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);");
				methodDefinition.append(newLine + "\t\tif(double_value<=expected_value) {");
				methodDefinition.append(newLine + "\t\tReporter.log(\"verification of whether numeric value of " + id + " is lesser than or equal to \"+expected_value+\" succeeded \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");	
				// Assert.fail is likewise not caught by the catch(Exception) emitted below.
				methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of whether numeric value of " + id + " is lesser than or equal to \"+expected_value+\" failed \");");	
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");	
				methodDefinition.append(newLine + "\t\tcatch(NumberFormatException e) {");
				// expected_value is still 0 here if processDoubleData was the call that threw.
				methodDefinition.append(newLine + "     \tAssert.fail(\"Invalid numeric value \"+ expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\tcatch(Exception e) {");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not verify numeric value of " + id + " is lesser than or equal to \"+ expected_value +\" due to exception: \" + e.getMessage());");				
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t\t\t");
				count++;

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase:verify numeric value of $id is less than or equal to $value "
								+ e.getMessage());
			}

		}
		// Runs for every mode, including after a logged generation error.
		updateContext();
	}


	/*
	 * Appends generated code that reads the numeric value of an element and
	 * checks that it is less than the given value, for the TAF and generic modes.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public void verifynumericValuelessthan(String id, String value) {
		// Called before mode is read and before anything is appended.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify numeric value of " + id
						+ " is less than " + value;
				testStepDesc = "verify numeric value of " + id
						+ " is less than " + value;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append((newLine + "                     "));
				methodDefinition.append((newLine + " {"));
				// Declared before the try and given a value so the outer catch in the generated
				// code can put expected_value in its message. A local that might be unassigned
				// cannot be read inside a catch.
				methodDefinition
						.append((newLine + " double expected_value=0; "));
				methodDefinition.append((newLine + "try{"));
				methodDefinition
						.append((newLine + "   testStepName=\"verify numeric value of "
								+ id + " is less than " + value + "\";"));
				methodDefinition
						.append((newLine + "\ttestStepDesc=\"verify numeric value of "
								+ id + " is less than " + value + "\";"));
				testStepExpectedOutput = ("verify numeric value of " + id
						+ " is less than " + value + "performed");
				methodDefinition
						.append((newLine
								+ "   expected_value=util.processDoubleData(\""
								+ value + "\");\t"));
				testStepInput = "" + value;
				executionRemarks = ("verify numeric value of " + id
						+ " is less than " + value);
				failureReason = " ";
				testStepScreenShotLabel = ("verify numeric value of " + id
						+ " is less than " + value);
				methodDefinition.append((newLine + "\tMobileElement element;"));
				methodDefinition
						.append((newLine + "   boolean isElementFound = true ;"));
				methodDefinition.append((newLine + "\ttry {"));
				// id and value are pasted into quoted string literals without escaping. A double
				// quote or backslash in either would break the generated source.
				methodDefinition
						.append((newLine
								+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");"));
				// In TAF mode an unresolved identity is reported through assertStep with a false
				// result. It does not throw, so the else branch is simply skipped.
				methodDefinition.append((newLine + " if(identity == null){"));
				methodDefinition
						.append((newLine
								+ " testStepObservedOutput = \"I could not resolve"
								+ id + "\"; "));
				failureReason = ("I could not resolve " + id);
				methodDefinition
						.append((newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"));
				methodDefinition.append((newLine + " } else {"));
				methodDefinition
						.append((newLine
								+ "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);"));
				methodDefinition
						.append((newLine + "\tif(isElementFound){"));
				methodDefinition
						.append((newLine
								+ "     expected_value=util.processDoubleData(\""
								+ value + "\");\t"));
				methodDefinition
						.append((newLine
								+ "     String actual_value=null;  "));
				methodDefinition
						.append((newLine + "       try{ "));
				// The "value" attribute is tried first and any exception from it is ignored.
				// getText() is used only when that attribute comes back null.
				methodDefinition
						.append((newLine
								+ "            actual_value=element.getAttribute(\"value\");"));
				methodDefinition
						.append((newLine + "         }catch(Exception  e){ "));
				methodDefinition.append((newLine + "        }  "));
				methodDefinition.append((newLine + "       \t if(actual_value == null)"));
				methodDefinition.append((newLine + "\t\t  \t {"));
				methodDefinition.append((newLine + "      \t \tactual_value=element.getText();"));
				methodDefinition.append((newLine + "   \t  \t }"));
				// Text that is not numeric raises NumberFormatException and goes to the matching
				// catch. A null text raises NullPointerException and falls through to the generic
				// Exception catch.
				methodDefinition.append((newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);"));
				// The check is strict: actual 4.5 with value "5" passes, but actual 5 with value
				// "5" fails.
				methodDefinition
						.append((newLine + "\t\tif(double_value<expected_value) {"));
				methodDefinition
						.append((newLine
								+ " testStepObservedOutput =  \"Verification of whether numeric value of \" + id + \" is less than  \"+ value + \" succeeded\";"));
				methodDefinition
						.append((newLine
								+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);"));
				methodDefinition
						.append((newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\",\"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\",\"\", \""
								+ testStepScreenShotLabel
								+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\t\telse {"));
				methodDefinition
						.append((newLine
								+ " testStepObservedOutput =  \"Verification of whether numeric value of \" + id + \" is less than  \"+ value + \" failed\";"));
				methodDefinition
						.append((newLine
								+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);"));
				methodDefinition
						.append((newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\",\"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\",\"\", \""
								+ testStepScreenShotLabel
								+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\t   } "));
				methodDefinition.append(((newLine + "\t  }")));
				// The appended braces must stay balanced. This line closes the inner try. The
				// brace after its catch closes the try opened after expected_value, and the last
				// brace closes the block opened after the step comment. Moving any closing string
				// changes which try a catch belongs to.
				methodDefinition
						.append((newLine + "\t} catch(NumberFormatException e) {"));
				methodDefinition
						.append((newLine
								+ "testStepObservedOutput = \"Invalid numeric value \"+value; "));
				methodDefinition.append((newLine + " failureReason=\"NumberFormatException: \" + (e.getMessage());"));
				methodDefinition.append((newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);"));
				methodDefinition.append((newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "));
				methodDefinition.append((newLine + " isElementFound=false;"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\tcatch(Exception e) {"));
				methodDefinition
						.append((newLine
								+ " testStepObservedOutput = \" could not verify numeric value of \"+ id+\"is less than \"+ expected_value;"));
				methodDefinition.append((newLine + " failureReason=\"Exception: \" + (e.getMessage());"));
				methodDefinition.append((newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); "));
				methodDefinition.append((newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"));
				methodDefinition.append((newLine + "}"));
				methodDefinition.append((newLine + "}"));
				methodDefinition.append(((newLine + "\t\t\t")));
				// count advances only after the whole step text was appended, so the step numbers
				// written into the generated comments stay consecutive.
				count++;

			} catch (Exception e) {
				// Generation errors are only logged and not rethrown. The story keeps running and
				// count is not advanced for this step.
				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is less than $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify numeric value of " + id
						+ " is less than " + value;
				testStepDesc = "verify numeric value of " + id
						+ " is less than " + value;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append((newLine + "                     "));
				methodDefinition.append((newLine + " {"));
				methodDefinition
						.append((newLine + " double expected_value=0; "));
				methodDefinition.append((newLine + "try{"));
				methodDefinition.append((newLine + "\t\tMobileElement element;"));
				methodDefinition.append((newLine + "\t\ttry {"));
				methodDefinition
						.append((newLine
								+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");"));
				// assertNotNull and Assert.fail throw AssertionError, an Error rather than an
				// Exception. The generated catch blocks therefore never swallow these failures.
				methodDefinition
						.append((newLine
								+ "\t\tAssert.assertNotNull(identity,\"Could not resolve: "
								+ id + "\");"));
				methodDefinition
						.append((newLine
								+ "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);"));
				// Parsed after the element lookup, so a lookup exception leaves expected_value at
				// 0 in the failure message.
				methodDefinition
						.append((newLine
								+ "     expected_value=util.processDoubleData(\""
								+ value + "\");\t"));

                methodDefinition.append((newLine + "     String actual_value=null;  "));
                methodDefinition.append((newLine + "       try{ "));
                methodDefinition.append((newLine + "            actual_value=element.getAttribute(\"value\");"));
                methodDefinition.append((newLine + "         }catch(Exception  e){ "));
                methodDefinition.append((newLine + "        }  "));
                methodDefinition.append((newLine + "       \t if(actual_value == null)"));
                methodDefinition.append((newLine + "\t\t  \t {"));
                methodDefinition.append((newLine + "      \t \tactual_value=element.getText();"));
                methodDefinition.append((newLine + "   \t  \t }"));
                methodDefinition.append((newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);"));
				methodDefinition
						.append((newLine + "\t\tif(double_value<expected_value) {"));
				methodDefinition
						.append((newLine
								+ "\t\tReporter.log(\"verification of whether numeric value of "
								+ id
								+ " is lesser than \"+expected_value+\" succeeded \");"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\t\telse {"));
				methodDefinition
						.append((newLine
								+ "\t\tAssert.fail(\"verification of whether numeric value of "
								+ id
								+ " is lesser than \"+expected_value+\" failed \");"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition
						.append((newLine + "\t\tcatch(NumberFormatException e) {"));
				methodDefinition
						.append((newLine
								+ "     \tAssert.fail(\"Invalid numeric value \"+ expected_value +\" due to exception: \" + e.getMessage());"));
				methodDefinition.append((newLine + "\t\t}"));
				methodDefinition.append((newLine + "\t\t}"));
				// Catches lookup exceptions and the NullPointerException raised when parsing a
				// null element text.
				methodDefinition.append((newLine + "\tcatch(Exception e) {"));
				methodDefinition
						.append((newLine
								+ "     \tAssert.fail(\"I could not verify numeric value of "
								+ id
								+ " is lesser than \"+ expected_value +\" due to exception: \" + e.getMessage());"));
				methodDefinition.append((newLine + "}"));
				methodDefinition.append((newLine + "}"));
				methodDefinition.append(((newLine + "\t\t\t")));
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is less than $value "
						+ e.getMessage());
			}
		}
		// Runs for every mode, including a mode matching neither branch, where nothing is
		// appended.
		updateContext();
	}


	@Given("scroll to element $Location and $value")
	@When("scroll to element $Location and $value")
	@Then("scroll to element $Location and $value")
	public void scrolltoElement(String Location,String Value) {
		getContext();
		// mode must not be null. Any value other than the two handled ones appends nothing and
		// leaves count unchanged, but updateContext still runs.
		if(mode.equals("TAF-MODE")) {
			try {
				// These Java-side fields are read while the text is built and are baked into the
				// generated assertStep calls as literals. Location and Value are placed inside
				// generated string literals without escaping, so a double quote or backslash in
				// either stops the generated source from compiling.
				testStepName="scroll to element "+Location+" and "+Value;
				testStepDesc="scroll to element "+Location+" and "+Value;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"scroll to element "+Location + " \" ;   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"scroll to element "+Location+ "\" ;");
				methodDefinition.append(newLine+"   String elementval = util.processStringData(\""+Value+"\")"+";");
				testStepInput=Location+"";
				testStepExpectedOutput="scroll to element "+Location + " performed ";
				executionRemarks="scroll to element "+Location;
				failureReason=" ";
				testStepScreenShotLabel="scroll to element";
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\tMobileElement element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\tvalue=elementval;");
				// This inner try makes a NoSuchElementException from findElement report "could not
				// find" and clear isElementFound. Any other exception reaches the outer catch and
				// reports "could not scroll".
				methodDefinition.append(newLine+"try {");
				
				methodDefinition.append(newLine+"\t Identity identity = util.getIdentity("+"\""+Location+"\""+");");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve \" + id;");
	               // This must be set before the next append builds its assertStep call. The value
	               // also carries into both catch-block reports built below.
	               failureReason ="I could not resolve "+Location;
	               methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");");		
	               methodDefinition.append(newLine+"\t\t  } else {");
	               methodDefinition.append(newLine+"\t\tif(isElementFound){");
	               // The scroll matches on-screen text equal to the generated variable value, not
	               // the resolved identity. The triple backslashes become \" in the generated
	               // source, so the UiAutomator expression gets a quoted text argument.
	               methodDefinition.append(newLine+"\t\t\telement = (MobileElement) driver.findElement(MobileBy.AndroidUIAutomator(\"new UiScrollable(new UiSelector()).scrollIntoView(new UiSelector().text(\\\"\"+value+\"\\\"));\"));");
	               methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I scrolled to element "+Location+"\";");
	               methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	               // The success report passes true and an empty failure reason; every other
	               // report here passes false.
	               methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+"); ");
	               methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"}catch(NoSuchElementException e) {");  
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+""); 
				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not scroll to element "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");");			
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t");
				// count advances only after the whole step has been appended. If an exception is
				// thrown partway, the partial text stays in methodDefinition and the next step
				// reuses this number.
				count++;
			} catch(Exception e) {
				// Build errors are only logged and not rethrown, so the scenario carries on to the
				// next step.
				log.error("Exception occured while constructing keyword phrase:scroll to element $Location "+e.getMessage());
			}
		
		}else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName="scroll to element "+Location;
				testStepDesc="scroll to element "+Location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tMobileElement element=null;");
                 methodDefinition.append(newLine+"try {");
                 methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity("+"\""+Location+"\""+");");
                 
                 // A failed TestNG assertion throws AssertionError, which is an Error. Neither
                 // generated catch below intercepts it, so an unresolved identity fails the test
                 // with this message.
                 methodDefinition.append(newLine+"  \tAssert.assertNotNull(identity,\"Could not resolve"+Location+"\");");
                 // GENERIC-MODE scrolls by identifier through driver.scrollTo. Value is not used
                 // in this mode.
                 methodDefinition.append(newLine+"\t\tdriver.scrollTo(identity.Identifier);");
                 methodDefinition.append(newLine+"\t\tReporter.log(\"I scrolled to element "+Location+"\");");
                 methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"catch(NoSuchElementException e) {");
   				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element "+Location+" due to exception: \" + e.getMessage());");
   				methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"catch(Exception e) {");
   				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to element "+Location+" due to exception: \" + e.getMessage());");
   				methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"\t\t\t\t");
				count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase:scroll to element $Location "+e.getMessage());
			}
		
		}
		updateContext();
	}
	
	/**
	 * Builds a lock-state check. The check itself runs only when the generated code's driver is an
	 * AndroidDriver.
	 */
	@Given("verify device is locked")
	@When("verify device is locked")
	@Then("verify device is locked")
	public void verifyDeviceLock() {
		getContext();
		if(mode.equals("TAF-MODE")) {
			try {
				testStepName="verify device is locked";
				testStepDesc="verify device is locked";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
                // isLocked is called on a cast to AndroidDriver, so the instanceof guard must come
                // first. Without it, other drivers would throw ClassCastException into the generic
                // catch.
                methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
              	methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+"   testStepName=\"verify device is locked \";                   ");
                methodDefinition.append(newLine+"\ttestStepDesc=\"verify device is locked "+ "\" ;"); 
                testStepExpectedOutput="device should be locked ";
                testStepInput="";
                
                executionRemarks="verify device is locked ";
                failureReason=" ";
                testStepScreenShotLabel="verify device is locked" ;
                methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine+"\tMobileElement element=null;");
                methodDefinition.append(newLine+"\t\tboolean status=((AndroidDriver)driver).isLocked();");
                methodDefinition.append(newLine+"\t\tif(status==true) {");
         		methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I verified that device is locked \";");
        		methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+"); ");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"\t\telse { ");
                methodDefinition.append(newLine+"            testStepObservedOutput=\"Device is not locked \";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");\t\t");
				methodDefinition.append(newLine+"}");
			
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"catch(Exception e) {");
                methodDefinition.append(newLine+" \ttestStepObservedOutput = \"I could not verify that device is locked or not due to exception: \" + e.getMessage();");
                methodDefinition.append(newLine+" \tfailureReason="+"\"Exception: \" + e.getMessage()"+";");
                methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+" \tConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");");		
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
                // In TAF-MODE a driver that is not Android is recorded as a pass with "Not
                // applicable". GENERIC-MODE fails the same case.
                methodDefinition.append(newLine+" else { ");
                methodDefinition.append(newLine+"            testStepObservedOutput=\"Not applicable for this platform\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");\t\t");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" \t\t\t\t");
				count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify device is locked "+e.getMessage());
			}
		
		}else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName="verify device is locked";
				testStepDesc="verify device is locked";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
               methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
             	methodDefinition.append(newLine+"try{");
               methodDefinition.append(newLine+"\t\tMobileElement element=null;");
               methodDefinition.append(newLine+"\t\tboolean status=((AndroidDriver)driver).isLocked();");
               methodDefinition.append(newLine+"\t\tif(status==true) {");
        		methodDefinition.append(newLine+"\t\tReporter.log(\"I verified that device is locked \");");
               methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+"\t\telse { ");
			
               // The AssertionError from Assert.fail passes through the catch(Exception) below. An
               // unlocked device therefore reports "Device is not locked", not the "could not
               // verify" text.
               methodDefinition.append(newLine+"\t\tAssert.fail(\"Device is not locked \");");
              
               methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+"catch(Exception e) {");
               
             methodDefinition.append(newLine+"     Assert.fail(\"I could not verify that device is locked or not due to exception: \" + e.getMessage());");
			
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+" else { ");
	           // In GENERIC-MODE a driver that is not Android fails the test, unlike TAF-MODE.
	           methodDefinition.append(newLine+"\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" \t\t\t\t");
				// As in the other steps, count only advances once the full text has been appended
				// without error.
				count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify device is locked "+e.getMessage());
			}
		}
		updateContext();
	}

	
	//###################################################//
		//######### Mobile keywords ############//
	//###################################################//
	

	@Given ("lock device")
	@When ("lock device")
	@Then ("lock device")
	public void lockDevice(){

		//Setting all context variables to the ATSGKeywords object.
		getContext();
		
		// Any mode other than TAF-MODE or GENERIC-MODE appends nothing and leaves count unchanged,
		// but updateContext() still runs.
		if(mode.equals("TAF-MODE")){
			
			try{

				testStepName = "lock device";			
				testStepDesc = "lock device";
								
				// The step number comes from count, so with count 3 the generated line reads "//3.
				// Test step - lock device".
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  "); //irrespective of the mode, check if the driver is android.
				// Braces opened here and on the line above must match the closings appended
				// further down, because the output is compiled as one method body.
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"Lock device\";                   "); //Mapping to logical step name
				methodDefinition.append(newLine+"	testStepDesc=\"Lock device \" ;");//Mapping to logical step description.
							
				//for snapshot report
				testStepExpectedOutput = "Lock device performed ";
				// These fields are read while the text below is being built, so they must be set
				// before the assertStep lines. Their current values become fixed string literals
				// in the generated code.
				testStepInput = "";
				executionRemarks = "Lock device ";
				failureReason = " ";
				testStepScreenShotLabel = "Lock device";
			
				// The start time is set in the generated code before the lock call, so the
				// reported duration covers the action and the screenshot.
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"		((AndroidDriver)driver).lockDevice();");							
				methodDefinition.append(newLine+"			testStepObservedOutput = \"I locked the device \";");
				methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");				
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");//Status, failureReason, screenShotPAth 																					
								
				methodDefinition.append(newLine+"}");
					
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+" 	testStepObservedOutput = \"I could not lock the device due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");	
				// This closes the AndroidDriver check opened above; the else branch below attaches
				// to it.
				methodDefinition.append(newLine+"}");
					
				// In TAF-MODE a non-Android driver is reported with status true and "Not
				// applicable". GENERIC-MODE instead fails the test for the same case.
				methodDefinition.append(newLine+" else { ");	//To handle exception:non-android driver
				methodDefinition.append(newLine +"            testStepObservedOutput=\"Not applicable for this platform\";");		
				methodDefinition.append(newLine +"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine +"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +" }  ");				
				methodDefinition.append(newLine+"			");
									
				// count advances only when every append succeeded. If an append throws, the text
				// already appended stays in methodDefinition.
				count++;
			}		
			catch (Exception e) {
				// The error is logged and not rethrown, so updateContext() still runs.
				log.error("Exception occured while constructing keyword phrase:lock device "+e.getMessage());
			}	
		}
		else if (mode.equals("GENERIC-MODE")){			
			try{
					
				testStepName = "lock device";			
				testStepDesc = "lock device";
										
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  "); //irrespective of the mode, check if the driver is android.
				methodDefinition.append(newLine+"try{");		
				methodDefinition.append(newLine+"		MobileElement element;");
				methodDefinition.append(newLine+"		((AndroidDriver)driver).lockDevice();");							
				methodDefinition.append(newLine+"		Reporter.log(\"I locked the device \");");
										
				methodDefinition.append(newLine+"}");
					
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not lock the device due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");	
				methodDefinition.append(newLine+"}");
					
				methodDefinition.append(newLine+" else { ");	//To handle exception:non-android driver
				// Assert.fail throws an AssertionError, which is not an Exception, so a
				// non-Android driver fails the generated test.
				methodDefinition.append(newLine + "		Assert.fail(\"Not applicable for this platform\");");			
				methodDefinition.append(newLine +" }  ");				
				methodDefinition.append(newLine+"			");
										
				count++;
			}				
			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:lock device "+e.getMessage());
			}				
		}
		
		//Updating context
		updateContext();
	}
	
	@Given ("verify element $element is enabled")
	@When ("verify element $element is enabled")
	@Then ("verify element $element is enabled")
	public void isEnabled(String element){

		//Setting all context variables to the ATSGKeywords object.
		getContext();
		
		if(mode.equals("TAF-MODE")){
			
			try{

				testStepName = "verify element "+element+" is enabled";	
				testStepDesc = "verify element "+element+" is enabled";
									
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				// This bare block keeps the generated local variables scoped to this step, so the
				// same step can appear more than once in one method. It is closed by the last
				// brace appended before count++.
				methodDefinition.append(newLine+"  {       ");
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"verify element "+element+" is enabled \";"); //Mapping to logical step name
				methodDefinition.append(newLine+"	testStepDesc=\"verify element "+element+" is enabled \" ;");//Mapping to logical step description.
								
				//for snapshot report
				testStepExpectedOutput = "verify element "+element+" is enabled performed ";
				// The input is the element name with a leading space; "loginBtn" gives "
				// loginBtn".
				testStepInput = " "+element;
				executionRemarks = "verify element "+element+" is enabled ";
				failureReason = " ";
				testStepScreenShotLabel = "verify element "+element+" is enabled";
				
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+" 	MobileElement source_element=null; ");				
				methodDefinition.append(newLine+" try{                    ");
				// element is placed verbatim inside string literals of the generated code, so it
				// must not contain a double quote or backslash.
				methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\"" + element + "\");");
				methodDefinition.append(newLine+"		if(identity == null){ ");
				methodDefinition.append(newLine+" 		testStepObservedOutput = \"I could not resolve \" + element;");
				// failureReason is fixed into the assertStep text on the next line, so it must be
				// assigned before that append.
				failureReason = "I could not resolve "+element;
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"		  } else {");
				methodDefinition.append(newLine+"		if(isElementFound){");
				methodDefinition.append(newLine+"			source_element = util.findElement(identity.IdentifierType, identity.Identifier);");
				// The null check comes first, so an element that is not found counts as not
				// enabled and never throws here.
				methodDefinition.append(newLine+"			boolean isElementenabled = ((source_element != null) && source_element.isEnabled());");
				methodDefinition.append(newLine+"			if(isElementenabled) {");
				methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of element "+element+" is enabled succeeded \";");
				methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");				
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");//Status, failureReason, screenShotPAth 									
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		else{");
				methodDefinition.append(newLine +"            testStepObservedOutput=\"I could not check visibility of element "+element+"\";	");
				methodDefinition.append(newLine +"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine +"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine +"	 }");
				// Closes the branch taken when the identity is resolved; the braces that follow
				// close the inner try and then the outer try.
				methodDefinition.append(newLine+" }");	//Closes the branch taken when the identity is resolved.
				// NoSuchElementException is handled by the inner try, so the outer catch below
				// only sees other exceptions.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine +" 	testStepObservedOutput = \"I could not find element "+element+"\";");
				methodDefinition.append(newLine +" 	failureReason=\"NoSuchElementException: \" +(e.getMessage());");
				methodDefinition.append(newLine +" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"   isElementFound=false;");
				methodDefinition.append(newLine+" }");		
				methodDefinition.append(newLine+"}");

				methodDefinition.append(newLine+" catch(Exception e){");
				methodDefinition.append(newLine +"	       testStepObservedOutput = \"I could not verify element "+element+" is enabled \";");			
				methodDefinition.append(newLine +"	       failureReason=\"Exception : \" + e.getMessage();");
				methodDefinition.append(newLine +"	       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"}"); 	
				methodDefinition.append(newLine+"}");		
				methodDefinition.append(newLine+"				");
						
				count++;
			}		
			catch (Exception e) {
				// "$element" here is literal text in the log message, not the element name.
				log.error("Exception occured while constructing keyword phrase:verify element $element is enabled "+e.getMessage());
			}	
		}
		else if (mode.equals("GENERIC-MODE")){			
			try{
	
				testStepName = "verify element "+element+" is enabled";		
				testStepDesc = "verify element "+element+" is enabled";
										
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");				
				methodDefinition.append(newLine+"try{");											
				
				methodDefinition.append(newLine+" 		MobileElement source_element=null; ");
				methodDefinition.append(newLine+"			Identity identity = util.getIdentity(\"" + element + "\");");
				// A null identity fails here with an AssertionError. The catch(Exception) below
				// does not catch it, so its own message reaches the test report.
				methodDefinition.append(newLine+"			Assert.assertNotNull(identity,\"Could not resolve: " + element + "\");");
				methodDefinition.append(newLine+"			source_element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"			boolean isElementenabled = ((source_element != null) && source_element.isEnabled());");
				methodDefinition.append(newLine+"			if(isElementenabled) {");
				methodDefinition.append(newLine+"			Reporter.log(\"verification of element "+element+" is enabled succeeded \");");			
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		else{");
				// Like the assertion above, this AssertionError bypasses the catch(Exception)
				// below.
				methodDefinition.append(newLine+"			Assert.fail(\"verification of element "+element+" is enabled failed \");");
				methodDefinition.append(newLine+"}");	
				methodDefinition.append(newLine+"}");

				// This catch only wraps exceptions from resolving or finding the element, or from
				// isEnabled(), into a failure message.
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine +"     	Assert.fail(\"I could not verify element "+element+" is enabled due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}"); 
				methodDefinition.append(newLine+"				");
						
				count++;
			}				
			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify element $element is enabled "+e.getMessage());
			}				
		}
	
		//Updating context
		updateContext();
	}


	/*
	 * This JBheave keyword will verify selected specified UI component
	 */
	 @Given("verify element $location is selected")
	    @When("verify element $location is selected")
	    @Then("verify element $location is selected")
	 public void isSelected(String location) {
		// Paired with updateContext at the end of the method, which runs on every path, even when
		// no mode matches and nothing is appended.
		getContext();
		 // Only GENERIC-MODE emits code for this step; TAF-MODE and any other mode append nothing
		 // and leave count unchanged.
		 if (!mode.equals("TAF-MODE")) {
				if (mode.equals("GENERIC-MODE")) { 
				try {

					// location is pasted as is into string literals of the generated code, so it
					// must hold no double quote or backslash for that code to compile.
					testStepName = "verify element " + location + " is selected " ;
					testStepDesc = "verify element " + location + " is selected " ;



					methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine + " \tMobileElement source_element=null; ");
					methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+location+"\");");
					methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + location + "\");");
					methodDefinition.append(newLine + "\t\tsource_element = util.findElement(identity.IdentifierType, identity.Identifier);");
					// A null element makes this false, so the generated step fails through
					// Assert.fail rather than with a NullPointerException.
					methodDefinition.append(newLine + "\t\tboolean isElementenabled = ((source_element != null) && source_element.isSelected());");
					methodDefinition.append(newLine + "\t\tif(isElementenabled) {");
					methodDefinition.append(newLine + "\t\tReporter.log(\"verification of element "+location+" is selected succeeded \");");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\telse{");
					// Assert.fail throws AssertionError, which is an Error and not an Exception,
					// so the generated catch(Exception) below does not catch it and this message
					// is the one reported.
					methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of element "+location+" is selected failed  \");");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "catch(Exception e){");
					methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+location+" due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\t\t\t" );
					

					// The step comment above carries the value before this increment; a step whose
					// generation throws leaves count unchanged.
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:verify element $location is selected "+e.getMessage());
				}
			}}
				updateContext();
		} 
	
	
	
	/*
	 * This JBheave keyword will verify displayed specified UI component
	 */

	@Given("verify element $element is displayed")
	@When("verify element $element is displayed")
	@Then("verify element $element is displayed")
	
	
	public void isDisplayed(String element) {
		getContext();
		// TAF-MODE reports through ConsoleWriter.assertStep, GENERIC-MODE through TestNG Reporter
		// and Assert; any other mode appends nothing.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify element "+ element +" is displayed";
				testStepDesc = "verify element "+ element +" is displayed";
				methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + " try{                    ");
				methodDefinition.append(newLine + "testStepName=\"Verify element "+ element +" is displayed\";     ");
				methodDefinition.append(newLine + "testStepDesc=\"Verify element "+ element +" is displayed\";             ");
				// These values are written into the generated assertStep calls as literals while
				// the text is built, so each must be set before the append that uses it.
				testStepInput = "" + element ;
				testStepExpectedOutput = "Verification of element "+ element +" is displayed ";
				executionRemarks = "Element"+ element +" is displayed";
				failureReason = "";
				testStepScreenShotLabel="Element is displayed ";
				methodDefinition.append(newLine+"MobileElement source_element = null;");
				methodDefinition.append(newLine+"boolean isElementFound = true ;");
				methodDefinition.append(newLine+" try{                    ");
				methodDefinition.append(newLine + "\tid=\""+element+"\";");
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + " \tif(identity == null){");
				methodDefinition.append(newLine + " \t\ttestStepObservedOutput = \"I could not resolve "+element+" \"; ");
				// Must be set before the next append, which embeds its current value.
				failureReason = "I could not resolve "+element;
				methodDefinition.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t} else {");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + " \t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + " \t\tboolean isElementenabled = ((source_element != null) && source_element.isDisplayed()); ");
				methodDefinition.append(newLine + " if(isElementenabled){");
				methodDefinition.append(newLine + "\t\t testStepObservedOutput= \"Verification of element " + element +" is displayed. Success\";" );
				// The screenshot is taken before assertStep so that the path passed in belongs to
				// this step.
				methodDefinition.append(newLine + " \t \t testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);" );
				methodDefinition.append(newLine + " \t     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " \t\t} ");
				methodDefinition.append(newLine + " \t  } ");
				methodDefinition.append(newLine + "  } ");
				// NoSuchElementException from findElement is reported here without a new
				// screenshot; any other exception goes to the outer catch, which captures one.
				methodDefinition.append(newLine + "}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine + " \ttestStepObservedOutput = \"I could not find element " +element +"\";");
				methodDefinition.append(newLine + " \tfailureReason=\"NoSuchElementException: \" +(e.getMessage());");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e) {");
				methodDefinition.append(newLine + " \te.printStackTrace();");
				methodDefinition.append(newLine + " \ttestStepObservedOutput = \"I could not verify element "+element+" is displayed\";");
				methodDefinition.append(newLine + " \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);                    ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				
				
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify element $location is displayed "
						+ e.getMessage());
			}
		} else {
			if (mode.equals("GENERIC-MODE")) { 
			
					try {


						testStepName = "verify element "+ element +" is displayed ";
						testStepDesc = "verify element "+ element +" is displayed ";
						methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "\t\tMobileElement source_element=null; ");
						methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+element+"\");");
						methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + element + "\");");
						methodDefinition.append(newLine + "\t\tsource_element = util.findElement(identity.IdentifierType, identity.Identifier);");
						methodDefinition.append(newLine + "\t\tboolean isElementenabled = ((source_element != null) && source_element.isDisplayed());");
						methodDefinition.append(newLine + "\t\tif(isElementenabled) {");
						methodDefinition.append(newLine + "\t\tReporter.log(\"verification of element "+element+" is displayed succeeded  \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "else{");
						methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of element "+element+" is displayed failed  \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e){");
						methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+element+" due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t" );
						

						count++;

					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase:verify element $location is displayed "+e.getMessage());
					}
					}



					
			}
			updateContext();
			} 
	
	
	
	/*
	 * This JBheave keyword will click selected specified UI component
	 */
	 @Given("set checked radiobutton $Location")
	    @When("set checked radiobutton $Location")
	    @Then("set checked radiobutton $Location")

	public void selectRadioButton(String Location) {
		getContext();
		 // Same mode rule as isSelected: only GENERIC-MODE appends code.
		 if (!mode.equals("TAF-MODE")) {
				if (mode.equals("GENERIC-MODE")) { 
						try {

							testStepName = "set checked radiobutton " + Location ;
							testStepDesc = "set checked radiobutton " + Location ;


							methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
							methodDefinition.append(newLine + "                     ");
							methodDefinition.append(newLine + "try{");
							methodDefinition.append(newLine + "\t\tMobileElement element=null;");
							methodDefinition.append(newLine + "\t\ttry{");
							methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+Location+"\");");
							methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + Location + "\");");
							methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
							// If findElement returns null, the NullPointerException raised here
							// skips the NoSuchElementException catch and is reported by the outer
							// catch, with the location in the message.
							methodDefinition.append(newLine + "\t\telement.click();");
							methodDefinition.append(newLine + "\t\t}");
							methodDefinition.append(newLine + "\t\tcatch(NoSuchElementException e) {");
							// The AssertionError from Assert.fail passes the outer
							// catch(Exception), so Reporter.log runs only after a successful
							// click.
							methodDefinition.append(newLine + "     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
							methodDefinition.append(newLine + "\t\t}");
							methodDefinition.append(newLine + "\t\tReporter.log(\"I checked radio button \");");
							methodDefinition.append(newLine + "}");
							methodDefinition.append(newLine + "catch(Exception e) {");
							methodDefinition.append(newLine + "     Assert.fail(\"I could not check radio button "+Location+" due to exception: \" + e.getMessage());");
							methodDefinition.append(newLine + "}");
							methodDefinition.append(newLine + "\t\t\t" );
							
							

							count++;

						} catch (Exception e) {
							log.error("Exception occured while constructing keyword phrase:set checked radiobutton $Location "+e.getMessage());
					}
				}
			}
		updateContext();
	    }

	
	/**
	 * Keyword that records a checked-checkbox step: it appends the generated test-step
	 * code for the TAF and generic modes and updates the shared step state.
	 */
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public void selectCheckBox(String Location){
		
		// Loads the shared step state first, because mode, count and methodDefinition are read
		// below; updateContext at the end writes it back.
		getContext();
	if(mode.equals("TAF-MODE")){	
		try{
	
			testStepName= "set checked checkbox "+Location;
			testStepDesc= "set checked checkbox "+Location;
			// With count 3 and Location "loginBox" this emits "//3. Test step - set checked
			// checkbox loginBox".
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);//test step name
			methodDefinition.append(newLine+"  {                   ");
			methodDefinition.append(newLine+"try{");
			// Location is spliced as-is into generated Java string literals here and below, so it
			// must not contain a double quote or backslash for the generated script to compile.
			methodDefinition.append(newLine+"   testStepName=\"set checked checkbox "+Location+" \";     ");
			methodDefinition.append(newLine+"\ttestStepDesc=\"set checked checkbox "+Location+" \" ;");
			testStepExpectedOutput="set checked checkbox "+Location+"performed ";
			testStepInput=new StringBuilder().append(Location).toString();
			
			executionRemarks="set checked checkbox "+Location+" ";
			failureReason = " ";
			testStepScreenShotLabel = "set checked checkbox "+Location+" ";
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");		
			methodDefinition.append(newLine+"\tMobileElement element=null;");
			methodDefinition.append(newLine+"   boolean isElementFound = true ;");
			methodDefinition.append(newLine+"\ttry{");
			methodDefinition.append(newLine+"\tIdentity identity = util.getIdentity(\""+Location+"\");");
			methodDefinition.append(newLine+"\t  if(identity==null){");
			methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"Could not resolve: "+Location+"\";");
			// Set at generation time so the value is baked into the unresolved-identity report
			// below; the success report passes an empty literal instead.
			failureReason = "Could not resolve: "+Location;
			methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"\t\t  } else {");
			methodDefinition.append(newLine+"\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"\t\tif(isElementFound){");
			methodDefinition.append(newLine+"\t\telement.click();");
			methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I checked checkbox "+Location+"\";");
			methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"\t      }");
			methodDefinition.append(newLine+"\t     }");
			// The inner catch reports a missing element separately; any other exception from the
			// step falls through to the outer catch below.
			methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e) {");
			methodDefinition.append(newLine+"         \t\ttestStepObservedOutput =\"I could not find element due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"       \t\tfailureReason=\"Exception: \" + e.getMessage();\t\t");
			methodDefinition.append(newLine+"        \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
			methodDefinition.append(newLine+"        \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
			methodDefinition.append(newLine+"        \t\tisElementFound=false;");
			methodDefinition.append(newLine+"\t\t}");
			methodDefinition.append(newLine+"     }catch(Exception e) {");
			methodDefinition.append(newLine+"  \t\t\t\ttestStepObservedOutput = \"I could not check checkbox "+Location+" due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"   \t\t\tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"   \t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"      }");
			methodDefinition.append(newLine+"\t}\t\t");
			// count advances only when every append succeeded; if an append throws, the partial
			// text stays in methodDefinition and the next step reuses this number.
			count++;
		}catch(Exception e)
		{
			// Failures here are only logged, so a bad step leaves no error in the generated
			// script.
			log.error("Exception occured while constructing keyword phrase:set checked checkbox $Location "+e.getMessage());
		}
	}else if(mode.equals("GENERIC-MODE")){
		try{
				testStepName= "set checked checkbox "+Location;
				testStepDesc= "set checked checkbox "+Location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);//test step name
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tMobileElement element=null;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+Location+"\");");
				// TestNG assertions throw AssertionError, an Error rather than an Exception, so a
				// failed assertion passes both generated catch blocks and fails the test directly.
				methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+Location+"\");");
				methodDefinition.append(newLine+"\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\telement.click();");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				// Reached only when resolving and clicking threw nothing, since a caught
				// NoSuchElementException ends in Assert.fail.
				methodDefinition.append(newLine+"\t\tReporter.log(\"I checked checkbox \");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not check checkbox "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
		}catch(Exception e)
		{
			log.error("Exception occured while constructing keyword phrase:set checked checkbox $Location "+e.getMessage());
		}
	}
	// Runs for every mode, including after a logged exception, so shared state changed before the
	// failure is still saved.
	updateContext();
	}


	@Given("tap on switch button $Location")
	@When("tap on switch button $Location")
	@Then("tap on switch button $Location")
	public void tapswitchbutton(String Location) {
		// Every path ends in updateContext, even in a mode that appends nothing. Keep these two
		// calls paired.
		getContext();
		// Only TAF-MODE and GENERIC-MODE produce code. Any other mode appends nothing and leaves
		// count unchanged.
		if(mode.equals("TAF-MODE")){

			try{
				testStepName="tap on switch button "+Location;
				testStepDesc="tap on switch button "+Location;

				// The step comment carries count before it is incremented. With count 3, this
				// writes "//3. Test step - tap on switch button X" and count becomes 4.
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"tap on switch button "+Location+"\";    ");
				methodDefinition.append(newLine+"	testStepDesc=\"tap on switch button "+Location+"\"  ;");

				testStepExpectedOutput="tap on switch button "+Location+" performed ";

				// String concatenation turns a null Location into the text "null" instead of
				// throwing.
				testStepInput=""+Location+"";

				executionRemarks = "tap on switch button "+Location;	
				failureReason=" ";	
				testStepScreenShotLabel = "tap on switch button "+Location;

				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				// element and isElementFound are declared outside the inner try so the code after
				// its catch can still use them.
				methodDefinition.append(newLine+"	MobileElement  element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;" );
				methodDefinition.append(newLine+"	try{ ");
				methodDefinition.append(newLine+" Identity identity = util.getIdentity(\"" + Location + "\");");
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput = \"I could not resolve \" + element; ");
				// This must be set before the next line, because its current value is written as a
				// literal into the generated assertStep call.
				failureReason = "I could not resolve " + Location + "";
				methodDefinition.append(newLine+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+" } else {");
				methodDefinition.append(newLine+ "		if(isElementFound){");
				methodDefinition.append(newLine+ "		element =  (MobileElement) util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		element.tap(1, 1);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"		}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"Could not find element "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"		}");

				methodDefinition.append(newLine+"			testStepObservedOutput = \"I tapped on switch button "+Location+"\";");
				methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				// In the generated success report, the pass flag is true and failureReason is an
				// empty literal.
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");

				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not tap on switch button "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"				");
				// count moves on only after the whole block is appended. If an exception is thrown
				// midway, the text already appended stays, but the next step reuses this number.
				count=count+1;	
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:tap on switch button $Location "+e.getMessage());
			}


		}else if(mode.equals("GENERIC-MODE")){

			try{
				testStepName="tap on switch button "+Location;
				testStepDesc="tap on switch button "+Location;

				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"		MobileElement  element=null;");
				methodDefinition.append(newLine+"		try{ ");
				methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\"" + Location + "\");");
				// TestNG's Assert.fail and assertNotNull throw AssertionError, which is not an
				// Exception, so the generated outer catch(Exception) does not swallow these
				// failures. The assertion also stops a missing identity before its fields are
				// read.
				methodDefinition.append(newLine+"		Assert.assertNotNull(identity,\"Could not resolve: " + Location + "\");");
				methodDefinition.append(newLine+"		element =  (MobileElement) util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		element.tap(1, 1);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"Could not find element "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		Reporter.log(\"I tapped on switch button "+Location+"\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not tap on switch button "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"				");

				count=count+1;	
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:tap on switch button $Location "+e.getMessage());
			}



		}
		// This runs after either branch, including after a logged generation failure.
		updateContext();
	}

	@Given("coordinate tap $x $y")
	@When("coordinate tap $x $y")
	@Then("coordinate tap $x $y")
	public void coordinateTap(String x,String y) {
		getContext();

		// This phrase produces no code in TAF-MODE. Only GENERIC-MODE emits the touch action.
		if(mode.equals("TAF-MODE")){



		}else if(!mode.equals("TAF-MODE")){
			if(mode.equals("GENERIC-MODE")){

				try{
					testStepName="coordinate tap "+x+" "+y;
					testStepDesc="coordinate tap "+x+" "+y;

					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                     ");
					// The extra braces scope newxvalue1 and newyvalue1 to this step, so the same
					// names can be declared again when the phrase is used twice in one generated
					// method.
					methodDefinition.append(newLine+"{");
					// Both are declared outside the try and set to 0 so the catch message can read
					// them. For example, if processIntData throws on x, the failure reports x and
					// y as 0.
					methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0; ");
					
					methodDefinition.append(newLine+"try{");
					methodDefinition.append(newLine+"		 newxvalue1= util.processIntData(\""+x+"\");");
					methodDefinition.append(newLine+"		 newyvalue1= util.processIntData(\""+y+"\");");
					methodDefinition.append(newLine+"		MobileElement  element=null; ");
					methodDefinition.append(newLine+"		try {");
					methodDefinition.append(newLine+"		TouchAction a2 = new TouchAction(driver);");
					methodDefinition.append(newLine+"		a2.tap(newxvalue1, newyvalue1).perform();");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"		catch(NoSuchElementException e) {");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"		Reporter.log(\"I tapped on x \"+newxvalue1+\" and y \"+ newyvalue1 +\"coordinate\");");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"		catch(Exception e) {");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not tap on x coordinate\"+ newxvalue1 +\" and y coordinate \" + newyvalue1 +\" due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"					");
					count=count+1;	
				}catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:coordinate tap $x $y "+e.getMessage());
				}


			}
		}
		updateContext();
	}
	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public void SelectList(String Llist) {
		getContext();

		// This phrase produces no code in TAF-MODE.
		if(mode.equals("TAF-MODE")){



		}else if(!mode.equals("TAF-MODE")){
			if(mode.equals("GENERIC-MODE")){

				try{
					testStepName="select list "+Llist;
					testStepDesc="select list "+Llist;

					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                     ");
					methodDefinition.append(newLine+"try{");
					methodDefinition.append(newLine+"		MobileElement listButton;	");
					methodDefinition.append(newLine+"		try{");
					methodDefinition.append(newLine+ "		Identity identity = util.getIdentity(\"" + Llist + "\");");
					methodDefinition.append(newLine+ "		Assert.assertNotNull(identity,\"Could not resolve: " + Llist + "\");");
					methodDefinition.append(newLine+ "		listButton =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine+"		Select list=new Select(listButton);");
					methodDefinition.append(newLine+"		action = new Actions(driver);");
					methodDefinition.append(newLine+"		action = action.moveToElement(listButton).click();");
					methodDefinition.append(newLine+"		action.build().perform();");
					methodDefinition.append(newLine+"		Thread.sleep(2000);");
					methodDefinition.append(newLine+"		Reporter.log(\"I selected the list "+Llist+"\");");
					methodDefinition.append(newLine+"		}");
					methodDefinition.append(newLine+"		catch(NoSuchElementException e){");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not find list "+Llist+"\" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"catch(Exception e) {");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not select list "+Llist+"\" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"				");
					count=count+1;	
				}catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:select list $id "+e.getMessage());
				}


			}
		}
		updateContext();
	}

@Given(value="select element $Location")
	@When(value="select element $Location")
	@Then(value="select element $Location")
	public void selectElement(String Location) {
		// getContext runs before mode and the builder fields are read. updateContext at the end
		// runs on every path, including TAF-MODE and after a caught exception.
		getContext();
		if (mode.equals("TAF-MODE")) {

		} else if (mode.equals("GENERIC-MODE")) {
    try {
			  testStepName = new StringBuilder().append("select element").append(" ").append(Location).toString();
			testStepDesc = new StringBuilder().append("select element").append(" ").append(Location).toString();

			methodDefinition.append(new StringBuilder().append(newLine).append("//")
					.append(count).append(". Test step - ").append(testStepName).toString());
			methodDefinition
					.append(new StringBuilder().append(newLine).append("                     ").toString());
			methodDefinition
					.append(new StringBuilder().append(newLine).append("try{").toString());
 methodDefinition
					.append(new StringBuilder().append(newLine).append("\t\tMobileElement Element;\t").toString());
methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\ttry{").toString());
// Location is written verbatim inside string literals of the generated code. A double quote or
// backslash in it changes the generated source.
			methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tIdentity identity = util.getIdentity(\"")
							.append(Location)
							.append("\");")
							.toString());
			// The generated test fails with "Could not resolve: <Location>" before findElement
			// would read fields of a null identity.
			methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tAssert.assertNotNull(identity,\"Could not resolve: ")
					        .append(Location)					
							.append("\");")
							.toString());
			
			methodDefinition
							.append(new StringBuilder().append(newLine).append("\t\tElement =  util.findElement(identity.IdentifierType, identity.Identifier);").toString());
 	methodDefinition
				.append(new StringBuilder().append(newLine).append("\t\taction = new Actions(driver);").toString());
		methodDefinition
				.append(new StringBuilder().append(newLine).append("\t\taction = action.moveToElement(Element).click();").toString());

			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\taction.build().perform();").toString());
		// The generated test pauses 2000 ms after the click before logging success.
		methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\tThread.sleep(2000);").toString());
			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\tReporter.log(\"I selected the element ").append(Location).append("\");").toString());
			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\t}").toString());
			
			methodDefinition
					.append(new StringBuilder().append(newLine).append("\t\tcatch(NoSuchElementException e){").toString());
			methodDefinition.append(new StringBuilder().append(newLine)
					.append("     Assert.fail(\"I could not find element ").append(Location).append("\" + e.getMessage());").toString());
			methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
		
			methodDefinition
					.append(new StringBuilder().append(newLine).append("}").toString());
			
			methodDefinition
			.append(new StringBuilder().append(newLine).append("catch(Exception e) {").toString());
			methodDefinition.append(new StringBuilder().append(newLine)
					.append("     Assert.fail(\"I could not select list ").append(Location).append("\" + e.getMessage());").toString());
			methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
	    methodDefinition.append(new StringBuilder().append(newLine).append("\t\t\t\t").toString());
			// count goes up only after the whole step text is appended. If an exception is thrown
			// midway, the step number is reused, but any partly appended text stays in
			// methodDefinition.
			count++;
			 
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:select list $id " + e.getMessage());
				}
		}
		updateContext();
	}
	
	
/**
 * priority=1 makes JBehave prefer this pattern over lower-priority patterns that also match the
 * same step text.
 */
@Given(value="click $element $n times",priority=1)
@When(value="click $element $n times",priority=1)
@Then(value="click $element $n times",priority=1)
public void clickNTimes(String element ,String n) {
	getContext();
	if (mode.equals("TAF-MODE")) {

	} else if (mode.equals("GENERIC-MODE")) {
		try {
		testStepName = new StringBuilder().append("click").append(" ").append(element).append(" ").append(n).append(" times").toString();
		testStepDesc = new StringBuilder().append("click").append(" ").append(element).append(" ").append(n).append(" times").toString();

		methodDefinition
		.append(new StringBuilder().append(newLine).append("//")
				.append(count).append(". Test step - ").append(testStepName)
				.toString());
		methodDefinition
				.append(new StringBuilder().append(newLine).append("                     ")
						.toString());
		// This block scopes newn and source_element to this step. Two click steps in one generated
		// method then do not redeclare the same local names.
		methodDefinition
				.append(new StringBuilder().append(newLine).append("{").toString());
		
		// Starting at 0 keeps newn definitely assigned. If resolution fails, or yields zero or a
		// negative count, the loop does not run.
		methodDefinition
		.append(new StringBuilder().append(newLine).append("  int newn=0; ").toString());
 methodDefinition
			.append(new StringBuilder().append(newLine).append("try{").toString());
	methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tMobileElement source_element=null;\t").toString());
methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\ttry{").toString());
// n is not parsed here. It is resolved by processIntData when the generated test runs, so any text
// is accepted at this stage.
methodDefinition
		.append(new StringBuilder().append(newLine)
						.append("   \tnewn = util.processIntData(\"")
						.append(n)
						.append("\");")
						.toString());

	methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\tIdentity identity = util.getIdentity(\"")
						.append(element)
						.append("\");").toString());
	methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\tAssert.assertNotNull(identity,\"Could not resolve: ")
		        .append(element)					
				.append("\");").toString());
	methodDefinition
					.append(new StringBuilder().append(newLine).append("\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);").toString());

 	// The loop runs from 1 to newn with a 2000 ms pause after each click. For example, n resolving
 	// to 3 gives 3 clicks and about 6 seconds of waiting.
 	methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tfor(int i=1;i<=newn;i++) {").toString());
	methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tsource_element.click();").toString());

	methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\tThread.sleep(2000);").toString());
methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\t}").toString());
methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\tReporter.log(\"clicked on element ").append(element).append(" ").append(n).append("times").append("\");").toString());
methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\t}").toString());

methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\tcatch(NoSuchElementException e){").toString());
methodDefinition.append(new StringBuilder().append(newLine)
		.append("     Assert.fail(\"I could not find on element ").append(element).append("   ").append(n).append(" times due to exception: \" + e.getMessage());").toString());
methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());

methodDefinition
		.append(new StringBuilder().append(newLine).append("}").toString());

methodDefinition
.append(new StringBuilder().append(newLine).append("catch(Exception e) {").toString());
methodDefinition.append(new StringBuilder().append(newLine)
		.append("     Assert.fail(\"I could not click on element ").append(element).append("   ").append(n).append(" times due to exception: \" + e.getMessage());").toString());
methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
methodDefinition.append(new StringBuilder().append(newLine).append("\t}").toString());
// A trailing indented line separates this step from the text of the next one.
methodDefinition.append(new StringBuilder().append(newLine).append("\t\t\t\t").toString());
count++;
 
	} catch (Exception e) {
		log.error("Exception occured while constructing keyword phrase:coordinate tap $x $y " + e.getMessage());
	}
}
updateContext();
}


	// Emits the script code that clicks the element resolved from the given id.
	@Given("click $id")
    @When("click $id")
    @Then("click $id")    
    public void Click(String id) {
    	// Must run before mode, count and methodDefinition are read below. updateContext at the
    	// end is its counterpart.
    	getContext();    	
    	
    	// A null mode throws here. A mode other than the two handled emits nothing and leaves
    	// count unchanged.
    	if (mode.equals("TAF-MODE")){
			try{	    		
				// The id is pasted into Java string literals of the emitted code, so it must not
				// contain double quotes, backslashes or line breaks.
				testStepName="click " + id;					
				testStepDesc="click " + id;
				// count numbers the emitted steps. It is bumped only after the whole block is
				// appended, so a failure part-way leaves partial text in methodDefinition and the
				// same number for the next step.
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName);

				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"Click " + id + " \";");
				methodDefinition.append(newLine+"\ttestStepDesc=\"Click " + id + "\"; "); 				
				// These values are fixed now, at generation time, and spliced in as literals. Only
				// testStepObservedOutput, testStepScreenShotPath and the runtime failureReason are
				// evaluated when the script runs.
				testStepExpectedOutput="I clicked "+ id;
				testStepInput= " " + id;
				executionRemarks="click " + id;
				failureReason = " ";
				testStepScreenShotLabel="click " + id;
				methodDefinition.append(newLine+"\ttestStepStartTime = new Date(System.currentTimeMillis());");			
				
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"   MobileElement clickTarget=null;");
				// The emitted code assigns id, testStepName, testStepStartTime and similar names
				// without declaring them, so the surrounding script must declare them.
				methodDefinition.append(newLine+"\tid=\"" + id + "\";");	
				methodDefinition.append(newLine+"\ttry{");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				
				methodDefinition.append(newLine+"\t  if(identity==null){");				
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve " + id +"\";");
				failureReason = "I could not resolve " + id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc +"\", \"" + testStepInput + "\", \"" + testStepExpectedOutput  + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel  + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");	
				// Up to three attempts. The loop is left early only by the break that follows a
				// successful click, so a stale element on one attempt leads to a fresh lookup on
				// the next.
				methodDefinition.append(newLine+"\t\t    for(int retrycount=0;retrycount<3;retrycount++){");	

				methodDefinition.append(newLine+"\t\t  \ttry{");
				methodDefinition.append(newLine+"\t\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t  \t\tif(identity != null){");
				methodDefinition.append(newLine+"\t\t  \t\t\tclickTarget =  (MobileElement) util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t  \t\t\tif(clickTarget != null){");
				methodDefinition.append(newLine+"\t       \t\t\t\tclickTarget.click(); ");	
				// Waits 5000 ms after the click before leaving the loop.
				methodDefinition.append(newLine+"\t     \t\t\t\tThread.sleep(5000); ");
				methodDefinition.append(newLine+"\t\t    \t\t\tbreak;");
				methodDefinition.append(newLine+"\t\t  \t\t\t}");
				methodDefinition.append(newLine+"\t\t  \t\t}");				
				methodDefinition.append(newLine+"\t      \t\t} ");
				// This is caught inside the loop, so the attempt is reported as failed and the
				// loop continues.
				methodDefinition.append(newLine+"\t     \t}catch(StaleElementReferenceException e) {                       \t ");   
				methodDefinition.append(newLine+"\t       \t\te.printStackTrace();   ");             
				methodDefinition.append(newLine+"\t       \t\ttestStepObservedOutput = \"Unable to click the Element:Stale Element Occurred" + id +"\"; ");
				methodDefinition.append(newLine+"\t       \t\tfailureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine+"\t       \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc  + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput   + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks   + "\", \"" + failureReason   + "\", \"" + testStepScreenShotLabel   + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"\t       \t}");
				methodDefinition.append(newLine+"\t      }");
				methodDefinition.append(newLine+"       \ttestStepObservedOutput = \"I clicked "+ id +"\" ;");
				methodDefinition.append(newLine+"       \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				// The pass flag is true here. Every failure path emits false.
				methodDefinition.append(newLine+"\t\t  \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel   + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t       }");
				// This catch sits outside the retry loop, so a missing element ends all attempts
				// at once.
				methodDefinition.append(newLine+"\t\t  }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element \" + id;\t");
				methodDefinition.append(newLine+"         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");	
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput  + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel  + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t }catch(Exception e){");
				methodDefinition.append(newLine+"  \t e.printStackTrace();");
				methodDefinition.append(newLine+"  \t testStepObservedOutput = \"I could not click " + id + "\";");
				methodDefinition.append(newLine+"  \t failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"  \t testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"    \t ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc  + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput   + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks   + "\", \"" + failureReason   + "\", \"" + testStepScreenShotLabel   + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				count++;
			}
			catch(Exception e){
				
				// A generation failure is only logged. The step is not added as a whole, and the
				// Cucumber-style run carries on.
				log.error("Exception occured while constructing keyword phrase: click $id " + e.getMessage());
			}			
		}
		else if (mode.equals("GENERIC-MODE")){
			try{
				testStepName="click " + id;
				testStepDesc="click " + id;	
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\"" + id +"\";");
				methodDefinition.append(newLine+"\t\tMobileElement clickTarget = null;  "); 
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// An AssertionError is not an Exception, so a failed assertNotNull or Assert.fail
				// passes through the outer catch below and fails the test directly.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				// If findElement returns null, the NullPointerException here is turned into
				// Assert.fail by the outer catch.
				methodDefinition.append(newLine+"\t\tclickTarget.click(); ");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I clicked  \"+ id);");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not click  \"+ id + \" due to exception \" + e.getMessage());");	
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count ++;
			}
			catch(Exception e){
				
				log.error("Exception occured while constructing keyword phrase: click $id " + e.getMessage());
			}	
		}
		

		// Runs whatever the mode or outcome, so count and methodDefinition are written back even
		// when nothing was emitted.
		updateContext();
    }
	 
	// Emits the script code that swipes upward to reach the bottom of the page.
	@Given("scroll to bottom of the page")
    @When("scroll to bottom of the page")
    @Then("scroll to bottom of the page")    
    public void ScrolltobottomOfPage() {
    	
    	getContext();

		
		if (mode.equals("TAF-MODE")){
			try{
				testStepName="scroll to bottom of the page "; 
				testStepDesc="scroll to bottom of the page ";		
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName );
	   	 		methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"scroll to bottom of the page\";      "); 		
				methodDefinition.append(newLine+"\ttestStepDesc=\"scroll to bottom of the page\" ;");				
				testStepExpectedOutput="scroll to bottom of the page";
				// This step takes no input, so the literal in the report is empty.
				testStepInput="";
				executionRemarks="scroll to bottom of the page";
				failureReason=" ";
				testStepScreenShotLabel="scroll to bottom of the page";				
		    	methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");		    	
		    	methodDefinition.append(newLine+"\t\tDimension size = driver.manage().window().getSize();");		    	
		    	// One upward swipe from 80% to 20% of the window height along the vertical centre
		    	// line. For example, a 1080x1920 window gives startx 540, starty 1536 and endy
		    	// 384. Only a single swipe is emitted, and 3000 is its duration in milliseconds.
		    	methodDefinition.append(newLine+"\t\tint starty = (int) (size.height * 0.80);");		    	
		    	methodDefinition.append(newLine+"\t\tint endy = (int) (size.height * 0.20);");		    	
		    	methodDefinition.append(newLine+"\t\tint startx = size.width / 2;");		    	
		    	methodDefinition.append(newLine+"\t\tdriver.swipe(startx, starty, startx, endy, 3000);");		    	
		    	methodDefinition.append(newLine+"\t\ttestStepObservedOutput = \"I scrolled to bottom of the page\";");		    	
		    	methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");		    	
		    	methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel   + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"}");				
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not perform scroll to bottom of the page \";");					
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc  + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput   + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks   + "\", \"" + failureReason   + "\", \"" + testStepScreenShotLabel   + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t");
				count++;
			}
			catch(Exception e){
				
				// Logged only. Text appended before the failure stays in methodDefinition.
				log.error("Exception occured while constructing keyword phrase: scroll to bottom of the page " + e.getMessage());
			}							
		}
		else if (mode.equals("GENERIC-MODE")){
			try{
				testStepName="scroll to bottom of the page "; 
				testStepDesc="scroll to bottom of the page ";		
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName );
	   	 		methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");				
				// Same geometry as the TAF-MODE variant, but a failure goes straight to
				// Assert.fail with no screenshot.
				methodDefinition.append(newLine+"\t\tDimension size = driver.manage().window().getSize();");				
			    methodDefinition.append(newLine+"\t\tint starty = (int) (size.height * 0.80);");				
				methodDefinition.append(newLine+"\t\tint endy = (int) (size.height * 0.20);");				
				methodDefinition.append(newLine+"\t\t int startx = size.width / 2;");				
				methodDefinition.append(newLine+"\t\tdriver.swipe(startx, starty, startx, endy, 3000);");				
				methodDefinition.append(newLine+"\t\tReporter.log(\"I scrolled to bottom of the page\");");	                  
			    methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to bottom of the page due to exception: \" + e.getMessage());");		     
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t");
				count++;
			}
			catch(Exception e){
				
				log.error("Exception occured while constructing keyword phrase: scroll to bottom of the page " + e.getMessage());
			}							
		}
		
		// Always runs, matching getContext at the top.
		updateContext();
    }


		/**
		 * Each phrase is bound to When, Then and Given so it matches under any of the three
		 * keywords. Only TAF-MODE and GENERIC-MODE emit text; any other mode appends nothing and
		 * leaves count unchanged.
		 */
		@When("hide keyboard")
		@Then("hide keyboard")
		@Given("hide keyboard")
		public void hideKeyboard(){
		//branching based on the keyword generation mode
			getContext();
			// mode is dereferenced outside the try, so getContext() must leave it non-null.
			// Otherwise a NullPointerException escapes and updateContext() is skipped.
			if(mode.equals("TAF-MODE")){
				
					
					
					try {
						testStepName = "hide keyboard ";
						testStepDesc = "hide keyboard ";
												
																											
						// count is spliced in at generation time, so the emitted comment reads
						// like "//3. Test step - hide keyboard ".
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "   testStepName=\"hide keyboard \";");
						methodDefinition.append(newLine + "	testStepDesc=\"hide keyboard\" ;");							
						// These fields are baked into the string literals of the assertStep lines
						// below, so they must be assigned before those appends run. Moving them
						// after line 42 would embed the previous step's values.
						testStepExpectedOutput = "hide keyboard performed ";
						testStepInput = "";
									
						executionRemarks = "hide keyboard ";
						failureReason = " ";
						testStepScreenShotLabel = "hide keyboard";
						// The start time is taken before the driver call so the reported step
						// duration covers the action itself.
						methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");								
						methodDefinition.append(newLine + "		driver.hideKeyboard();");
						methodDefinition.append(newLine + "			testStepObservedOutput = \"I have hidden the Keyboard\";");
						methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						// Values inside escaped quotes are copied into the generated source as
						// they are. A double quote or backslash in any of them would break
						// compilation of the generated file.
						methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+ "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + " 	testStepObservedOutput = \"I Could not hide the keyboard due to exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+testStepName + "\", \""+ testStepDesc+"\", \""+ testStepInput + "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "			");					
						// count is advanced only after the whole step has been appended, so a
						// failure while building the text does not consume a step number.
						count++;		
					
						
					} catch (Exception e) {
						// Failures while building the text are only logged, and updateContext()
						// still runs afterwards.
						log.error("Exception occured while constructing keyword phrase: hide keyboard " + e.getMessage());					
					}
				
				
			}			
			else if(mode.equals("GENERIC-MODE")){
					// GENERIC-MODE emits plain TestNG reporting with no screenshot or
					// ConsoleWriter call, so none of the TAF report fields are set here.
					try {
						
						testStepName = "hide keyboard ";
						testStepDesc = "hide keyboard ";
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");								
						methodDefinition.append(newLine + "		driver.hideKeyboard();");
						methodDefinition.append(newLine + "		Reporter.log(\"I have hidden the Keyboard\");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + "     Assert.fail(\"I Could not hide the keyboard due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "			");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: hide keyboard " + e.getMessage());					
						
					}				
				}
			// Runs for every mode, including ones that appended nothing, so the context is written
			// back after each phrase.
			updateContext();
		}
		
		/**
		 * $element and $time are inserted verbatim into string literals of the generated code.
		 * They must not contain double quotes or backslashes.
		 */
		@When(value = "press and hold $element for $time seconds", priority = 1)
		@Then(value = "press and hold $element for $time seconds", priority = 1)	
		@Given(value = "press and hold $element for $time seconds", priority = 1)
		public void clickandHold(String element,String time){
			getContext();

			//press and hold is only generated in GENERIC-MODE
			if(!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")){
					// In TAF-MODE this phrase emits nothing and leaves count unchanged.
					try {
						
						testStepName = "press and hold " + element + " for " + time +" seconds" ;
						testStepDesc = "press and hold " + element + " for " + time +" seconds" ;
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						// The extra block scopes waitTime and source_element to this step. Two
						// press-and-hold steps in one generated method would otherwise declare the
						// same locals twice and fail to compile.
						methodDefinition.append(newLine + "{");
						methodDefinition.append(newLine + "int waitTime=0;");											
		
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "		MobileElement source_element=null; ");
						methodDefinition.append(newLine + "		try{");
						// time is converted by util.processIntData only when the generated test
						// runs, so a non-numeric value is not detected while generating.
						methodDefinition.append(newLine + "   	waitTime = util.processIntData(\""+time+"\");");
						methodDefinition.append(newLine + "		Identity identity = util.getIdentity(\""+element+"\");");
						methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
						methodDefinition.append(newLine + "		source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
						methodDefinition.append(newLine + "		TouchAction Action = new TouchAction(driver);");
						methodDefinition.append(newLine + "		Action.longPress(source_element,waitTime).perform();");
						methodDefinition.append(newLine + "		Reporter.log(\"Press and hold performed on "+element+"for"+time+"seconds\");");
						methodDefinition.append(newLine + "		}");
						// Assert.fail throws AssertionError, which is an Error and not an
						// Exception. The outer catch(Exception) therefore never rewraps this
						// failure, and the same holds for the assertNotNull above.
						methodDefinition.append(newLine + "		catch(NoSuchElementException e){");
						methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+element+" due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "		}");		
						methodDefinition.append(newLine + "}");
						// Catches whatever else the inner block throws, such as a failure in
						// processIntData or longPress, and reports it as a press-and-hold failure.
						methodDefinition.append(newLine + "catch(Exception e){");
						methodDefinition.append(newLine + "     Assert.fail(\"I could not perform press and hold "+element+" due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "			");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: press and hold $element for $time seconds " + e.getMessage());					
						
					}				
				}
			updateContext();
		}
		
		/**
		 * Same shape as hide keyboard: TAF-MODE records a pass or fail through
		 * ConsoleWriter.assertStep with a screenshot on both paths, and GENERIC-MODE uses
		 * Reporter.log and Assert.fail.
		 */
		@When("close application")
		@Then("close application")
		@Given("close application")
		public void closeapplication(){
		//branching based on the keyword generation mode
			getContext();
			if(mode.equals("TAF-MODE")){
				
					
					
					try {
						testStepName = "close application";
						testStepDesc = "close application";
											
										
																											
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "   testStepName=\"close application \";");
						methodDefinition.append(newLine + "	testStepDesc=\"close application \" ;");							
						// Must be set before the assertStep appends below, because its value is
						// embedded in them as a literal.
						testStepExpectedOutput = "close application ";
						testStepInput = "";
									
						executionRemarks = "close application ";
						failureReason = " ";
						testStepScreenShotLabel = "close application";
						methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");								
						methodDefinition.append(newLine + "		driver.closeApp();");
						methodDefinition.append(newLine + "			testStepObservedOutput = \"Application closed \";");
						methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+ "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + " 	testStepObservedOutput = \"Could not close application due to exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+testStepName + "\", \""+ testStepDesc+"\", \""+ testStepInput + "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
					
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: close application " + e.getMessage());					
					}
				
				
			}			
			else if(mode.equals("GENERIC-MODE")){
					try {
						
						testStepName = "close application";
						testStepDesc = "close application";
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");								
						methodDefinition.append(newLine + "		driver.closeApp();");
						methodDefinition.append(newLine + "		Reporter.log(\"Application closed \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + "     Assert.fail(\"Could not close application due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: close application " + e.getMessage());					
						
					}				
				}
			updateContext();
		}
		
		/**
		 * Same shape as close application, but the generated code calls driver.launchApp()
		 * instead.
		 */
		@When("launch application")
		@Then("launch application")
		@Given("launch application")
		public void launchapplication(){
		//branching based on the keyword generation mode
			getContext();
			if(mode.equals("TAF-MODE")){
				
					
					
					try {
						testStepName = "launch application";
						testStepDesc = "launch application";
											
										
																											
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "   testStepName=\"launch application \";");
						methodDefinition.append(newLine + "	testStepDesc=\"launch application \" ;");							
						// Must be set before the assertStep appends below, because its value is
						// embedded in them as a literal.
						testStepExpectedOutput = "launch application ";
						testStepInput = "";
									
						executionRemarks = "launch application ";
						failureReason = " ";
						testStepScreenShotLabel = "launch application";
						methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");								
						methodDefinition.append(newLine + "	driver.launchApp();");
						methodDefinition.append(newLine + "			testStepObservedOutput = \"Application launched successfully\";");
						methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+ "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + " 	testStepObservedOutput = \"Could not launch application due to exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+testStepName + "\", \""+ testStepDesc+"\", \""+ testStepInput + "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
					
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: launch application " + e.getMessage());					
					}
				
				
			}			
			else if(mode.equals("GENERIC-MODE")){
					try {
						
						testStepName = "launch application";
						testStepDesc = "launch application";
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");								
						methodDefinition.append(newLine + "		driver.launchApp();");
						methodDefinition.append(newLine + "		Reporter.log(\"Application launched \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + "     Assert.fail(\"Could not launch application due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: launch application " + e.getMessage());					
						
					}				
				}
			updateContext();
		}


	
	   @Then("uninstall application")
	    @When("uninstall application")
	    @Given("uninstall application")
	    public void uninstallapplication(){
	    	// Shared state is loaded before any field is used. updateContext at the end runs on
	    	// every path, including when mode matches neither branch or when generation throws.
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            testStepName="uninstall application";
	            testStepDesc = "uninstall application";

	            // count numbers the generated step comments. It goes up only after the whole block
	            // has been appended, so an exception while appending leaves it unchanged.
	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            methodDefinition.append(newLine+"try{");
	            methodDefinition.append(newLine+"		driver.removeApp((String) driver.getCapabilities().getCapability(\"appPackage\"));");
	            methodDefinition.append(newLine+"		Reporter.log(\"Application uninstalled \");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     Assert.fail(\"Could not uninstall application due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"					");
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: uninstall application "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	   
	   @Then("start activity $appPackage $appActivity")
	    @When("start activity $appPackage $appActivity")
	    @Given("start activity $appPackage $appActivity")
	    public void startactivity(String appPackage,String appActivity){
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            // appPackage and appActivity are placed inside Java string literals in the
	            // generated source, so a double quote or backslash in either one would stop the
	            // generated test from compiling.
	            testStepName="start activity"+appPackage+" "+appActivity;
	            testStepDesc = "start activity"+appPackage+" "+appActivity;

	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            // The generated code calls startActivity only on an AndroidDriver; any other
	            // driver fails the test with "Not applicable for this platform".
	            methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
	            methodDefinition.append(newLine+"try{");
	            methodDefinition.append(newLine+"String"+" "+"appPackage = util.processStringData(\""+appPackage+"\");");
	            methodDefinition.append(newLine+"String"+" "+"appActivity = util.processStringData(\""+appActivity+"\");");
	            methodDefinition.append(newLine+"		((AndroidDriver)driver).startActivity(appPackage,appActivity);");
	            methodDefinition.append(newLine+"		Reporter.log(\"start activity "+appActivity+" performed\");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     Assert.fail(\"I could not start activity due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+" else { ");
	            methodDefinition.append(newLine+"		Assert.fail(\"Not applicable for this platform\");");
	            methodDefinition.append(newLine+" }  ");
	            methodDefinition.append(newLine+"			");
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: uninstall application "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	    
	   
	   
	    @Then("scroll to top of the page")
	    @When("scroll to top of the page")
	    @Given("scroll to top of the page")
	    public void ScrolltotopOfPage(){
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        	try{
		            testStepName="scroll to top of the page ";
		            testStepDesc = "scroll to top of the page ";
		       
		            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
		            methodDefinition.append(newLine+"                     ");
		            methodDefinition.append(newLine+"try{");
		            methodDefinition.append(newLine+"   testStepName=\"scroll to top of the page\";                   ");
		            methodDefinition.append(newLine+"	testStepDesc=\"scroll to top of the page\" ;");
		            // These values are fixed when the source is generated and are written as
		            // literals into both generated assertStep calls. They are not read when the
		            // generated test runs.
		            testStepExpectedOutput="scroll to top of the page";
		            testStepInput="";
		            executionRemarks="scroll to top of the page";
		            failureReason=" ";
		            testStepScreenShotLabel = "scroll to top of the page";
		            // The start time is taken inside the generated try, so the start and end times
		            // given to assertStep cover the swipe and the screenshot on both paths.
		            methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
		            
		            methodDefinition.append(newLine+"	Dimension size = driver.manage().window().getSize();");
		            methodDefinition.append(newLine+"	int starty = (int) (size.height * 0.80);");
		            methodDefinition.append(newLine+"	int endy = (int) (size.height * 0.20);");
		            methodDefinition.append(newLine+"	int startx = size.width / 2;");
		            // The finger moves from endy down to starty, top to bottom, which pulls the
		            // content down and shows the top of the page. For a 720x1000 window, x stays
		            // at 360 and y goes from 200 to 800 over 3000 ms.
		            methodDefinition.append(newLine+"	driver.swipe(startx, endy, startx, starty, 3000);");

		            methodDefinition.append(newLine+"			testStepObservedOutput = \"I scrolled to top of the page \";");
		            methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		            // The success path passes true and an empty failure reason. The catch below
		            // passes false and the exception message, and each path takes its own
		            // screenshot first.
		            methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		            methodDefinition.append(newLine+"}");
		            methodDefinition.append(newLine+"catch(Exception e) {");
		            methodDefinition.append(newLine+"   e.printStackTrace();");
		            methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not perform scroll to top of the page \";");
		            methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
		            methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		            methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		            methodDefinition.append(newLine+"}");
		            methodDefinition.append(newLine+"			");
		            
		            
		            count++;
		            }catch(Exception e){
		                log.error("Exception occured while constructing keyword phrase: scroll to top of the page "+e.getMessage());
		            }
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            testStepName="scroll to top of the page ";
	            testStepDesc = "scroll to top of the page ";

	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            methodDefinition.append(newLine+"try{");
	           
	            methodDefinition.append(newLine+"	Dimension size = driver.manage().window().getSize();");
	            methodDefinition.append(newLine+"	int starty = (int) (size.height * 0.80);");
	            methodDefinition.append(newLine+"	int endy = (int) (size.height * 0.20);");
	            methodDefinition.append(newLine+"	int startx = size.width / 2;");
	            // This is the same swipe as the TAF-MODE form: from 20% to 80% of the height, at
	            // half the width, over 3000 ms. Results are reported through Reporter and Assert
	            // instead of ConsoleWriter.
	            methodDefinition.append(newLine+"	driver.swipe(startx, endy, startx, starty, 3000);");
	            methodDefinition.append(newLine+"	Reporter.log(\"I scrolled to top of the page \");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to top of page due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"			");
	            
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: scroll to top of the page "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	    
	   
	    
	    @Then("scroll to text $textvalue")
	    @When("scroll to text $textvalue")
	    @Given("scroll to text $textvalue")
	    public void Scrolltotext(String textvalue){
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            testStepName="scroll to text "+textvalue;
	            testStepDesc = "scroll to text "+textvalue;

	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            methodDefinition.append(newLine+"try{");
	            // textvalue is placed inside a Java string literal in the generated source, so it
	            // must not contain a double quote or backslash.
	            methodDefinition.append(newLine+" "+"	String"+" "+"textval = util.processStringData(\""+textvalue+"\""+");");
	            methodDefinition.append(newLine+"		driver.scrollTo(textval);");
	            methodDefinition.append(newLine+"    Reporter.log(\"Scroll to text \"+ textval+\" succeeded \");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     	Assert.fail(\"I could not perform scroll to text due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"			");
	            
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: scroll to text $textvalue "+e.getMessage());
	            }
	        }
	        updateContext();
	    }


	// Appends the generated drag-and-drop step code for the current mode (TAF or generic).
	@Given("drag and drop $source to $target")
	@When("drag and drop $source to $target")
	@Then("drag and drop $source to $target")
	public void dragAndDrop(String source, String target) {
		getContext();
		// Each mode appends a different shape of code. TAF-MODE reports every outcome through
		// ConsoleWriter.assertStep, while GENERIC-MODE relies on TestNG Assert and Reporter.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "drag and drop " + source + " to " + target;
				testStepDesc = "drag and drop " + source + " to " + target;

				// For count 3, source "a" and target "b", this emits "//3. Test step - drag and
				// drop a to b".
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "  {                   ");
				methodDefinition.append(newLine + "   try{");
				// source and target are pasted inside generated string literals as they stand. A
				// double quote or backslash in either one changes the generated source.
				methodDefinition.append(newLine + "   testStepName=\"drag and drop " + source + " to " + target + "\";");
				methodDefinition.append(newLine + "	testStepDesc=\"drag and drop " + source + " to " + target + "\" ;");
				testStepExpectedOutput = "drag and drop " + source + " to " + target + " performed ";
				testStepInput = "";
				executionRemarks = "drag and drop " + source + " to " + target;
				failureReason = " ";
				testStepScreenShotLabel = "drag and drop " + source + " to " + target;

				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition
						.append(newLine + "	MobileElement source_element=null,target_element=null,newsourele=null; ");
				methodDefinition.append(newLine + "   boolean isElementFound = true ;");

				// The source and target lookups each get their own try. A missing source is then
				// reported on its own and does not stop the target lookup.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(
						newLine + " Identity identity = util.getIdentity(" + "\"" + source + "\"" + ");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition
						.append(newLine + " testStepObservedOutput = \"I Could not resolve: source \";");
				// This value is baked into the next generated assertStep call at generation time,
				// so it must be set before that call is appended.
				failureReason = "I could not resolve " + source;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "} else {");

				methodDefinition.append(newLine
						+ "		source_element =util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		}catch(NoSuchElementException e){");

				methodDefinition
						.append(newLine + " testStepObservedOutput = \"I could not find element " + source
								+ " due to exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				// The generated failureReason assignment above is runtime code. The failureReason
				// spliced into this literal is the generator field set for the source lookup.
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "
						+ "\"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + " isElementFound=false;");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		try{");

				methodDefinition
						.append(newLine + "		Identity identitynext = util.getIdentity(" + "\"" + target + "\"" + ");");
				methodDefinition.append(newLine + " if(identitynext == null){");
				methodDefinition
						.append(newLine + " testStepObservedOutput = \"Could not resolve: target\";");
				// This is reassigned before the target's assertStep is appended, so that call
				// reports the target rather than the source.
				failureReason = "I could not resolve " + target;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "} else {");
				methodDefinition.append(newLine
						+ "		target_element= util.findElement(identitynext.IdentifierType, identitynext.Identifier);");

				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		}catch(NoSuchElementException e){");

				methodDefinition
					.append(newLine + " testStepObservedOutput = \"I could not find element " + target
							+ " due to exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + " isElementFound=false;");
				methodDefinition.append(newLine + "		}");
				// The generated script sets isElementFound to false only in the
				// NoSuchElementException handlers, so a lookup that throws skips the drag.
				methodDefinition.append(newLine + "		if(isElementFound){");
				methodDefinition.append(newLine
						+ "			TouchAction action = new TouchAction((MobileDriver) driver);");
				methodDefinition.append(newLine
						+ "			action.longPress(source_element).moveTo(target_element).release().perform();");
				methodDefinition.append(newLine
						+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + " 			testStepObservedOutput = \" drag and drop " + source
						+ " to " + target + " performed\";");
				methodDefinition.append(newLine + " 			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\"," + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "		}");
				// This closes the try opened after the step's opening brace. The two braces below
				// close this catch and that block, so the generated braces stay balanced.
				methodDefinition.append(newLine + "	}catch(Exception e){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not perform drag and drop "
						+ source + " to " + target + " due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");

				// count advances only after the whole step has been appended. If appending fails
				// part way, the partial text stays in methodDefinition and the next step reuses
				// the same number.
				count++;
			} catch (Exception e) {
				// "$source" and "$target" here are literal text, not the argument values.
				log.error("Exception occured while constructing keyword phrase: drag and drop $source to $target "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {

			try {
				testStepName = "drag and drop " + source + " to " + target;
				testStepDesc = "drag and drop " + source + " to " + target;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");

				methodDefinition
						.append(newLine + "		MobileElement source_element=null,target_element=null,newsourele=null; ");
				// In this mode a failed lookup throws at once, so the target is never looked up
				// after the source fails.
				methodDefinition.append(newLine + "		try{");
				methodDefinition.append(
						newLine + "		Identity identity = util.getIdentity(\"" + source + "\");");
				methodDefinition
						.append(newLine + "   	Assert.assertNotNull(identity,\"Could not resolve: source\");");
				methodDefinition.append(newLine
						+ "		source_element =util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine + "     Assert.fail(\"I could not find element " + source
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		try{");
				methodDefinition.append(
						newLine + "		Identity identitynext = util.getIdentity(\"" + target + "\");");
				methodDefinition
						.append(newLine + "   	Assert.assertNotNull(identitynext,\"Could not resolve: target\");");
				methodDefinition.append(newLine
						+ "		target_element= util.findElement(identitynext.IdentifierType, identitynext.Identifier);");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine + "     Assert.fail(\"I could not find element " + target
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine
						+ "		TouchAction action = new TouchAction((MobileDriver) driver);");
				methodDefinition.append(newLine
						+ "		action.longPress(source_element).moveTo(target_element).release().perform();");
				methodDefinition
						.append(newLine + "		Reporter.log(\" drag and drop " + source + " to " + target + " performed" + "\");");
				methodDefinition.append(newLine + "		}");
				// Assert.fail and Assert.assertNotNull throw AssertionError, which is an Error
				// rather than an Exception. So failures raised inside this try pass through this
				// catch and end the generated test.
				methodDefinition.append(newLine + "	catch(Exception e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not perform drag and drop " + source + " to " + target + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: drag and drop $source to $target " + e.getMessage());
			}
		}
		// This runs in every case, including when mode matches neither branch and nothing was
		// appended.
		updateContext();
	}

	
	
	@Given("verify value of alert is $text using $option comparison on $element")
	@When("verify value of alert is $text using $option comparison on $element")
	@Then("verify value of alert is $text using $option comparison on $element")
	public void alertcomparision(String text, String option, String id){
		getContext();
		// Code is generated only in GENERIC-MODE; TAF-MODE and any other mode skip straight to
		// updateContext.
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		// Name and description are set to the same text. The name also becomes the numbered step
		// comment in the generated source.
		testStepName = "verify value of alert is "+text +" using "+option +" comparison on " +id +"element";
		testStepDesc = "verify value of alert is "+text +" using "+option +" comparison on " +id +"element";

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
		methodDefinition.append(newLine+ "\t try{");
		// text, option and id are written verbatim between quotes in the generated source, so a
		// double quote or backslash in a step parameter would stop it from compiling.
		// processStringData is applied when the generated test runs, not now.
		methodDefinition.append(newLine+ "\t\t\tString text = util.processStringData(\"" +text +"\");");
		methodDefinition.append(newLine+ "\t\t\tString option = util.processStringData(\"" +option +"\");");
	    // The option name is compared ignoring case in the generated code. A value other than
	    // case-sensitive or case-insensitive matches neither branch, so the step neither logs nor
	    // fails.
	    methodDefinition.append(newLine+ "\t\tif(option.equalsIgnoreCase(\"case-sensitive\")){");
	    methodDefinition.append(newLine+ "\t\tMobileElement Element=null;");
	    methodDefinition.append(newLine+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");"); 
	    methodDefinition.append(newLine+ "\t\tAssert.assertNotNull(identity,\"Could not resolve\" + element);");
	    methodDefinition.append(newLine+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\tString alert_text=Element.getText();");
	    methodDefinition.append(newLine+ "\t\tif(alert_text.equals(text)){");
	    methodDefinition.append(newLine+ "\t\tReporter.log(\"verification of value of alert is " +text +" using "+option +" succeeded on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\telse{");
	    methodDefinition.append(newLine+ "\t\tAssert.fail(\"verification of value of alert is " +text +" using "+option +" failed on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\telse if(option.equalsIgnoreCase(\"case-insensitive\")){");
	    methodDefinition.append(newLine+ "\t\tMobileElement Element;");
	    methodDefinition.append(newLine+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");"); 
	    methodDefinition.append(newLine+ "\t\tAssert.assertNotNull(identity,\"Could not resolve\" + element);");
	    methodDefinition.append(newLine+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\tString alert_text=Element.getText();");
	    methodDefinition.append(newLine+ "\t\tif(alert_text.equalsIgnoreCase(text)){");
	    methodDefinition.append(newLine+ "\t\tReporter.log(\"verification of value of alert is " +text +" using "+option +" succeeded on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\telse {");
	    methodDefinition.append(newLine+ "\t\tAssert.fail(\"verification of value of alert is " +text +" using "+option +" failed on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    // Assert.fail throws AssertionError, which is not an Exception, so a failure raised inside
	    // this block passes through the outer catch(Exception) unchanged.
	    methodDefinition.append(newLine+ "\t\tcatch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not find element" +text +" due to exception: \" + e.getMessage());");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not verify value of alert is "+text +" using "+option +" due to exception: \" + e.getMessage());");
	    methodDefinition.append(newLine+ "\t\t}");
	   
	    // Blank line that separates this step from the next one in the generated method.
	    methodDefinition.append(newLine+ "\t\t\t");
	    
		
	       	// count is advanced only when every append above completed, so step numbers in the
	       	// generated comments stay consecutive.
	       	count++;
		
}catch(Exception e){
	// The message contains the step pattern with its $ placeholders, not the actual parameter
	// values.
	log.error("Exception occured while constructing keyword phrase: verify value of alert is $text using $option comparison on $element "+e.getMessage());
}	
			}
		}
// Runs in every mode, so the context is saved even when no step was appended.
updateContext();
	}

	@Given("mouse hover over $Location and doubleclick")
	@When("mouse hover over $Location and doubleclick")
	@Then("mouse hover over $Location and doubleclick")
	public void MouseHoverandDoubleClick(String Location){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "mouse hover over "+Location +" and doubleclick";
		testStepDesc = "mouse hover over "+Location +" and doubleclick";

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
		// The generated code assigns id and action without declaring them, so the generated
		// method's scope must already declare both, along with driver and util.
		methodDefinition.append(newLine+ "\t\tid=\"" +Location +"\";");
		methodDefinition.append(newLine+ "\t\tMobileElement element=null; ");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
	    methodDefinition.append(newLine+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	    methodDefinition.append(newLine+ "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "\t\t    Assert.fail(\"I Could not find element \"+ id);");
	    methodDefinition.append(newLine+ "\t\t}");
        // element is still null here only if the lookup threw, and every such path already ended
        // in Assert.fail, so moveToElement always gets a found element.
        methodDefinition.append(newLine+ "\t\taction = new Actions(driver); ");
        methodDefinition.append(newLine+ "\t\taction = action.moveToElement(element);");
        // The pointer moves onto the element first, so the double click lands on the hovered
        // element.
        methodDefinition.append(newLine+ "\t\taction.doubleClick().build().perform();");
        methodDefinition.append(newLine+ "\t\tReporter.log(\"I performed mouse hover over \" + id +\" and double clicked" + "\");");
        methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not perform mouse hover over and double click  \"+ id + \" due to exception \" + e.getMessage());");
        methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and doubleclick "+e.getMessage());
}	
			}
		}
updateContext();
	}

	@Given("mouse hover over $Location and click")
	@When("mouse hover over $Location and click")
	@Then("mouse hover over $Location and click")
	public void MouseHoverClick(String Location){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "mouse hover over "+Location +" and click";
		testStepDesc = "mouse hover over "+Location +" and click";

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
		methodDefinition.append(newLine+ "\t\tid=\"" +Location +"\";");
		methodDefinition.append(newLine+ "\t\tMobileElement element=null; ");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
	    methodDefinition.append(newLine+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	    methodDefinition.append(newLine+ "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "\t\t    Assert.fail(\"I Could not find element \"+ id);");
	    methodDefinition.append(newLine+ "\t\t}");
        methodDefinition.append(newLine+ "\t\taction = new Actions(driver); ");
        methodDefinition.append(newLine+ "\t\taction = action.moveToElement(element);");
        // Same lookup and hover as the double-click step, but ends with a single click.
        methodDefinition.append(newLine+ "\t\taction.click().build().perform();");
        methodDefinition.append(newLine+ "\t\tReporter.log(\"I performed mouse hover over \" + id +\" and clicked" + "\");");
        methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not perform mouse hover over and click  \"+ id + \" due to exception \" + e.getMessage());");
        methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and click "+e.getMessage());
}	
			}
		}
updateContext();
	}

	@Given("mouse hover over element $Location")
	@When("mouse hover over element $Location")
	@Then("mouse hover over element $Location")
	public void MouseHoverOver(String Location){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "mouse hover over element "+Location;
		testStepDesc = "mouse hover over element "+Location;

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
        methodDefinition.append(newLine+ "\t\tMobileElement element=null; ");
		methodDefinition.append(newLine+ "\t\tid=\"" +Location +"\";");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
	    methodDefinition.append(newLine+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	    methodDefinition.append(newLine+ "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	 
	    methodDefinition.append(newLine+ "\t\t\tAssert.fail(\"I could not find element " +Location +"\");\t");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\taction = new Actions(driver); ");
        methodDefinition.append(newLine+ "\t\taction = action.moveToElement(element);");
        // Only the move is queued, so the element is hovered and nothing is clicked.
        methodDefinition.append(newLine+ "\t\taction.build().perform();");
        methodDefinition.append(newLine+ "\t\tReporter.log(\"I performed mouse hover over "+Location +"\");");
        methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not perform mouse hover over element \"+ id + \" due to exception \" + e.getMessage());");
        methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: mouse hover over $Location "+e.getMessage());
}	
			}
		}
updateContext();
	}

	@Given("deselect all from $Llistitem")
	@When("deselect all from $Llistitem")
	@Then("deselect all from $Llistitem")
	public void goToListdeselectall(String Llistitem){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "deselect all from " +Llistitem;
		testStepDesc = "deselect all from " +Llistitem;

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
        methodDefinition.append(newLine+ "\t\tMobileElement listElement=null; ");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(\"" + Llistitem + "\");"); 
	    methodDefinition.append(newLine+ "         Assert.assertNotNull(identity,\"Could not resolve: "+Llistitem +"\");");
	    methodDefinition.append(newLine+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    // Selenium's Select constructor rejects an element that is not a <select>. deselectAll
	    // throws for a single-choice list. Both are runtime exceptions and reach the outer catch
	    // below.
	    methodDefinition.append(newLine+ "         Select list=new Select(listElement);");
	    methodDefinition.append(newLine+ "         list.deselectAll();");
	    // Inside the inner try, so this is logged only after deselectAll returned normally.
	    methodDefinition.append(newLine+ "\t\t\tReporter.log(\"deselected all from " +Llistitem +"\");\t");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "\t\t\tAssert.fail(\"I could not find element " +Llistitem +"\"+e.getMessage());\t");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "   Assert.fail(\"I could not deselect all from " +Llistitem +"\"+e.getMessage());\t");
	    methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: deselect all from $Llistitem "+e.getMessage());
}	
			}
		}
updateContext();
	}


	@Given("deselect item by index $Llistitem from $Llist")
	@When("deselect item by index $Llistitem from $Llist")
	@Then("deselect item by index $Llistitem from $Llist")
	/**
	 * Appends generated code that deselects a list item by index
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goTodeListbyindex(String Llistitem, String Llist) {
		// getContext and updateContext bracket every step; updateContext runs on every path, even
		// when no code is appended or appending failed.
		getContext();
		// Only GENERIC-MODE appends code; TAF-MODE and any other mode leave methodDefinition and
		// count untouched.
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "deselect item by index " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "deselect item by index " + Llistitem
							+ " from " + Llist;

					// The header numbers the step with count, which rises only after the whole
					// snippet has been appended.
					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					// The snippet gets its own braces so the int declared before the try stays
					// visible to the outer catch message, yet does not clash with the same name
					// when this step repeats in one generated method.
					methodDefinition.append(newLine + "{\t");
					methodDefinition.append( newLine + "int Llistitem=0; ");
					methodDefinition.append( newLine + "try{");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					// Step text goes into Java string literals without escaping, so a double quote
					// or backslash in Llistitem or Llist makes generated source that does not
					// compile.
					methodDefinition.append(newLine
							+ "\t\t\tLlistitem= util.processIntData(\""
							+ Llistitem + "\");");
					methodDefinition.append(newLine
							+ "\t\t\tIdentity identity = util.getIdentity(\""
							+ Llist + "\");");
					 // Asserting identity first means an unresolved list name fails with its name
					 // instead of a NullPointerException on identity.IdentifierType.
					 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
					
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.deselectByIndex(Llistitem);");
					// Logs the raw step text for the item, not the parsed index.
					methodDefinition.append(newLine
							+ "\t\t\tReporter.log(\"deselected item "
							+ Llistitem + " by index from " + Llist
							+ " Performed\");\t");
					// The inner catch handles only a missing element; any other failure, including
					// a parse failure in processIntData, goes to the outer catch, which also names
					// the item.
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition
							.append(newLine
									+ "   Assert.fail(\"I could not deselect item \" + Llistitem + \" by index from "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					// Closes the block opened before the int declaration; dropping it unbalances
					// the generated method.
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine
							+ "                     ");

					// Reached only when every append succeeded; on an exception the lines already
					// appended stay in methodDefinition and count does not advance.
					this.count++;
				} catch (Exception e) {
					// Build failures are only logged, never rethrown, so the story run goes on and
					// updateContext still runs.
					log.error("Exception occured while constructing keyword phrase: deselect item by index $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	@Given("deselect item by value $Llistitem from $Llist")
	@When("deselect item by value $Llistitem from $Llist")
	@Then("deselect item by value $Llistitem from $Llist")
	/**
	 * Appends generated code that deselects a list item by value
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goTodeListbyValue(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "deselect item by value " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "deselect item by value " + Llistitem
							+ " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					// The String is declared inside the outer try, so this snippet needs no
					// enclosing block; the outer catch message uses the step text instead of that
					// variable.
					methodDefinition.append( newLine + "try{");
					// The value is passed through processStringData at run time, while the log and
					// failure messages show the raw step text.
					methodDefinition.append( newLine + "String Llistitem1 = util.processStringData(\""
							+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.deselectByValue(Llistitem1);");
					methodDefinition.append(newLine
							+ "\t\t\tReporter.log(\"deselected item "
							+ Llistitem + " by value from " + Llist
							+ " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not deselect item "
							+ Llistitem + " by value from " + Llist
							+ "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: deselect item by value $Llistitem from $Llist "
							+ e.getMessage());
				}
			}

		}
		updateContext();
	}

	@Given("deselect item by visible text $Llistitem from $Llist")
	@When("deselect item by visible text $Llistitem from $Llist")
	@Then("deselect item by visible text $Llistitem from $Llist")
	/**
	 * Appends generated code that deselects a list item by visible text
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goTodeListbyVisibleText(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "deselect item by visible text "
							+ Llistitem + " from " + Llist;

					this.testStepDesc = "deselect item by visible text "
							+ Llistitem + " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					methodDefinition.append( newLine + "try{");
					methodDefinition.append( newLine + "String Llisitem = util.processStringData(\""
							+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.deselectByVisibleText(Llisitem);");
					methodDefinition.append(newLine
							+ "\t\t\tReporter.log(\"deselected item "
							+ Llistitem + " by visible text from " + Llist
							+ " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not deselect item "
							+ Llistitem + " by visible text from " + Llist
							+ "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: deselect item by visible text $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")
	/**
	 * Appends generated code that selects a list item by index
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goToListbyindex(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "select item by index " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "select item by index " + Llistitem
							+ " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					// As in the deselect form, the braces scope the int declared before the try so
					// repeating this step does not redeclare it.
					methodDefinition.append(newLine+"\t{");
					methodDefinition.append(newLine+" int Llistitem1=0; ");
					methodDefinition.append( newLine + "try{");
					methodDefinition
							.append(newLine
									+ "\t\tLlistitem1= util.processIntData(\""
									+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.selectByIndex(Llistitem1);");
					// Unlike the deselect-by-index form, this logs the parsed index at run time.
					methodDefinition
							.append(newLine
									+ "\t\t\tReporter.log(\"selected item \"+ Llistitem1 +\" by index from "
									+ Llist + " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition
							.append(newLine
									+ "   \t\tAssert.fail(\"I could not select item \" + Llistitem + \" by index from "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					// Closes the block opened before the int declaration.
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: select item by index $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	@Given("select item by value $Llistitem from $Llist")
	@When("select item by value $Llistitem from $Llist")
	@Then("select item by value $Llistitem from $Llist")
	/**
	 * Appends generated code that selects a list item by value
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goToListbyValue(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "select item by value " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "select item by value " + Llistitem
							+ " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					methodDefinition.append( newLine + "try{");
					methodDefinition.append( newLine + "String Llistitm = util.processStringData(\""
							+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.selectByValue(Llistitm);");
					methodDefinition
							.append(newLine
									+ "\t\t\tReporter.log(\"selected item "
									+ Llistitem + " by value from " + Llist
									+ " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not select item "
							+ Llistitem + " by value from " + Llist
							+ "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: select item by value $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}


	/**
	 * Generates a block that resolves the list by name, wraps it in Select and picks the option
	 * whose visible text equals the processed item. Select only accepts a select element; any
	 * other tag fails through the outer catch.
	 */
	@Given("select item by visible text $Llistitem from $Llist")
	@When("select item by visible text $Llistitem from $Llist")
	@Then("select item by visible text $Llistitem from $Llist")
	public void goToListbyVisibleText(String Llistitem, String Llist) {
		getContext();
		// Only GENERIC-MODE emits code. Any other mode, TAF-MODE included, leaves the buffer and
		// count unchanged, but updateContext still runs. A null mode throws here, before
		// updateContext.
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "select item by visible text " + Llistitem
							+ " from " + Llist;
					testStepDesc = "select item by visible text " + Llistitem
							+ " from " + Llist;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					// Step arguments are pasted into Java string literals as they are. They must
					// not contain a double quote, backslash or line break, or the generated source
					// will not compile.
					methodDefinition.append(newLine + "String Litem = util.processStringData(\"" + Llistitem + "\");");
	                methodDefinition.append(newLine + "\t\tMobileElement listElement=null; ");
	                methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(\"" + Llist + "\");");
	              		methodDefinition.append(newLine + "         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
					methodDefinition.append(newLine + "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					// Runs after the null check, so an unresolved name fails with "Could not
					// resolve" rather than an exception from findElement.
					methodDefinition.append(newLine + "         Select list=new Select(listElement);");
					methodDefinition.append(newLine + "         list.selectByVisibleText(Litem);");
					methodDefinition.append(newLine + "\t\t\tReporter.log(\"selected item "+Llistitem+" by visible text from "+Llist+" Performed\");\t");
	                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					// TestNG's Assert.fail throws AssertionError, which is not an Exception. So
					// the failure raised in the inner catch passes this outer catch and fails the
					// test with its own message.
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not select item "+Llistitem+" by visible text from "+Llist+"\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "                     ");
					// count advances only after every append has run. If an append throws, the
					// numbering stays the same even though part of the step may already be in the
					// buffer.
					count++;
				} catch (Exception e) {
				          // The logged text is the step pattern with its $ placeholders, not the
				          // actual arguments.
				          log.error("Exception occured while constructing keyword phrase: select item by visible text $Llistitem from $Llist "+e.getMessage());
				}
			}
		}
		// Reached on every path, including after a logged exception, so the context is always
		// written back.
		updateContext();
	}

	/**
	 * Generates a check of the element's computed background-color. The processed expected value
	 * is compared by whole string, ignoring case.
	 */
	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public void verifybackgroundColor(String id, String value) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify whether background color of element "+id+" is "+value;
					testStepDesc = "verify whether background color of element "+id+" is "+value;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine + "\t   MobileElement element=null;");
					// Each step sits in its own try block, so names such as identity and element
					// can repeat across steps without clashing in the one generated method.
					methodDefinition.append(newLine
							+ "try{");
					methodDefinition.append(newLine
							+ "\t   Identity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine
							+ "    String backgroudcolor = util.processStringData(\""+value+"\");");
					methodDefinition.append(newLine + "    Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine
							+ "\t   element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "    Actions action = new Actions(driver);");
                    // The CSS value is read while the pointer rests on the element, so hover
                    // styles apply to it.
                    methodDefinition.append(newLine + "    action.moveToElement(element).perform();");
                    // getCssValue returns the browser's computed form. A colour comes back as
                    // "rgba(255, 0, 0, 1)", so an expected "red" or "#ff0000" never matches.
                    methodDefinition.append(newLine + "\t   String  value1=element.getCssValue(\"background-color\");");
                    // value1 is declared locally here. The font steps instead assign to a value
                    // declared elsewhere in the generated method.
                    methodDefinition.append(newLine + "  if(value1.equalsIgnoreCase(backgroudcolor))");
                    methodDefinition.append(newLine + "  {");
                    methodDefinition.append(newLine + "\t   Reporter.log(\"verification of background color of  "+id+" is "+ value + " suceeded" + "\");");
                    methodDefinition.append(newLine + "  }");
                    methodDefinition.append(newLine + "\t else");
                    methodDefinition.append(newLine + "\t {");
                    methodDefinition.append(newLine + "\t    Assert.fail(\"verification of background color of "+id+" is "+ value + " failed" + "\");");
                    methodDefinition.append(newLine + "\t }");
                    methodDefinition.append(newLine	+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "\t\tAssert.fail(\"I could not find element "+id+"\" +e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine	+ "\t\tAssert.fail(\"I could not verify whether background color of "+id+" is "+ value + "\" + e.getMessage());");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify background color of $id is $value "+e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates a check of the computed font-size. The expected text must match the computed
	 * string, such as "16px"; "16" or "12pt" fail.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public void verifyfontsize(String id, String fontsize) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify  whether fontsize of element "+id+" is "+fontsize;
					testStepDesc = "verify  whether fontsize of element "+id+" is "+fontsize;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tMobileElement element=null;");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine
							+ "     String fontsize = util.processStringData(\""+fontsize+"\");");
					methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine
							+ "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
                    methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
                    // value is not declared inside this block. The enclosing generated method must
                    // already declare a String named value, or the generated source will not
                    // compile.
                    methodDefinition.append(newLine + "\t    value=element.getCssValue(\"font-size\");\t\t");
                    methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fontsize))");
                    methodDefinition.append(newLine + "       {");
                    methodDefinition.append(newLine + "         Reporter.log(\"verification of fontsize of "+id+" is "+ fontsize + " suceeded" + "\");");
                    methodDefinition.append(newLine + "       }");
                    methodDefinition.append(newLine + "\t    else");
                    methodDefinition.append(newLine + "\t      {");
                    methodDefinition.append(newLine + "\t        Assert.fail(\"verification of fontsize of "+id+" is "+ fontsize + " failed" + "\");");
                    methodDefinition.append(newLine + "\t      }");
                    methodDefinition.append(newLine+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "      Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine+ "      Assert.fail(\"I could not verify whether fontsize of "+id+" is "+ fontsize + "\"+e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify font size of $id is $fontsize "+e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates a check of the computed font-family. The browser returns the whole family list, so
	 * the expected text must match that list, not just the first font.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public void verifyfonttype(String id, String fonttype) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font type of " + id +" is "+fonttype;
					testStepDesc = "verify font type of " + id +" is "+fonttype;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tMobileElement element=null;");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine	+ "     String fonttype = util.processStringData(\""+fonttype+"\");");
					methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
                    methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
                    // Assigns the shared value, so the text left there by an earlier step is
                    // overwritten.
                    methodDefinition.append(newLine + "\t    value=element.getCssValue(\"font-family\");\t\t");
                    methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fonttype))");
                    methodDefinition.append(newLine + "     {");
                    methodDefinition.append(newLine + "       Reporter.log(\"verification of fonttype of "+id+" is "+ fonttype + " succeeded" + "\");");
                    methodDefinition.append(newLine + "     }");
                    methodDefinition.append(newLine + "\t    else");
                    methodDefinition.append(newLine + "\t    {");
                    methodDefinition.append(newLine + "\t      Assert.fail(\"verification of fonttype of "+id+" is "+ fonttype + " failed" + "\");");
                    methodDefinition.append(newLine + "\t    }");
                    methodDefinition.append(newLine+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine + "     Assert.fail(\"I could not verify whether fonttype of "+id+" is "+ fonttype + "\"+e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify font type of $id is $fonttype "+e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates a check of the computed text color. As with background-color, the expected value
	 * must be in the browser's rgba form to match.
	 */
	@Given("verify font color of $id is $colorvalue")
	@When("verify font color of $id is $colorvalue")
	@Then("verify font color of $id is $colorvalue")
	public void verifyfontcolor(String id, String colorvalue) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font color of " + id +" is "+colorvalue;
					testStepDesc = "verify font color of " + id +" is "+colorvalue;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tMobileElement element=null;");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine	+ "     String colorvalue = util.processStringData(\""+colorvalue+"\");");
					methodDefinition.append(newLine
							+ "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine	+ "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
                    methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
                    methodDefinition.append(newLine + "\t    value=element.getCssValue(\"color\");\t\t");
                    methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(colorvalue))");
                    methodDefinition.append(newLine + "       {");
                    methodDefinition.append(newLine + "          Reporter.log(\"verification of font color of "+id+" is "+ colorvalue + " succeeded" + "\");");
                    methodDefinition.append(newLine + "       }");
                    methodDefinition.append(newLine + "\t    else");
                    methodDefinition.append(newLine + "\t      {");
                    methodDefinition.append(newLine + "\t         Assert.fail(\"verification of font color of "+id+" is "+ colorvalue + " failed" + "\");");
                    methodDefinition.append(newLine + "\t      }");
                    methodDefinition.append(newLine+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine+ "      Assert.fail(\"I could not verify whether font color of "+id+" is "+ colorvalue + "\"+e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify font color of $id is $colorvalue "+e.getMessage());
				}
			}
		}
		updateContext();
	}


	/**
	 * One phrase is bound to Given, When and Then, so the step can appear in any position of a
	 * story. It emits code that rotates to landscape only when the device reports PORTRAIT.
	 */
	@Given("change current screen orientation to landscape mode")
	@When("change current screen orientation to landscape mode")
	@Then("change current screen orientation to landscape mode")
	public void screenorientationtolandscape() {
		// Runs before mode, count and methodDefinition are read. A null mode throws from equals
		// here, outside both try blocks, so updateContext is skipped.
		getContext();

		// Any other mode value appends nothing and leaves count unchanged, but updateContext still
		// runs.
		if (mode.equals("TAF-MODE")) 
		{
			try {

				 // These values are spliced between double quotes in the generated source without
				 // escaping. They must contain no double quote or backslash, or the generated file
				 // will not compile.
				 testStepName = "change current screen orientation to landscape mode ";
		         testStepDesc = "change current screen orientation to landscape mode ";
		         // Numbers the step in the generated code. For example, count 3 gives "//3. Test
		         // step - change current screen orientation to landscape mode ".
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
								.append(count).append(". Test step - ").append(testStepName)
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
								.toString()));
		         // The generated code keeps its own testStepName variable. The screenshot calls
		         // below read that variable at run time, not this field.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepName=\"change current screen orientation to landscape mode \";" + "                   ")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("\ttestStepDesc=\"change current screen orientation to landscape mode  \" ;")
								.toString()));

		         // These fields are embedded as literals by the assertStep lines further down.
		         // They must be set before those appends, or the literals would carry values left
		         // from an earlier step.
		         testStepExpectedOutput = "change current screen orientation to landscape mode ";
		         testStepInput = "";

		         executionRemarks = "change current screen orientation to landscape mode ";
		         failureReason = " ";
		         testStepScreenShotLabel = "change current screen orientation to landscape mode ";

		         // The start time is taken in the generated code before the orientation check, so
		         // the reported duration covers the check, the rotation and the screenshot.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepStartTime = new Date(System.currentTimeMillis());")
								.toString()));


		         // Rotation happens only from PORTRAIT. Any other reported orientation, including
		         // LANDSCAPE, takes the generated else branch. The simple name ScreenOrientation
		         // requires an import in the generated file.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.PORTRAIT).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tdriver.rotate(org.openqa.selenium.ScreenOrientation.LANDSCAPE);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t\ttestStepObservedOutput = \"Verification of changing current screen orientation to landscape mode succeeded \";")
							.toString()));
				 // The screenshot is taken after rotate, so the evidence shows the new
				 // orientation.
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
			      
				 // The arguments are positional. The empty literal sits in the failureReason slot,
				 // and true marks the step as passed.
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ")
								.toString()));

								
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("            testStepObservedOutput=\"Changing current screen orientation to landscape mode not succeeded as device already been landscape mode\";")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t")
								.toString()));


			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t")
								.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 
			      
			      // Closes the generated try opened above. Every brace emitted in this method must
			      // stay paired, or the generated method will not compile.
			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("}catch(Exception e){")
								.toString()));


			    	methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepObservedOutput = \"I could not change current screen orientation to landscape mode\"+e.getMessage();")
								.toString()));
				    methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tfailureReason=\"Exception: \" + e.getMessage();")
								.toString()));
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
					 // This is the only generated call that passes false. It also fills the
					 // failureReason slot with the value of the field at generation time.
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\", \"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks) 
								.append("\", \"")
								.append(failureReason)
								.append("\", \"")
								.append(testStepScreenShotLabel)
								.append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);")
								.toString()));

					methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("}")
								.toString())); 
					 
			        // Incremented only after the whole block is appended. If an exception occurs
			        // midway, the partial text stays in methodDefinition and the next step reuses
			        // the same number.
			        count++;

			} catch (Exception e) {
				// Only the message is logged. Generation carries on, so later steps still append
				// after any partial text.
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to landscape mode " + e.getMessage());
			}
		} 
		else if (mode.equals("GENERIC-MODE")) 
		{
			try {

				// Only the name and description are set here. The GENERIC-MODE text embeds nothing
				// but testStepName, in the header comment, so the other fields keep their earlier
				// values.
				testStepName = "change current screen orientation to landscape mode ";
                testStepDesc = "change current screen orientation to landscape mode ";

                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
						.append(count).append(". Test step - ").append(testStepName)
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
						.toString()));

				 methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.PORTRAIT).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tdriver.rotate(org.openqa.selenium.ScreenOrientation.LANDSCAPE);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tReporter.log(\"verification of changing current screen orientation to landscape mode succeeded \");")
							.toString()));
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t} ")
							.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     // TestNG Assert.fail throws AssertionError, an Error rather than an Exception.
			     // The generated catch below therefore does not intercept it, and the test fails
			     // with this message.
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tAssert.fail(\"changing current screen orientation to landscape mode not succeeded as device already been landscape mode\");")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 

			      methodDefinition
					    .append((new StringBuilder(String.valueOf(newLine)).append("}catch(Exception e){")
						    .toString()));

	    	      // Reached only for an Exception thrown by getOrientation, rotate or
	    	      // Reporter.log. The exception message is appended directly after the text, with
	    	      // no separator.
	    	      methodDefinition
				        .append((new StringBuilder(String.valueOf(newLine))
				        .append("      Assert.fail(\"I could not change current screen orientation to landscape mode\"+e.getMessage());\t")
				        .toString()));

	    	      methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("}")
					            .toString())); 
					 
			      count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to landscape mode " + e.getMessage());
			}
		}

		// Runs on every path through the method, including an unmatched mode and an exception that
		// was caught and logged.
		updateContext();
	}


	/**
	 * Mirror of the landscape step. Code is emitted to rotate to portrait only when the device
	 * reports LANDSCAPE, and the same escaping, ordering and numbering rules apply.
	 */
	@Given("change current screen orientation to portrait mode")
	@When("change current screen orientation to portrait mode")
	@Then("change current screen orientation to portrait mode")
	public void screenorientationtoportrait() {		
		// Runs before mode is read. A null mode throws here, and updateContext is skipped.
		getContext();

		if (mode.equals("TAF-MODE")) 
		{
			try {

				 // Spliced unescaped into generated string literals, so these values must not
				 // contain double quotes or backslashes.
				 testStepName = "change current screen orientation to portrait mode ";
		         testStepDesc = "change current screen orientation to portrait mode ";
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
								.append(count).append(". Test step - ").append(testStepName)
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepName=\"change current screen orientation to portrait mode \";")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("\ttestStepDesc=\"change current screen orientation to portrait mode  \" ;")
								.toString()));

		         // Must be assigned before the assertStep appends below, which embed these values
		         // as literals.
		         testStepExpectedOutput = "change current screen orientation to portrait mode ";
		         testStepInput = "";

		         executionRemarks = "change current screen orientation to portrait mode ";
		         failureReason = " ";
		         testStepScreenShotLabel = "change current screen orientation to portrait mode ";

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepStartTime = new Date(System.currentTimeMillis());")
								.toString()));


		         // Only LANDSCAPE leads to a rotation. Every other reported orientation falls to
		         // the generated else branch.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.LANDSCAPE).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append(" \tdriver.rotate(org.openqa.selenium.ScreenOrientation.PORTRAIT);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t\ttestStepObservedOutput = \"Verification of changing current screen orientation to portrait mode succeeded \";")
							.toString()));
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
			      
				 // true marks the step as passed, and the empty literal occupies the failureReason
				 // position.
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ")
								.toString()));

								
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("            testStepObservedOutput= \"Changing current screen orientation to portrait mode not succeeded as device already been portrait mode\";")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t")
								.toString()));


			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t")
								.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 
			      
			      // Closes the generated try. The leading tab affects layout only.
			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t}catch(Exception e){")
								.toString()));

			    	methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepObservedOutput = \"I could not change current screen orientation to portrait mode\"+e.getMessage();")
								.toString()));
				    methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tfailureReason=\"Exception: \" + e.getMessage();")
								.toString()));
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
					 // The only false result. failureReason is embedded from the field value as it
					 // stands when this text is generated.
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\", \"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks) 
								.append("\", \"")
								.append(failureReason)
								.append("\", \"")
								.append(testStepScreenShotLabel)
								.append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);")
								.toString()));

					methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("}")
								.toString())); 
					 
			        // Not reached if appending throws. In that case the step number is reused, and
			        // the partial text already appended remains.
			        count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to portrait mode " + e.getMessage());
			}
		} 
		else if (mode.equals("GENERIC-MODE")) 
		{
			try {

				testStepName = "change current screen orientation to portrait mode ";
                testStepDesc = "change current screen orientation to portrait mode ";

                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
						.append(count).append(". Test step - ").append(testStepName)
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
						.toString()));

				 // The generated check runs against the live driver, and its outcome decides
				 // between a logged success and Assert.fail.
				 methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.LANDSCAPE).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append(" \tdriver.rotate(org.openqa.selenium.ScreenOrientation.PORTRAIT);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tReporter.log(\"verification of changing current screen orientation to portrait mode succeeded \");")
							.toString()));
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t} ")
							.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     // AssertionError from this call passes the generated catch(Exception), so the
			     // test fails with this message.
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tAssert.fail(\"changing current screen orientation to portrait mode not succeeded as device already been portrait mode\");")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 

			      methodDefinition
					    .append((new StringBuilder(String.valueOf(newLine)).append("\t}catch(Exception e){")
						    .toString()));

	    	      methodDefinition
				        .append((new StringBuilder(String.valueOf(newLine))
				        .append("      Assert.fail(\"I could not change current screen orientation to portrait mode\"+e.getMessage());\t")
				        .toString()));

	    	      methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("}")
					            .toString())); 
					 
			      // Advanced only after the complete try/catch text is appended.
			      count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to portrait mode " + e.getMessage());
			}
		}

		// Runs whichever branch was taken, even when nothing was appended.
		updateContext();
	}

	
	@Given("doubleclick $id")
	@When("doubleclick $id")
	@Then("doubleclick $id")
	public void doubleclick(String id) {
		// Shared generation state is loaded here and written back by updateContext at the end.
		// This happens even when mode matches neither branch and nothing is emitted.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "doubleclick " + id;
				testStepDesc = "doubleclick " + id;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				// The runtime name carries doubleclick_count, which is read before the increment
				// emitted a few lines below, so repeated double clicks in one test get distinct
				// names.
				methodDefinition.append(newLine+"   testStepName=\"doubleclick "+id+" \" + doubleclick_count;                   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"doubleclick "+id+" \" ;");
				testStepInput = "" + id;
				testStepExpectedOutput="doubleclick "+id+" performed ";
				executionRemarks = "doubleclick" +  id;
				failureReason = " ";
				testStepScreenShotLabel="doubleclick";
				methodDefinition.append(newLine+"   doubleclick_count=doubleclick_count+1;                   ");
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   MobileElement clickTarget=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				// id is pasted unescaped inside quoted literals here and in the lines below, so a
				// double quote or backslash in it would break the generated source.
				methodDefinition.append(newLine+"\tid=\"" + id + "\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				// An unresolved identity is reported as a failed step through assertStep without
				// throwing. The else branch holds all the lookup and click code, so each failure
				// is reported only once.
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve \" + id;");
				failureReason = "I could not resolve " +  id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tclickTarget = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+id+"\";\t");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				// Clearing the flag skips the click after the not-found failure has been reported.
				// This path does not throw, so the generated test carries on to the next step.
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t    action = new Actions(driver);");
				// doubleClick() with no argument clicks at the pointer's current position, so the
				// move to the element must come first.
				methodDefinition.append(newLine+"\t\t    action = action.moveToElement(clickTarget);");
				methodDefinition.append(newLine+"\t\t    action.doubleClick().build().perform();");
				
				methodDefinition.append(newLine+"        \ttestStepObservedOutput = \"I double clicked "+id+"\" ;");
				methodDefinition.append(newLine+"        \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"         \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"   \t  }");
				methodDefinition.append(newLine+"   }");
				// Only exceptions not handled above reach this catch. It reports the step as
				// failed, then Assert.fail stops the test.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not double click  \" + id;");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not click  \"+ id + \" due to exception \" + e.getMessage());");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}");
				// count advances only after the whole block is appended. If an append throws, the
				// error is logged and the step number is not used up.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: doubleclick $id " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "doubleclick " + id;
				testStepDesc = "doubleclick " + id;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\"" + id + "\";");
				methodDefinition.append(newLine+"\t\tMobileElement clickTarget=null; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error
				// rather than an Exception. The generated catch(Exception) below does not catch
				// them, so their own message reaches TestNG.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");    
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\taction = new Actions(driver); ");
				methodDefinition.append(newLine+"\t\taction = action.moveToElement(clickTarget);");
				methodDefinition.append(newLine+"\t\taction.doubleClick().build().perform();");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I double clicked  \"+ id);");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not double click  \"+ id + \" due to exception \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: doubleclick $id "+ e.getMessage());
			}
		}
		updateContext();
	}
	
	@Given("dismiss alert")
	@When("dismiss alert")
	@Then("dismiss alert")
	public void dismissAlert() {
		getContext();
		// Only generic mode emits code for this step.
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "dismiss alert ";
				testStepDesc = "dismiss alert ";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				// As the accept alert blocks, this declares its own local capabilities.
				methodDefinition.append(newLine+" \t\tDesiredCapabilities capabilities = new DesiredCapabilities();");
				methodDefinition.append(newLine+" \t\tcapabilities.setCapability(\"autoDismissAlerts\", true); ");
				methodDefinition.append(newLine+"\t\t\tdriver.switchTo().alert().dismiss();");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"dismiss alert performed \");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not perform dismiss alert\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" ");
				count++;
				
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: dismiss alert "+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("accept alert")
	@When("accept alert")
	@Then("accept alert")
	public void acceptAlert() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "accept alert ";
				testStepDesc = "accept alert ";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				// aa_count is declared with the other step counters when the TAF test method opens.
				methodDefinition.append(newLine+"testStepName=\"accept alert \"+aa_count;                     ");
				methodDefinition.append(newLine+"testStepDesc=\"accept alert \";                     ");
				testStepInput = "";
				testStepExpectedOutput="acceptalert performed";
				executionRemarks = "acceptalert" ;
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine + "  DesiredCapabilities capabilities = new DesiredCapabilities();");
				methodDefinition.append(newLine + "  capabilities.setCapability(\"autoAcceptAlerts\", true);  ");
				methodDefinition.append(newLine + "  driver.switchTo().alert().accept();                  ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\tReporter.log(\"accept alert performed \");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not perform accept alert\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" ");
				// If any append above throws, the empty catch below drops it without logging and
				// count is not advanced.
				count++;
			} catch (Exception e) {
				
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "accept alert ";
				testStepDesc = "accept alert ";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine + "  DesiredCapabilities capabilities = new DesiredCapabilities();");
				methodDefinition.append(newLine + "  capabilities.setCapability(\"autoAcceptAlerts\", true);  ");
				methodDefinition.append(newLine + "  driver.switchTo().alert().accept();                  ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\tReporter.log(\"accept alert performed \");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not perform accept alert\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: alert accept "+ e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The same phrase is bound to Given, When and Then, so it matches under any step keyword;
	 * $location arrives as the location argument and is pasted verbatim into the generated source.
	 */
	@Given("press and hold $location")
	@When("press and hold $location")
	@Then("press and hold $location")
	public  void clickandHold(String location){
		// getContext() runs before mode is read, and updateContext() runs after both branches even
		// when mode matches neither; any other mode appends nothing and leaves count unchanged.
		getContext();
		if(mode.equals("TAF-MODE")){
			try {
				// These generator-side fields are spliced as string literals into the assertStep
				// calls built below, so each must be set before the append that uses it.
				testStepName="press and hold "+location;
				testStepDesc="press and hold "+location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"Press and hold "+location+"\";");	
				methodDefinition.append(newLine+"\ttestStepDesc=\"Press and hold "+location+"\";");
				testStepExpectedOutput = "Press and hold "+location+" performed ";
				testStepInput=location;
				executionRemarks = "Press and hold "+location;
				failureReason=" ";
				testStepScreenShotLabel = "Press and hold "+location;
				methodDefinition.append(newLine+"\ttestStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   MobileElement element=null;");
				methodDefinition.append(newLine+"\tMobileElement source_element=null; ");
				// Starts true and is cleared only on the NoSuchElementException path, which is
				// what keeps the long press from running on a null element.
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"   id=\""+location+"\";");
				methodDefinition.append(newLine+"    Identity identity = util.getIdentity(id);");
				// An unresolved identity is reported as a failure without taking a new screenshot
				// and skips the lookup and press entirely.
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+location+"\";");
				// Set at generation time, so every failure assertStep built after this point,
				// including the outer catch, carries this text as its literal reason; the success
				// call passes an empty reason instead.
				failureReason="I could not resolve "+location+"";
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");  
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t  element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");					
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+location+"\";\t");			
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");		
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");		
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t  TouchAction action = new TouchAction(driver);");
				// Long press and release are chained into one performed action, so the element is
				// not left held after the step.
				methodDefinition.append(newLine+"\t\t  action.longPress(element).release().perform();");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"press and hold "+location+" performed \";\t");			
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");		
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"   ");		              
				// Catches exceptions from anywhere in the generated step, including the press
				// itself.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not perform press and hold on "+location+"\";");			
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");							
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}");
				// count advances only after every append succeeded; a generator exception skips
				// it, so the next step reuses the number.
				count++;   				               
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: "+"press and hold $location "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName="press and hold "+location;
				testStepDesc="press and hold "+location;
				
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\""+location+"\";");
				// Declared inside this step's own try, so repeated generated steps do not
				// redeclare it in one scope.
				methodDefinition.append(newLine+"\t\tMobileElement source_element=null; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// TestNG assertions throw AssertionError, which is not an Exception, so this and
				// the Assert.fail below escape the outer catch and fail the test with their own
				// message.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// Holds without releasing, unlike the TAF-mode long press.
				methodDefinition.append(newLine+"         (new Actions(driver)).clickAndHold(source_element).perform();");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"press and hold on \"+ id + \" succeeded \");");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not perform press and hold on \"+id+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;   				               
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: "+"press and hold $location "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Generates a step that switches an Android device to the wifi connection and checks the
	 * result; other drivers fail the step.
	 */
	@Given("set wifi connection")
	@When("set wifi connection")
	@Then("set wifi connection")
	public void Setwificonnection()
	{
		getContext();
		if(mode.equals("TAF-MODE")){
			// Exceptions while generating are dropped without logging, and count is left
			// unchanged.
			try{				
				testStepName = "set wifi connection ";
				testStepDesc ="set wifi connection ";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");		
				// The runtime name carries setwificonnection_count, so screenshots of repeated
				// steps get distinct names; the assertStep literals use the generator-side name
				// without the counter.
				methodDefinition.append(newLine+"\ttestStepName=\"set wifi connection\" + setwificonnection_count;  ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"set wifi connection \";  ");
				// Embedded inside quotes, so the report receives the text "null", not a null
				// reference.
				testStepInput = "null";
				testStepExpectedOutput = "set wifi connection";
				executionRemarks = "set wifi connection";
				failureReason = "";
				methodDefinition.append(newLine+" \ttestStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "set wifi connection ";
				// Incremented after the name is built, so the first step uses the counter's
				// starting value.
				methodDefinition.append(newLine+" \tsetwificonnection_count=setwificonnection_count+1;");
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" \t((AndroidDriver) driver).setConnection(Connection.WIFI); ");
				// A mismatch throws AssertionError, which bypasses catch(Exception) and records no
				// failing assertStep.
				methodDefinition.append(newLine+"     Assert.assertEquals(Connection.WIFI,((AndroidDriver) driver).getConnection());   ");
				methodDefinition.append(newLine+"     testStepObservedOutput=\"Verification of set wifi connection succeeded\"; ");
				methodDefinition.append(newLine+"     testStepScreenShotPath=com.hcl.atf.taf.appiumUtilities.EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);  ");
				methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);                ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"  testStepObservedOutput = \"I could not set wifi connection\";   ");
				methodDefinition.append(newLine+"  failureReason=\"Exception: \" + e.getMessage();   ");
				methodDefinition.append(newLine+"  testStepScreenShotPath=com.hcl.atf.taf.appiumUtilities.EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);                  ");
				methodDefinition.append(newLine+"  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  ");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" else { ");
				methodDefinition.append(newLine+"  testStepObservedOutput = \"Not applicable for this platform\";   ");
				methodDefinition.append(newLine+"  failureReason=\"Not applicable for this platform\";  ");
				methodDefinition.append(newLine+"  testStepScreenShotPath=com.hcl.atf.taf.appiumUtilities.EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);                  ");
				methodDefinition.append(newLine+"  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  ");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" ");
				count++;  
			}catch(Exception e){

			}	
		}else if(mode.equals("GENERIC-MODE")){			
			try{
				testStepName = "set wifi connection ";
				testStepDesc ="set wifi connection ";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");		
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" \t((AndroidDriver) driver).setConnection(Connection.WIFI); ");
				// As in TAF mode, a failed comparison throws AssertionError past the catch, so
				// Assert.fail below is reached only for other exceptions.
				methodDefinition.append(newLine+"     Assert.assertEquals(Connection.WIFI,((AndroidDriver) driver).getConnection());  ");
				methodDefinition.append(newLine+"\t\tReporter.log(\"Verification of set wifi connection succeeded\");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not set wifi connection\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" else { ");
				// Non-Android drivers fail the step rather than skip it.
				methodDefinition.append(newLine+"\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" ");
				count++;  
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: "+"set wifi connection "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Step number in the generated comment is count before the increment, so blocks are numbered
	 * in the order they are appended. Only GENERIC-MODE appends code; TAF-MODE and any other mode
	 * append nothing and leave count unchanged.
	 */
	@Given("remove all connection from device")
	@When("remove all connection from device")
	@Then("remove all connection from device")
	public void RemoveallConnection() {
		// Every step runs getContext first and updateContext last, including when mode matches
		// neither branch.
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "remove all connection from device ";
				testStepDesc = "remove all connection from device ";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// The instanceof check guards the cast below; any other driver type fails the
				// generated test with "Not applicable for this platform".
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\t((AndroidDriver) driver).setConnection(Connection.NONE); ");
				methodDefinition.append(newLine
						+ "\t\tReporter.log(\"verification of removing all connection from device succeeded\");");
				methodDefinition.append(
						newLine + "}\tcatch(Exception e){" + newLine + "\t\tAssert.fail(\"I could not remove all connection from device\" +e.getMessage());");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + " else { ");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine + " }  ");
				methodDefinition.append(newLine + " ");
				// count advances only after the whole block is appended. If an exception stops it
				// part way, the lines already appended stay in methodDefinition and the step
				// number is reused.
				count++;
			}

			catch (Exception e) {
				// Only the message is logged, and the phrase is written with its $placeholders
				// rather than the step's values.
				log.error(
						"Exception occured while constructing keyword phrase: remove all connection from device " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Generates code that logs the device's current connection on Android and fails the test on
	 * other platforms.
	 */
	@Given("verify current connection of device")
	@When("verify current connection of device")
	@Then("verify current connection of device")
	public void verifygetConnection() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify current connection of device ";
				testStepDesc = "verify current connection of device ";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + " driver.getConnection(); ");
				methodDefinition.append(newLine + "\tReporter.log(\"Current device connection is : \" + ((AndroidDriver) driver).getConnection());");
				methodDefinition.append(
						newLine + "}\tcatch(Exception e){" + newLine + "\t\tAssert.fail(\"I could not find current connection of device\" +e.getMessage());");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + " else { ");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine + " }  ");
				methodDefinition.append(newLine + " ");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify current connection of device " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Location is pasted unescaped into Java string literals in the generated code, so a double
	 * quote or backslash in it stops the generated source from compiling.
	 */
	@Given("capture screenshot of mobile application in $Location")
	@When("capture screenshot of mobile application in $Location")
	@Then("capture screenshot of mobile application in $Location")
	public void captureScreenShot(String Location) {

		this.getContext();
		if (mode.equals("TAF-MODE")) {

			try {

				// These fields are read when the code is generated and written into the generated
				// calls as literals. They are not runtime values.
				testStepName = "capture screenshot of mobile application in " + Location + "";
				testStepDesc = "capture screenshot of mobile application in " + Location + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "String Location=\"\";");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   testStepName=\"capture screenshot of mobile application in " + Location + "\";");
				methodDefinition.append(newLine + "\ttestStepDesc=\"capture screenshot of mobile application in " + Location + "\";");
				testStepExpectedOutput = "capture screenshot of mobile application";
				methodDefinition
						.append(newLine + "\tLocation = " + "util.processStringData(\"" + Location + "\");");
				testStepInput = " " + Location + "";
				executionRemarks = "capture screenshot of mobile application in " + Location + "";
				failureReason = " ";
				testStepScreenShotLabel = "capture screenshot of mobile application in " + Location + "";

				// The start time is set before the capture, so both assertStep calls report a span
				// that includes the screenshot.
				methodDefinition.append(newLine + "\ttestStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "    File scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);");
				methodDefinition.append(newLine + "    FileUtils.copyFile(scrFile, new File(Location));");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"captured screenshot of mobile application in \" + Location + \". Success \";\t");
				methodDefinition.append(newLine
						+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + "   ");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   e.printStackTrace();");
				methodDefinition.append(newLine
						+ "   testStepObservedOutput = \"I could not perform capture screenshot of mobile application in \" + Location;");
				methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   ");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: capture screenshot of mobile application in $Location " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// Unlike TAF-MODE, this text puts two spaces before the location. For example,
				// "a.png" gives "capture screenshot of mobile application in  a.png".
				testStepName = "capture screenshot of mobile application in " + " " + Location + "";
				testStepDesc = "capture screenshot of mobile application in " + " " + Location + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " ");
				// The extra braces scope location, destFile and scrFile to this step, so the same
				// step can appear more than once in one generated method.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "String location=\"\";");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(
						newLine + "    \t\tlocation = " + "util.processStringData(\"" + Location + "\");");
				methodDefinition.append(newLine + "\t\t\tFile destFile = new File(location);");
				// A file already at the target path is deleted before the copy. The result of
				// delete() is not checked.
				methodDefinition.append(newLine + "    \t\tif(destFile.exists()){");
				methodDefinition.append(newLine + "    \t\t\tdestFile.delete();");
				methodDefinition.append(newLine + "   \t\t}");
				methodDefinition
						.append(newLine + "    \t\tFile scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);");
				methodDefinition.append(newLine + "    \t\tFileUtils.copyFile(scrFile, destFile);");
				methodDefinition.append(newLine
						+ "\t\t\tReporter.log(\"capture screenshot of mobile application in \"+ location + \" performed \");");
				methodDefinition.append(newLine + "\t  }catch(Exception  e){");
				methodDefinition.append(newLine
						+ "     \tAssert.fail(\"I Could not perform capture screenshot of mobile application in  \"+ location + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: capture screenshot of mobile application in $Location " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * The parameter named id receives $element. JBehave binds unannotated parameters by
	 * placeholder order, so the order of text and id must match the pattern.
	 */
	@Given("verify value of alert ends with $text on $element")
	@When("verify value of alert ends with $text on $element")
	@Then("verify value of alert ends with $text on $element")
	public void alertcomparisionendwith(String text, String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify value of alert ends with " + text + " on " + id + "";
				testStepDesc = "verify value of alert ends with " + text + " on " + id + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");

				// The inner try handles only NoSuchElementException from the lookup. The outer try
				// handles every other Exception, including a null from getText.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t  try{");
				methodDefinition.append(newLine + "\t\tMobileElement Element=null;");
				methodDefinition.append(
						newLine + "\t\tString text = " + "util.processStringData(\"" + text + "\");");
				methodDefinition
						.append(newLine + "\t\tIdentity identity = " + "util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine
						+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "\t\tString alert_text=Element.getText(); ");
				// If the processed text is empty, endsWith always succeeds.
				methodDefinition.append(newLine + "\t\tif(alert_text.endsWith(text)) ");
				methodDefinition.append(newLine + "\t\t{ ");
				// The log and fail messages embed the raw step text, while the comparison uses the
				// processed value from util.processStringData.
				methodDefinition.append(newLine + " \tReporter.log(\"verification of value of alert ends with "
						+ text + " succeeded " + "\");");
				methodDefinition.append(newLine + "\t\t} ");
				methodDefinition.append(newLine + "\t\telse");
				methodDefinition.append(newLine + " { ");
				// Assert.fail throws AssertionError, which is not an Exception, so neither
				// generated catch intercepts it and the failure reaches TestNG.
				methodDefinition.append(
						newLine + "\t\tAssert.fail(\"verification of value of alert ends with " + text
								+ " failed " + "\");");
				methodDefinition.append(newLine + "\t\t} ");
				methodDefinition.append(newLine + "\t}catch(NoSuchElementException  e){");
				methodDefinition
						.append(newLine + "   \tAssert.fail(\"I could not find element " + text + "\" +e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   \tAssert.fail(\"I could not verify value of alert ends with "
						+ text + "\" +e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify value of alert ends with $text on $element " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Same structure as the ends-with step, but checks containment. An empty processed text always
	 * passes, since contains("") is true.
	 */
	@Given("verify value of alert contains $text on $element")
	@When("verify value of alert contains $text on $element")
	@Then("verify value of alert contains $text on $element")
	public void alertcomparisioncontians(String text, String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify value of alert contains " + text + " on " + id + "";
				testStepDesc = "verify value of alert contains " + text + " on " + id + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");

				// As in the ends-with step, an AssertionError from the else branch propagates past
				// both catches.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tMobileElement Element=null;");
				methodDefinition.append(
						newLine + "\t\tString text = " + "util.processStringData(\"" + text + "\");");
				methodDefinition
						.append(newLine + "\t\tIdentity identity = " + "util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine
						+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "\t\tString alert_text=Element.getText(); ");
				methodDefinition.append(newLine + "\t\tif(alert_text.contains(text)) ");
				methodDefinition.append(newLine + "\t\t{ ");
				methodDefinition.append(newLine + " \tReporter.log(\"verification of value of alert contains "
						+ text + " succeeded " + "\");");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "\t\telse");
				methodDefinition.append(newLine + " \t{ ");
				methodDefinition.append(
						newLine + "\t\tAssert.fail(\"verification of value of alert contains " + text + " failed "
								+ "\");");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "}\tcatch(NoSuchElementException  e){");
				methodDefinition
						.append(newLine + "   \tAssert.fail(\"I could not find element " + text + "\" +e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}\tcatch(Exception e){");
				methodDefinition.append(
						newLine + "   \tAssert.fail(\"I could not verify value of alert contains " + text + "\" +e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify value of alert contains $text on $element " + e.getMessage());
			}
		}
		this.updateContext();

	}


	@Given(value = "I should see $id within $waitTime seconds")
	@When(value = "I should see $id within $waitTime seconds")
	@Then(value = "I should see $id within $waitTime seconds")
	public void ShouldSee(String id,String waitTime)
	{
		// This is called before mode, count or methodDefinition are read.
		getContext();

		if(mode.equals("TAF-MODE"))
		{
			try
			{
				// The same text is used for the step header comment and is quoted into the
				// generated assertStep calls.
				testStepName = "I should see "+id+" within "+waitTime+ " Seconds";
				testStepDesc = "I should see "+id+" within "+waitTime+ " Seconds";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				// Each step is wrapped in its own block, so the next step in the same generated
				// method can declare element, identity and waitDriver again without a name clash.
				methodDefinition.append(newLine+"  "+"{    ");
				methodDefinition.append(newLine+" "+"int newwaitTime=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"" + "I should see "+id+" within "+waitTime+ " Seconds "+ "\";                   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"" + "I should see "+id+" within "+waitTime+ " Seconds" + "\" ;");
				// These fields are embedded as string literals in the assertStep calls below, so
				// they must be set before those appends run.
				testStepExpectedOutput="I should see "+id+" within "+waitTime+ " Seconds performed ";
				methodDefinition.append(newLine+"   newwaitTime= util.processIntData(\"" + waitTime + "\");");
				testStepInput = ""+waitTime;
				executionRemarks="I should see "+id+" within "+waitTime+ " Seconds";
				failureReason=" ";
				testStepScreenShotLabel="I should see "+id+" within "+waitTime+ " Seconds";

				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   MobileElement element = null;");
				methodDefinition.append(newLine+"\t  WebDriverWait waitDriver = new WebDriverWait(driver,newwaitTime);");
				methodDefinition.append(newLine+"\t  Identity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+id+"\";");
				// This overrides the " " from above for the unresolved-identity branch only. The
				// found and not-found branches pass an empty failure reason literal.
				failureReason="I could not resolve "+id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\t     element=util.getelement(identity,newwaitTime);");
				// The null check must come first, or isDisplayed() would throw when getelement
				// returns nothing.
				methodDefinition.append(newLine+"\t\t     boolean isElementFound = ((element != null) && element.isDisplayed());");
				methodDefinition.append(newLine+"\t  if(isElementFound) {");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"I could see "+id+" within "+waitTime+ " Seconds. Success \"; ");
				// A screenshot is captured on success as well as on failure, so every outcome has
				// evidence.
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t\t   ");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\telse {");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"I could not find element "+id+" within "+waitTime+ " Seconds. Fail \";\t");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t}catch(Exception e)");
				methodDefinition.append(newLine+"\t\t{");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not see "+id+"\";");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\t}");
				// The count advances only after the whole step has been appended, so the "//N.
				// Test step" headers stay consecutive.
				count++;
			}
			catch(Exception e)
			{
				// A failure while building the step is logged and not rethrown, so the scenario
				// keeps generating later steps.
				log.error("Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "I should see "+id+" within "+waitTime+ " Seconds";
				testStepDesc = "I should see "+id+" within "+waitTime+ " Seconds";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				// This block scopes the per-step locals, as in the TAF branch.
				methodDefinition.append(newLine+"  "+"{    ");
				methodDefinition.append(newLine+" "+"int newwaitTime=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"     MobileElement element = null;");
				methodDefinition.append(newLine+"     newwaitTime= util.processIntData(\"" + waitTime + "\");");
				methodDefinition.append(newLine+"\t\tWebDriverWait waitDriver = new WebDriverWait(driver,newwaitTime);");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				// A null identity fails through an AssertionError. The catch(Exception) in the
				// generated code does not intercept it, so the step fails with this message and
				// not the exception text.
				methodDefinition.append(newLine+"\t    Assert.assertNotNull(identity,\"Could not resolve "+id+"\");");
				methodDefinition.append(newLine+"\t\telement=util.getelement(identity,newwaitTime);");
				methodDefinition.append(newLine+"\t\tboolean isElementFound = ((element != null) && element.isDisplayed());");
				methodDefinition.append(newLine+"\t\tif(isElementFound) {");
				methodDefinition.append(newLine+"\t\tReporter.log(\""+"I could see "+id+"\");");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\telse {");
				// This also throws an AssertionError, which escapes the generated catch(Exception
				// e) below.
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not see "+id+"\");");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\tcatch(Exception e)");
				methodDefinition.append(newLine+"\t\t{");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I Could Not See "+id+" Exception: \" +e.getMessage());");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\t}");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "+e.getMessage());
			}
		}
		// Every branch, including a mode that matches neither TAF-MODE nor GENERIC-MODE, reaches
		// this call.
		updateContext();
	}
	
	@Given(value = "verify value of alert starts with $text on $element")
	@When(value = "verify value of alert starts with $text on $element")
	@Then(value = "verify value of alert starts with $text on $element")
	public void  alertcomparisionstartswith(String text, String id)
	{
		getContext();

		if(mode.equals("TAF-MODE"))
		{
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "verify value of alert starts with "+text+ " on "+id;
				testStepDesc = "verify value of alert starts with "+text+ " on "+id;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tMobileElement Element=null;");
				methodDefinition.append(newLine+"\t\t\tString text = util.processStringData(\"" + text + "\");");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				// There is no null check on identity here. A step that cannot be resolved throws a
				// NullPointerException inside the generated code, and the outer catch(Exception)
				// reports it.
				methodDefinition.append(newLine+"\t\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine+"\t\t\tString alert_text=Element.getText(); ");
				methodDefinition.append(newLine+"\t\t\tif(alert_text.startsWith(text)) ");
				methodDefinition.append(newLine+"\t\t\t{ ");
				methodDefinition.append(newLine+" " +"\t\t\tReporter.log(\""+"verification of value of alert starts with " +text+ " succeeded "+"\");");
				methodDefinition.append(newLine+"\t\t\t} ");
				methodDefinition.append(newLine+"\t\t\telse");
				methodDefinition.append(newLine+" " +"\t\t{ ");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\""+"verification of value of alert starts with " +text+ " failed "+"\");");
				methodDefinition.append(newLine+"\t\t\t} ");

				// The narrower catch must come before the general one. Otherwise the generated
				// code would not compile, because this handler would be unreachable.
				methodDefinition.append(newLine+"\t\t  } catch(NoSuchElementException  e){");
				methodDefinition.append(newLine+"   \t\tAssert.fail(\"I could not find element "+text+"\" +e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t  }catch(Exception e){");
				methodDefinition.append(newLine+"   \t\tAssert.fail(\"I could not verify value of alert starts with "+text+"\" +e.getMessage());\t");
				methodDefinition.append(newLine+"}");

				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify value of alert starts with $text on $element "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The pattern "$unimplemented" matches any step text. Priority -1 ranks it below the other
	 * step patterns, so JBehave uses it only when no other keyword matches the phrase.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented)
	{
		getContext();

		if(mode.equals("TAF-MODE"))
		{
			testStepName = unimplemented;
			testStepDesc = unimplemented;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+" testStepName="+"\" "+unimplemented+" has not been implemented"+"\";");
			methodDefinition.append(newLine+" testStepDesc="+"\" "+unimplemented+" has not been implemented"+"\";");
			
			// Only the expected output is set here. The other fields quoted into assertStep below
			// are not assigned in this method.
			testStepExpectedOutput="N/A";
			
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"   testStepObservedOutput = \"The keyword phrase: "+unimplemented+" has not been implemented\";");
			// The step is always reported as failed (false), because the phrase has no
			// implementation.
			methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"catch(Exception e){");
			methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not implement "+unimplemented+"\";");
			methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t");
			count++;
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = unimplemented;
				testStepDesc = unimplemented;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				// TestNG's Assert.fail throws an AssertionError, which is not an Exception, so the
				// empty catch below does not swallow it and the generated test still fails.
				methodDefinition.append(newLine+"\tAssert.fail(\"The keyword phrase: "+unimplemented+" has not been implemented\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing code: "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits a check of the Appium driver's orientation into methodDefinition. The step text is the
	 * same for Given, When and Then, so one phrase works anywhere in a story.
	 */
	@Given("validate if current screen orientation is landscape")
	@When("validate if current screen orientation is landscape")
	@Then("validate if current screen orientation is landscape")
	public void isScreenorientationlandscape()
	{
		// Loads the shared generation state before mode, count and methodDefinition are read.
		// updateContext at the end writes it back, and it runs even when mode matches neither
		// branch.
		getContext();
		// mode must not be null, since equals is called on it outside any try. A mode other than
		// TAF-MODE or GENERIC-MODE appends nothing.
		if(mode.equals("TAF-MODE"))
		{
		    try
		    {
		        testStepName = "validate if current screen orientation is landscape";
		        testStepDesc = "validate if current screen orientation is landscape";		       
		        // count numbers the steps in the output, so the third step emits a header such as
		        // "//3. Test step - validate if current screen orientation is landscape".
		        methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");
		        methodDefinition.append(newLine+"   testStepName=\""+testStepName+"\";" + "                   ");
		        methodDefinition.append(newLine+ "	testStepDesc=\""+testStepDesc+"\";");
		        // These values are pasted between escaped quotes into the emitted assertStep
		        // calls, so they must not contain a double quote or a backslash.
		        testStepExpectedOutput = "validate if current screen orientation is landscape";
		        testStepInput = "";
		        executionRemarks = "validate if current screen orientation is landscape";
		        failureReason = " ";
		        testStepScreenShotLabel = "validate if current screen orientation is landscape";
		        
		        // The emitted start time is taken before the driver call, so the reported interval
		        // covers the orientation check.
		        methodDefinition.append(newLine +"   testStepStartTime = new Date(System.currentTimeMillis());");
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.LANDSCAPE)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"			testStepObservedOutput = \"Current screen orientation is landscape \";");
				methodDefinition.append(newLine+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);");
				// The pass and fail branches emit an empty failure reason; only the emitted catch
				// passes failureReason.
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"Current screen orientation is not landscape\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+" 	testStepObservedOutput = \"Current screen orientation is not landscape\"+ e.getMessage();");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
  		        methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
  		        methodDefinition.append(newLine+"}");
		        // count advances only after every line is appended. If an append throws, the lines
		        // already written stay in methodDefinition and the step number is reused.
		        count++;		    
		   }
		    catch (Exception e) 
		    {
		    	log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is landscape " + e.getMessage());
			}	
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				 testStepName = "validate if current screen orientation is landscape";
			     testStepDesc = "validate if current screen orientation is landscape";
			     
			    methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");		  
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.LANDSCAPE)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"		Reporter.log(\"Current screen orientation is landscape \");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				// Assert.fail throws AssertionError, which is not an Exception, so the emitted
				// catch below does not catch it and the failure is not reported twice.
				methodDefinition.append(newLine+"		Assert.fail(\"Current screen orientation is not landscape\");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"      Assert.fail(\"Current screen orientation is not landscape\"+ e.getMessage());	");
  		        methodDefinition.append(newLine+"}");
  		      count++;
			}
			 catch(Exception e){
				 log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is landscape " + e.getMessage());
			 }
		}				
	    updateContext();
	}

	/**
	 * Same structure as the landscape step, checking ScreenOrientation.PORTRAIT instead.
	 */
	@Given("validate if current screen orientation is portrait")
	@When("validate if current screen orientation is portrait")
	@Then("validate if current screen orientation is portrait")
	public void isScreenorientationportrait()
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
		    try
		    {
		        testStepName = "validate if current screen orientation is portrait";
		        testStepDesc = "validate if current screen orientation is portrait";		       
		        methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");
		        methodDefinition.append(newLine+"   testStepName=\""+testStepName+"\";");
		        methodDefinition.append(newLine+ "	testStepDesc=\""+testStepDesc+"\";");
		        testStepExpectedOutput = "validate if current screen orientation is portrait";
		        // Emits the four-letter text null as the step input, not an empty string.
		        testStepInput = "null";
		        executionRemarks = "validate if current screen orientation is portrait";
		        failureReason = " ";
		        testStepScreenShotLabel = "validate if current screen orientation is portrait";
		        
		        methodDefinition.append(newLine +"   testStepStartTime = new Date(System.currentTimeMillis());");
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.PORTRAIT)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"			testStepObservedOutput = \"Current screen orientation is portrait \";");
				methodDefinition.append(newLine+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"Current screen orientation is not portrait\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+" 	testStepObservedOutput = \"Current screen orientation is not portrait\"+ e.getMessage();");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
  		        methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
  		        methodDefinition.append(newLine+"}");
		        count++;		    
		   }
		    catch (Exception e) 
		    {
		    	log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is portrait " + e.getMessage());
			}	
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				 testStepName = "validate if current screen orientation is portrait";
			     testStepDesc = "validate if current screen orientation is portrait";
			     
			    methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");		  
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.PORTRAIT)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"		Reporter.log(\"Current screen orientation is portrait \");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				methodDefinition.append(newLine+"		Assert.fail(\"Current screen orientation is not portrait\");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"      Assert.fail(\"Current screen orientation is not portrait\"+ e.getMessage());	");
  		        methodDefinition.append(newLine+"}");
  		        	      	
  		      count++;
			}
			 catch(Exception e){
				 log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is portrait " + e.getMessage());
			 }
		}				
	    updateContext();
	}
		
	/**
	 * Only GENERIC-MODE emits code. In TAF-MODE nothing is appended and count is unchanged.
	 */
	@Given("verify whether the number of elements in $id is equal to $value")
	@When("verify whether the number of elements in $id is equal to $value")
	@Then("verify whether the number of elements in $id is equal to $value")
	public void verifyNoOfElements(String id, String value)
	{
		getContext();
	   if(!mode.equals("TAF-MODE"))
	   {
		if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				
				// id and value go unescaped into emitted string literals, so a double quote or
				// backslash in either would break the generated source.
				testStepName = "verify whether the number of elements in " + id + " is equal to " + value;
				testStepDesc = "verify whether the number of elements in " + id + " is equal to " + value;
				methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
			    methodDefinition.append(newLine+"                     ");
				// The emitted bare block scopes size and elements, so using this step more than
				// once in one generated method does not redeclare them.
				methodDefinition.append(newLine + "{");
				// size is declared outside the emitted try so the catch message can use it. If
				// processIntData throws, that message reports 0.
				methodDefinition.append(newLine+"		int size=0;");
				methodDefinition.append(newLine+ "		try{");
				methodDefinition.append(newLine+ "     	size=util.processIntData(\"" + value + "\");");
				methodDefinition.append(newLine+"			List<MobileElement> elements = null; ");
				methodDefinition.append(newLine+"			try {");
				methodDefinition.append(newLine+"				Identity identity = util.getIdentity(\"" + id + "\");");
				// assertNotNull throws AssertionError, which the emitted NoSuchElementException
				// and Exception catches do not intercept.
				methodDefinition.append(newLine+"				Assert.assertNotNull(identity,\"Could not resolve: "+ id +"\");");
				methodDefinition.append(newLine+"				elements =  util.findElements(identity.IdentifierType, identity.Identifier);");	
				methodDefinition.append(newLine+"			}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"   			Assert.fail(\"I could not find element " + id + "\");");
				methodDefinition.append(newLine+"			}");
				// Example: with value 3 and five matching elements, the emitted failure reads "...
				// is equal to 3 failed. The number of elements is 5".
				methodDefinition.append(newLine+"			if(elements.size() == size) {");
		        methodDefinition.append(newLine+"				Reporter.log(\"verification of whether the number of items in " + id + " is equal to \"+ size +\" succeeded" + "\");");
				methodDefinition.append(newLine+"			}");
				methodDefinition.append(newLine+"     	else");
				methodDefinition.append(newLine + "			{");
			    methodDefinition.append(newLine+"				Assert.fail(\"verification of whether the number of items in " + id + " is equal to \"+ size +\" failed. The number of elements is \" + elements.size());");
				methodDefinition.append(newLine+"			}");
		        methodDefinition.append(newLine+ "		}");
				methodDefinition.append(newLine+"		catch(Exception e) {");
		        methodDefinition.append(newLine+"   		Assert.fail(\"Could not verify whether the number of items in " + id + " is equal to \"+ size +\" due to exception: \" + e.getMessage());");
		        methodDefinition.append(newLine+"		}");
		        methodDefinition.append(newLine+"}");
		        methodDefinition.append(newLine+"			");
		        count++;
					
			}catch(Exception e)
			{
				// The message holds the placeholders $id and $value literally, not the arguments
				// passed in.
				log.error("Exception occured while constructing keyword phrase:"+"verify whether the number of elements in $id is equal to $value "+ e.getMessage());
			}
		}  		
	   }
	  updateContext();
	}


	@Given("read text of elements in $id")
	@When("read text of elements in $id")
	@Then("read text of elements in $id")
	public void readTextOfElements(String id) {
		getContext();
		// Code is generated only in GENERIC-MODE; TAF-MODE and any other mode append nothing, but
		// the context is still written back below.
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "read text of elements in " + id;
					testStepDesc = "read text of elements in " + id;
					methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					// The braces give each generated step its own scope, so repeating this step in
					// one method does not redeclare size, elements or identity.
					methodDefinition.append(newLine + "{");
					methodDefinition.append(newLine + "\t\tint size=0;");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition.append(newLine + "\t\t\tList<MobileElement> elements = null; ");
					methodDefinition.append(newLine + "\t\t\ttry {");
					// The id goes verbatim into string literals of the generated code, so it must
					// be text that stays valid inside a Java string literal.
					methodDefinition.append(newLine + "\t\t\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
					methodDefinition.append(newLine + "\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
					methodDefinition.append(newLine + "\t\t\t\telements =  util.findElements(identity.IdentifierType, identity.Identifier);");
					// Assert.fail throws, so the generated loop never runs with elements still
					// null.
					methodDefinition.append(newLine + "\t\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "   \t\t\tAssert.fail(\"I could not find element " + id + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + " \t\tString elementTexts = \"\";");
					methodDefinition.append(newLine + "\t\t\tfor(MobileElement e : elements)");
					methodDefinition.append(newLine + "\t\t\t{");
					// Each text is followed by a semicolon, so texts "A" and "B" log as "A;B;"; no
					// elements log an empty string.
					methodDefinition.append(newLine + " \t\t\telementTexts = elementTexts + e.getText() + " + "\";\""+";");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + "\t\t\tReporter.log(\"Following elements are available in " + id + " : \""+"+ elementTexts);");
					methodDefinition.append(newLine + "\t\t}");
					// Assert.fail throws AssertionError, which is not an Exception, so earlier
					// failure messages pass through this catch unchanged.
					methodDefinition.append(newLine + "\t\tcatch(Exception e) {");
					methodDefinition.append(newLine + "   \t\tAssert.fail(\"Could not read elements in " + id + " due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\t\t");
					// count numbers the step comments and advances only when the whole block was
					// appended without an exception.
					count = count + 1;
				} catch (Exception e) {
					// Generation errors are logged, not rethrown, so the story run goes on.
					log.error("Exception occured while constructing keyword phrase:read text of elements in $id "
							+ e.getMessage());
				}
			}
		}
		// Runs on every path, including skipped modes and failed generation.
		updateContext();
	}
	@Given("verify whether size of $id1 is equal to size of $id2")
	@When("verify whether size of $id1 is equal to size of $id2")
	@Then("verify whether size of $id1 is equal to size of $id2")
	public void verifySizeOfElements(String id1,String id2) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify whether size of " + id1 + " is equal to " + id2;
					testStepDesc = "verify whether size of " + id1 + " is equal to " + id2;
					methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "{");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition.append(newLine + "\t\t\tList<MobileElement> elements1 = null; ");
					methodDefinition.append(newLine + "\t\t\ttry {");
					methodDefinition.append(newLine + "\t\t\t\tIdentity identity = util.getIdentity(\"" + id1 + "\");");
					methodDefinition.append(newLine + "\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id1 + "\");");
					methodDefinition.append(newLine + "\t\t\t\telements1 =  util.findElements(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "\t\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "   \t\t\tAssert.fail(\"I could not find element " + id1 + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + "\t\t\tList<MobileElement> elements2 = null; ");
					methodDefinition.append(newLine + "\t\t\ttry {");
					methodDefinition.append(newLine + "\t\t\t\tIdentity identity = util.getIdentity(\"" + id2 + "\");");
					methodDefinition.append(newLine + "\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id2 + "\");");
					methodDefinition.append(newLine + "\t\t\t\telements2 =  util.findElements(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "\t\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "   \t\t\tAssert.fail(\"I could not find element " + id2 + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					// Only the counts are compared, not the texts; two empty lists count as equal,
					// since 0 == 0.
					methodDefinition.append(newLine + "\t\t\tif(elements1.size() == elements2.size()) {");
					methodDefinition.append(newLine + "\t\t\t\tReporter.log(\"verification of whether size of " + id1 + " is equal to size of " + id2 + " succeeded " + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + "     \telse");
					methodDefinition.append(newLine + "\t\t\t{");
					methodDefinition.append(newLine + "\t\t\t\tAssert.fail(\"verification of whether size of " + id1 + " is equal to " + id2 + " failed " + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "\t\tcatch(Exception e) {");
					methodDefinition.append(newLine + "   \t\tAssert.fail(\"Could not verify whether size of " + id1 + " is equal to size of " + id2 + " failed due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\t\t");
					count = count + 1;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:verify whether size of $id1 is equal to size of $id2 " + e.getMessage());
				}
			}
		}
		updateContext();
	}
		         
    
	/*------------------------------------------------ BASIC KEYWORD - BUTTON ----------------------------------------------------*/
    
	/*
	 * verify button text starts with value
	 * verify button text <id> starts with value <value>
	 */
	@Given("verify button text $id starts with value $value")
	@When("verify button text $id starts with value $value")
	@Then("verify button text $id starts with value $value")
	public void textOfButtonStartsWithValue(String id,String value) {
		
		//Get the context variables
		getContext();
		
		// GENERIC-MODE emits a step that passes or fails through TestNG asserts. TAF-MODE emits a
		// step that reports through ConsoleWriter.assertStep. Any other mode appends nothing, but
		// the context is still written back.
		if(mode.equals("GENERIC-MODE")){
			
			try{
				
				testStepName = "verify button text "+id+" starts with value "+value+" ";
				testStepDesc = "verify button text "+id+" starts with value "+value+" ";
					
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                ");
				methodDefinition.append(newLine+"  try{");
				
				// id and value go inside quotes in the emitted source without escaping. A double
				// quote or backslash in either one stops the generated class from compiling.
				methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"\t\t MobileElement Element;");
				methodDefinition.append(newLine+"\t\t try{");
				methodDefinition.append(newLine+"         id = \""+id+"\";    ");
				methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
				// TestNG Assert throws AssertionError, which the emitted catch(Exception) blocks
				// do not catch. So a failed assert ends the step with its own message.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tElement = util.findElement(identity.IdentifierType, identity.Identifier);");
				// startsWith is case-sensitive, and an empty value matches any button text.
				methodDefinition.append(newLine+"         if(Element.getText().startsWith(value)) ");
				methodDefinition.append(newLine+"\t\t\t  {");
				methodDefinition.append(newLine+"\t\t\t  Reporter.log(\"Text of button \"+ id + \" starts with value \"+value+\" : Succeeded\");    ");
				methodDefinition.append(newLine+" \t\t  } else{");
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"Text of button \"+ id + \" does not starts with value\"+value+\" : Failed \");     ");
				methodDefinition.append(newLine+"                 }");
				methodDefinition.append(newLine+"\t\t }\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"I could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+"     }catch(Exception e){");
			    methodDefinition.append(newLine+"     \tAssert.fail(\" I could not verify element start text\" + id + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"    }");        
				methodDefinition.append(newLine+"                     ");
				
				
				//Increment test step number counter
				count=count+1;
				
			}catch(Exception e){
				// A failure here is only logged, and any text already appended stays in
				// methodDefinition.
				log.error("Exception occured while constructing keyword phrase: verify button text $id starts with $value "+ e.getMessage());
			}
		
		}else if(mode.equals("TAF-MODE")){
		
			try{
				
				testStepName = "verify button text "+id+" starts with value "+value+" ";
				testStepDesc = "verify button text "+id+" starts with value "+value+" ";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   id = \""+id+"\";");
				methodDefinition.append(newLine+"   value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"   testStepName=\"verify button text \"+id+\" starts with value \"+value+\" \"+ textOfButtonStartsWithValue_count; ");
			    methodDefinition.append(newLine+"   testStepDesc=\"verify button text \"+id+\" starts with value \"+value+\" \"; ");
				
				//Standard parameters which needs to be passed to ConsoleWriter while calling assertStep function
				testStepInput ="" + id + "" + "," + "" + value + "" + "";
				testStepExpectedOutput = "verify button text "+id+" starts with value "+value;
				executionRemarks = "verify button text "+id+" starts with value "+value;
				failureReason = " ";
				testStepScreenShotLabel =  "verify button text "+id+" starts with value "+value;
				
				methodDefinition.append(newLine+"   textOfButtonStartsWithValue_count=textOfButtonStartsWithValue_count+1;                                     ");
			    // The start time is taken before the identity lookup, so the reported duration
			    // includes resolving and finding the element.
			    methodDefinition.append(newLine+"\ttestStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\tMobileElement Element;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t  Identity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t\t  if(identity == null) {");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+id+"\";");
				// The null-identity, not-found and exception calls embed this text as the failure
				// reason. The success and mismatch calls pass an empty reason.
				failureReason = "I could not resolve "+id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				// Element is assigned only when the identity resolved.
				methodDefinition.append(newLine+"  Element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"   if(Element.getText().startsWith(value)) ");
				methodDefinition.append(newLine+"   {");
				methodDefinition.append(newLine+"\t testStepObservedOutput=\" Text of button \"+ id + \" starts with value \"+value+\" : Succeeded \";");
				// Passing, failing and exception outcomes each capture a screenshot before
				// reporting. The unresolved-identity path does not capture one.
				methodDefinition.append(newLine+"    testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+"  	}");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"else");
				methodDefinition.append(newLine+" {");
				methodDefinition.append(newLine+"\t  testStepObservedOutput=\" Text of button \"+ id + \" does not starts with value \"+value+\" : Failed \";");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
	   		    methodDefinition.append(newLine+"  }");
				methodDefinition.append(newLine+" }");
				// A missing element or a text mismatch is only reported as false, so the generated
				// test goes on to its next step.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e)");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not find element \";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				// An unexpected exception is first reported through assertStep and then fails the
				// test through Assert.fail.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \" I could not verify element start text \" + id + \" due to exception: \";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not verify button due to exception \" + e.getMessage());");
			    methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}");
				count=count+1;
			
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: verify button text $id starts with value $value "+ e.getMessage());
			}
		}			
			
			//Update all contexts
			updateContext();
	}

	   
	


	/**
	 * The same phrase is bound to Given, When and Then so it matches in any story position.
	 */
	@Given("verify button text $id ends with value $value")
	@When("verify button text $id ends with value $value")
	@Then("verify button text $id ends with value $value")
	public  void textOfButtonEndsWithValue(String id,String value) 
	{

		// Loaded before mode, count and methodDefinition are read. Every mode then reaches
		// updateContext at the end, including one that appends nothing.
		getContext();
		
		//****************************  GENERIC MODE***************************************************************************		
		/*This mode where no evidence/detailed report need to be generated*/                                                                  
		if(mode.equals("GENERIC-MODE"))		
		{                                                                                                       			
			
			try
			{
				
				//---constructing test step information and writing to test case file
				testStepName="verify button text "+id+" ends with value "+value+" ";
				testStepDesc="verify button text "+id+" ends with value "+value+" ";
				
				//Appending the test step information to buffer variable, methodDefinition
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                ");
				methodDefinition.append(newLine+"  try{");
				// id and value are spliced into Java string literals unescaped. A double quote,
				// backslash or newline in either would break the generated source.
				methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"\t\t MobileElement Element;");
				methodDefinition.append(newLine+"\t\t try{");
				methodDefinition.append(newLine+"         id = \""+id+"\";      ");
				methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tElement = util.findElement(identity.IdentifierType, identity.Identifier);");
				// endsWith is true for an empty value, so an empty value always passes this check.
				methodDefinition.append(newLine+"         if(Element.getText().endsWith(value)) ");
				methodDefinition.append(newLine+"\t\t\t  {");
				methodDefinition.append(newLine+"\t\t\t  Reporter.log(\"Text of button \"+ id + \" ends with value \"+value+\" : Succeeded\");    ");
				methodDefinition.append(newLine+" \t\t  } else{"); 
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"Text of button \"+ id + \" does not ends with value\"+value+\" : Failed \");     ");
				methodDefinition.append(newLine+"                 }");
				// NoSuchElementException is caught inside, so a missing element gives its own
				// message. Other exceptions reach the outer generic message.
				methodDefinition.append(newLine+"\t\t }\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t }");
				// Assert.fail throws AssertionError, which is not an Exception, so the generated
				// outer catch never swallows the pass/fail verdict. It only catches other
				// failures, such as a null identity being dereferenced.
				methodDefinition.append(newLine+"     }catch(Exception e){");
				methodDefinition.append(newLine+"    \t\tAssert.fail(\" I could not verify element end text \" + id + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"    }");
				methodDefinition.append(newLine+"                     ");
				
				//------------------------------------------------------------------------------------------------------				
				//Incrementing the step counter
				count ++;

			}
			catch(Exception e)
			{
				// If building fails, count++ is skipped, but lines already appended stay in
				// methodDefinition. The test file may then hold a partial try block.
				log.error("Exception occured while constructing keyword phrase: verify button text $id ends with $value "+e.getMessage());
			}
		}

		//****************************  TAF MODE***************************************************************************		
		/*This mode where interim evidence and detailed report need to be generated. For this the necessary API calls 
		 * are added to the generated test step.*/	

		else if(mode.equals("TAF-MODE"))
		{

			try
			{

				
				//---constructing test step information and writing to buffer variable, methodDefinition for test case file				
				testStepName="verify button text "+id+" ends with value "+value+" ";
				testStepDesc="verify button text "+id+" ends with value "+value;
				
				/*-----Constructing the test execution code to be inserted in test case file - start -----*/

				//Adding test step functionality code to test case file. Only the test step execution part 
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"                     ");
				//Adding boiler plate code for execution of test step.
				methodDefinition.append(newLine+"try{");
				// The generated code sets the method's id and value variables and reads the counter
				// textOfButtonEndsWithValue_count, all declared when the test method opens.
				methodDefinition.append(newLine+"   id = \""+id+"\";");
				methodDefinition.append(newLine+"   value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"   testStepName=\"verify button text \"+id+\" ends with value \"+value+\" \"+ textOfButtonEndsWithValue_count;                  ");    //Concatenating counter with test step name
				methodDefinition.append(newLine+"   testStepDesc=\"verify button text \"+id+\" ends with value \"+value+\" \"; ");   //Appending value to test step description
				// These generation-side strings are pasted as literals into every assertStep call
				// below. They must be set before those appends run.
				testStepInput=(id+","+value);
				testStepExpectedOutput="verify button text "+id+" ends with value "+value;
				executionRemarks="verify button text "+id+" ends with value "+value;
				failureReason=" ";
				testStepScreenShotLabel="verify button text "+id+" ends with value "+value;
				methodDefinition.append(newLine+"   textOfButtonEndsWithValue_count=textOfButtonEndsWithValue_count+1;                                     ");  //Counter variable is incremented for the same test step 
				methodDefinition.append(newLine+"\t  testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\t\tMobileElement Element;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t\t  if(identity == null) {");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+id+"\";");
				failureReason="I could not resolve "+id;
				// testStepName here is the generation-time text without the counter, baked in as a
				// literal. The runtime testStepName, which does carry the counter, is what names
				// the screenshot.
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", "+
						"\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+
				failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"  Element = util.findElement(identity.IdentifierType, identity.Identifier);");  
				methodDefinition.append(newLine+"  if(Element.getText().endsWith(value)) ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"\t  testStepObservedOutput=\" Text of button \"+ id + \" ends with value \"+value+\" : Succeeded \";");  
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\","+
						"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+
				testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"else");
				methodDefinition.append(newLine+" {");
				methodDefinition.append(newLine+"\t  testStepObservedOutput=\" Text of button \"+ id + \" does not ends with value \"+value+\" : Failed \";");  
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""
				+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", "+
						"testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"  }"); 
				methodDefinition.append(newLine+" }");
				// Every failure path captures a screenshot before assertStep, so the evidence
				// exists when the step is recorded.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e)");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not find element\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");  
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""
						+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");	
				methodDefinition.append(newLine+"}catch(Exception e){"); 
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not verify element end text \" + id + \" due to exception:  \";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");  
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""
						+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				// Only this unexpected-exception path also fails the TestNG test. The other
				// failure paths only record a false result through assertStep.
				methodDefinition.append(newLine+"   Assert.fail(\"I could not verify button due to exception \" + e.getMessage());");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}");
				count++;

			}	//try
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify button text $id ends with value $value "+e.getMessage());
			}

		}	//else mode TAF-MODE


		updateContext();
	}


    @Given("verify button text $id contains value $value")
    @When ("verify button text $id contains value $value")
    @Then ("verify button text $id contains value $value")
    public void textOfButtonContainsValue(String id,String value) 
    {
        // This loads the shared generator state such as mode, count and methodDefinition. Skipping
        // it would append to stale state, and updateContext at the end writes the changes back.
        getContext();
        if ( mode.equals("GENERIC-MODE" )) 
        {

           try {
               // Id and value are pasted verbatim between double quotes in the generated source,
               // so the script only compiles when they contain no unescaped quote or backslash.
               testStepName= "verify button text "+id+" contains value "+value+" ";
               testStepDesc= "verify button text "+id+" contains value "+value+" ";
               methodDefinition.append(newLine+"//"+(count)+". Test step - "+testStepName);
               methodDefinition.append(newLine+"                ");
               methodDefinition.append(newLine+"  try{");
               // The generated code assigns to value and id without declaring them, so the method
               // it lands in must already declare both as String.
               methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
               methodDefinition.append(newLine+"\t\t MobileElement Element;");
               methodDefinition.append(newLine+"\t\t try{");
               methodDefinition.append(newLine+"         id = \""+id+"\";      ");
               methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
               methodDefinition.append(newLine+"	      	Assert.assertNotNull(identity,\"Could not resolve\" + id);");
               methodDefinition.append(newLine+"			Element = util.findElement(identity.IdentifierType, identity.Identifier);");
               // String.contains returns true for an empty value, so an empty processed value
               // always passes this check.
               methodDefinition.append(newLine+"         if(Element.getText().contains(value)) ");
               methodDefinition.append(newLine+"			  {");
               methodDefinition.append(newLine+"			     Reporter.log(\"Text of button \"+ id + \" contains value \"+value+\" : Succeeded\");    ");
               methodDefinition.append(newLine+" 		  }else{");
               methodDefinition.append(newLine+"		       	 Assert.fail(\"Text of button \"+ id + \" does not contains value\"+value+\" : Failed \");     ");
               methodDefinition.append(newLine+"               }");
               methodDefinition.append(newLine+"		 }		catch(NoSuchElementException e){");
               methodDefinition.append(newLine+"		    		Assert.fail(\"I Could not find element \"+ id);");
               methodDefinition.append(newLine+"		 }");
               // TestNG's Assert.fail throws AssertionError, which is not an Exception. Failures
               // raised inside the inner block therefore pass this outer catch untouched, and only
               // other exceptions get the "could not verify" message.
               methodDefinition.append(newLine+"     }catch(Exception e){");
               methodDefinition.append(newLine+"     	Assert.fail(\" I could not verify element contains text\" + id + \" due to exception: \" + e.getMessage());");
               methodDefinition.append(newLine+"    }");
               methodDefinition.append(newLine+"                     ");
               
               // The step number is consumed only after every append succeeds. If an append
               // throws, any text already appended stays in methodDefinition and the same number
               // is reused by the next keyword.
               count++; 

            }
            catch (Exception ex) 
            {

                // The error is only logged, so the step ends with updateContext and generation
                // goes on with the next keyword.
                log.error("Exception occured while constructing keyword phrase: verify button text $id contains $value " + ex.getMessage());
            }

        }
               else if ( mode.equals("TAF-MODE" ))
        {
        		 // TAF mode reports each outcome through ConsoleWriter.assertStep with a
        		 // screenshot instead of using Reporter.log.
        		 try{
        		 
	      		 testStepName= "verify button text "+id+" contains value "+value+" ";
	      		 testStepDesc= "verify button text "+id+" contains value "+value+" ";	      		
	      		
	      		 methodDefinition.append(newLine+"//"+(count)+". Test step - "+testStepName);
	      		 methodDefinition.append(newLine+"                ");
	      		 methodDefinition.append(newLine+"try{");
	      		 methodDefinition.append(newLine+"   id = \""+id+"\";");
	      		 methodDefinition.append(newLine+"   value = util.processStringData(\""+value+"\");");
	      		 // The counter is a variable of the generated script, declared when the test method
	      		 // opens. The runtime step name gets the counter appended so repeated uses
	      		 // get distinct names, but the assertStep literals below still carry the
	      		 // generator's name without it.
	      		 methodDefinition.append(newLine+"   testStepName=\"verify button text \"+id+\" contains value \"+value+\" \"+ textOfButtonContainsValue_count;                  ");
	      		 methodDefinition.append(newLine+"	  testStepDesc=\"verify button text \"+id+\" contains value \"+value+\" \"; ");
	      		 // These generator fields are baked into the assertStep calls below as literals,
	      		 // so they must be set before those appends run.
	      		 testStepInput=id+","+value;
	      		 testStepExpectedOutput="verify button text "+id+" contains value "+value+"";
	      		 executionRemarks="verify button text "+id+" contains value "+value+"";
	      		 failureReason=" ";
	      		 testStepScreenShotLabel="verify button text "+id+" contains value "+value+"";
	      		  
	      		 methodDefinition.append(newLine+"   textOfButtonContainsValue_count=textOfButtonContainsValue_count+1;                                     ");
	      		 methodDefinition.append(newLine+"	  testStepStartTime = new Date(System.currentTimeMillis());");
	      		 methodDefinition.append(newLine+"		MobileElement Element;");   		
	      		 methodDefinition.append(newLine+"		try{");
	             methodDefinition.append(newLine+"			Identity identity = util.getIdentity(\""+id+"\");");
	             methodDefinition.append(newLine+"		  if(identity == null) {");
	             methodDefinition.append(newLine+"		  testStepObservedOutput = \"I could not resolve "+id+"\";");
	             // This has to be set before the next append copies it into the generated call.
	             // The success branches pass an empty failure reason instead.
	             failureReason="I could not resolve "+id;
	             methodDefinition.append(newLine+"		  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
	             methodDefinition.append(newLine+"		  } else {");
	             methodDefinition.append(newLine+"		  Element = util.findElement(identity.IdentifierType, identity.Identifier);");
	             
	             // The generated code compares with the id and value it assigned at the start of
	             // the step, value passed through processStringData.
	             methodDefinition.append(newLine+"  if(Element.getText().contains(value)) ");
	             methodDefinition.append(newLine+"{");
	             methodDefinition.append(newLine+"	  testStepObservedOutput=\" Text of button \"+ id + \" contains value \"+value+\" : Succeeded \";");
	             methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
	             methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
	             methodDefinition.append(newLine+"}");
	             methodDefinition.append(newLine+"   ");
	             methodDefinition.append(newLine+"else");
	             methodDefinition.append(newLine+" {");
	             methodDefinition.append(newLine+"	  testStepObservedOutput=\" Text of button \"+ id + \" does not contains value \"+value+\" : Failed \";");
	             methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
	             methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
	      		 methodDefinition.append(newLine+"  }");
	      		 methodDefinition.append(newLine+" }");
	      		 methodDefinition.append(newLine+"}catch(NoSuchElementException e)");  
	      	     methodDefinition.append(newLine+"{");
	      	     methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not find element \";");
	      	     methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");               
	           	 methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	           	 methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	           	 methodDefinition.append(newLine+"}");  
	           	 methodDefinition.append(newLine+"}catch(Exception e){");               
	           	 methodDefinition.append(newLine+"   e.printStackTrace();");
	           	 methodDefinition.append(newLine+"   testStepObservedOutput = \" I could not verify element contains text\" + id + \" due to exception:  \";");
	           	 methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
	           	 methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	           	 methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	           	 // Only this branch ends the generated test with Assert.fail. The
	           	 // element-not-found branch reports the step and carries on.
	           	 methodDefinition.append(newLine+"   Assert.fail(\"I could not verify button due to exception \" + e.getMessage());");
	           	 methodDefinition.append(newLine+"   ");
	           	 methodDefinition.append(newLine+"}");
	           	 count++;
        	}
        	catch(Exception e){
        		 
	        			  log.error("Exception occured while constructing keyword phrase: verify button text $id contains value $value "+e.getMessage()); 
	        		      
			}
        }
        
        // This runs in every mode, including unrecognised ones, so the context is saved even when
        // nothing was appended.
        updateContext();
        
    }
    
    
    @Given("verify button text $id equals value $value")
    @When ("verify button text $id equals value $value")
    @Then ("verify button text $id equals value $value")
    public void textOfButtonEqualsValue(String id,String value)
    {
        getContext();
        if ( mode.equals("GENERIC-MODE" ))
        {
           try
            {
               testStepName= "  verify button text "+id+" equals value "+value+" ";
               testStepDesc= "  verify button text "+id+" equals value "+value+" ";
               methodDefinition.append(newLine+"//"+(count)+". Test step - "+testStepName);
               methodDefinition.append(newLine+"                ");
               methodDefinition.append(newLine+"  try{");
               methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
               methodDefinition.append(newLine+"\t\t MobileElement Element;");
               methodDefinition.append(newLine+"\t\t try{");
               methodDefinition.append(newLine+"         id = \""+id+"\";      ");
               methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
               methodDefinition.append(newLine+"	      	Assert.assertNotNull(identity,\"Could not resolve\" + id);");	               
               methodDefinition.append(newLine+"			Element = util.findElement(identity.IdentifierType, identity.Identifier);");
               // This is an exact, case-sensitive comparison against the processed value. Trailing
               // spaces in the element text make it fail.
               methodDefinition.append(newLine+"         if(Element.getText().equals(value)) ");
               methodDefinition.append(newLine+"			  {");
               methodDefinition.append(newLine+"			  Reporter.log(\"Text of button \"+ id + \" is equal to value \"+value+\": Succeeded\");    ");
               methodDefinition.append(newLine+" 		  } else{");
               methodDefinition.append(newLine+"		    		Assert.fail(\"Text of button \"+ id + \" is not equal to value \"+value+\": Failed \");     ");
               methodDefinition.append(newLine+"                 }");
               methodDefinition.append(newLine+"		 }		catch(NoSuchElementException e){");
               methodDefinition.append(newLine+"		    		Assert.fail(\"I Could not find element \"+ id);");
               methodDefinition.append(newLine+"		 }");
               methodDefinition.append(newLine+"     }catch(Exception e){");
               methodDefinition.append(newLine+"     	Assert.fail(\" I could not compare the element text\" + id + \" due to exception: \" + e.getMessage());");
               methodDefinition.append(newLine+"    }");
               methodDefinition.append(newLine+"                     ");          
               count++;
                 
            }
            catch (Exception ex) 
            {

                log.error("Exception occured while constructing keyword phrase: verify button text $id equals value $value " + ex.getMessage());
            }

        } 
        else if ( mode.equals("TAF-MODE" ))
        {
            // No script is generated for this keyword in TAF mode.
        }
        updateContext();
    }
    
    // Closes the current story and starts a new one named after the page.
	@Given("start new page $page")
    @When ("start new page $page")
    @Then ("start new page $page")
    public void beginnewpage(String pageName) 
	{
		// The page name is normalised before it is used as both arguments to beforeStory.
		// afterStory must run first so the previous story is closed before the new one opens.
		pageName=ScriptGeneratorUtilities.getTestCaseClassName(pageName,0,"",0);
        afterStory();
        beforeStory(pageName,pageName);

    }


	/**
	 * JBehave binds the four captured values to the parameters in order of appearance, so the
	 * repeated names $x and $y still fill x1, y1, x2 and y2.
	 */
	@Given("swipe by coordinates from position $x and $y to $x and $y")
	@When("swipe by coordinates from position $x and $y to $x and $y")
	@Then("swipe by coordinates from position $x and $y to $x and $y")
	public void coordinateswipe(String x1, String y1,String x2, String y2) {
		// Every path ends at updateContext. When mode is neither TAF-MODE nor GENERIC-MODE,
		// nothing is appended and count stays the same.
		getContext();
		if(mode.equals("TAF-MODE")){
			testStepName="swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2;
			testStepDesc="swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			// Each step gets its own brace block so that several steps in one generated method can
			// declare newxvalue1 and the others without a clash.
			methodDefinition.append(newLine+"{");
			methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0,newxvalue2=0,newyvalue2=0; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"   testStepName=\" swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2+" \";");
			methodDefinition.append(newLine+"   testStepDesc=\" swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2+" \";");
			// This field is set at generation time, and only its value is copied into the emitted
			// assertStep literals.
			testStepExpectedOutput="should swipe by coordinates ";
			// The coordinates go into emitted Java string literals as they stand, so they must
			// contain no double quote or backslash or the generated source will not compile.
			methodDefinition.append(newLine+"\tnewxvalue1= util.processIntData(\""+x1+"\");");
			methodDefinition.append(newLine+"\tnewyvalue1= util.processIntData(\""+y1+"\");");
			methodDefinition.append(newLine+"\tnewxvalue2= util.processIntData(\""+x2+"\");");
			methodDefinition.append(newLine+"\tnewyvalue2= util.processIntData(\""+y2+"\");");
			// For inputs 100, 200, 300 and 400 this gives "100, 200 , 300, 400".
			testStepInput=x1+", "+y1+" , "+x2+", "+y2;
			executionRemarks=" swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2;
			failureReason=" ";
			testStepScreenShotLabel="swipe by coordinates";
			// The start time is taken after the coordinates are parsed, so parsing is not counted
			// in the step duration.
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine+"\t\t(new TouchAction(driver))");
			methodDefinition.append(newLine+"\t\t.press(newxvalue1, newyvalue1)");
			methodDefinition.append(newLine+"\t .moveTo(newxvalue2, newyvalue2)");
			methodDefinition.append(newLine+"\t .release()");
			methodDefinition.append(newLine+"\t .perform();");
			methodDefinition.append(newLine+"\t testStepObservedOutput = \"I swipped from position X:\"+newxvalue1+\", Y:\"+newyvalue1+\" to X:\"+newxvalue2+\", Y:\"+newyvalue2+\". Success\";");
			// The screenshot is taken after the gesture, so the evidence shows the screen once the
			// swipe is done.
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"  } catch(Exception e){");
			methodDefinition.append(newLine+"  \t\t \ttestStepObservedOutput = \"I could not swipe due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			// The failure call passes failureReason between executionRemarks and the screenshot
			// label. The success call has no such argument.
			methodDefinition.append(newLine+"        \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+" \t}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t");
			// count numbers the emitted step comments and advances only after a whole step has
			// been appended.
			count=count+1;
		}else if(mode.equals("GENERIC-MODE")){
			try{
				// In generic mode the step name carries only the start point.
				testStepName="coordinate swipe "+x1+" "+y1;
				testStepDesc="coordinate swipe "+x1+" "+y1;
				
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0,newxvalue2=0,newyvalue2=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\tnewxvalue1= util.processIntData(\""+x1+"\");");
				methodDefinition.append(newLine+"\tnewyvalue1= util.processIntData(\""+y1+"\");");
				methodDefinition.append(newLine+"\tnewxvalue2= util.processIntData(\""+x2+"\");");
				methodDefinition.append(newLine+"\tnewyvalue2= util.processIntData(\""+y2+"\");");
								
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine+"\t\tTouchAction a2 = new TouchAction(driver);");
				methodDefinition.append(newLine+"\t\t(new TouchAction(driver))");
				methodDefinition.append(newLine+"\t\t.press(newxvalue1, newyvalue1)");
				methodDefinition.append(newLine+"\t .moveTo(newxvalue2, newyvalue2)");
				methodDefinition.append(newLine+"\t .release()");
				methodDefinition.append(newLine+"\t .perform();");
				methodDefinition.append(newLine+"}");
				// The inner catch turns a NoSuchElementException into a test failure. Assert.fail
				// throws an AssertionError, which the outer catch(Exception) does not catch, so
				// this message is the one reported.
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				// Reporter.log is reached only when the gesture completed without throwing.
				methodDefinition.append(newLine+"\t\tReporter.log(\"I swipped element from position X:\"+newxvalue1+\", Y:\"+newyvalue1+\" to X:\"+newxvalue2+\", Y:\"+newyvalue2+\". Success\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not swipe element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
	
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t\t");
				count=count+1;
			}catch(Exception e){
				// A failure while building the step leaves any text already appended in the buffer
				// and does not advance count.
				log.error("Exception occured while constructing keyword phrase:swipe by coordinates from position $x and $y to $x and $y"+e.getMessage());
			}
		}
		updateContext();
	}
	@Given("tap by coordinates $x and $y")
	@When("tap by coordinates $x and $y")
	@Then("tap by coordinates $x and $y")
	public void tapByCoordinates(String x, String y) {
		getContext();
		if(mode.equals("TAF-MODE")){
			testStepName="tap by coordinates "+x+" and "+y;
			testStepDesc="tap by coordinates "+x+" and "+y;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"{");
			methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"   testStepName=\" tap by coordinates "+x+" and "+y+" \";");
			methodDefinition.append(newLine+"   testStepDesc=\" tap by coordinates "+x+" and "+y+" \";");
			testStepExpectedOutput="Element should be tapped";
			methodDefinition.append(newLine+"\tnewxvalue1= util.processIntData(\""+x+"\");");
			methodDefinition.append(newLine+"\tnewyvalue1= util.processIntData(\""+y+"\");");
			testStepInput=x+", "+y;
			executionRemarks="tap by coordinates "+x+" and "+y;
			failureReason=" ";
			testStepScreenShotLabel="tap by coordinatess";
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine+"\t    MobileElement element=null; ");
			methodDefinition.append(newLine+"\t\tTouchAction a2 = new TouchAction(driver);");
			// Taps the screen point given by the parsed coordinates rather than an element.
			methodDefinition.append(newLine+"\t\ta2.tap(newxvalue1, newyvalue1).perform();");
			methodDefinition.append(newLine+"       testStepObservedOutput = \"I tapped element at position X:\"+newxvalue1+\" and Y:\"+newyvalue1+\". Success\";");
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"  } catch(Exception e){");
			methodDefinition.append(newLine+"  \t\t \ttestStepObservedOutput = \"I could not tap element due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"        \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+" \t}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t");
			// Same rule as the swipe step: count advances only after the whole block is appended.
			count++;
		}else if(mode.equals("GENERIC-MODE")){
			try{
			testStepName="coordinate tap "+x+" "+y;
			testStepDesc="coordinate tap "+x+" "+y;
			
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"{");
			// declared before the try so the generated catch block can use the coordinates
			methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"\t\t newxvalue1= util.processIntData(\""+x+"\");");
			methodDefinition.append(newLine+"\t\t newyvalue1= util.processIntData(\""+y+"\");");
						
			methodDefinition.append(newLine+"\t\ttry {");
			methodDefinition.append(newLine+"\t\tTouchAction a2 = new TouchAction(driver);");
			methodDefinition.append(newLine+"\t\ta2.tap(newxvalue1, newyvalue1).perform();");
			methodDefinition.append(newLine+"}");

			methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e) {");
			methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			
			methodDefinition.append(newLine+"\t\tReporter.log(\"I tapped on x \"+newxvalue1+\" and y \"+ newyvalue1 +\"coordinate\");");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
			methodDefinition.append(newLine+"     Assert.fail(\"I could not tap on x coordinate\"+ newxvalue1 +\" and y coordinate \" + newyvalue1 +\" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");

			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t\t\t");
			count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:tap by coordinates $x and $y "+e.getMessage());
			}
		}
		updateContext();
	}

}

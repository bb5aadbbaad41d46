package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Appium step keywords. Each step appends generated test-step source text to
 * methodDefinition, in the form required by the TAF or the generic mode.
 */
public class ATSG_Keywords_TestNG_Appium extends  ATSGKeyword {

	
private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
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
			// those fields do not affect steps already generated. The mismatch branch below also
			// passes true.
			methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"		}else{");
			methodDefinition.append(newLine+"" + "            testStepObservedOutput="+"\"Verification of current activity is failed "+activityname+"\""+";	");
			methodDefinition.append(newLine+"" + "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
			methodDefinition.append(newLine+"" + "            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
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
				// This mode reads and processes webSiteURL at run time, which TAF-MODE does not
				// do.
				methodDefinition.append(newLine+"webSiteURL = processStringData(webSiteURL); ");
				methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis());  ");
				methodDefinition.append(newLine+"DesiredCapabilities capabilities = new DesiredCapabilities();  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"deviceName\", \"Micromax AQ4501\");");
				methodDefinition.append(newLine+"capabilities.setCapability(capabilities.setCapability(\"platformVersion\",\"4.4\");  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"browserName\", \"Chrome\"); ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"platformName\", \"Android\"););    ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"udid\", \"V00776140945028\");  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"device\", \"Android\");  ");
				methodDefinition.append(newLine+"capabilities.setCapability(\"appActivity\", \"org.chromium.chrome.browser.document.ChromeLauncherActivity\");   ");
				methodDefinition.append(newLine+"driver = new AndroidDriver(new URL(\"http://127.0.0.1:4723/wd/hub\"), capabilities);                     ");
				methodDefinition.append(newLine+"Reporter.log(\"Browser Launched Successfully \");");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+"		Assert.fail(\"testStepObservedOutput = "+"\"could not launch browser \" + webSiteURL+;");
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

 }

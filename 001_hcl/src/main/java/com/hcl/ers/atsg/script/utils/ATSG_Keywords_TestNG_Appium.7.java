package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * These JBehave steps do not drive a device themselves. Each one appends Java source for an Appium
 * test script to methodDefinition. Each phrase is registered under Given, When and Then, so it
 * matches after any of the three keywords.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	// logger
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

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

}

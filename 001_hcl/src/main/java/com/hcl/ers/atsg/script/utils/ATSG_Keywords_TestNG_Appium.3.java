package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

@SuppressWarnings("unused")
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);
	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void closebrowser(String webSiteURL) {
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
				methodDefinition
				.append(newLine
						+ "testStepStartTime = new Date(System.currentTimeMillis());  ");
				// The generated script must have AppiumDriver, Date and TestNG's Reporter and
				// Assert in scope.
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
	public void quitbrowser(String webSiteURL) {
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
				methodDefinition
				.append(newLine
						+ "testStepStartTime = new Date(System.currentTimeMillis());  ");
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
}

package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that verify an installed application and press the Android back key, building the
 * matching test code for the TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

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
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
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
}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Binds JBehave phrases to code generation: each keyword appends Java source for a TestNG/Selenium
 * test step to methodDefinition instead of acting on a browser itself.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	/*---------------------- Delete cookies Keywords  ----------------------*/
	/**
	 * This keyword is to delete all cookies from the browser.
	 */
	@Given("delete cookies")
	@When("delete cookies")
	@Then("delete cookies")
	public void deleteCookies() {
		// Loads the shared generation state. mode must be non-null after this, because mode.equals
		// would throw otherwise.
		getContext();
		if(mode.equals("TAF-MODE")){
			try {
				testStepName = "delete cookies ";
				testStepDesc = "delete cookies ";

				// The step number in the emitted comment is count before it is incremented.
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + " {");
				methodDefinition.append(newLine + " testStepName=\"Delete cookies\";");
				methodDefinition.append(newLine + " testStepDesc=\"Delete cookies\"; ");
				testStepExpectedOutput = "Delete all cookies";
				// A null input is concatenated into the generated call as the literal "null", so
				// the emitted argument reads "null" in quotes.
				testStepInput = null;
				methodDefinition.append(newLine + " executionRemarks=\"Delete cookies \"; ");
				// Cleared so a reason left by an earlier step does not carry into this one.
				failureReason = "";
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"Delete cookies\";");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " try {");
				methodDefinition.append(newLine + "\t" + "  " + "\t" + "driver.manage().deleteAllCookies();");	
				methodDefinition.append(newLine + "   testStepObservedOutput=\"Deleted all cookies\";");
				methodDefinition.append(newLine + " " + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \""+ testStepInput + "\", \""	+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t} catch (Exception e) { ");
				methodDefinition.append(newLine + " testStepObservedOutput=\"Exception: I could not delete all cookies\";");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \""+ testStepInput + "\", \"" + testStepExpectedOutput	+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + testStepScreenShotLabel	+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + " }");

				// Only reached if every append succeeded, so a failed generation does not consume
				// a step number.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: delete cookies "+ e.getMessage());

			}
			updateContext();
		}
		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "delete cookies ";
				testStepDesc = "delete cookies ";

				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " try {");
				methodDefinition.append(newLine + "\t" + "  " + "driver.manage().deleteAllCookies();");
				methodDefinition.append(newLine + "\t" + "  " + "Reporter.log(\"deleted all cookies.\");");
				methodDefinition.append(newLine + "\t} catch (Exception e) { ");
				// GENERIC-MODE reports failure through TestNG's Assert.fail rather than
				// ConsoleWriter, and captures no screenshot.
				methodDefinition.append(newLine + "\t" + "   " + "Assert.fail(\"I could not delete all cookies.\");");
				methodDefinition.append(newLine + " }");


				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: delete cookies "+ e.getMessage());
			}
		}
		updateContext();

	}
}

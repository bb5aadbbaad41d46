package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	// Generates the test code that checks whether the alert's text starts with the given value
	@Given("verify value of alert starts with $text")
	@When("verify value of alert starts with $text")
	@Then("verify value of alert starts with $text")
	public void alertcomparisionstartwith(String text) {
		// mode, count and methodDefinition are used only after this call.
		getContext();

		// Only "TAF-MODE" and "GENERIC-MODE" generate code. Any other mode appends nothing and
		// leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify value of alert starts with " + text;
				testStepDesc = "verify value of alert starts with " + text;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "{                     ");
				methodDefinition.append(newLine + "try{");

				testStepExpectedOutput = "Verification of whether value of alert starts with "
						+ text + " succeeded";
				methodDefinition.append(newLine + "String stext = util.processStringData(\""
						+ text + "\");");
				testStepInput = "text";
				executionRemarks = "Verify value of alert starts with " + text;
				failureReason = "";

				methodDefinition
						.append(newLine
								+ "   testStepStartTime = new Date(System.currentTimeMillis());");

				testStepScreenShotLabel = "Verify value of alert " + 
						" starts with " + text;

				// The inner try reports a missing alert as NoSuchElementException. The outer catch
				// also covers a failure in processStringData.
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
				methodDefinition.append(newLine + "  String alert_text=alert.getText();");
				methodDefinition.append(newLine + "  if(alert_text.startsWith(stext))");
				methodDefinition.append(newLine + "  {");
				// The observed output uses the keyword text fixed at generation time, not the
				// processed stext.
				methodDefinition.append(newLine + " \ttestStepObservedOutput =\"verification of whether value of alert starts with " + text + "succeeded\";");

				methodDefinition.append(newLine + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "); 
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "  else{");
				methodDefinition.append(newLine + " testStepObservedOutput =\"verification of whether value of alert starts with " + text + "failed\";");
				methodDefinition.append(newLine + "    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "); 
				methodDefinition.append(newLine + "\t }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element " + text + "\";");
				methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify whether value of alert starts with "+ text + "\";");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				// Closes the block opened by the "{" after the step header, which keeps each
				// step's locals scoped to that step.
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + "                     ");
				// count goes up only after the whole block has been appended. With count 3, the
				// next step is headed "//4. Test step - ...".
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify value of alert starts with $text "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {

				testStepName = "verify value of alert starts with " + text;
				testStepDesc = "verify value of alert starts with " + text;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);

				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " {  ");
				// stext is declared outside the try so the outer catch can still put it in its
				// message. If processStringData throws, the message shows "null".
				methodDefinition.append(newLine + " String stext=null;  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine+ "stext = util.processStringData(\""+ text + "\");");

				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
				methodDefinition.append(newLine + "  String alert_text=alert.getText();");
				methodDefinition.append(newLine + "  if(alert_text.startsWith(stext))");
				methodDefinition.append(newLine + "  {");
				// Unlike TAF mode, this message uses the processed stext at run time.
				methodDefinition.append(newLine + "  Reporter.log(\"verification of whether value of alert starts with \"+stext+\" succeeded" + "\");");
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				methodDefinition.append(newLine + "\tAssert.fail(\"verification of whether value of alert starts with \"+stext+\" failed" + "\");");
				methodDefinition.append(newLine + "\t }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				// The generated failure ends the test through TestNG's Assert rather than through
				// ConsoleWriter.
				methodDefinition.append(newLine + "   Assert.fail(\"I could not find element \"+stext+\"\"+e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether value of alert starts with \"+stext+ \"\"+e.getMessage());");
				methodDefinition.append(newLine + "}");
				// Closes the block opened with " {  " after the step header.
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify value of alert starts with $text "
						+ e.getMessage());
			}

		}

		// This runs after both branches, even when generation failed and was only logged.
		updateContext();

	}
}

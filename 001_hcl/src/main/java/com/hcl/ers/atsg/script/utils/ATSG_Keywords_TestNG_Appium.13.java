package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave steps that, when matched, append Java test source to methodDefinition instead of acting
 * on a device. The generated text uses MobileElement, util, ConsoleWriter and EvidenceCapture, so
 * it only compiles where those exist.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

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

}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step keywords for Appium. Each step phrase appends Java source text for one test step to
 * methodDefinition, in either the TAF or the generic TestNG style.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);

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
}

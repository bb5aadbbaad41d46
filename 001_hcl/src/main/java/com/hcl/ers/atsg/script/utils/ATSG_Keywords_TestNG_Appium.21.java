package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keywords here generate test code rather than run it. Each step appends Java source to
 * methodDefinition, and the check only happens when that generated code runs.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);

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
}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Builds the Java source of one verification step for a generated test script by appending text to
 * methodDefinition, choosing the style from mode.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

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

}

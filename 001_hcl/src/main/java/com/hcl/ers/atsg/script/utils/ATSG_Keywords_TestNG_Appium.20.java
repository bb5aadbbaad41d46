package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword method emits Java source for an Appium test into methodDefinition instead of acting
 * on a device, and the same phrase is bound to Given, When and Then so it matches any step kind.
 */
public class ATSG_Keywords_TestNG_Appium  extends ATSGKeyword{

	/**
	 * This logger only records failures that happen while generating the source, never failures of
	 * the generated test.
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * Generates the test code that checks whether the numeric value of an element is greater
	 * than or equal to the expected value, for the TAF and generic modes.
	 *
	 * @param id
	 * @param value
	 */
	@When(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@Given(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	public void verifynumericValuegreaterthanorequal(String id,
			String value) {
		// This runs before mode and the shared buffers are read, and updateContext is paired with
		// it at the end on every path, including a mode that matches neither branch, where nothing
		// is appended.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// These values are inlined as string literals into the generated assertStep calls,
				// so they are fixed when the code is generated, not when the test runs.
				testStepName = "verify numeric value of "+ id +" is greater than or equal to " +value;
				testStepDesc = "verify numeric value of "+id +" is greater than or equal to " +value;
				// This header is numbered by count, for example "//3. Test step - verify numeric
				// value of price is greater than or equal to 10".
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// Each step is wrapped in its own block so that expected_value, element and
				// identity can be declared again by later steps in the same generated method.
				methodDefinition.append(newLine + " { ");
				// This is set to 0 outside the try so the catch blocks can still put it in their
				// messages when the failure comes before processDoubleData runs.
				methodDefinition.append(newLine + " double expected_value=0; ");
				methodDefinition.append(newLine + " try {");
				methodDefinition.append(newLine + "   testStepName=" + "\""
						+ "verify numeric value of "+id +" is greater than or equal to " +value
						+ "\";");
				methodDefinition.append(newLine + "\ttestStepDesc=" + "\""
						+ "verify numeric value of "+id +" is greater than or equal to " +value
						+ "\";");
				testStepExpectedOutput = "verify numeric value of "+id +" is greater than or equal to " +value+ "performed";
				

				// This is emitted before the inner try, so anything processDoubleData throws here
				// is handled by the outer catch(Exception), not the NumberFormatException handler.
				methodDefinition.append(newLine + "   expected_value=util.processDoubleData(\""+value+"\");\t");
				
				testStepInput = " " +value;

				executionRemarks = "verify numeric value of "+id +" is greater than or equal to " +value;
				failureReason = " ";
				testStepScreenShotLabel = "verify numeric value of "+id +" is greater than or equal to " +value;
				
				methodDefinition.append(newLine + "\t\tMobileElement element=null;");
				
				methodDefinition.append(newLine + "   boolean isElementFound = true ;"); 
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// Unlike generic mode, an unresolved id is reported through ConsoleWriter with a
				// false status and does not throw, so the generated test keeps running.
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve: " + id + "\";");
				failureReason = "I could not resolve: " + id;
				methodDefinition.append(newLine
						+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false"
						+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  } else {");
				methodDefinition.append(newLine + "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");				
				methodDefinition.append(newLine + "  \t  if(isElementFound){");	
				methodDefinition.append(newLine + "     expected_value=util.processDoubleData(\""+value+"\");\t");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				// If getAttribute throws, its exception is dropped and actual_value stays null, so
				// the generated code falls back to the element text as it does for a missing
				// attribute.
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				
				// Text like "abc" throws NumberFormatException and goes to the handler below,
				// while a null text throws NullPointerException, which only the outer
				// catch(Exception) handles.
				methodDefinition.append(newLine + "\t\tdouble double_value=Double.parseDouble(actual_value);");
				// The check is inclusive: with expected_value 10, a text of "10.0" passes and
				// "9.99" fails.
				methodDefinition.append(newLine + "\t\tif(double_value>=expected_value) {");
				methodDefinition.append(newLine+"testStepObservedOutput = \" Verification of whether numeric value of "+id+" is greater than or equal to \""+"+ expected_value"+" + \" succeeded\"; ");
				// A screenshot is taken on every outcome before assertStep, so the report always
				// gets a path for this step.
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
				 +testStepName+"\", \"" +testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true" 
					+ ",testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition.append(newLine+"testStepObservedOutput = \"Verification of whether numeric value of "+id+" is greater than or equal to \"+ expected_value + \" failed\"; ");
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
						 +testStepName+"\", \"" +testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false" 
							+ ",testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");			
				methodDefinition.append(newLine + "\t\t }");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "\t}\tcatch(NumberFormatException e) {");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Invalid numeric value  " + value+"\";");
				methodDefinition.append(newLine + "failureReason=\"NumberFormatException: \" + (e.getMessage());");
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine
						+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false" 
							+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + " } catch(Exception e) {");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not verify numeric value of "+id+" is greater than or equal to\"+ expected_value;");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine
						+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false" 
							+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine+"\t\t\t");
				// count only advances after the whole step has been appended; if generation
				// throws, the next step takes the same number, and the text appended before the
				// failure stays in methodDefinition.
				count++;
			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is greater than or equal to $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify numeric value of "+id +" is greater than or equal to " +value;
				testStepDesc = "verify numeric value of "+id +" is greater than or equal to " +value;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " { ");
				methodDefinition.append(newLine + " double expected_value=0; ");

				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tMobileElement element=null;");
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: "+ id+"\");");			
				methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");		
				methodDefinition.append(newLine + "     expected_value=util.processDoubleData(\""+value+"\");\t");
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
				methodDefinition.append(newLine + "\t\tif(double_value>=expected_value) {");
				methodDefinition.append(newLine + "\t\tReporter.log(\"verification of whether numeric value of "+id+" is greater than or equal to \"+  expected_value +\" succeeded \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\telse {");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of whether numeric value of "+id+" is greater than or equal to \"+  expected_value +\" failed \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");

				methodDefinition.append(newLine + "\t\tcatch(NumberFormatException e) {");
				methodDefinition.append(newLine + "     \tAssert.fail(\"Invalid numeric value \"+  expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				// Assert.fail and assertNotNull throw AssertionError, which is not an Exception,
				// so this catch does not swallow a failed check and the failure reaches TestNG.
				methodDefinition.append(newLine + "\t" + "catch(Exception e) {");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not verify numeric value of "+id +" is greater than or equal to \"+  expected_value +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is greater than or equal to $value "
						+ e.getMessage());
			}

		}
		updateContext();

	}
}

package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps in this class emit Java test source into methodDefinition instead of performing
 * the check themselves.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/*
	 * Writes the test step code that checks whether an element's text (its "value"
	 * attribute, or its visible text when that is missing) starts with the given value,
	 * in the form the current mode needs.
	 */
	@Given("verify text of $id starts with $textvalue")
	@When("verify text of $id starts with $textvalue")
	@Then("verify text of $id starts with $textvalue")
	public void verifyValueStartwith(String id, String textvalue) {

		// Called before any field is read, with updateContext() as the very last step, so every
		// append and count change made here falls between the two.
		getContext();

		// A null mode throws here, outside both try blocks. Any mode other than TAF-MODE or
		// GENERIC-MODE appends nothing and leaves count unchanged, but updateContext() still runs.
		if (mode.equals("TAF-MODE")) {

			try {

				testStepName = "verify text of " + id
						+ " starts with " + textvalue;
				testStepDesc = "verify text of " + id
						+ " starts with " + textvalue;


			methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
			methodDefinition.append(newLine +" {                    ");
			// id and textvalue are spliced unescaped into Java string literals, so a quote or
			// backslash in either produces generated source that does not compile.
			methodDefinition.append(newLine +" String textvalue = \"" + textvalue + "\";   ");
			methodDefinition.append(newLine +" try{   ");
			methodDefinition.append(newLine + "testStepName=\"Verify text of "
							+ id + " starts with " + textvalue + "\";");
			methodDefinition.append(newLine + "testStepDesc=\"Verify text of "
							+ id + " starts with " + textvalue + "\"; ");
			
			
			// These fields are baked into the generated assertStep calls as literals at generation
			// time, not read when the test runs.
			testStepExpectedOutput = "Verification" + "of whether text of " + id
					+ " starts with " + textvalue + " succeeded";
			
			methodDefinition.append(newLine
					+ "textvalue = util.processStringData(\"" + textvalue
					+ "\");");

			testStepInput = "textvalue";
			executionRemarks = "Verify text of "
					+ id + " starts with " + textvalue;
			// Cleared so text from an earlier step does not carry into this one's generated calls.
			failureReason = "";

			methodDefinition.append(newLine
					+ "testStepStartTime = new Date(System.currentTimeMillis()); ");

			testStepScreenShotLabel = "Verify text of "
					+ id + " starts with "
					+ textvalue;


			methodDefinition.append(newLine + "WebElement element = null;");
			methodDefinition.append(newLine + "boolean isElementFound = true ;");
			methodDefinition.append(newLine + "try{");

			// Assigns without declaring, so the enclosing generated method must already declare a
			// String named id.
			methodDefinition.append(newLine + " id = \"" + id + "\";         ");
			
			methodDefinition.append(newLine
					+ " Identity identity = util.getIdentity(id);");
			
			methodDefinition.append(newLine + " if(identity == null){");
			methodDefinition.append(newLine
					+ " testStepObservedOutput =\"I could not resolve " + id
					+ "\";");
			failureReason = "I could not resolve " + id;
			methodDefinition.append(newLine
					+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					 + testStepName + "" +
							  "\", \""
					+ testStepDesc + "\", \"" + testStepInput
					+ "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput"
					+ ",testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks + "\", \"" + failureReason + "\", \""
					+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName," +
									" testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine +  " } else {");
			
			methodDefinition.append(newLine
							+ "\t   element =  util.findElement(identity.IdentifierType, identity.Identifier);");

			methodDefinition.append(newLine + "\t\tif(isElementFound){");
			// The "value" attribute wins, and visible text is read only when that attribute is
			// null. The prefix check is case-sensitive, and an empty textvalue always passes
			// because startsWith("") is true.
			methodDefinition.append(newLine + "      String actual_value=element.getAttribute(\"value\");");
			methodDefinition.append(newLine + "       \t if(actual_value == null)");
			methodDefinition.append(newLine + "\t\t  \t {");
			methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
			methodDefinition.append(newLine + "   \t  \t }");
			// The comparison uses textvalue after util.processStringData, while the step names and
			// remarks embed the raw keyword argument.
			methodDefinition.append(newLine + "     if(actual_value.startsWith(textvalue))");
			methodDefinition.append(newLine + "       {");
			methodDefinition.append(newLine
					+ "testStepObservedOutput= \"Verification of whether text of "
					+ id + " starts with " + textvalue + " succeeded\";");
			methodDefinition.append(newLine
					+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
					+ testStepName + "\"); ");
			methodDefinition.append(newLine
					+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+ testStepName + "" +
									"\", \""
					+ testStepDesc + "\", \"" + testStepInput
					+ "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput," +
									"testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks
					+ "\", testStepScreenShotLabel, testCaseScriptQualifiedName, " +
									"testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "       }");
			methodDefinition.append(newLine + "\t    else");
			methodDefinition.append(newLine + "\t      {");
			methodDefinition.append(newLine
					+ "testStepObservedOutput= \"Verification of whether text of "
					+ id + " starts with " + textvalue + " failed\";");
			methodDefinition.append(newLine
					+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
					+ testStepName + "\"); ");
			methodDefinition.append(newLine
					+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					+ testStepName + "" +
									"\", \""
					+ testStepDesc + "\", \"" + testStepInput
					+ "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput," +
									"testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks + "\",\"" + failureReason + "\", \""
					+ testStepScreenShotLabel
					+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, " +
									"testCasePriority); ");

			methodDefinition.append(newLine + "\t      }");
			methodDefinition.append(newLine + "\t      }");
			methodDefinition.append(newLine + "\t      }");
			// The inner try catches NoSuchElementException first, so only other exceptions reach
			// the outer catch. The outer catch reports "could not verify" rather than "could not
			// find element".
			methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
			methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element "
							+ id + "\";");
			methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
							+ testStepName + "\"); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "" +
							"\", \""
					+ testStepDesc + "\", \"" + testStepInput + "\", \""
					+ testStepExpectedOutput
					+ "\", testStepObservedOutput," +
									"testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks + "\", \"" 
					+ failureReason
					+ "\", \""
					+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName," +
									" testCasePriority);");
			methodDefinition.append(newLine +" isElementFound=false;");

			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "}catch(Exception e){");
			
			
			methodDefinition.append(newLine + " e.printStackTrace();");
			methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify " + id
							+ " starts with " + textvalue + "\";");
			
			methodDefinition.append(newLine +" failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
							+ testStepName + "\"); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					+ testStepName + "" +
									"\", \"" + testStepDesc + "\", \""
					+ testStepInput + "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput," +
									"testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks +
									"\", \"" + failureReason +
									"\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName," +
									" testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine +"                     ");
			// count advances only after the whole block is appended. If an exception occurs
			// partway, the lines already appended stay in methodDefinition and the number is
			// reused.
			count++;
			
			} catch (Exception e) {
				// The error is only logged, so the story goes on to its next step.
				log
						.error("Exception occured while constructing keyword phrase: verify text of $id starts with $textvalue "
								+ e.getMessage());

			}
		}  else if (mode.equals("GENERIC-MODE")) {
			
			try {

				testStepName = "verify text of " + id
						+ " starts with " + textvalue;
				testStepDesc = "verify text of " + id
						+ " starts with " + textvalue;

			methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
			methodDefinition.append(newLine +"                     ");
			methodDefinition.append(newLine +"{");
			// Declared outside the inner try so the outer catch message can still use it. If
			// processStringData throws, that message reads "null".
			methodDefinition.append(newLine +"String textvalue = null;   ");
			methodDefinition.append(newLine +"try{");
			
			methodDefinition.append(newLine +"\t\tWebElement element;");
			
			methodDefinition.append(newLine +"try{");
			methodDefinition.append(newLine +"     textvalue = util.processStringData(\"" + textvalue + "\");");
			methodDefinition.append(newLine +"\t\tIdentity identity = util.getIdentity(\"" + id + "\");");

			// TestNG's Assert throws AssertionError, an Error rather than an Exception, so neither
			// generated catch block below stops this failure or the Assert.fail calls from ending
			// the test.
			methodDefinition.append(newLine +"     Assert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
			methodDefinition.append(newLine +"\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");

			methodDefinition.append(newLine +"      String actual_value=element.getAttribute(\"value\");");
			methodDefinition.append(newLine +"       \t if(actual_value == null)");
			methodDefinition.append(newLine +"\t\t  \t {");
			methodDefinition.append(newLine +"      \t \tactual_value=element.getText();");
			methodDefinition.append(newLine +"   \t  \t }");
			methodDefinition.append(newLine +"     if(actual_value.startsWith(textvalue))");
			methodDefinition.append(newLine +"       {");
			// The literal is closed and reopened around textvalue so the log shows the processed
			// runtime value. For id "login" and textvalue "abc" this emits:
			// Reporter.log("verification of whether text of login starts with "+ textvalue +"
			// succeeded");
			methodDefinition.append(newLine +"         Reporter.log(\"verification of whether text of " + id
							+ " starts with \"+ textvalue +" +
							"\" succeeded" + "\");");
			methodDefinition.append(newLine +"       }");
			methodDefinition.append(newLine +"\t    else");
			methodDefinition.append(newLine +"\t      {");
			methodDefinition.append(newLine +"\t         Assert.fail(\"verification of whether text of " + id+ " starts with \"+ textvalue +" +
							"\" failed" + "\");");
			methodDefinition.append(newLine +"\t      }");
			methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
			
			// e.getMessage() is joined to the id with no separator between them.
			methodDefinition.append(newLine +"      Assert.fail(\"I could not find element " + id+"\"+e.getMessage());\t\t");

			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}catch(Exception e){");
			methodDefinition.append(newLine +"      Assert.fail(\"I could not verify " + id
							+ " starts with \"+ textvalue+\"\"+e.getMessage());\t");
			
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"                     ");
			count++;
			
			} catch (Exception e) {
				log
						.error("Exception occured while constructing keyword phrase: verify text of $id starts with $textvalue "
								+ e.getMessage());

			}
		
		}

		updateContext();
	}

}

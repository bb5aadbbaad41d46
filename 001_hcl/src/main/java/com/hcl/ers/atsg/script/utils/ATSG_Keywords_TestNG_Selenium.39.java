package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose steps write Java test source into methodDefinition rather than driving
 * a browser. The shape of that source depends on mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);


	/**
	 * The same phrase is bound as Given, When and Then so it matches in any position of a story.
	 * The two placeholders fill id and value.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public void verifynumericValuegreaterthan(String id, String value)
	{
		// This must run before mode, count or methodDefinition are read.
		getContext();

		if (mode.equals("TAF-MODE")) {

			try {

				// Step Name and Step Description 
				testStepName = "verify numeric value of "+id+" is greater than "+value;
				testStepDesc = "verify numeric value of "+id+" is greater than "+value;
				// count numbers the step label. It is only advanced after every append succeeds,
				// so a failure partway leaves the text appended so far in place without a step
				// number being consumed.
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "{                     ");
				methodDefinition.append(newLine + "double expected_value=0;\t");
				methodDefinition.append(newLine + "try{                   ");
				// id and value are spliced into generated string literals as-is, so a double quote
				// or backslash in either one breaks the generated source.
				methodDefinition.append(newLine + "testStepName=\"Verify numeric value of " + id + " is greater than " + value +"\";");
				methodDefinition.append(newLine + "testStepDesc=\"Verify numeric value of " + id + " is greater than " + value +"\"; "); 

				// Step Expected Output 
				testStepExpectedOutput = "Verification"+"of numeric value of "+id+" is greater than "+value+" succeeded";
				// This is emitted before the inner try, so anything thrown while converting value
				// reaches the outer catch(Exception), not the NumberFormatException handler.
				methodDefinition.append(newLine + "expected_value=util.processDoubleData(\""+value+"\");\t");

				// Input to current step 
				testStepInput = value;

				// Execution Remarks 
				executionRemarks = "Verify numeric value of " + id + " is greater than or equal to "+value;

				// Failure Reason 
				failureReason = "";
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");	

				//Screen shot label 
				testStepScreenShotLabel = "verify numeric value of "+id+" is greater than or equal to "+value;
				methodDefinition.append(newLine + "WebElement element = null;");

				//Start
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   id = \"" + id + "\";         ");
				methodDefinition.append(newLine + "\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " + id + "\";");
				// This generation-time text is what the later emitted failure calls splice in as
				// their failure-reason literal.
				failureReason = "I could not resolve " + id;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  } ");
				methodDefinition.append(newLine + "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");

				//Performing actual keyword functionality

				methodDefinition.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				// Non-numeric text throws NumberFormatException here, which the generated handler
				// opened below reports.
				methodDefinition.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);\t\t");
				// The comparison is strict. An element showing 5 against value "5" takes the
				// failure branch.
				methodDefinition.append(newLine + "     if(double_value>expected_value)");
				methodDefinition.append(newLine + "       {");
				methodDefinition.append(newLine + "testStepObservedOutput="	+ "\"Verification of whether numeric value of " + id + " is greater than " + value + " succeeded\";");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "       }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t      {");
				methodDefinition.append(newLine + "testStepObservedOutput= "+ "\"Verification of whether numeric value of "+ id+ " is greater than "+ value+ " failed\";");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t      }");

				//End
				methodDefinition.append(newLine + "}catch(NumberFormatException  e){");
				methodDefinition.append(newLine + "testStepObservedOutput= " + "\"Invalid numeric value " + value + "\";");
				methodDefinition.append(newLine + "failureReason=\"NumberFormatException: \" + (e.getMessage());");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify numeric value of " + id + " is greater than " + value + "\";");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				// This closes the block opened at the step header. The emitted braces must balance
				// for the generated method to compile.
				methodDefinition.append(newLine + "}               " );
				//End

				count = count + 1;

			} catch (Exception e) {
				// The error is logged and not rethrown, so the story keeps running with this
				// step's text possibly incomplete.
				log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is greater than $value "+e.getMessage());
			}
		}	
		else if(mode.equals("GENERIC-MODE"))
		{
			try {	

				// Step Name and Step Description 
				testStepName = "verify numeric value of "+id+" is greater than "+value;
				testStepDesc = "verify numeric value of "+id+" is greater than "+value;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + " double expected_value =0;  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tWebElement element;");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// This also throws AssertionError, so an unresolved id fails the test instead of
				// reaching the catch blocks.
				methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// In this mode value is converted inside the inner try. If that throws,
				// expected_value is still 0 in the failure messages.
				methodDefinition.append(newLine + "     expected_value=util.processDoubleData(\""+value+"\");\t");
				methodDefinition.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);\t\t");
				methodDefinition.append(newLine + "     if(double_value>expected_value)");
				methodDefinition.append(newLine + "       {");
				methodDefinition.append(newLine + "          Reporter.log(\"verification of whether numeric value of " + id + " is greater than \"+ expected_value + \" succeeded" + "\");");
				methodDefinition.append(newLine + "       }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t      {");
				// Assert.fail throws AssertionError, which is an Error, so the generated
				// catch(Exception) below does not absorb it and TestNG marks the test failed.
				methodDefinition.append(newLine + "\t         Assert.fail(\"verification of whether numeric value of " + id + " is greater than \"+ expected_value + \" failed" + "\");");
				methodDefinition.append(newLine + "\t      }");
				// This closes the inner try, so number parsing errors get their own message before
				// the generic handler.
				methodDefinition.append(newLine + "}catch(NumberFormatException  e){");
				methodDefinition.append(newLine + "      Assert.fail(\"Invalid numeric value \"+expected_value + \"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not verify numeric value of " + id + " is greater than \"+ expected_value+\"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     " );

				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is greater than $value "+e.getMessage());
			}
		}
		// This runs on every path, including a mode that matches neither branch and a caught
		// generation error. In those cases count is left unchanged.
		updateContext();
	}
}

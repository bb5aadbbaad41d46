package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Each phrase variant binds to this one method, so JBehave runs it as a Given, When or Then
	 * step. It writes Java source for the step into methodDefinition and doesn't run the check
	 * itself.
	 */
	@Given("verify text of $id contains $textvalue")
	@When("verify text of $id contains $textvalue")
	@Then("verify text of $id contains $textvalue")
	public void verifyValueContains(String id, String textvalue) {
		// Fields read below are loaded here. updateContext at the end runs for every mode; if mode
		// is neither value, nothing is appended. A null mode throws here, outside both try blocks.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {

				// id and textvalue are pasted inside Java string literals in the generated code,
				// so a double quote or backslash in either breaks the generated source.
				testStepName = "verify text of " + id + " contains " + textvalue;
				testStepDesc = "verify text of " + id + " contains " + textvalue;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				// Each step is wrapped in its own block, so several steps in one generated method
				// can each declare textvalue, element and identity.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "String textvalue = null;");

				methodDefinition.append(newLine + "try{ ");

				methodDefinition.append(newLine + "testStepName=\"Verify text of " + id + " contains " + textvalue +"\";");
				methodDefinition.append(newLine + "testStepDesc=\"Verify text of " + id + " contains " + textvalue +"\"; ");
								
				testStepExpectedOutput = "verificationof whether text of " + id + " contains " + textvalue + " succeeded";
				// -------------------- update context params -------------//
				methodDefinition.append(newLine + "textvalue = util.processStringData(\"" + textvalue + "\");");
				// This is the literal word "textvalue", not its value; the value is only known
				// when the generated code runs processStringData.
				testStepInput = "textvalue";
				executionRemarks = "Verify text of " + id + " contains " + textvalue;
				failureReason = "";
				testStepScreenShotLabel = "Verify text of " + id + " contains " + textvalue;

				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition.append(newLine + "WebElement element = null;");
				methodDefinition.append(newLine + "boolean isElementFound = true ;");
				methodDefinition.append(newLine + "try{");
				// The generated code assigns id without declaring it, so the enclosing generated
				// method must already declare it.
				methodDefinition.append(newLine + " id = \"" + id + "\";         ");
				methodDefinition.append(newLine + " Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " + id + "\";");
				// failureReason keeps this text for every later assertStep written by this step.
				failureReason = "I could not resolve " + id;
				
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel 
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + " } else {");
				methodDefinition.append(newLine + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\tif(isElementFound){");
				// The value attribute is used first and visible text is the fallback. contains is
				// a case-sensitive substring test: "Order 123 placed" passes for "123", and an
				// empty textvalue always passes.
				methodDefinition.append(newLine + "    String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "  if(actual_value.contains(textvalue))");
				methodDefinition.append(newLine + "  {");
				methodDefinition.append(newLine + "testStepObservedOutput=\"Verification of whether text of " + id + " contains " + textvalue + " succeeded\";");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+ executionRemarks + "\", testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				

				methodDefinition.append(newLine + "testStepObservedOutput=\"Verification of whether text of " + id + " contains " + textvalue + " failed\";");
				methodDefinition.append(newLine
						+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"" + failureReason
						+ "\", \"" + testStepScreenShotLabel  
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t }");
				methodDefinition.append(newLine + "\t }");
				methodDefinition.append(newLine + "\t }");
				// This inner catch handles only a missing element and clears isElementFound. Any
				// other exception goes to the outer catch below.
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element " + id + "\";");
				methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition.append(
						newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " isElementFound=false;");
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify " + id + "contains" + textvalue + "\";");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition.append(
						newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks+ "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel 
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				// count only advances when generation finishes. If an exception is thrown partway,
				// the text already appended stays in methodDefinition.
				count++;
			} catch (Exception e) {
				// Generation errors are logged and not rethrown, so the story keeps running.
				log.error(
						"Exception occured while constructing keyword phrase: verify text of $id contains $textvalue "
								+ e.getMessage());
			}
		
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify text of " + id + " contains " + textvalue;
				testStepDesc = "verify text of " + id + " contains " + textvalue;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "String textvalue = null;  ");
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "\t\tWebElement element;");
				methodDefinition.append(newLine + "try{");
				// In this mode, string processing and lookup share the inner try. An exception
				// other than NoSuchElementException goes to the outer catch.
				methodDefinition.append(newLine + "textvalue = util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "Identity identity = util.getIdentity(\"" + id + "\");");
				// Assert.assertNotNull and Assert.fail throw AssertionError, an Error, so the
				// generated catch(Exception) blocks never catch them and the TestNG test fails
				// with this message.
				methodDefinition.append(
						newLine + "Assert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
				methodDefinition.append(newLine + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "  String actual_value=element.getAttribute(\"value\");");		
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "  if(actual_value.contains(textvalue))");
				methodDefinition.append(newLine + "  {");
				// id is fixed when the code is generated, but textvalue here is the runtime
				// variable, so the log shows the processed value.
				methodDefinition.append(newLine + "  Reporter.log(\"verification of whether text of " + id
						+ " contains \"+ textvalue +\" succeeded" + "\");");
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				methodDefinition.append(newLine + "\tAssert.fail(\"verification of whether text of " + id
						+ " contains \"+ textvalue +\" failed" + "\");");
				methodDefinition.append(newLine + "\t }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + "   Assert.fail(\"I could not find element " + id + "\"+e.getMessage());\t\t");

				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   Assert.fail(\"I could not verify " + id
						+ " contains \"+ textvalue+\"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify text of $id contains $textvalue "
								+ e.getMessage());
			}
		}
		updateContext();
	}

}

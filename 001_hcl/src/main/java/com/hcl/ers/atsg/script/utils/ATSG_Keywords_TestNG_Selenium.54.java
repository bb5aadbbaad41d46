package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

// Holds the keyword that clicks a page element through JavaScript and writes the matching
// test-step code for the TAF and generic modes.
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound under Given, When and Then so the step matches whichever keyword
	 * the story uses. The element name is spliced unchanged into the generated source and its
	 * string literals.
	 */
	@Given("perform click on js element $id")
	@When("perform click on js element $id")
	@Then("perform click on js element $id")
	public void ClickusingJS(String id) {
		// Must run before mode is read; updateContext runs after both branches even when
		// generation failed or mode matched neither, in which case nothing is appended and count
		// stays unchanged.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "perform click on js element " + id + ";";
				testStepDesc = "perform click on js element " + id + " ;";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				// The bare block scopes isElementFound, jsclickTarget and identity, so that
				// several steps emitted into one method can each declare them.
				methodDefinition.append(newLine + "{              ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\ttestStepName= \"Perform click on js element " + id + " \";");
				methodDefinition.append(newLine + "\ttestStepDesc= \"Perform click on js element " + id + "\"; ");
				testStepExpectedOutput = "Element " + id + " should be clicked";
				testStepInput = "id";
				methodDefinition.append(newLine + "\texecutionRemarks=\"Perform click on js element " + id + "\"; ");
				failureReason = "";
				methodDefinition
						.append(newLine + "\ttestStepScreenShotLabel=\"Perform click on js element " + id + "\"; ");
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "\tboolean isElementFound = true ;");
				methodDefinition.append(newLine + "\tWebElement jsclickTarget = null; ");
				methodDefinition.append(newLine + "\ttry {");
				// Assigns to an id variable that the generated method must already declare; only
				// the value is written here.
				methodDefinition.append(newLine + "   id = \"" + id + "\"; ");
				methodDefinition.append(newLine + "\tIdentity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + " \tif(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " + id + "\";");
				// failureReason, testStepName and the other step fields are baked into the next
				// emitted assertStep as literals, so they have to be set before that append.
				failureReason = "I could not resolve " + id;
				methodDefinition
						.append(newLine + "\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, "
								+ "testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput + "\", testStepObservedOutput,"
						+ "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
						+ " testCasePriority); ");
				methodDefinition.append(newLine + "\t\t} else {");
				methodDefinition.append(newLine
						+ "\t\tjsclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition
						.append(newLine + "\t\t\tJavascriptExecutor executor = (JavascriptExecutor)driver;");
				// The click is dispatched through page script with the element as arguments[0],
				// not through WebDriver's native click.
				methodDefinition.append(newLine + "\t\t\texecutor.executeScript(\"arguments[0].click();\", jsclickTarget);");
				methodDefinition.append(newLine + " \t\t\ttestStepObservedOutput =\"I clicked element " + id + "\";");
				methodDefinition.append(
						newLine + " \t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId,"
								+ " testCaseName, \"" + testStepName + "\");");
				methodDefinition.append(newLine
						+ " \t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\","
						+ " \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,"
						+ "testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()),"
						+ " \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName,"
						+ " testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " \t\t}");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "\t}  catch(NoSuchElementException e){");
				methodDefinition.append(newLine + " \t\ttestStepObservedOutput =\"I could not find element " + id + "\";");
				methodDefinition.append(newLine + " \t\tfailureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(
						newLine + " \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId,"
								+ " testCaseName, \"" + testStepName + "\");");
				methodDefinition
						.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
								+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,"
								+ "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()),"
								+ " \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName,"
								+ " testCaseScriptFileName, testCasePriority);");
				// Marks the step as failed for any later generated code that reads isElementFound.
				methodDefinition.append(newLine + "       isElementFound=false;");
				methodDefinition.append(newLine + "   \t}");
				methodDefinition.append(newLine + "     } catch(Exception e) {");
				methodDefinition.append(newLine + "\t\t e.printStackTrace();");
				methodDefinition.append(newLine
						+ " \t\t testStepObservedOutput =\"I could not perform click on js element " + id + "\";");
				methodDefinition.append(newLine + " \t \t failureReason=\"Exception: \" +(e.getMessage());");
				methodDefinition.append(
						newLine + "        testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver,"
								+ " runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition
						.append(newLine + "        ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
								+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,"
								+ "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()),"
								+ " \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
								+ " testCasePriority);");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "   } ");

				// count advances only once the whole step has been emitted; if an append throws,
				// text already appended stays and the number is reused by the next step.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: perform click on js element $id " + e.getMessage());
			}
		} 
		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "perform click on js element" + id + ";";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tWebElement jsclickTarget=null; ");
				methodDefinition.append(newLine + "\t  try {");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// TestNG's assertNotNull takes the object first and the message second. The
				// AssertionError it throws is an Error, not an Exception, so the generated catch
				// blocks below do not swallow it and the test fails.
				methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
				methodDefinition.append(newLine
						+ "\t\tjsclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "\t  catch(NoSuchElementException e){");
				methodDefinition.append(
						newLine + "        Assert.fail(\"I Could Not See " + id + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "   }");
				// Reached only when lookup succeeded, because each failure path above fails the
				// test first.
				methodDefinition.append(
						newLine + "\t\t   \tJavascriptExecutor executor = (JavascriptExecutor)driver;");
				methodDefinition.append(
						newLine + "\t\t   \texecutor.executeScript(\"arguments[0].click();\", jsclickTarget);");
				methodDefinition.append(newLine + "\t\t   \tReporter.log(\"I Clicked " + id + "\");");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + " catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     \tAssert.fail(\"I could not click  " + id + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + "   ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: perform click on js element $id " + e.getMessage());
			}
		}
		updateContext();
	}
}

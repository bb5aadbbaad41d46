package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step class that writes Java source for a test method into methodDefinition instead of driving a
 * browser itself. TAF-MODE emits ConsoleWriter reporting code; GENERIC-MODE emits TestNG
 * assertions.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

/**
 * The same phrase is bound to Given, When and Then, so it can appear in any step position of a
 * story.
 */
@Given("verify font color of $id is $colorvalue")
	@When("verify font color of $id is $colorvalue")
	@Then("verify font color of $id is $colorvalue")
	public void verifyfontcolor(String id, String colorvalue) {
		{
			// The context must be loaded before mode is read. updateContext runs for both modes
			// and for any other mode value, which emits nothing.
			getContext();

			if (mode.equals("TAF-MODE")) {

				try {
					testStepName = "verify font color of " + id + " is " + colorvalue;
					testStepDesc = "verify font color of " + id + " is " + colorvalue;

					methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
					methodDefinition.append(newLine + "  {                   ");
					// id and colorvalue are pasted into generated string literals unescaped. A
					// quote or backslash in either will break the generated source.
					methodDefinition.append(newLine + "String colorvalue = \"" + colorvalue + "\";  ");
					methodDefinition.append(newLine + "try{");

					testStepExpectedOutput = "Verificationof font color of " + id + " is " + colorvalue + " suceeded";
					// The generated code compares against the value processStringData returns at
					// run time, not the raw phrase text.
					methodDefinition.append(newLine + "colorvalue = util.processStringData(\"" + colorvalue + "\");");
					
					testStepInput = colorvalue;
					executionRemarks = "verify font color of " + id + " is " + colorvalue;
					// This is reset so a failure reason from an earlier step is not baked into
					// this step's generated calls.
					failureReason = "";
					methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");

					testStepScreenShotLabel = "verify font color of " + id + " is " + colorvalue;
					methodDefinition.append(newLine + "WebElement element = null;");
					methodDefinition.append(newLine + "boolean isElementFound = true ;");
					methodDefinition.append(newLine + "try{");

					// The generated code assigns to id, value and the testStep fields, so the
					// enclosing generated class must declare them.
					methodDefinition.append(newLine + "      id = \"" + id + "\";    ");
					methodDefinition.append(newLine + " Identity identity = util.getIdentity(id);");
					methodDefinition.append(newLine + " if(identity == null){");
					methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " + id + "\";");
					failureReason = "I could not resolve " + id;
					
					methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
					methodDefinition.append(newLine + " } else {");
					methodDefinition.append(newLine + "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "\t\tif(isElementFound){");
					// The pointer is moved onto the element first, so the color read is the one
					// shown while hovered.
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
					methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
					// getCssValue returns the browser's computed color, typically like "rgba(255,
					// 0, 0, 1)". The expected value must use that form, since only case is
					// ignored.
					methodDefinition.append(newLine + "\t  value=element.getCssValue(\"color\");\t\t");
					methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(colorvalue))");
					methodDefinition.append(newLine + "       {");
					methodDefinition.append(newLine + " \t\ttestStepObservedOutput =\"Verification of font color of " + id + " is " + colorvalue + " suceeded\";");
					methodDefinition.append(newLine + " \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
					methodDefinition.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
					methodDefinition.append(newLine + "       }");
					methodDefinition.append(newLine + "\t    else");
					methodDefinition.append(newLine + "\t      {");
					methodDefinition.append(newLine + " \t\ttestStepObservedOutput =\"Verification of font color of " + id + " is " + colorvalue + " failed\";");
					methodDefinition.append(newLine + " \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
					methodDefinition.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
					methodDefinition.append(newLine + "\t      }");
					methodDefinition.append(newLine + "\t      }");
					methodDefinition.append(newLine + "\t      }");

				

				// The inner catch reports a missing element. The outer catch reports any other
				// exception, including ones thrown by the reporting calls.
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + " \ttestStepObservedOutput =\"I could not find element " + id + "\";");
				methodDefinition.append(newLine + " \tfailureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   isElementFound=false;");
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify whether font color of " + id + " is " + colorvalue + "\";");
				methodDefinition.append(newLine + "\t \tfailureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + " }                    ");

				// count numbers the step comments and advances only when the whole step was
				// appended.
				count++;

			}catch(Exception e){
				// Errors are only logged. Text appended before the failure stays in
				// methodDefinition, and count is not advanced.
				log.error("Exception occured while constructing keyword phrase: verify font color of $id is $colorvalue "+e.getMessage());
			}
		}
			else if(mode.equals("GENERIC-MODE")){
		try {
				testStepName = "verify font color of " + id + " is " + colorvalue;
				testStepDesc = "verify font color of " + id + " is " + colorvalue;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " { ");
				// This is null until processStringData runs, so a failure before or in that call
				// shows null in the message emitted at 130.
				methodDefinition.append(newLine + "String colorvalue = null;  ");
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "\t\tWebElement element = null;");
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + "     colorvalue = util.processStringData(\"" + colorvalue + "\");");
				// TestNG assertions throw AssertionError, which the generated catch(Exception)
				// blocks do not catch. The failure therefore ends the test with its own message.
				methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
				methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
				methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
				methodDefinition.append(newLine + "\t    value=element.getCssValue(\"color\");\t\t");
				methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(colorvalue))");
				methodDefinition.append(newLine + "       {");
				// id is fixed in the generated literal, while colorvalue is joined at run time,
				// after processing.
				methodDefinition.append(newLine + "          Reporter.log(\"verification of font color of " + id + " is \" + colorvalue + \" " + "succeeded" + "\");");
				methodDefinition.append(newLine + "       }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t      {");
				methodDefinition.append(newLine + "\t         Assert.fail(\"verification of font color of " + id + " is \" + colorvalue + \" " + "failed" + "\");");
				methodDefinition.append(newLine + "\t      }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not find element " + id + "\" +e.getMessage()); \t\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not verify whether font color of " + id + " is \" + colorvalue+\"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "            ");

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify font color of $id is $colorvalue "+e.getMessage());
			}
		}
			updateContext();
		}
	}

	
}

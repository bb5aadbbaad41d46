package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword that turns the JBehave phrase "drag and drop $source to $target" into Appium TouchAction
 * code, appended to methodDefinition.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	// Appends the generated drag-and-drop step code for the current mode (TAF or generic).
	@Given("drag and drop $source to $target")
	@When("drag and drop $source to $target")
	@Then("drag and drop $source to $target")
	public void dragAndDrop(String source, String target) {
		getContext();
		// Each mode appends a different shape of code. TAF-MODE reports every outcome through
		// ConsoleWriter.assertStep, while GENERIC-MODE relies on TestNG Assert and Reporter.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "drag and drop " + source + " to " + target;
				testStepDesc = "drag and drop " + source + " to " + target;

				// For count 3, source "a" and target "b", this emits "//3. Test step - drag and
				// drop a to b".
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "  {                   ");
				methodDefinition.append(newLine + "   try{");
				// source and target are pasted inside generated string literals as they stand. A
				// double quote or backslash in either one changes the generated source.
				methodDefinition.append(newLine + "   testStepName=\"drag and drop " + source + " to " + target + "\";");
				methodDefinition.append(newLine + "	testStepDesc=\"drag and drop " + source + " to " + target + "\" ;");
				testStepExpectedOutput = "drag and drop " + source + " to " + target + " performed ";
				testStepInput = "";
				executionRemarks = "drag and drop " + source + " to " + target;
				failureReason = " ";
				testStepScreenShotLabel = "drag and drop " + source + " to " + target;

				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition
						.append(newLine + "	MobileElement source_element=null,target_element=null,newsourele=null; ");
				methodDefinition.append(newLine + "   boolean isElementFound = true ;");

				// The source and target lookups each get their own try. A missing source is then
				// reported on its own and does not stop the target lookup.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(
						newLine + " Identity identity = util.getIdentity(" + "\"" + source + "\"" + ");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition
						.append(newLine + " testStepObservedOutput = \"I Could not resolve: source \";");
				// This value is baked into the next generated assertStep call at generation time,
				// so it must be set before that call is appended.
				failureReason = "I could not resolve " + source;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "} else {");

				methodDefinition.append(newLine
						+ "		source_element =util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		}catch(NoSuchElementException e){");

				methodDefinition
						.append(newLine + " testStepObservedOutput = \"I could not find element " + source
								+ " due to exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				// The generated failureReason assignment above is runtime code. The failureReason
				// spliced into this literal is the generator field set for the source lookup.
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "
						+ "\"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + " isElementFound=false;");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		try{");

				methodDefinition
						.append(newLine + "		Identity identitynext = util.getIdentity(" + "\"" + target + "\"" + ");");
				methodDefinition.append(newLine + " if(identitynext == null){");
				methodDefinition
						.append(newLine + " testStepObservedOutput = \"Could not resolve: target\";");
				// This is reassigned before the target's assertStep is appended, so that call
				// reports the target rather than the source.
				failureReason = "I could not resolve " + target;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "} else {");
				methodDefinition.append(newLine
						+ "		target_element= util.findElement(identitynext.IdentifierType, identitynext.Identifier);");

				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		}catch(NoSuchElementException e){");

				methodDefinition
					.append(newLine + " testStepObservedOutput = \"I could not find element " + target
							+ " due to exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + " isElementFound=false;");
				methodDefinition.append(newLine + "		}");
				// The generated script sets isElementFound to false only in the
				// NoSuchElementException handlers, so a lookup that throws skips the drag.
				methodDefinition.append(newLine + "		if(isElementFound){");
				methodDefinition.append(newLine
						+ "			TouchAction action = new TouchAction((MobileDriver) driver);");
				methodDefinition.append(newLine
						+ "			action.longPress(source_element).moveTo(target_element).release().perform();");
				methodDefinition.append(newLine
						+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + " 			testStepObservedOutput = \" drag and drop " + source
						+ " to " + target + " performed\";");
				methodDefinition.append(newLine + " 			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\"," + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\", \"" + testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "		}");
				// This closes the try opened after the step's opening brace. The two braces below
				// close this catch and that block, so the generated braces stay balanced.
				methodDefinition.append(newLine + "	}catch(Exception e){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not perform drag and drop "
						+ source + " to " + target + " due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");

				// count advances only after the whole step has been appended. If appending fails
				// part way, the partial text stays in methodDefinition and the next step reuses
				// the same number.
				count++;
			} catch (Exception e) {
				// "$source" and "$target" here are literal text, not the argument values.
				log.error("Exception occured while constructing keyword phrase: drag and drop $source to $target "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {

			try {
				testStepName = "drag and drop " + source + " to " + target;
				testStepDesc = "drag and drop " + source + " to " + target;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");

				methodDefinition
						.append(newLine + "		MobileElement source_element=null,target_element=null,newsourele=null; ");
				// In this mode a failed lookup throws at once, so the target is never looked up
				// after the source fails.
				methodDefinition.append(newLine + "		try{");
				methodDefinition.append(
						newLine + "		Identity identity = util.getIdentity(\"" + source + "\");");
				methodDefinition
						.append(newLine + "   	Assert.assertNotNull(identity,\"Could not resolve: source\");");
				methodDefinition.append(newLine
						+ "		source_element =util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine + "     Assert.fail(\"I could not find element " + source
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		try{");
				methodDefinition.append(
						newLine + "		Identity identitynext = util.getIdentity(\"" + target + "\");");
				methodDefinition
						.append(newLine + "   	Assert.assertNotNull(identitynext,\"Could not resolve: target\");");
				methodDefinition.append(newLine
						+ "		target_element= util.findElement(identitynext.IdentifierType, identitynext.Identifier);");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine + "     Assert.fail(\"I could not find element " + target
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine
						+ "		TouchAction action = new TouchAction((MobileDriver) driver);");
				methodDefinition.append(newLine
						+ "		action.longPress(source_element).moveTo(target_element).release().perform();");
				methodDefinition
						.append(newLine + "		Reporter.log(\" drag and drop " + source + " to " + target + " performed" + "\");");
				methodDefinition.append(newLine + "		}");
				// Assert.fail and Assert.assertNotNull throw AssertionError, which is an Error
				// rather than an Exception. So failures raised inside this try pass through this
				// catch and end the generated test.
				methodDefinition.append(newLine + "	catch(Exception e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not perform drag and drop " + source + " to " + target + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: drag and drop $source to $target " + e.getMessage());
			}
		}
		// This runs in every case, including when mode matches neither branch and nothing was
		// appended.
		updateContext();
	}

}

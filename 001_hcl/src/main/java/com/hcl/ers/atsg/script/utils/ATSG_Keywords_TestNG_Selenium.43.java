package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

// Holds the font-type verification step, which builds generated test code
// for the TAF and generic modes and records the step.
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Bound to Given, When and Then so the phrase works in any step position. It does not check
	 * anything itself; it appends source text for one test step to methodDefinition.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public void verifyfonttype(String id, String fonttype) {
		// Paired with updateContext at the end. Every branch, including an unmatched mode, runs
		// between the two calls.
		getContext();
		// mode must be non-null here. A mode other than the two handled ones appends nothing and
		// leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify font type of "
						+ id
						+ " is "
						+ fonttype;
				testStepDesc = "verify font type of "
						+ id
						+ " is "
						+ fonttype;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - "
						+ testStepName);
				methodDefinition.append(newLine + "{                     ");
				// The generated block declares its own local fonttype from the step literal. At
				// run time it is replaced by util.processStringData at line 48, while
				// testStepInput records the raw literal.
				methodDefinition.append(newLine + "String fonttype = \""+fonttype+"\";  ");
				methodDefinition.append(newLine
						+ " try{     ");
				methodDefinition.append(newLine + "testStepName=\""
						+ "Verify font type of " + id
						+ " is " + fonttype
						+ " \";");
				methodDefinition.append(newLine + "testStepDesc=\""
						+ "Verify font type of " + id
						+ " is " + fonttype
						+ "\"; ");
				testStepExpectedOutput = "Verificationof whether fonttype element is "
						+ fonttype
						+ " succeeded";
				methodDefinition.append(newLine +"fonttype = util.processStringData(\""+ fonttype +"\");"); 
				testStepInput = fonttype;
				executionRemarks = "Verify font type of "
						+ id + " is " + fonttype;
				failureReason = "";
				methodDefinition.append(newLine
						+ "testStepStartTime = new Date(System.currentTimeMillis()); ");
				testStepScreenShotLabel = "Verify font type of \" +id+ \" is \"+fonttype;";
				methodDefinition.append(newLine + "WebElement element = null;");			
				// The generated flag starts true. Only the generated NoSuchElementException
				// handler sets it to false.
				methodDefinition.append(newLine + "boolean isElementFound = true ;");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   id =  \"" + id + "\";    ");
				methodDefinition
						.append(newLine
								+ "\tIdentity identity = util.getIdentity(id);");
				// In this mode an unresolved identity is reported through ConsoleWriter.assertStep
				// with passed false, not by throwing.
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput ="
						+ "\"I could not resolve " + id + "\";");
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
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
								+ "new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t\t  } else {");
				methodDefinition.append(newLine
						+ "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				// The generated code moves the pointer onto the element before reading the style,
				// so the value is read while the element is hovered.
				methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
				methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
				// The computed font-family must equal the expected text as a whole, ignoring case.
				// A family list must be given in full, for example "Arial, sans-serif".
				methodDefinition.append(newLine + "\t  value=element.getCssValue(\"font-family\");\t\t");
				methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fonttype))");
				methodDefinition.append(newLine + "     {");
				methodDefinition.append(newLine + " \t\t\ttestStepObservedOutput =\"Verification of whether fonttype  element is "+fonttype+" succeeded\";");
				methodDefinition.append(newLine + "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition
						.append(newLine
								+ "\t\t\tConsoleWriter.assertStep("
								+ "testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""
								+ testStepScreenShotLabel
								+ "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + " ");
				methodDefinition.append(newLine + "     }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t    {");
				methodDefinition
						.append(newLine
								+ " testStepObservedOutput =\"Verification of whether fonttype  element is "+fonttype+" failed\";");
				methodDefinition.append(newLine + "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition
						.append(newLine
								+ "\t\t\tConsoleWriter.assertStep("
								+ "testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""
								+ testStepScreenShotLabel
								+ "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				// These close, in order, the mismatch else, the isElementFound check and the else
				// of the identity null check.
				methodDefinition.append(newLine + "\t    }");
				methodDefinition.append(newLine + "\t    }");
				methodDefinition.append(newLine + "\t    }");
				// The inner generated try catches lookup failures from findElement. Anything else
				// reaches the outer catch at line 162.
				methodDefinition.append(newLine
						+ "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + " testStepObservedOutput ="
						+ "\"I could not find element " + id + "\";");
				methodDefinition
						.append(newLine
								+ " \tfailureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine
						+ " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition
						.append(newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   isElementFound=false;");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " \te.printStackTrace();");
				methodDefinition
						.append(newLine
								+ " testStepObservedOutput =\"I could not verify whether fonttype of "
								+ id
								+ "is "
								+ fonttype
								+ "\";");
				methodDefinition
						.append(newLine
								+ " \tfailureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine
						+ " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition
						.append(newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""
								+ failureReason + "\", \""
								+ testStepScreenShotLabel + "\", "
								+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"
								);
				// These close the outer generated try/catch and the block opened at line 33.
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				// count advances only after the whole block is appended, so step numbers in the
				// "//n. Test step" comments stay consecutive.
				count++;
			} catch (Exception e) {
				// Build failures are logged, not rethrown. Text already appended stays in
				// methodDefinition, and count is not advanced.
				log.error("Exception occured while constructing keyword phrase: "
						+ "verify font type of $id is $fonttype "
						+ e.getMessage());
			}
		} 			else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify font type of "
						+ id
						+ " is "
						+ fonttype;
				testStepDesc = "verify font type of "
						+ id
						+ " is "
						+ fonttype;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - "
						+ testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition
						.append(newLine + " { ");
				// Starts null and is assigned the processed literal at line 227, after the
				// identity lookup.
				methodDefinition.append(newLine + " String fonttype = null;  "); 
				methodDefinition.append(newLine
						+ "try{");
				methodDefinition.append(newLine
						+ "\t\tWebElement element = null;");				
				methodDefinition.append(newLine
						+ "try{");
				methodDefinition.append(newLine
						+ "\t\tIdentity identity = util.getIdentity(\""
						+ id + "\");");		
				methodDefinition.append(newLine +"     fonttype = util.processStringData(\""+ fonttype +"\");"); 
				// Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error.
				// Neither generated catch(Exception) handler intercepts it, so it reaches TestNG
				// as a failure.
				methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition
						.append(newLine
								+ "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
				methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
				methodDefinition.append(newLine + "\t    value=element.getCssValue(\"font-family\");\t\t");
				methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fonttype))");
				methodDefinition.append(newLine + "     {");
				methodDefinition.append(newLine + "       Reporter.log(\"verification of fonttype of "+id+" is \" + fonttype + \" succeeded"+ "\");");
				methodDefinition.append(newLine + "     }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t    {");
				methodDefinition.append(newLine + "\t      Assert.fail(\"verification of fonttype of "+id+" is \" + fonttype + \" failed"+ "\");");
				methodDefinition.append(newLine + "\t    }");				
				methodDefinition
						.append(newLine
								+ "}catch(NoSuchElementException  e){");
				methodDefinition
						.append(newLine
								+ "     Assert.fail(\"I could not find element "
								+ id + "\" +e.getMessage()); \t\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not verify whether fonttype of "
						+ id + " is \" + fonttype+\"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");				
				methodDefinition.append(newLine + "                     ");				
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: "
						+ "verify font type of $id is $fonttype "
						+ e.getMessage());
			}
		}
		// Runs for every mode, including when code generation failed and was only logged.
		updateContext();
	}

}

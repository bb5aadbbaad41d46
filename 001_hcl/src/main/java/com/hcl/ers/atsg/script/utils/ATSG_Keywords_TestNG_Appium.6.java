package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * ATSG_Keywords_TestNG_Appium contains the various test steps definition, to
 * build the static suite.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	/**
	 * Used only to record errors hit while building step text; the generated test code does its
	 * own reporting.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);

	/*
	 * Change date: day, month and year are typed into three separate elements.
	 */

	@Given("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@When("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@Then("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	public void SetDate(String dd, String MMM, String YYYY, String element1,
			String element2, String element3) {
		this.getContext(); // Getting the current execution context
		// mode must be non-null. Only "TAF-MODE" and "GENERIC-MODE" emit anything; any other value
		// appends no text and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				// Phrase values are spliced unescaped into string literals of the generated
				// source, so they must not contain a double quote or a backslash.
				testStepName = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;
				testStepDesc = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				// Outer try of the generated step. It is closed by the catch(Exception) emitted
				// last, which reports any failure the per-element catches do not handle.
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "   testStepName=\""
						+ testStepName + "\";");
				methodDefinition.append(newLine + "	testStepDesc=\""
						+ testStepDesc + "\";");
				testStepExpectedOutput = testStepName + "performed ";

				// The generated code parses day and year as int when the test runs, so a
				// non-numeric value fails then, not while building.
				methodDefinition.append(newLine + "   int dd = util.processIntData(\""
						+ dd + "\");");
				methodDefinition.append(newLine + "   String MMM = util.processStringData(\""
						+ MMM + "\");");
				methodDefinition.append(newLine + "   int YYYY = util.processIntData(\""
						+ YYYY + "\");");

				testStepInput = "";
				executionRemarks = testStepName;
				// Placeholder until an element fails to resolve. Each later assignment is made
				// just before building the matching assertStep text, because that text copies the
				// current value as a literal.
				failureReason = " ";
				testStepScreenShotLabel = "change date ";

				// The start time is taken when the generated step runs, not when this text is
				// built.
				methodDefinition
						.append(newLine
								+ "   testStepStartTime = new Date(System.currentTimeMillis());");
				// Declared before the three lookups so that the single find, clear and type
				// sequence after them can use all three elements.
				methodDefinition.append(newLine
						+ "   MobileElement ele1,ele2,ele3;");
				// Three nested trys, one per element. Their catches are emitted later from the
				// inside out, which is why the element3 catch comes first.
				methodDefinition.append(newLine + "	try{");
				methodDefinition
						.append(newLine
								+ "   	Identity identity1 = util.getIdentity(\""
								+ element1 + "\");");
				methodDefinition.append(newLine + " if(identity1 == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				// Must be set before the assertStep text below is built, because it is embedded as
				// a string literal.
				failureReason = "I could not resolve " + element1;

				// The false flag marks the step as failed. The pass report emitted after typing
				// passes true and an empty failure reason.
				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath"
								+ ",false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "} ");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity2 = util.getIdentity(\""
								+ element2 + "\");");

				methodDefinition.append(newLine + " if(identity2 == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				failureReason = "I could not resolve " + element2;

				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "} ");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity3 = util.getIdentity(\""
								+ element3 + "\");");

				methodDefinition.append(newLine + " if(identity3 == null){");
				methodDefinition.append(newLine
						+ " testStepObservedOutput = \"I could not resolve \" + element; ");
				failureReason = "I could not resolve " + element3;

				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "} ");

				// Elements are looked up only after all three identities have been fetched.
				methodDefinition
						.append(newLine
								+ "ele1 =  util.findElement(identity1.IdentifierType, identity1.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele2 =  util.findElement(identity2.IdentifierType, identity2.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele3 =  util.findElement(identity3.IdentifierType, identity3.Identifier);");

				// sendKeys appends to existing text, so each field is cleared first to leave only
				// the new value.
				methodDefinition.append(newLine + "ele1.clear();");
				// The order is fixed: day goes into element1, month into element2, year into
				// element3.
				methodDefinition.append(newLine + "ele1.sendKeys(\"" + dd
						+ "\");");

				methodDefinition.append(newLine + "ele2.clear();");
				methodDefinition.append(newLine + "ele2.sendKeys(\"" + MMM
						+ "\");");

				methodDefinition.append(newLine + "ele3.clear();");
				methodDefinition.append(newLine + "ele3.sendKeys(\"" + YYYY
						+ "\");");

				methodDefinition.append(newLine
						+ "			testStepObservedOutput = \"change date " + dd + " "
						+ MMM + " " + YYYY
						+ " performed successfully. \";");

				// capture screenshot for the pass step
				methodDefinition
						.append(newLine
								+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				// format the assertStep
				methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName"
						+ ", testCaseDesc" + ", \"" + testStepName + "\", \""
						+ testStepDesc + "\",\"" + testStepInput + "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput"
						+ ",testStepScreenShotPath,true" + ",testStepStartTime,"
						+ " new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"\"" + ", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, "
						+ "testCasePriority); ");

				// Closes the element3 try. The message names element3 so the report shows which
				// field was missing.
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I Could not find element"
								+ element3 + "\";");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);		");
				methodDefinition.append(newLine + "		}");

				// Closes the element2 try, which wraps the element3 block.
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I Could not find element"
								+ element2 + "\";");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);		");
				methodDefinition.append(newLine + "		}");

				// Closes the element1 try, the outermost per-element block.
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I Could not find element"
								+ element1 + "\";");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);		");
				methodDefinition.append(newLine + "		}");

				// Catches any other exception from the step and reports it as a failure with a
				// screenshot.
				methodDefinition.append(newLine + "	}catch(Exception e) {");
				methodDefinition
						.append(newLine
								+ " 	testStepObservedOutput = \"I Could Not change date due to exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ " 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
						.append(newLine
								+ " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput"
								+ ",testStepScreenShotPath,false"
								+ ",testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, "
								+ "testCasePriority);");

				methodDefinition.append(newLine + "}");

				// Blank line that separates this step from the next in the generated method.
				methodDefinition.append(newLine + "				");
				// Advanced only after the whole step text has been appended, so a step whose
				// building throws does not take a number.
				count++;
			} catch (Exception e) {
				// Logged and not rethrown, so building the rest of the suite goes on after a bad
				// step.
				log.error("Exception occured while constructing keyword phrase:"
						+ "change date $dd $MMM $YYYY at $element1 $element2 $element3 "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			// This mode uses TestNG Assert and Reporter instead of ConsoleWriter, so a failure
			// ends the generated test method rather than being reported and skipped past.
			try {
				// store the step name as it will appear in report
				testStepName = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;
				testStepDesc = "change date " + dd + " " + MMM + " " + YYYY
						+ " at " + element1 + " " + element2 + " " + element3;

				// Logic to build the test method for a specific test step
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);

				methodDefinition.append(newLine + "     int dd = util.processIntData(\""
						+ dd + "\");");
				methodDefinition.append(newLine + "     String MMM = util.processStringData(\""
						+ MMM + "\");");
				methodDefinition.append(newLine + "     int YYYY = util.processIntData(\""
						+ YYYY + "\");");

				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine
						+ "MobileElement ele1,ele2,ele3;");
				methodDefinition.append(newLine + "	try{");
				methodDefinition
						.append(newLine
								+ "   	Identity identity1 = util.getIdentity(\""
								+ element1 + "\");");
				// Assert.assertNotNull throws an AssertionError, which is an Error, so the
				// generated catch(Exception) does not catch it and the test fails at once.
				methodDefinition
						.append(newLine
								+ "   	Assert.assertNotNull(identity1,\"Could not resolve"
								+ element1 + "\");");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity2 = util.getIdentity(\""
								+ element2 + "\");");
				methodDefinition
						.append(newLine
								+ "   	Assert.assertNotNull(identity2,\"Could not resolve"
								+ element2 + "\");");

				methodDefinition.append(newLine + "	try{");

				methodDefinition
						.append(newLine
								+ "		Identity identity3 = util.getIdentity(\""
								+ element3 + "\");");
				methodDefinition
						.append(newLine
								+ "   	Assert.assertNotNull(identity3,\"Could not resolve"
								+ element3 + "\");");

				methodDefinition
						.append(newLine
								+ "ele1 =  util.findElement(identity1.IdentifierType, identity1.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele2 =  util.findElement(identity2.IdentifierType, identity2.Identifier);");

				methodDefinition
						.append(newLine
								+ "ele3 =  util.findElement(identity3.IdentifierType, identity3.Identifier);");

				methodDefinition.append(newLine + "ele1.clear();");
				methodDefinition.append(newLine + "ele1.sendKeys(\"" + dd
						+ "\");");

				methodDefinition.append(newLine + "ele2.clear();");
				methodDefinition.append(newLine + "ele2.sendKeys(\"" + MMM
						+ "\");");

				methodDefinition.append(newLine + "ele3.clear();");
				methodDefinition.append(newLine + "ele3.sendKeys(\"" + YYYY
						+ "\");");

				// Only reached when all three fields were typed; the message goes to the TestNG
				// report.
				methodDefinition.append(newLine
						+ "		Reporter.log(\"change date " + dd + " " + MMM
						+ " " + YYYY
						+ " performed successfully. \");");

				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				// Assert.fail throws an AssertionError, which also passes the outer
				// catch(Exception) and fails the test.
				methodDefinition
						.append(newLine
								+ "		    Assert.fail(\"I Could not find element"
								+ element3 + "\");");
				methodDefinition.append(newLine + "		}");

				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ "		    Assert.fail(\"I Could not find element"
								+ element2 + "\");");
				methodDefinition.append(newLine + "		}");

				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ "		    Assert.fail(\"I Could not find element"
								+ element1 + "\");");
				methodDefinition.append(newLine + "		}");

				// Closes the outer try opened before the element declarations.
				methodDefinition.append(newLine + "	}catch(Exception e) {");
				// The exception message is added when the test runs, so it is built as Java code
				// and not as a literal.
				methodDefinition
						.append(newLine
								+ " 	Assert.fail(\"I Could Not change date due to exception: \"" +

					" + e.getMessage());");

				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "				");
				// Same rule as in the other mode: the step number advances only after a complete
				// step.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:"
						+ "change date $dd $MMM $YYYY at $element1 $element2 $element3 "
						+ e.getMessage());
			}
		}
		// Runs in every mode, so the context is written back even when nothing was appended.
		this.updateContext();

	}

}

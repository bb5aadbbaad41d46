package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword method appends Java source text for one test step to methodDefinition, between
 * getContext() and updateContext(), and generates different code for TAF-MODE and GENERIC-MODE.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/*
	 * Appends generated code that resolves the element and double-clicks it,
	 * reporting through ConsoleWriter in TAF mode and through TestNG otherwise.
	 */
	@Given("doubleclick $id")
	@When("doubleclick $id")
	@Then("doubleclick $id")
	public void doubleclick(String id) {
		getContext();
		// A mode other than the two checked values appends nothing and leaves count unchanged.
		// updateContext() still runs.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("doubleclick ").append(id)
						.toString();
				testStepDesc = new StringBuilder("doubleclick ").append(id)
						.toString();

				methodDefinition
						.append(newLine + "//" + count + ". Test step - "
								+ testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine
						+ "{                     ");
				methodDefinition.append(newLine + "try{");

				testStepExpectedOutput = new StringBuilder("I doubleclicked ")
						.append(id).toString();
				testStepInput = id;
				executionRemarks = new StringBuilder("Doubleclick ").append(id)
						.toString();
				failureReason = "";
				testStepScreenShotLabel = new StringBuilder("Doubleclick ")
						.append(id).toString();

				// The start time is taken when the generated step begins, and each assertStep call
				// takes its own end time, so the recorded duration covers lookup, action and
				// screenshot.
				methodDefinition
						.append(newLine
								+ "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine
						+ "   WebElement clickTarget=null;");
				methodDefinition.append(newLine
						+ "   boolean isElementFound = true ;");
				// The id is put into a generated string literal without escaping, so it must not
				// contain a double quote or backslash. The generated method must also declare a
				// variable named id.
				methodDefinition.append(newLine + "\t   id=\"" + id + "\";");

				methodDefinition
						.append(newLine
								+ "      Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + "\t   if(identity==null){");
				methodDefinition
						.append(newLine
								+ " \t\ttestStepObservedOutput =\"I could not resolve \" + id;");

				failureReason = new StringBuilder("I could not resolve ")
						.append(id).toString();

				// This unresolved branch captures no screenshot, so assertStep gets whatever
				// testStepScreenShotPath held before.
				methodDefinition
						.append(newLine
								+ "\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + "\t\t  } else {");

				methodDefinition.append(newLine + "\ttry{");
				methodDefinition
						.append(newLine
								+ "\t\t\tclickTarget = util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine
						+ "\t\t   }catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ "         testStepObservedOutput =\"I could not find element \" + id;");
				methodDefinition
						.append(newLine
								+ "         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\");\t\t");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				// Clearing the flag is what stops the double click from running on a null
				// clickTarget after a failed lookup.
				methodDefinition
						.append(newLine + "         isElementFound=false;");
				methodDefinition.append(newLine + "\t\t   }");
				methodDefinition
						.append(newLine + "\t\tif(isElementFound){");
				methodDefinition
						.append(newLine
								+ "\t\t    action = new Actions(driver);");
				methodDefinition.append(newLine
						+ "\t\t    action = action.moveToElement(clickTarget);");
				methodDefinition.append(newLine
						+ "\t\t    action.doubleClick().build().perform();");
				methodDefinition.append(newLine
						+ " \t\t\ttestStepObservedOutput =\"I double clicked \" + id ;");
				methodDefinition
						.append(newLine
								+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\");\t");
				methodDefinition
						.append(newLine
								+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + "  \t\t} ");
				methodDefinition.append(newLine + "  \t} ");

				// This closes the try opened after the step's opening brace, and the final "}"
				// closes that brace, so the generated blocks stay balanced.
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   e.printStackTrace();");
				methodDefinition
						.append(newLine
								+ " \ttestStepObservedOutput =\"I could not click  \"+ id ;");
				methodDefinition
						.append(newLine
								+ "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\"); ");
				methodDefinition
						.append(newLine
								+ "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   }");
				methodDefinition.append(newLine + "}");
				// count only advances after the whole step is appended. If appending throws, the
				// text already appended stays in methodDefinition without a step number increment.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: doubleclick $id "
						+ e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName = new StringBuilder("doubleclick ").append(id)
						.toString();
				testStepDesc = new StringBuilder("doubleclick ").append(id)
						.toString();

				methodDefinition
						.append(newLine + "//" + count + ". Test step - "
								+ testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine	+ "\t\tid=\"" + id + "\";");
				methodDefinition.append(newLine	+ "\t\tWebElement clickTarget=null; ");
				methodDefinition.append(newLine	+ "\t\ttry{");
				methodDefinition.append(newLine	+ "\t\t\tIdentity identity = util.getIdentity(id);");
				// TestNG assertions throw AssertionError, which is neither a
				// NoSuchElementException nor an Exception. A failed assertion here or in the inner
				// catch therefore passes through both generated catch blocks and fails the test
				// directly.
				methodDefinition.append(newLine	+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine	+ "\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine	+ "\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine	+ "\t\t    Assert.fail(\"I Could not find element \"+id);");
				methodDefinition.append(newLine + "\t\t}");
				// A new Actions is created for every double click, so anything queued on action by
				// an earlier step is dropped.
				methodDefinition.append(newLine + "\t\taction = new Actions(driver); ");
				methodDefinition.append(newLine + "\t\taction = action.moveToElement(clickTarget);");
				methodDefinition.append(newLine	+ "\t\taction.doubleClick().build().perform();");
				methodDefinition.append(newLine	+ "\t\tReporter.log(\"I double clicked  \"+id);");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not perform double click \"+id+\" due to exception \"+e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: double "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/*
	 * Appends generated code that moves to the element and, when asked "with"
	 * click, clicks it. Only the generic mode generates code for this step.
	 */
	@Given("Move To Element $id From $location element $withOrwithout click")
	@When("Move To Element $id From $location element $withOrwithout click")
	@Then("Move To Element $id From $location element $withOrwithout click")
	public void MoveToElement(String id, String location,
			String withorWithoutClick) {
		getContext();
		if (mode.equals("TAF-MODE")) {

		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("Move To Element  ")
						.append(id).append(" From ").append(location)
						.toString();
				testStepDesc = new StringBuilder("Move To Element  ")
						.append(id).append(" From ").append(location)
						.toString();

				methodDefinition
						.append(newLine + "//" + count + ". Test step - "
								+ testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine
						+ "\t\tWebElement moveTarget = null; ");
				
				methodDefinition.append(newLine
						+ "\t\ttry{");
				// Unlike doubleclick, the id is written straight into the generated call rather
				// than assigned to an id variable, so the same no-quote, no-backslash rule applies
				// here.
				methodDefinition
						.append(newLine
								+ "\t\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition
				.append(newLine
						+ "         Assert.assertNotNull(identity,\"Could not resolve: "+ id + "\");");
				methodDefinition
						.append(newLine
								+ "\t\t\tmoveTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition
						.append(newLine
								+ "\t        Reporter.log(\"Element Found\");");
				methodDefinition
						.append(newLine
								+ "\t\t}catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ "\t\t\tAssert.fail(\"I could not find "+ id + "\" + e.getMessage());\t");
				methodDefinition.append(newLine + "\t\t}");

				// The with/without word is compared when the generated test runs, ignoring case.
				// Any value other than "with", such as "without", takes the else branch.
				methodDefinition.append(newLine + "\t\tif(\""
						+ withorWithoutClick + "\".toLowerCase().equals(\"with\")){");
				// action is created only if no earlier step left one, so moves queued by earlier
				// steps stay in the chain that this click performs.
				methodDefinition.append(newLine + "\t\t\tif(action==null){");
				methodDefinition.append(newLine + "\t\t\t\taction = new Actions(driver); ");
				methodDefinition.append(newLine + "\t\t\t} ");
				methodDefinition.append(newLine
						+ "\t\t\taction = action.moveToElement(moveTarget);");
				// Pauses 3000 ms between the move and the click. InterruptedException from sleep
				// is checked, and the generated catch(Exception) is what lets this code compile.
				methodDefinition.append(newLine
						+ "\t\t\tThread.sleep(3000);");
				methodDefinition.append(newLine
						+ "\t\t\taction.click().build().perform();");
				methodDefinition.append(newLine
						+ "\t\t\tReporter.log(\"I Moved To And Clicked "+ id + "\");");
				methodDefinition.append(newLine + "\t\t}else{");
				methodDefinition.append(newLine + "\t\t\taction = action.moveToElement(moveTarget);");
				methodDefinition.append(newLine + "\t\t\tReporter.log(\"I Moved To "+ id + " \");");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition
						.append(newLine
								+ "\t\tAssert.fail(\"I could not move to "+ id + "\" + e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: Move To Element $id From $location element $withOrwithout click "
						+ e.getMessage());
			}
		}
		updateContext();
	}
}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * This class is to define/construct Steps/Keywords/Phrases which will be
 * available for TestCase Authoring
 * 
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	/**
	 * logger instance
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);


	/**
	 * verify element $element is checked
	 * @param element the element to verify
	 */
	@Given("verify element $element is checked")
	@When("verify element $element is checked")
	@Then("verify element $element is checked")
	public void isChecked(final String element) {
		
		super.getContext();
		
		// Mode is compared exactly and case-sensitively, so any other value appends nothing. Mode
		// must be non-null, because equals on null throws outside both try blocks.
		if (super.mode.equals("TAF-MODE")) {
			
			try {
				// These fields must be set before the appends below, because the generated
				// assertStep calls copy their current values into string literals.
				super.testStepName = "verify element " + element + " is checked";
				super.testStepDesc = "verify element " + element + " is checked";
				super.methodDefinition.append(super.newLine + "//" + super.count + ". Test step - " + super.testStepName);

				// The surrounding braces scope source_element, isElementFound and identity, so
				// several steps can be generated into one method without duplicate declarations.
				super.methodDefinition.append(super.newLine + "{");
				super.methodDefinition.append(super.newLine + "try{                     ");

				// The element text is copied as-is into string literals of the generated source,
				// so it must not contain a double quote or a backslash, or the generated code will
				// not compile.
				super.methodDefinition.append(super.newLine + "testStepName=\"Verify element " + element + " is checked\";");
				super.methodDefinition.append(super.newLine + "testStepDesc=\"Verify element " + element + " is checked\"; ");
				super.testStepExpectedOutput = "Verificationof element " + element + " is checked performed";				
				super.methodDefinition.append(super.newLine + "value = util.processStringData(\"" + element + "\"); ");
												
				super.testStepInput = "element";
				super.executionRemarks = "Verify element " + element + " is checked";
				super.failureReason = "";
				super.testStepScreenShotLabel = "Verify element " + element + " is checked";
				super.methodDefinition
						.append(super.newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");
				
				
				super.methodDefinition.append(super.newLine + "WebElement source_element= null;");				
				super.methodDefinition.append(super.newLine + "boolean isElementFound = true ;");
				// id and value are assigned, not declared, so the surrounding generated method
				// must already declare them.
				super.methodDefinition.append(super.newLine + "id=\"" + element + "\";");
				super.methodDefinition.append(super.newLine + "try {");
				super.methodDefinition.append(super.newLine + "   Identity identity = util.getIdentity(id);");									
				super.methodDefinition.append(super.newLine + " if(identity == null){");
				super.methodDefinition.append(super.newLine + " testStepObservedOutput =\"I could not resolve " + element
						+ "\";");
				super.failureReason = "I could not resolve " + element;
				// Only testStepObservedOutput, testStepScreenShotPath and testStepStartTime are
				// evaluated when the generated test runs. The name, description, input, expected
				// output, remarks, reason and label are fixed here as literals.
				super.methodDefinition
						.append(super.newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						
				super.methodDefinition.append(super.newLine + "   } else {");											
				// The generated step tries at most three times, retrycount 0 to 2, and leaves the
				// loop on the first pass that reports success.
				super.methodDefinition.append(super.newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				super.methodDefinition.append(super.newLine + "\t\t  try{");
				super.methodDefinition.append(super.newLine + "\tif(isElementFound){");
				super.methodDefinition.append(super.newLine + "\t  if(identity != null){");
				super.methodDefinition.append(super.newLine + " source_element =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				// The null check comes first, so a null result from findElement counts as not
				// enabled instead of throwing.
				super.methodDefinition.append(super.newLine + " boolean isElementenabled = ((source_element != null) && source_element.isEnabled()); ");				
				super.methodDefinition.append(super.newLine + " if(isElementenabled){");
				super.methodDefinition.append(super.newLine + " \ttestStepObservedOutput= \"verification of element " + element
						+ " is checked\";");
				super.methodDefinition
						.append(super.newLine
								+ " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\");");
				super.methodDefinition
						.append(super.newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");				
				super.methodDefinition.append(super.newLine + " \tbreak;\t");
				super.methodDefinition.append(super.newLine + "\t } ");
				super.methodDefinition.append(super.newLine + "\t\t} ");				
				super.methodDefinition.append(super.newLine + "\t\t} ");
				super.methodDefinition.append(super.newLine + "\telse{");
				super.methodDefinition.append(super.newLine + " \tif(retrycount == 2)");
				super.methodDefinition.append(super.newLine + " \tthrow new StaleElementReferenceException(\"\");");
				super.methodDefinition.append(super.newLine + "\t        } ");
				// The stale handler is inside the loop, so a stale element on one attempt is
				// reported and the next attempt still runs.
				super.methodDefinition.append(super.newLine + "\t     }catch(StaleElementReferenceException e) {  \t ");
				super.methodDefinition.append(super.newLine + "\t     e.printStackTrace();   ");
				super.methodDefinition.append(super.newLine + "  \t   \t failureReason=\"Stale Element Exception : \" + e.getMessage();");
				super.methodDefinition.append(super.newLine + " \t\t testStepObservedOutput =\"Unable to click the Element:Stale Element Occured\";");
				super.methodDefinition.append(super.newLine + "        ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");								
				super.methodDefinition.append(super.newLine + "\t       }");
				super.methodDefinition.append(super.newLine + "\t\t} ");
				super.methodDefinition.append(super.newLine + "\t  }");
				// NoSuchElementException is not caught inside the loop, so a missing element ends
				// the retries on the first attempt.
				super.methodDefinition.append(super.newLine + "\t}catch(NoSuchElementException e) {");				
				super.methodDefinition.append(super.newLine + " \ttestStepObservedOutput =\"I could not find element " + element
						+ "\";");
				super.methodDefinition.append(super.newLine + " \tfailureReason=\"NoSuchElementException: \" + (e.getMessage());");
		
				super.methodDefinition
						.append(super.newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");				
				super.methodDefinition.append(super.newLine + "   isElementFound=false;");
				super.methodDefinition.append(super.newLine + "\t}");
				// Any other exception from lookup or verification is reported as a failed step
				// instead of stopping the generated test.
				super.methodDefinition.append(super.newLine + "}catch(Exception e) {");
				super.methodDefinition.append(super.newLine + " \te.printStackTrace();");
				super.methodDefinition.append(super.newLine + " testStepObservedOutput =\"I could not verify whether element "
						+ element + " is checked\";");
				super.methodDefinition.append(super.newLine + " \tfailureReason=\"Exception: \" +(e.getMessage());");
		
				super.methodDefinition
						.append(super.newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
								+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");								
				super.methodDefinition.append(super.newLine + "\t}");				
				super.methodDefinition.append(super.newLine + "}");
				// The count is only incremented after every append has completed. If generation
				// throws, the next step reuses this number.
				super.count++;
			}

			catch (Exception Ex) {
				// Generation errors are logged and swallowed, so the scenario keeps going with the
				// remaining steps.
				log.error(
						"Exception occured while constructing keyword phrase: verify element $element is checked "
								+ Ex.getMessage());
			}
			super.updateContext();
		}

		else if (super.mode.equals("GENERIC-MODE")) {
			try {
			
			super.testStepName = "verify element " + element + " is checked";
			super.testStepDesc = "verify element " + element + " is checked";
			super.methodDefinition.append(super.newLine + "//" + super.count + ". Test step - " + super.testStepName);			
			super.methodDefinition.append(super.newLine + "                     ");
			super.methodDefinition.append(super.newLine + "try{");
			super.methodDefinition.append(super.newLine + "\t\tid=\"" + element + "\";");					
			super.methodDefinition.append(super.newLine + "    WebElement source_element= null;");
			super.methodDefinition.append(super.newLine + "try {");
			super.methodDefinition.append(super.newLine + "   Identity identity = util.getIdentity(id);");									
			super.methodDefinition.append(super.newLine + " if(identity == null){");
					// Assert.assertNotNull throws an AssertionError, which is not an Exception, so
					// it passes both catch blocks below and fails the test before the loop.
					super.methodDefinition.append(super.newLine
							+ "   Assert.assertNotNull(identity,\"Could not resolve\" + id);");					
					super.methodDefinition.append(super.newLine + "} ");
			// In this mode the identity check at 166 has already failed the test for a null
			// identity, so the loop only runs with a resolved identity.
			super.methodDefinition.append(super.newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
			super.methodDefinition.append(super.newLine + "\t\t  try{");
			super.methodDefinition.append(super.newLine + "\t\t  if(identity != null){");
			super.methodDefinition.append(super.newLine + " source_element =  util.findElement(identity.IdentifierType, identity.Identifier); ");
			super.methodDefinition.append(super.newLine + " boolean isElementenabled = ((source_element != null) && source_element.isEnabled()); ");				
			super.methodDefinition.append(super.newLine + " if(isElementenabled){");
		
					super.methodDefinition.append(super.newLine + "\t\tReporter.log(\"Verification of element " + element
							+ " is Checked succeeded \");");

					super.methodDefinition.append(super.newLine + " \tbreak;\t");
					super.methodDefinition.append(super.newLine + "\t\t} ");
					super.methodDefinition.append(super.newLine + "else{");
					// A disabled element is retried with no wait on attempts 0 and 1. On attempt 2
					// the throw sends control to the stale handler, which fails the test.
					super.methodDefinition.append(super.newLine + " \tif(retrycount == 2)");
					super.methodDefinition.append(super.newLine + " \tthrow new StaleElementReferenceException(\"\");");
					super.methodDefinition.append(super.newLine + "\t        } ");
					super.methodDefinition.append(super.newLine + "\t\t} ");
					super.methodDefinition.append(super.newLine + "\t     }catch(StaleElementReferenceException e) {                       \t ");
					super.methodDefinition.append(super.newLine + "\t       e.printStackTrace();   ");
					// Assert.fail throws an AssertionError, so it ends the loop and is not caught
					// by the outer Exception handlers.
					super.methodDefinition.append(super.newLine + "\t       Assert.fail(\"Stale Element Occurred:" + element + "\");");
					super.methodDefinition.append(super.newLine + "\t       }    ");
					super.methodDefinition.append(super.newLine + "\t      }\t ");
					super.methodDefinition.append(super.newLine + "}catch(NoSuchElementException e) {");					
					super.methodDefinition.append(super.newLine + " Assert.fail(\"I Could Not find \"+element+\" due to exception: \" + e.getMessage());");					
					super.methodDefinition.append(super.newLine + "}");
					super.methodDefinition.append(super.newLine + "}catch(Exception e) {");					
					super.methodDefinition.append(super.newLine + " Assert.fail(\"I could not verify whether \"+element+\" is checked due to exception: \" + e.getMessage());");					
					super.methodDefinition.append(super.newLine + "}");				
			super.methodDefinition.append(super.newLine + "                     ");
			super.count++;
			}catch(Exception Ex) {
				log.error(
						"Exception occured while constructing keyword phrase: verify element $element is checked "
								+ Ex.getMessage());
			}
		}
		// This runs for every mode, including values that matched neither branch.
		super.updateContext();		
	}
}

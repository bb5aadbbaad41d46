package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * Keyword step "verify numeric value of $id is less than or equal to $value".
	 * Appends the matching test code to the method definition for TAF and generic modes.
	 * 
	 * @param id
	 *            identifier of the element whose value is checked
	 * @param value
	 *            expected upper bound
	 */
	@Given(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@When(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	public void verifynumericValuelessthanorequalto(String id, String value) {

		// Must run before mode, methodDefinition and count are read below. updateContext runs
		// last, after either branch has appended its code and moved count on.
		getContext();
		
		// mode must be non-null, because this comparison sits outside both try blocks. A mode
		// matching neither branch appends nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			
			try {
				testStepName = new StringBuilder().append("verify whether numeric value of ").append(id)
						.append(" is less than or equal to ").append(value).toString();
				
				testStepDesc = new StringBuilder().append("verify whether numeric value of ").append(id)
						.append(" is less than or equal to ").append(value).toString();
	
				// The header uses count before it is incremented. With count 3 the line reads
				// "//3. Test step - ...", and the next step is numbered 4.
				methodDefinition.append(new StringBuilder().append(newLine).append("//").append(count).append(". Test step - ").append(testStepName).toString());
				// The generated braces scope expected_value, element and identity to this step, so
				// repeating the step in one method declares no duplicate locals.
				methodDefinition.append(new StringBuilder().append(newLine).append("{                     ").toString());
				// Declared and set to 0 outside the generated try blocks so it is definitely
				// assigned wherever it is read later.
				methodDefinition.append(new StringBuilder().append(newLine).append("double expected_value=0;\t").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("try{      ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepName=\"Verify numeric value of ").append(id).append(" is less than or equal to ").append(value).append(" \";").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepDesc=\"Verify numeric value of ").append(id).append(" is less than or equal to ").append(value).append("\" ; ").toString());

				testStepExpectedOutput = new StringBuilder().append("Verificationof whether numeric value of ").append(id).append(" is less than or equal to ").append(value).append(" succeeded").toString();
				// The bound is converted at run time of the generated test, not here, so an
				// unusable value only fails when the test runs.
				methodDefinition.append(new StringBuilder().append(newLine).append("expected_value=util.processDoubleData(\"").append(value).append("\");\t").toString());

				testStepInput = value;
				executionRemarks = new StringBuilder().append("Verify whether numeric value of ").append(id).append(" is less than or equal to ").append(value).append(" numeric value of ").append(id).append(" is less than or equal to ").append(value).toString();
				
				failureReason = "";
			    
				// The start time is taken before the element lookup, so the reported step duration
				// includes lookup and comparison.
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepStartTime = new Date(System.currentTimeMillis()); ").toString());
	
				testStepScreenShotLabel = new StringBuilder().append("Verify numeric value of ").append(id).append(" is less than or equal to ").append(value).toString();
	    
				methodDefinition.append(new StringBuilder().append(newLine).append("WebElement element = null;").toString());
				// id and value are written verbatim inside generated double-quoted literals. They
				// must not contain characters that end or escape a Java string literal.
				methodDefinition.append(new StringBuilder().append(newLine).append("id = \"").append(id).append("\";         ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("try{").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" Identity identity = util.getIdentity(\"").append(id).append("\");").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" if(identity == null){").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" testStepObservedOutput =\"I could not resolve ").append(id).append("\";").toString());
				
				// From here on failureReason holds this text. Every assertStep appended below that
				// passes a failure reason embeds it as a literal.
				failureReason = new StringBuilder().append("I could not resolve ").append(id).toString();
	    
				methodDefinition.append(new StringBuilder().append(newLine).append(" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"").append(testStepName).append("\", \"").append(testStepDesc).append("\", \"").append(testStepInput).append("\", \"").append(testStepExpectedOutput).append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"").append(executionRemarks).append("\", \"").append(failureReason).append("\", \"").append(testStepScreenShotLabel).append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" } ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);").toString());
				// The value attribute is tried first. getAttribute returns null when it is absent,
				// and the visible text is used instead.
				methodDefinition.append(new StringBuilder().append(newLine).append("     String actual_value=element.getAttribute(\"value\");").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("       \t if(actual_value == null)").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("\t\t  \t {").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("      \t \tactual_value=element.getText();").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("   \t  \t }").toString());
				// Text that is not a number, such as "abc" or an empty string, throws
				// NumberFormatException, which the generated catch below handles.
				methodDefinition.append(new StringBuilder().append(newLine).append("\t    double double_value=Double.parseDouble(actual_value);\t\t").toString());
				// Equality passes. A page value of "5" against a bound of "5" succeeds, and "12.5"
				// against "20" succeeds.
				methodDefinition.append(new StringBuilder().append(newLine).append("     if(double_value<=expected_value)").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("       {").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepObservedOutput= \"Verification of whether numeric value of ").append(id).append(" is less than or equal to ").append(value).append(" succeeded\";").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"").append(testStepName).append("\"); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"").append(testStepName).append("\", \"").append(testStepDesc).append("\", \"").append(testStepInput).append("\", \"").append(testStepExpectedOutput).append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"").append(executionRemarks).append("\", \"").append(testStepScreenShotLabel).append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("     }").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("\t    else").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("\t      {").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepObservedOutput= \"Verification of whether numeric value of ").append(id).append(" is less than or equal to ").append(value).append(" failed\";").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"").append(testStepName).append("\"); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"").append(testStepName).append("\", \"").append(testStepDesc).append("\", \"").append(testStepInput).append("\", \"").append(testStepExpectedOutput).append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"").append(executionRemarks).append("\", \"").append(testStepScreenShotLabel).append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("\t      }").toString());
				// This inner catch gives number-format failures their own message. Everything else
				// falls through to the outer catch(Exception).
				methodDefinition.append(new StringBuilder().append(newLine).append("}catch(NumberFormatException  e){").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepObservedOutput= \"Invalid numeric value ").append(value).append("\";").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("failureReason=\"NumberFormatException: \" + (e.getMessage());").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"").append(testStepName).append("\"); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"").append(testStepName).append("\", \"").append(testStepDesc).append("\", \"").append(testStepInput).append("\", \"").append(testStepExpectedOutput).append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"").append(executionRemarks).append("\", \"").append(failureReason).append("\", \"").append(testStepScreenShotLabel).append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("}catch(Exception e){").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" e.printStackTrace();").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" testStepObservedOutput =\"I could not verify numeric value of ").append(id).append(" is less than or equal to").append(value).append("\";").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" failureReason=\"Exception: \" + e.getMessage();").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"").append(testStepName).append("\"); ").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"").append(testStepName).append("\", \"").append(testStepDesc).append("\", \"").append(testStepInput).append("\", \"").append(testStepExpectedOutput).append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"").append(executionRemarks).append("\", \"").append(failureReason).append("\", \"").append(testStepScreenShotLabel).append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
				methodDefinition.append(new StringBuilder().append(newLine).append(" }                    ").toString());
				// Padding line that separates consecutive generated steps.
				methodDefinition.append(new StringBuilder().append(newLine).append("                     ").toString());
				// Incremented only once the whole block has been appended. If an append throws
				// part-way, count stays put but the partial text remains in methodDefinition.
				count++;
			}
			 catch (Exception e) {
					// Generation errors are logged and swallowed, so the caller still proceeds to
					// updateContext.
					log.error(new StringBuilder().append("Exception occured while constructing keyword phrase: verify numeric value of $id is less than or equal to $value ").append(e.getMessage()).toString());
				}
		       } else if (mode.equals("GENERIC-MODE")) {
			
			try {
					testStepName = new StringBuilder().append("verify whether numeric value of ").append(id)
						.append(" is less than or equal to ").append(value).toString();
				
					testStepDesc = new StringBuilder().append("verify whether numeric value of ").append(id)
						          .append(" is less than or equal to ").append(value).toString();
						
					methodDefinition.append(new StringBuilder().append(newLine).append("//").append(count).append(". Test step - ").append(testStepName).toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("                     ").toString());
					// Same per-step scoping as in TAF mode, so the step can repeat within one test
					// method.
					methodDefinition.append(new StringBuilder().append(newLine).append("{").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("double expected_value =0;  ").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("try{").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t\tWebElement element;").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("try{").toString());				
					methodDefinition.append(new StringBuilder().append(newLine).append("\t\tIdentity identity = util.getIdentity(\"").append(id).append("\");").toString());
					// TestNG's assertNotNull throws AssertionError on null, so findElement is
					// never reached with an unresolved identity.
					methodDefinition.append(new StringBuilder().append(newLine).append("     Assert.assertNotNull(identity,\"Could not resolve: ").append(id).append("\");").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);").toString());
					// In this mode the bound is converted inside the inner try, so a
					// NumberFormatException from either conversion reaches the catch below.
					methodDefinition.append(new StringBuilder().append(newLine).append("     expected_value=util.processDoubleData(\"").append(value).append("\");\t").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("     String actual_value=element.getAttribute(\"value\");").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("       \t if(actual_value == null)").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t\t  \t {").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("      \t \tactual_value=element.getText();").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("   \t  \t }").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t    double double_value=Double.parseDouble(actual_value);").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("     if(double_value<=expected_value)").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("       {").toString());
					// expected_value is concatenated at run time as a double. A bound of "5" is
					// reported as "5.0".
					methodDefinition.append(new StringBuilder().append(newLine).append("          Reporter.log(\"verification of whether numeric value of ").append(id).append(" is less than or equal to \"+ expected_value + \" succeeded").append("\");").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("       }").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t    else").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t      {").toString());
					// Assert.fail throws AssertionError, an Error rather than an Exception, so
					// neither generated catch below intercepts it and the test fails.
					methodDefinition.append(new StringBuilder().append(newLine).append("\t         Assert.fail(\"verification of whether numeric value of ").append(id).append(" is less than or equal to \"+ expected_value + \" failed").append("\");").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("\t      }").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("}catch(NumberFormatException  e){").toString());
					// Shows expected_value as it stood when the exception was thrown, which is the
					// initial 0 if it was never assigned.
					methodDefinition.append(new StringBuilder().append(newLine).append("      Assert.fail(\"Invalid numeric value \"+expected_value + \"\"+e.getMessage());\t\t").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("}catch(Exception e){").toString());
					// Any other runtime problem, such as a failed element lookup, is turned into a
					// TestNG failure with the exception message appended.
					methodDefinition.append(new StringBuilder().append(newLine).append("      Assert.fail(\"I could not verify numeric value of ").append(id).append(" is less than or equal to \"+ expected_value+\"\"+e.getMessage());\t").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
					methodDefinition.append(new StringBuilder().append(newLine).append("                     ").toString());
					// As in TAF mode, the step is counted only after all of its code has been
					// appended.
					count++;
				} catch (Exception e) {
				log.error(new StringBuilder().append("Exception occured while constructing keyword phrase: verify numeric value of $id is less than or equal to $value ").append(e.getMessage()).toString());
			}
			
		}
		// Runs for every mode, including when nothing was generated or generation failed.
		updateContext();		
	}
}

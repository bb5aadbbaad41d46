package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
  
  /**
   * The same phrase is registered for Given, When and Then so it matches in any step position.
   * Each registration has the same priority.
   */
  @Given(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
  @When(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
  @Then(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
  public void verifynumericValuegreaterthanorequal(String id, String value) {
		// get the context
		getContext();
		// This method writes Java source text into methodDefinition and does not run the check. If
		// mode matches neither value, nothing is appended, count stays the same, and the context
		// is still updated below.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify numeric value of " + id + " is greater than or equal to " + value + ""; 
				testStepDesc = "verify numeric value of " + id + " is greater than or equal to " + value + ""; 
				//append the step name
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				//step definition
				methodDefinition.append(newLine + "{                   ");
				// The variable is declared outside the generated try blocks and given 0 so that it
				// is definitely assigned wherever the generated code reads it.
				methodDefinition.append(newLine + "double expected_value=0;\t"); 
				//execution
				methodDefinition.append(newLine + "try{                   ");
				methodDefinition.append(newLine + "testStepName=\"Verify numeric value of " + id + " is greater than or equal to "+value+" \";"); 
				methodDefinition.append(newLine + "testStepDesc=\"Verify numeric value of " + id + " is greater than or equal to "+value+"\" ; "); 
				testStepExpectedOutput = "Verificationof whether numeric value of "+id+" is greater than or equal to "+value+" succeeded";
				// The expected value is parsed inside the outer generated try. Anything it throws
				// skips the inner NumberFormatException handler and reaches the generic Exception
				// handler.
				methodDefinition.append(newLine + "expected_value=util.processDoubleData(\"" + value + "\");\t");
				testStepInput = value;
				executionRemarks = "Verify numeric value of " + id + " is equal to " + value + "";
				failureReason = "";
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");
				testStepScreenShotLabel = "Verify numeric value of " + id + " is equal to " + value + "";
				methodDefinition.append(newLine + "vnvgthanorequal=vnvgthanorequal+1; ");
				methodDefinition.append(newLine + "WebElement element = null;");
				methodDefinition.append(newLine + "try{");
				// id and value are placed inside Java string literals in the generated source.
				// They must not contain double quotes or backslashes, or the generated code will
				// not compile.
				methodDefinition.append(newLine + " id = \"" + id + "\";   ");
				methodDefinition.append(newLine + " Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " + id + "\";");
				failureReason = "I could not resolve " + id + "";
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  } ");
				methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// Selenium returns null when the element has no value attribute. The generated
				// code then falls back to the element's visible text, which covers elements that
				// are not inputs.
				methodDefinition.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");  
				methodDefinition.append(newLine + "\t\t  \t {");  
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");	
				methodDefinition.append(newLine + "   \t  \t }");							
				// Text such as "12.5" parses to 12.5. Text like "abc" throws
				// NumberFormatException, which the inner generated catch below handles.
				methodDefinition.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);\t\t");								
				// The comparison is inclusive, so an actual value of 5.0 passes against an
				// expected value of 5.0.
				methodDefinition.append(newLine + "     if(double_value >= expected_value)");							
				methodDefinition.append(newLine + "      {");	
				methodDefinition.append(newLine + "testStepObservedOutput= \" Verification of whether numeric value of "+id+" is greater than or equal to "+value+" succeeded\";" );
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "      }");															
				methodDefinition.append(newLine + "\t    else");  
			    methodDefinition.append(newLine + "\t      {");  
			    methodDefinition.append(newLine + "testStepObservedOutput= \"Verification of whether numeric value of "+id+" is greater than or equal to "+value+" failed\";" );
			    methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
			    methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			    methodDefinition.append(newLine + "\t      }");							
				//exception handling for number format exception
				methodDefinition.append(newLine + "}catch(NumberFormatException  e){");
				methodDefinition.append(newLine+ "testStepObservedOutput= \"Invalid numeric value " + value  + "\";" );	
				methodDefinition.append(newLine+ "failureReason=\"NumberFormatException: \" + (e.getMessage());");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "}");	
				//exception for other errors
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify numeric value of "+id+"is greater than or equal to"+value+"\";");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				//closing
				methodDefinition.append(newLine + "  }                   ");
				// increment the count
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is greater than or equal to $value " + e.getMessage());
			}

		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify numeric value of " + id + " is greater than or equal to " + value +""; 
				testStepDesc = "verify numeric value of " + id + " is greater than or equal to " + value +""; 
				//step add to builder
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				//step method body
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{"); 
				// The variable is declared before the generated try so that both catch messages
				// can print it. If parsing never happens, they print 0.0.
				methodDefinition.append(newLine + "double expected_value = 0;  "); 
				methodDefinition.append(newLine + "try{"); 
				//execution
				methodDefinition.append(newLine + "\t\tWebElement element;");
				methodDefinition.append(newLine + "try{");							
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// TestNG assertions throw AssertionError, which is an Error and not an Exception.
				// A failure here, or from Assert.fail below, therefore passes through the
				// generated catch(Exception) blocks.
				methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
				methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// In this mode the expected value is parsed inside the inner try. A bad value is
				// therefore reported by the NumberFormatException handler.
				methodDefinition.append(newLine + "     expected_value=util.processDoubleData(\"" + value + "\");\t");	
				methodDefinition.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");  
				methodDefinition.append(newLine + "\t\t  \t {");  
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");	
				methodDefinition.append(newLine + "   \t  \t }");							
				methodDefinition.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);\t\t");								
				methodDefinition.append(newLine + "     if(double_value >= expected_value)");							
				methodDefinition.append(newLine + "      {");	  
				// id is embedded when the code is generated, but expected_value is concatenated at
				// run time as a double. With id "price" and value "10", the message reads "... of
				// price is greater than or equal to 10.0 succeeded".
				methodDefinition.append(newLine + "        Reporter.log(\"verification of whether numeric value of " + id + " is greater than or equal to \"+ expected_value + \" succeeded" + "\");");
				methodDefinition.append(newLine + "      }");	
				methodDefinition.append(newLine + "\t    else");  
				methodDefinition.append(newLine + "\t      {");  
			    methodDefinition.append(newLine + "\t        Assert.fail(\"verification of whether numeric value of " + id + " is greater than or equal to \"+ expected_value + \" failed" + "\");");
			    methodDefinition.append(newLine + "\t      }");	
				//closing the try with number format exception
				methodDefinition.append(newLine + "}catch(NumberFormatException  e){");
				methodDefinition.append(newLine + "      Assert.fail(\"Invalid numeric value \"+expected_value + \"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine + "}");	
				//closing the try with exception
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not verify numeric value of " + id + " is greater than or equal to \"+ expected_value+\"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				//closing the method body
				methodDefinition.append(newLine + "}");  
				//adding a blank separator line
				methodDefinition.append(newLine + "                     ");			
				// increment the count
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is greater than or equal to $value " + e.getMessage());
			}
		}
		// This runs after either branch, including when step generation failed, so the shared
		// fields written above, such as count and the step text, are always handed back.
		updateContext();
   }
  
}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that append generated TestNG/Selenium test source to methodDefinition. Each phrase
 * is bound under Given, When and Then so it matches in any step position.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	// Appends test method source that compares the numeric value of an element with the expected value
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public void verifynumericValueEqual(String id, String value){
		// mode must be non-null, since equals is called on it outside any try. updateContext below
		// runs on every path, including an unmatched mode and a caught exception, so getContext is
		// always paired with it.
		getContext();
		if (this.mode.equals("TAF-MODE")){
			try {
				// id and value are pasted into Java string literals without escaping. A double
				// quote or backslash in either produces generated source that does not compile.
				testStepName="verify numeric value of " + id + " is equal to " + value ;
				testStepDesc="verify numeric value of " + id+ " is equal to "  + value  ;
				this.methodDefinition.append(newLine + "//"+ count +". Test step - "+ testStepName);
				// The extra brace gives expected_value, element and identity their own scope for
				// each step. This lets several steps be appended to one method without duplicate
				// local variable errors.
				this.methodDefinition.append(newLine + "{                  ");
				this.methodDefinition.append(newLine+"double expected_value= 0;");
				this.methodDefinition.append(newLine + "try{                  ");
				this.methodDefinition.append(newLine + "testStepName="+"\"Verify numeric value of " + id + " is equal to " + value +" " +"\";");
				this.methodDefinition.append(newLine + "testStepDesc="+"\"Verify numeric value of " + id +" is equal to " + value + "\"; ");
				testStepExpectedOutput = "Verificationof whether numeric value of " + id + " is equal to " + value + " succeeded";
				// The expected value is parsed inside the outer try but before the inner one. So
				// in this mode a bad expected value is reported by the generic Exception branch,
				// not the NumberFormatException branch.
				this.methodDefinition.append(newLine + "expected_value=util.processDoubleData("+"\"" + value + "\"" + ");\t");
				testStepInput = value;
				executionRemarks = "Verify numeric value of " + id + " is equal to " + value;
				failureReason = "";
				this.methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Verify numeric value of " + id + " is equal to " + value;
				this.methodDefinition.append(newLine+"WebElement element= null;");
				this.methodDefinition.append(newLine + "try{");
				this.methodDefinition.append(newLine + " id = " + "\"" + id + "\"" + ";         ");
				this.methodDefinition.append(newLine + " Identity identity = util.getIdentity(id);");
				this.methodDefinition.append(newLine + " if(identity == null){");
				this.methodDefinition.append(newLine + " testStepObservedOutput ="+"\"I could not resolve " + id + "\";");
				failureReason = "I could not resolve " + id;
				this.methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\"," +" \"" + testStepInput + "\"," +" \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				this.methodDefinition.append(newLine+"    }");
				this.methodDefinition.append(newLine + "\t   element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// When getAttribute yields null for the value, the visible text is compared
				// instead.
				this.methodDefinition.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
				this.methodDefinition.append(newLine + "       if(actual_value == null)");
				this.methodDefinition.append(newLine + "\t\t {");
				this.methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				this.methodDefinition.append(newLine +"    \t }");
				// parseDouble trims surrounding whitespace, so " 12 " parses. Text such as "1,234"
				// throws NumberFormatException and lands in the inner catch.
				this.methodDefinition.append(newLine + "     double double_value=Double.parseDouble(actual_value);\t\t");
				// The values are compared exactly after parsing. For example "10" on the page
				// against an expected "10.00" passes, since both become 10.0.
				this.methodDefinition.append(newLine + "     if(expected_value==double_value)");
				this.methodDefinition.append(newLine + "       {");
				this.methodDefinition.append(newLine+" \t\t\ttestStepObservedOutput ="+"\"Verification of whether numeric value of "+ id +" is equal to "+ value +" succeeded" +"\";");
				this.methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, "+"\"" + testStepName + "\"); ");
				this.methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" +testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				this.methodDefinition.append(newLine + "       }");
				this.methodDefinition.append(newLine + "\t    else");
				this.methodDefinition.append(newLine + "\t      {");
				this.methodDefinition.append(newLine+" \t\t\ttestStepObservedOutput ="+"\"Verification of whether numeric value of "+ id +" is equal to "+ value +" failed" +"\";");
				this.methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, "+"\"" + testStepName + "\"); ");
				this.methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				this.methodDefinition.append(newLine + "\t      }");
				// The NumberFormatException handler sits on the inner try, so it only covers the
				// lookup and parse. Everything else falls through to the outer Exception handler.
				this.methodDefinition.append(newLine+"}catch(NumberFormatException  e){");
				this.methodDefinition.append(newLine+" \t\ttestStepObservedOutput =" + "\"Invalid numeric value "+ value +"\";");
				this.methodDefinition.append(newLine+"\t\tfailureReason="+"\"NumberFormatException: \" + (e.getMessage());");
				this.methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, "+"\"" + testStepName + "\"); ");
				this.methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				this.methodDefinition.append(newLine+"}");
				this.methodDefinition.append(newLine+"}catch(Exception e){");
				this.methodDefinition.append(newLine+" \te.printStackTrace();");
				this.methodDefinition.append(newLine+" \ttestStepObservedOutput ="+"\"I could not verify numeric value of " + id + "is equal to" + value + "\";");
				this.methodDefinition.append(newLine+" \tfailureReason="+"\"Exception: \" + e.getMessage();");
				this.methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, "+"\"" + testStepName + "\"); ");
				this.methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				this.methodDefinition.append(newLine+"}");
				this.methodDefinition.append(newLine+"}");
				// count advances only after the whole block is appended. If an exception occurs
				// midway, the partial text stays in methodDefinition and the step number is reused
				// by the next step.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is equal to $value " + e.getMessage());
			}
		}else if(this.mode.equals("GENERIC-MODE")){
		   try{
			   testStepName="verify numeric value of " + id + " is equal to " + value ;
			   testStepDesc="verify numeric value of " + id +" is equal to " + value ;
			   this.methodDefinition.append(newLine + "//"+ count +". Test step - "+ testStepName);
			   this.methodDefinition.append(newLine+"                     ");
			   // Same block scoping as in TAF mode, so repeated steps in one method do not
			   // redeclare locals.
			   this.methodDefinition.append(newLine+"{");
			   this.methodDefinition.append(newLine+"double expected_value =0; ");
			   this.methodDefinition.append(newLine+"try{");
			   this.methodDefinition.append(newLine+"\t\tWebElement element;");
			   this.methodDefinition.append(newLine+"try{");
			   this.methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+ id +"\");");
			   // TestNG assertion failures throw AssertionError, which is not an Exception. The
			   // generated catch blocks therefore do not intercept them, and the test stops here
			   // when identity is null.
			   this.methodDefinition.append(newLine+"     Assert.assertNotNull(identity,\"Could not resolve: "+ id +"\");");
			   this.methodDefinition.append(newLine+"\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			   this.methodDefinition.append(newLine+"     expected_value=util.processDoubleData(\"" + value + "\");\t");
			   this.methodDefinition.append(newLine+"     String actual_value=element.getAttribute(\"value\");");
			   this.methodDefinition.append(newLine+"       \t if(actual_value == null)");
			   this.methodDefinition.append(newLine+"\t\t  \t {");
			   this.methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
			   this.methodDefinition.append(newLine +"   \t  \t }");
			   this.methodDefinition.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);\t\t");
			   this.methodDefinition.append(newLine + "     if(expected_value==double_value)");
			   this.methodDefinition.append(newLine + "       {");
			   // Passing is only logged. Only the else branch fails the test.
			   this.methodDefinition.append(newLine+"           Reporter.log(\"verification of whether numeric value of " +id+" is equal to " +"\"+ expected_value + \" succeeded"+"\");");
			   this.methodDefinition.append(newLine+"       }");
			   this.methodDefinition.append(newLine+"\t    else");
			   this.methodDefinition.append(newLine+"\t      {");
			   this.methodDefinition.append(newLine+"\t          Assert.fail(\"verification of whether numeric value of " +id+" is equal to " +"\"+ expected_value + \" failed"+"\");");
			   this.methodDefinition.append(newLine+"\t      }");
			   this.methodDefinition.append(newLine+"}catch(NumberFormatException  e){");
			   // If the failure occurs before expected_value is assigned, this message shows 0.0
			   // rather than the expected value from the step.
			   this.methodDefinition.append(newLine+"      Assert.fail(\"Invalid numeric value \"+expected_value + \"\"+e.getMessage());\t\t");
			   this.methodDefinition.append(newLine+"}");
			   this.methodDefinition.append(newLine+"}catch(Exception e){");
			   this.methodDefinition.append(newLine+"      Assert.fail(\"I could not verify numeric value of "+ id +" is equal to "+"\"+ expected_value+\"\"+e.getMessage());\t");
			   this.methodDefinition.append(newLine+"}");
			   this.methodDefinition.append(newLine+"}");
			   this.methodDefinition.append(newLine+"                     ");
			  count++;
		   }catch(Exception e){
			   log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is equal to $value " + e.getMessage());
		   }
		}
		// Runs for both modes and for any other mode value. For any other value nothing is
		// appended and count is unchanged.
		updateContext();
	   }
	
}

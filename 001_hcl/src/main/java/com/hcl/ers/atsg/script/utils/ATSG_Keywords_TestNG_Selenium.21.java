package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that append Java source for an alert-text check to methodDefinition, in TAF-MODE
 * or GENERIC-MODE form.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);


	
	/*
	 * Appends generated test code that checks whether the text of the current
	 * alert ends with the given text, in the form required by the active mode.
	 */
	@Given("verify value of alert ends with $text")
	@When("verify value of alert ends with $text")
	@Then("verify value of alert ends with $text")
	public void alertcomparisionendwith(String text) {

		// Runs before mode, methodDefinition and count are read; updateContext at the end runs on
		// every path, including a mode that matches neither string, which appends nothing.
		getContext();
		
        // mode must be non-null: this comparison sits outside the try, so a null would propagate
        // instead of being logged.
        if(mode.equals("TAF-MODE"))
        {
		try {
			
			// text and testStepName go unescaped into generated string literals, so they must not
			// contain a double quote, backslash or line break, or the generated source will not
			// compile.
			testStepName = "verify value of alert ends with " + text; 
			testStepDesc = "verify value of alert ends with " + text;
			methodDefinition.append(newLine + "//" + count + ". Test step - "
					+ testStepName);
			// The outer block scopes the generated locals (text, etext, alert), so several steps
			// can be emitted into one method without duplicate variable names.
			methodDefinition.append(newLine + "{                     ");
			methodDefinition.append(newLine + "try{           ");
			// The generated code uses driver, util, Alert, Date, EvidenceCapture and ConsoleWriter
			// unqualified, so the generated class must declare or import them.
			methodDefinition.append(newLine + "String text=\"" + text + "\"; ");
			methodDefinition.append(newLine + "testStepName=\"Verify value of alert ends with  " + text + " \";");
			methodDefinition.append(newLine + "testStepDesc=\"Verify value of alert ends with  " + text
					+ "\"; ");
			 testStepExpectedOutput = "Verificationof whether value of alert ends with "+text+"succeeded";
			
			methodDefinition.append(newLine + "String etext = util.processStringData(\"" + text + "\");");
			
			 testStepInput = "text";
			 executionRemarks = "Verify whether value of alert ends with " + text;
			 failureReason = "";
			
			// The start time is taken before the alert lookup, so a step that fails to find an
			// alert still reports a duration.
			methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");

		    testStepScreenShotLabel = "Verify whether value of alert  ends with " + text;
		    methodDefinition.append(newLine + "try{");
			methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
	        methodDefinition.append(newLine + "  String alert_text=alert.getText();");
			// An empty etext always matches, because every string ends with the empty string.
			methodDefinition.append(newLine + "  if(alert_text.endsWith(etext))");
			methodDefinition.append(newLine + "  {");
			
			methodDefinition.append(newLine
					+ " testStepObservedOutput =\"Verification of whether value of alert ends with "+text+" succeeded\";");
			methodDefinition
			.append(newLine
					+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
					+ testStepName + "\");");
			methodDefinition.append(newLine
					+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					+ testStepName + "\", \"" + testStepDesc + "\", \""
					+ testStepInput + "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks + "\", \"" + testStepScreenShotLabel
					+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

			
			methodDefinition
			.append(newLine+ " ");
	
	methodDefinition
			.append(newLine+ "  }");
	
	
	methodDefinition
	.append(newLine+ "\t else");

	methodDefinition
	.append(newLine+ "\t {");

			methodDefinition
					.append(newLine
							+ " testStepObservedOutput =\"Verification of whether value of alert ends with "+text+" failed\";");
			methodDefinition
			.append(newLine
					+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
					+ testStepName + "\");");
			// Unlike the pass call, the fail calls pass failureReason between executionRemarks and
			// the screenshot label. Keep the argument order aligned when editing any of the three
			// calls.
			methodDefinition.append(newLine
					+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					+ testStepName + "\", \"" + testStepDesc + "\", \""
					+ testStepInput + "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks + "\", \"" + failureReason
					+ "\", \"" + testStepScreenShotLabel
					+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	methodDefinition
							.append(newLine+"\t }");
	
			// This catch belongs to the inner try, so a missing alert is reported here before the
			// outer catch(Exception).
			methodDefinition
			.append(newLine+ "}catch(NoSuchElementException  e){");
	methodDefinition
			.append(newLine + " testStepObservedOutput =\"I could not find element " + text + "\";");
	methodDefinition
			.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
	methodDefinition
	.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
			+ testStepName + "\"); ");

methodDefinition
			.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					+ testStepName + "\", \"" + testStepDesc + "\", \""
					+ testStepInput + "\", \"" + testStepExpectedOutput
					+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks + "\", \"" + failureReason
					+ "\", \"" + testStepScreenShotLabel
					+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

	methodDefinition.append(newLine + "}");
			methodDefinition
					.append(newLine+ "}catch(Exception e){");
			methodDefinition.append(newLine+ " e.printStackTrace();");
			methodDefinition.append(newLine
					+ " testStepObservedOutput =\"I could not verify whether value of alert ends with " + text + "\";");
			methodDefinition
					.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
			methodDefinition
			.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
					+ testStepName + "\"); ");

	methodDefinition
					.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							+ testStepName + "\", \"" + testStepDesc + "\", \""
							+ testStepInput + "\", \"" + testStepExpectedOutput
							+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
							+ executionRemarks + "\", \"" + failureReason
							+ "\", \"" + testStepScreenShotLabel
							+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "}    ");
			methodDefinition.append(newLine + "                     ");
			// count advances only after the whole step is appended. If an exception stops it, it
			// is logged and swallowed, count stays the same, and any partial text stays in
			// methodDefinition.
			count++;
		} catch (Exception e) {
			log.error("Exception occured while constructing keyword phrase: verify value of alert ends with $text "
					+ e.getMessage());
		}
        }
        
        else if(mode.equals("GENERIC-MODE"))
        {
        	 try{
    			 testStepName = "verify value of alert ends with " + text; 
    			testStepDesc = "verify value of alert ends with " + text; 
    			methodDefinition.append(newLine + "//" + count + ". Test step - "
                        + testStepName);
    			methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + " { ");
                // etext is declared before the try so both generated catches can reference it. If
                // processStringData throws, their messages show null.
                methodDefinition.append(newLine + "String etext=null; ");
                methodDefinition.append(newLine + "try{");
    			methodDefinition.append(newLine + "etext = util.processStringData(\"" + text + "\");");
        	    methodDefinition.append(newLine + "try{");
    			methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
    	        methodDefinition.append(newLine + "  String alert_text=alert.getText();");
    			methodDefinition.append(newLine + "  if(alert_text.endsWith(etext))");
    			methodDefinition.append(newLine + "  {");
                methodDefinition.append(newLine + "  Reporter.log(\"verification of whether value of alert ends with \"+etext+\" succeeded"
    					+ "\");");
    			methodDefinition.append(newLine + "  }");
    			
    			
    			methodDefinition
    			.append(newLine+ "\t else");

    			methodDefinition
    			.append(newLine+ "\t {");
    			
    			// Assert.fail throws an AssertionError, which is not an Exception, so the
    			// generated catches do not intercept it and the failure reaches the test runner.
    			methodDefinition
    			.append(newLine+ "\tAssert.fail(\"verification of whether value of alert ends with \"+etext+\" failed"
    					+ "\");");
    	
    	methodDefinition
    					.append(newLine+"\t }");

    			methodDefinition
    			.append(newLine+ "}catch(NoSuchElementException  e){");

    			methodDefinition
    			.append(newLine + "   Assert.fail(\"I could not find element \"+etext+\"\"+e.getMessage());");

    	

    	methodDefinition.append(newLine + "}");
    			methodDefinition
    					.append(newLine+ "}catch(Exception e){");
    		
    			methodDefinition
    			.append(newLine + "   Assert.fail(\"I could not verify whether value of alert ends with \"+etext+\"\"+e.getMessage());");

    	

    			methodDefinition.append(newLine + "}");
    			methodDefinition.append(newLine + "}");
    			methodDefinition.append(newLine + "                     ");
    			count++;
    		} catch (Exception e) {
    			log.error("Exception occured while constructing keyword phrase: verify value of alert ends with $text "
    					+ e.getMessage());
    		}
        	
        }
        
		updateContext();
	}

	

}

package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class that runs no check itself: each step appends Java source for one generated
 * test step to the inherited methodDefinition buffer, in the style chosen by mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	
	/**
	 * The same phrase is bound to Given, When and Then so it matches after any of the three step
	 * words.
	 */
	@Given("verify page title ends with $test")
	@When("verify page title ends with $test")
	@Then("verify page title ends with $test")
	public void verifyTitlesendwith(String test)
	{
		
		// Get context
		getContext();
		
		// mode must be set by getContext(). Any value other than the two handled modes appends
		// nothing and leaves count unchanged.
		if(mode.equals("TAF-MODE"))
		{
			try
			{
				testStepName = "verify page title ends with " + test;
				testStepDesc = "verify page title ends with " + test;
				methodDefinition.append(newLine +"//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine +" {                    ");
				// test is placed inside generated string literals without escaping, so a double
				// quote or backslash in it breaks the generated source.
				methodDefinition.append(newLine +"String test = "+ "\"" + test + "\"" +";    ");
				methodDefinition.append(newLine +"try{                    ");
				testStepInput = "test";
				methodDefinition.append(newLine +"testStepName=\"Verify page title ends with  "+ test + " \";");
				methodDefinition.append(newLine +"testStepDesc=\"Verify page title  ends with "+ test +"\";      ");
				testStepExpectedOutput = "Verificationof whether value of page title  ends with "+ test +" succeeded" ;
				// The generated code replaces the literal with util.processStringData's result at
				// run time, and endsWith compares against that result.
				methodDefinition.append(newLine +"test = util.processStringData(\""+ test +"\");");
				executionRemarks = "Verify page title  ends with "+ test ;
				failureReason = "";
				methodDefinition.append(newLine +"testStepStartTime = new Date(System.currentTimeMillis()); ");
				testStepScreenShotLabel = "Verify page title  ends with "+ test;
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine +"  String title_value=driver.getTitle();");
				methodDefinition.append(newLine +"  if(title_value.endsWith(test))");
				methodDefinition.append(newLine +"  {");
				methodDefinition.append(newLine +" \ttestStepObservedOutput =\"verification of whether value of page title  ends with "+ test + "succeeded\";");
				methodDefinition.append(newLine +" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				// This pass call has no failureReason argument. The failure calls below insert it
				// before the screenshot label, so keep the argument order of each call as written.
				methodDefinition.append(newLine +" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"  }");
				methodDefinition.append(newLine +"\t else");
				methodDefinition.append(newLine +"\t {");
				methodDefinition.append(newLine +" \ttestStepObservedOutput =\"verification of whether value of page title  ends with "+ test + "failed\";");
				methodDefinition.append(newLine +" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine +" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason +"\", \"" + testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"\t }");
				// The inner catch reports NoSuchElementException. Any other exception, including
				// one from processStringData, reaches the outer catch.
				methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not find element "+ test + "\";");
				methodDefinition.append(newLine +" failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason +"\", \"" + testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}catch(Exception e){");
				methodDefinition.append(newLine +" e.printStackTrace();");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not verify whether page title ends with "+ test + "\";");
				methodDefinition.append(newLine +" failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason +"\", \"" + testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"    }                 ");
				// count numbers the step comments. With count 3 and test "Home", the step is
				// headed "//3. Test step - verify page title ends with Home" and count becomes 4.
				count = count+1;
			}catch(Exception e)
			{
				// The error is only logged and is not rethrown. Text appended before the failure
				// stays in methodDefinition, and count is not advanced.
				log.error("Exception occured while constructing keyword phrase: verify page title ends with $test " + e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try 
			{
				testStepName = "verify page title ends with " + test;
				testStepDesc = "verify page title ends with " + test;
				methodDefinition.append(newLine +"//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine +"                     ");
				methodDefinition.append(newLine +"{");
				// Here test is declared null and assigned inside the try, so a failure in
				// processStringData is reported through the outer Assert.fail.
				methodDefinition.append(newLine +"String test = null;    ");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +" test = util.processStringData(\""+test+"\");");
				methodDefinition.append(newLine +"  String title_value=driver.getTitle();");
				methodDefinition.append(newLine +"  if(title_value.endsWith(test))");
				methodDefinition.append(newLine +"  {");
				// In this mode a match is only logged to the TestNG Reporter, and a mismatch fails
				// the test through Assert.fail.
				methodDefinition.append(newLine +"  Reporter.log(\"verification of whether page title ends with \"+ test +\" succeeded"+"\");");
				methodDefinition.append(newLine +"  }");
				methodDefinition.append(newLine +"\t else");
				methodDefinition.append(newLine +"\t {");
				methodDefinition.append(newLine +"\tAssert.fail(\"verification of whether page title ends with \"+ test +\" failed"+"\");");
				methodDefinition.append(newLine +"\t }");
				methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine +"   Assert.fail(\"I could not find element \" + test + \"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}catch(Exception e){");
				methodDefinition.append(newLine +"   Assert.fail(\"I could not verify whether page title ends with \"+ test + \"\"+e.getMessage());\t");
				methodDefinition.append(newLine +"}");
                methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"                     ");
			count = count+1;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify page title ends with $test " + e.getMessage());
			}
		}
		
		
		// Push updates to context
		updateContext();
	}

	}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose methods run no browser action. Each one appends Java source text for a
 * single test step to methodDefinition, in the shape the current mode asks for.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * The same phrase is bound to Given, When and Then so a story can use it in any step position.
	 */
	@Given("dismiss alert")
	@When("dismiss alert")
	@Then("dismiss alert")
	public void dismissAlert()
	{
		// Shared generation state is loaded here and stored back by updateContext at the end.
		// updateContext runs even when mode matches neither value, and then nothing is appended.
		getContext();
		// mode must be non-null, because this comparison sits outside the try.
		if(mode.equals("TAF-MODE")){
			// A failure while building the text is only logged. Lines appended before it stay in
			// methodDefinition, and count is not advanced.
			try{
			
			testStepName = "dismiss alert";
			testStepDesc = "dismiss alert";

			// count numbers the step comment in the generated source. It rises only after the
			// whole step has been emitted.
			methodDefinition.append(newLine + "//"+(count)+". Test step - " + testStepName);
			methodDefinition.append(newLine + "                     ");
			// TAF-MODE wraps each step in its own brace block, closed at the end. GENERIC-MODE
			// emits a bare try/catch.
			methodDefinition.append(newLine + "{                     ");
			methodDefinition.append(newLine + "try{");
			
			// These values are pasted between double quotes in the generated source. They must not
			// contain quote or backslash characters, or the emitted code will not compile.
			testStepExpectedOutput = "Dismiss alert performed";
			// Java string concatenation turns null into the text null, so the generated call
			// receives the literal "null".
			testStepInput = null;
			executionRemarks = "Dismiss alert";
			failureReason = "";
			testStepScreenShotLabel = "Dismiss alert";

			// The start time is taken first inside the generated try, so the recorded duration
			// covers the browser action. The catch branch can still use it.
			methodDefinition.append(newLine + "	  testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "	  Alert alert = driver.switchTo().alert();");
			methodDefinition.append(newLine + "	  alert.dismiss();");
			
			methodDefinition.append(newLine + "     testStepObservedOutput=\"dismiss alert performed \";");
			// The screenshot is taken before assertStep so the report entry can carry its path.
			methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");	");
			// The true argument records this step as passed. The catch branch passes false plus a
			// failure reason.
			methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", " + "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
			
			methodDefinition.append(newLine + "   ");

			methodDefinition.append(newLine + "}catch(Exception e){");
			methodDefinition.append(newLine + "   e.printStackTrace();");
			
			methodDefinition.append(newLine + " 	testStepObservedOutput =\"I could not perform dismiss alert\";");
			methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
			methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			

			// Closes the generated catch. The next brace closes the per-step block opened above.
			methodDefinition.append(newLine + "   }");
			methodDefinition.append(newLine + "}");
			count++;
			}catch(Exception e){
				// Only generation errors land here. Errors raised by the generated code are
				// reported by that code when it runs.
				log.error("Exception occured while constructing keyword phrase: dismiss alert " + e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
	
		{
			// GENERIC-MODE emits a TestNG style step. Success goes to Reporter.log and failure
			// goes to Assert.fail, with no screenshot or ConsoleWriter call.
			try {
				testStepName = "dismiss alert";
				testStepDesc = "dismiss alert";

				methodDefinition.append(newLine + "//"+(count)+". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "			Alert alert = driver.switchTo().alert();");
				methodDefinition.append(newLine + "         alert.dismiss();");
				methodDefinition.append(newLine + "		Reporter.log(\"I performed dismiss alert\");");
				// The emitted catch handles NoSuchElementException only. Any other exception from
				// the alert calls leaves the generated try uncaught.
				methodDefinition.append(newLine + "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not perform dismiss alert due to exception\" + e.getMessage());");
				methodDefinition.append(newLine + "		}");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: dismiss alert " + e.getMessage());
			}
		}
		// Must run on every path so the appended text and the advanced count are kept for the next
		// step.
		updateContext();
		
	}
	
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public void refreshPage()
	{
		getContext();
		if(mode.equals("TAF-MODE")){
			try{
			
			testStepName = "refresh current page";
			testStepDesc = "refresh current page";

			methodDefinition.append(newLine + "//"+(count)+". Test step - " + testStepName);
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "{                     ");
			methodDefinition.append(newLine + "try{");
			
			testStepExpectedOutput = "Refresh current page performed";
			testStepInput = null;
			executionRemarks = "Refresh current page";
			failureReason = "";
			testStepScreenShotLabel = "Refresh current page";

			methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "	  driver.navigate().refresh();");
			
			methodDefinition.append(newLine + "     testStepObservedOutput=\"refreshed current page performed \";");
			methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");	");
			methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", " + "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
			
			methodDefinition.append(newLine + "   ");

			methodDefinition.append(newLine + "}catch(Exception e){");
			methodDefinition.append(newLine + "   e.printStackTrace();");
			methodDefinition.append(newLine + "   testStepObservedOutput =\"I could not perform refresh current page\";");
			methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
			methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			

			methodDefinition.append(newLine + "   }");
			methodDefinition.append(newLine + "}");
			count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: refresh current page " + e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
	
		{
			try {
				testStepName = "refresh current page";
				testStepDesc = "refresh current page";

				methodDefinition.append(newLine + "//"+(count)+". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				
				methodDefinition.append(newLine + "    driver.navigate().refresh();");
				methodDefinition.append(newLine + "		Reporter.log(\"I performed refreshing current page \");");
				
				methodDefinition.append(newLine + "		}catch(Exception e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not perform refreshing current page \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: refresh current page " + e.getMessage());
			}
		}
		updateContext();
	}
	
	@Given("go back")
	@When("go back")
	@Then("go back")
	public void navigateBack()
	{
		getContext();
		if(mode.equals("TAF-MODE")){
			try{
			
			testStepName = "go back";
			testStepDesc = "go back";

			methodDefinition.append(newLine + "//"+(count)+". Test step - " + testStepName);
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "{                     ");
			methodDefinition.append(newLine + "try{");
			
			
			// These lines set the generated script's own testStepName and testStepDesc variables.
			// The quoted step name used below is still inlined from the generator's value.
			methodDefinition.append(newLine + "   testStepName=\"Go back  \";");
			methodDefinition.append(newLine + "	testStepDesc=\"Go back  \"; ");
			
			testStepExpectedOutput = "Go back performed";
			testStepInput = null;
			executionRemarks = "Go back";
			failureReason = "";
			testStepScreenShotLabel = "Go back ";
			

			methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "	  driver.navigate().back();");
			
			methodDefinition.append(newLine + "     testStepObservedOutput=\"go back performed \";");
			methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");	");
			methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", " + "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
			
			methodDefinition.append(newLine + "   ");

			methodDefinition.append(newLine + "}catch(Exception e){");
			methodDefinition.append(newLine + "   e.printStackTrace();");
			methodDefinition.append(newLine + "   testStepObservedOutput =\"I could not perform go back from current page\";");
			methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
			methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			// Only this keyword adds Assert.fail after assertStep in TAF-MODE, so a failed go back
			// also ends the generated test method.
			methodDefinition.append(newLine + "   Assert.fail(\"I could not go back  due to exception \" + e.getMessage());");
			

			methodDefinition.append(newLine + "   }");
			methodDefinition.append(newLine + "}");
			count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: go back " + e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
	
		{
			try {
				testStepName = "go back";
				testStepDesc = "go back";

				methodDefinition.append(newLine + "//"+(count)+". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				
				methodDefinition.append(newLine + "    driver.navigate().back();");
				methodDefinition.append(newLine + "		Reporter.log(\"I performed go back from current page \");");
				
				methodDefinition.append(newLine + "		}catch(Exception e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not perform go back from current page due to exception \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: go back " + e.getMessage());
			}
		}
		updateContext();
	}
}

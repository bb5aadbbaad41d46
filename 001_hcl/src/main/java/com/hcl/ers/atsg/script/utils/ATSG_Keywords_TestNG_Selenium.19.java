package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{

    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is registered for Given, When and Then so a story can use this step under
	 * any of the three keywords. $text is bound to the text parameter.
	 */
	@Given("verify value of alert contains $text")
	@When("verify value of alert contains $text")
	@Then("verify value of alert contains $text")
	public void alertcomparisioncontians(String text)
	{
		// Loads the shared generation state (mode, count, methodDefinition). The updateContext
		// call at the end writes it back. A mode other than the two handled here appends nothing
		// and leaves count unchanged.
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try
			{
				// text goes into Java string literals in the emitted source without escaping. A
				// double quote or backslash in it changes the generated code and can stop it
				// compiling.
				testStepName="verify value of alert contains "+text;
				testStepDesc="verify value of alert contains "+text;
				methodDefinition.append (newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append (newLine+"{                     ");
				methodDefinition.append (newLine+"try{    ");
				testStepExpectedOutput= "Verification of whether value of alert contains "+text+"succeeded";
				methodDefinition.append(newLine+"String text = util.processStringData(\""+text+"\");");
				testStepInput=text;
				executionRemarks="Verify value of alert contains "+text+"";
				failureReason="";
				// The start time is taken in the emitted code before the alert is touched, so the
				// reported step duration includes switching to the alert.
				methodDefinition.append (newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Verify value of alert  contains "+text+"";
				methodDefinition.append (newLine+"String ctext = null;  ");
				// In the emitted code, NoSuchElementException is caught by the inner try and every
				// other exception by the outer one. Each path reports the step through
				// ConsoleWriter.assertStep.
				methodDefinition.append (newLine+"try{");
				methodDefinition.append (newLine+"  Alert alert = driver.switchTo().alert();");
				methodDefinition.append (newLine+"  String alert_text=alert.getText();");
				// compare against the processed input declared above
				methodDefinition.append (newLine+"  if(alert_text.contains(text))");
				methodDefinition.append (newLine+"  {");
				methodDefinition.append (newLine+" \ttestStepObservedOutput =\"Verification of whether value of alert contains "+text+"succeeded\";");
				methodDefinition.append(newLine+"\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); ");
				methodDefinition.append(newLine+"\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc + "\", \""+ testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append (newLine+"  }");
				methodDefinition.append (newLine+"  else{");				
				methodDefinition.append (newLine+" \ttestStepObservedOutput =\"Verification of whether value of alert contains "+text+"failed\";");
				methodDefinition.append(newLine+"\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); ");
				methodDefinition.append(newLine+"\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc + "\", \""+ testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append (newLine+"\t }");
				methodDefinition.append (newLine+"}catch(NoSuchElementException  e){");
				methodDefinition.append (newLine+" testStepObservedOutput =\"I could not find element "+text+"\";");
				methodDefinition.append (newLine+" failureReason=\"NoSuchElementException: \" +(e.getMessage());");
				methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); ");
				// The failure-path assertStep calls take an extra failureReason argument that the
				// success-path calls do not have.
				methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append (newLine+"}");
				methodDefinition.append (newLine+"}catch(Exception e){");
				methodDefinition.append (newLine+" e.printStackTrace();");
				methodDefinition.append (newLine+" testStepObservedOutput =\"I could not verify whether value of alert contains "+text+"\";");
				methodDefinition.append (newLine+" failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); ");
				methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append (newLine+"}");
				methodDefinition.append(newLine+" }   ");
				methodDefinition.append (newLine+"                     ");
				// count advances only after the whole block is appended, so the numbers in the
				// emitted step comments follow built steps only.
				count++;
			}
			catch(Exception e)
			{
				// A failure while building is logged and not rethrown, so later steps still
				// generate.
				log.error("Exception occured while constructing keyword phrase: verify value of alert contains $text "+e.getMessage());
			}
			
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName="verify value of alert contains "+text;
				testStepDesc="verify value of alert contains "+text;
				methodDefinition.append (newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append (newLine+"                     ");
				methodDefinition.append (newLine+" { ");
				methodDefinition.append (newLine+"  String ctext = null;  ");
				methodDefinition.append (newLine+"try{");
				// processStringData is called inside the emitted outer try, so an exception it
				// throws fails the step there.
				methodDefinition.append (newLine+"ctext = util.processStringData(\""+text+"\");");
				methodDefinition.append (newLine+"try{");
				methodDefinition.append (newLine+"  Alert alert = driver.switchTo().alert();");
				methodDefinition.append (newLine+"  String alert_text=alert.getText();");
				methodDefinition.append (newLine+"  if(alert_text.contains(ctext))");
				methodDefinition.append (newLine+"  {");
				methodDefinition.append (newLine+"  Reporter.log(\"verification of whether value of alert contains \"+ctext+\""+" succeeded"+"\");");
				methodDefinition.append (newLine+"  }");
				methodDefinition.append (newLine+"\t else");
				methodDefinition.append (newLine+"\t {");
				// Assert.fail throws an AssertionError, which is not an Exception. The emitted
				// catch(Exception) blocks therefore do not intercept it, and it fails the TestNG
				// test.
				methodDefinition.append (newLine+"\tAssert.fail(\"verification of whether value of alert contains \"+ctext+\""+" failed"+"\");");
				methodDefinition.append (newLine+"\t }");
				methodDefinition.append (newLine+"}catch(NoSuchElementException  e){");
				methodDefinition.append (newLine+"   Assert.fail(\"I could not find element \"+ctext+ \"\"+e.getMessage());\t\t");
				methodDefinition.append (newLine+"}");
				methodDefinition.append (newLine+"}catch(Exception e){");
				methodDefinition.append (newLine+"   Assert.fail(\"I could not verify whether value of alert contains \"+ctext+\" \"+e.getMessage());\t");			
				methodDefinition.append (newLine+"}");
				methodDefinition.append (newLine+"}");
				// The blank padding line separates this step's block from the next one in the
				// emitted method.
				methodDefinition.append (newLine+"                     ");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify value of alert contains $text "+e.getMessage());
			}
			
		}
		updateContext();
	}
	
    
}

package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step keywords that check page titles and perform a press-and-hold on an
 * element through the SeeTest client.
 */
public class Keywords_JUnit_SeeTest {
	    
	/**
	 * Step state shared by every keyword in this instance. Each call overwrites these fields
	 * before reporting, so two keywords must not run on one instance at the same time.
	 */
	String testCaseName;
	String testCaseDesc;
	String testCaseScriptQualifiedName;
	String testCaseScriptFileName;
	String testCasePriority;
	
	String testStepName;
	String testStepDesc;
	String testStepInput;
	String testStepExpectedOutput;
	String testStepObservedOutput;
	String testStepScreenShotPath;
	String executionRemarks;
	String failureReason;
	String testStepScreenShotLabel;
	Date testStepStartTime;
	
	/**
	 * Passed unchanged to every screenshot capture, so it stays null unless assigned elsewhere.
	 */
	String runListId = null;
	
	//////////////////////////////////////////
	// Add any custom declarations here
	//////////////////////////////////////////
	//declare custom variable here
	private int VerifyPageTitleIs_count = 1;
	/**
	 * Each counter starts at 1 and is appended to its step name, giving repeated steps distinct
	 * names, e.g. "...contains Home 1", then "...contains Home 2".
	 */
	private int VerifyPageTitleContains_count = 1;
	private int VerifyPageTitleStartsWith_count = 1;
	private int VerifyPageTitleEndsWith_count = 1;
	
	private int PressAndHold_count = 1;
	
	/**
	 * Must be set before any keyword runs; every keyword dereferences it.
	 */
	private Client seetestClient;
	
	/**
	 * Timeout passed to waitForElement: 30000 ms, i.e. 30 seconds.
	 */
	int defaultWaitTime=30000;
	
	 
	@Given("verify page title is $value using $option comparison")
	@When("verify page title is $value using $option comparison")
	@Then("verify page title is $value using $option comparison")
	public boolean VerifyPageTitleIs(String value,String Opt)  {
	try {		
		//<hook:PRE>
		value = processStringData(value);
		Opt = processStringData(Opt);
		//</hook:PRE>
		testStepName = "Verify page title is "+value +" using "+Opt+" comparison"+VerifyPageTitleIs_count;
		testStepDesc = "Verify page title is "+value +" using "+Opt+" comparison";
		testStepInput = "Value: "+value+", Option: "+Opt;
		testStepExpectedOutput = "Should verify page title is "+value +" using "+Opt;
		executionRemarks="Verify whether page title is "+value +" using "+Opt+" comparison";
		failureReason = "";
		testStepScreenShotLabel="Verify whether page title is "+value +" using "+Opt +" comparison";
		// Taken before the page is queried, so the reported duration includes the title lookup and
		// the screenshot.
		testStepStartTime = new  Date(System.currentTimeMillis());
		
		//<hook:POST>
		VerifyPageTitleIs_count++;
		//</hook:POST>
		
		//<hook:BEGIN>
		String Script="var result=document.title;";	  	    
	    // The script assigns the title to result, and the returned string is compared as the page
	    // title. A null return makes the comparison below throw, and the catch reports that as a
	    // failed step.
	    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
	    
		//</hook:BEGIN>
		
		if(Opt.equalsIgnoreCase("case-sensitive"))
		{
		// Exact match. An empty value passes only when the title is also empty.
		if(Pagetitlevalue.equals(value)){
		    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt +" comparison succeeded";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return true;
		}
		else
		{
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt+" comparison failed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return false;
		}
		
		}
		
		else
		{
			// Reached for every option other than "case-sensitive".
			if(Pagetitlevalue.equalsIgnoreCase(value)){
			    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt +" comparison succeeded";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return true;
			}
			else
			{
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt+" comparison failed";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return false;
			}
			
			
			
		}	
		}
		
		catch(Exception e)
		{
			e.printStackTrace();

			// The catch reuses the step fields set in the try. If processStringData throws, those
			// fields still hold the previous step's text, and value and Opt may be unprocessed. A
			// capture failure here is not caught and propagates to the caller.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not verify whether page title is "+value +" using "+Opt +" comparison";
			failureReason = "Exception: "+e.getMessage()+"";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return false;

		}
		
		
	}


/**
 * Passes when the title contains value anywhere, matching case. An empty value always passes.
 */
@Given("verify page title contains $value")
@When("verify page title contains $value")
@Then("verify page title contains $value")
public boolean VerifyPageTitleContains(String value) {
try {		
	//<hook:PRE>
	value = processStringData(value);
	//</hook:PRE>
	testStepName = "Verify page title contains "+value+" "+VerifyPageTitleContains_count;
	testStepDesc = "Verify page title contains "+ value;
	testStepInput = "Value: "+ value;
	testStepExpectedOutput = "Should verify the page title contains "+value;
	executionRemarks="Verify whether page title contains "+value;
	failureReason = "";
	testStepScreenShotLabel="Verify whether page title contains "+value;
	testStepStartTime = new  Date(System.currentTimeMillis());
	
	//<hook:POST>
	VerifyPageTitleContains_count++;
	//</hook:POST>
	//<hook:BEGIN>
	String Script="var result=document.title;";	  	    
    // Same title lookup as VerifyPageTitleIs. A null result is reported through the catch.
    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
	//</hook:BEGIN>
	
	if(Pagetitlevalue.contains(value)){
	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title contains "+value+" succeeded";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return true;
	}
	else
	{
		// This branch does not return; control reaches the final return false below.
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title contains "+value+" failed";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		
	}	
	}

	catch(Exception e)
	{
		e.printStackTrace();
		
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		testStepObservedOutput="Could not verify page title contains "+value;
		failureReason = "Exception: "+e.getMessage()+"";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;

	}	
	
	// Reached only after the failed contains check has been reported.
	return false;
	}

/**
 * Case-sensitive prefix check. An empty value always passes.
 */
@Given("verify page title starts with $value")
@When("verify page title starts with $value")
@Then("verify page title starts with $value")
public boolean VerifyPageTitleStartsWith(String value) {
try {		
	//<hook:PRE>
	value = processStringData(value);
	//</hook:PRE>
	testStepName = "Verify page title starts with "+value+" "+VerifyPageTitleStartsWith_count;
	testStepDesc = "Verify page title starts with "+ value;
	testStepInput = "Value: "+ value;
	testStepExpectedOutput = "Should verify the value of page title starts with "+ value;
	executionRemarks="Verified whether page title starts with "+value;
	failureReason = "";
	// Unlike the other title keywords, this label also carries the count.
	testStepScreenShotLabel="Verified whether page title starts with "+value+" "+VerifyPageTitleStartsWith_count;
	testStepStartTime = new  Date(System.currentTimeMillis());
	
	//<hook:POST>
	VerifyPageTitleStartsWith_count++;
	//</hook:POST>
	//<hook:BEGIN>
	String Script="var result=document.title;";	  	    
    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
	//</hook:BEGIN>
	
	if(Pagetitlevalue.startsWith(value)){
	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title starts with "+value+" succeeded ";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return true;
	}
	else
	{
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title starts with "+value+" failed";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;
	}	
	}

	catch(Exception e)
	{
		e.printStackTrace();
		
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		testStepObservedOutput="Could not verify whether page title starts with "+value;
		failureReason = "Exception: "+e.getMessage()+"";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;

	}
	}

/**
 * Case-sensitive suffix check. An empty value always passes.
 */
@Given("verify page title ends with $value")
@When("verify page title ends with $value")
@Then("verify page title ends with $value")
public boolean VerifyPageTitleEndsWith(String value) {
try {		
	//<hook:PRE>
	value = processStringData(value);
	//</hook:PRE>
	testStepName = "Verify page title ends with "+value+" "+VerifyPageTitleEndsWith_count;
	testStepDesc = "Verify page title ends with "+value;
	testStepInput = "Value: "+ value;
	// This expected-output text ends in "succeeded", unlike the other keywords.
	testStepExpectedOutput = "Should verify the value of page title  ends with "+value +" succeeded";
	executionRemarks="Verify whether page title  ends with "+value;
	failureReason = "";
	testStepScreenShotLabel="Verify whether page title  ends with "+value;
	testStepStartTime = new  Date(System.currentTimeMillis());
	
	//<hook:POST>
	VerifyPageTitleEndsWith_count++;
	//</hook:POST>
	//<hook:BEGIN>
	String Script="var result=document.title;";	  	    
    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
    
	//</hook:BEGIN>
	
	if(Pagetitlevalue.endsWith(value)){
	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether value of page title ends with "+value+" succeeded";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return true;
	}
	else
	{
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether value of page title ends with "+value+" failed";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;
	}	
	}

	catch(Exception e)
	{
		e.printStackTrace();
		
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		testStepObservedOutput="Could not verify whether page title  ends with "+value;
		failureReason = "Exception: "+e.getMessage()+"";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;

	}	
	}


/**
 * Waits up to defaultWaitTime for the element named by id, then holds it for value seconds.
 * Returns false, after reporting, when id does not resolve, the element is not found, or any call
 * throws.
 */
@Given("press and hold $id for $value seconds")
@When("press and hold $id for $value seconds")
@Then("press and hold $id for $value seconds")
public boolean PressAndHold(String id,String value) {
// Declared outside the try so the catch message can use it. If processIntData throws, the message
// reports 0 seconds.
int value1=0;
try {		
	//<hook:PRE>
	value1=processIntData(value);
	//</hook:PRE>
	
	testStepName = "Press and hold "+id+" for "+value1+" seconds"+PressAndHold_count;
	testStepDesc = "Press and hold "+id+" for "+value1+" seconds";
	testStepInput = String.valueOf(value1);
	testStepExpectedOutput = "Should press and hold performed on "+id+" for "+value1+" seconds";
	executionRemarks="Press and hold "+id+" for "+value1+" seconds";
	failureReason = "";
	testStepScreenShotLabel="Press and hold "+id+" for "+value1+" seconds";
	testStepStartTime = new  Date(System.currentTimeMillis());
	//<hook:POST>
	PressAndHold_count++;
	//</hook:POST>
	//<hook:BEGIN>
	Identity identity = getIdentity(id);
			// No screenshot is captured on this path; the step is reported with whatever path the
			// field already holds.
			if (identity == null) {
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return false;
			}

			// Blocks for up to defaultWaitTime before giving up.
			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			if (!isElementFound) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,	runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find "+id;
				failureReason = "Could not find "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return false;
			}
			
			// The drag start delay makes the drag act as a press held for the given seconds
			seetestClient.setDragStartDelay(value1*1000);
			// Offsets of 1 and 0 move the press barely at all, so the gesture stays on the
			// element.
			seetestClient.drag(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1, 0);
			
			// Captured after the drag returns, so it shows the screen after the hold.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
					testCaseName, testStepName);
			testStepObservedOutput = "Press and hold performed on "+id+" for "+value1+" seconds";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
	
	//</hook:END>
		return true;
}
		catch (Exception e) {

			e.printStackTrace();

			// As in the title checks, this capture is outside any try, so an exception from it
			// propagates to the caller.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not press and hold "+id+" for "+value1+" seconds";
			failureReason = "Exception: " + e.getMessage() + "";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return false;

		}
	}

}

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
 * These are JBehave step keywords that check the text of an alert through a SeeTest client. Each
 * method is bound under Given, When and Then with the same pattern, so a story may use the step
 * after any of them. Every outcome is reported through ConsoleWriter.assertStep and also returned
 * as a boolean. Exceptions raised inside the try blocks become a false result instead of
 * propagating.
 */
public class Keywords_JUnit_SeeTest{
	/**
	 * These fields hold the state of the current step and are overwritten on every call, so one
	 * instance must run its steps one at a time.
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
	 * This is passed as is to every screenshot capture and stays null unless something sets it.
	 */
	String runListId = null;
	
	/**
	 * These per-keyword counters are appended to the step name so that repeated uses of one
	 * keyword get distinct names. For example, the first equals check is named "... comparison 1"
	 * and the second "... comparison 2". Each keyword counts on its own.
	 */
	private int VerifyTextofAlertIs_count=1;
	private int VerifyAlertValueContains_count=1;
	private int VerifyAlertValueStartsWith_count=1;
	
	private Client seetestClient;
	
	/**
	 * This timeout is handed to waitForElement for every step; once it runs out, the step is
	 * reported as not found.
	 */
	int defaultWaitTime = 30000;


	//assertion step related keywords

	@Given("verify value of alert $id equals $value using $opt comparison")
	@When("verify value of alert $id equals $value using $opt comparison")
	@Then("verify value of alert $id equals $value using $opt comparison")
	public boolean VerifyTextofAlertIs(String id, String value, String opt)  {

		// This checks the alert text against value and returns true only on a match. Every other
		// path, including a failed lookup or a thrown exception, returns false after reporting.
		try {
			// Both inputs are processed before any report text is built, so names, descriptions
			// and observed output all show the processed values.
			value = processStringData(value);

			opt = processStringData(opt);

			testStepName = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(VerifyTextofAlertIs_count).toString();
			testStepDesc = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			testStepInput = new StringBuilder("ID: ").append(id).append(", Value: ").append(value).append(", Option: ").append(opt).toString();
			testStepExpectedOutput = new StringBuilder("Should verify the value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			executionRemarks = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			// This is cleared so a passing step does not carry the reason of an earlier failure.
			// On a plain mismatch it stays empty, and only the observed output says the check
			// failed.
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			// The start time is taken after the report texts are built, so string building is not
			// counted in the step duration.
			testStepStartTime = new Date(System.currentTimeMillis());
			// The counter advances before the element is resolved, so a step that fails early
			// still uses up its number.
			VerifyTextofAlertIs_count++;

            Identity identity = null;

			identity = getIdentity(id);

			// No screenshot is taken on this path, so the report carries whatever path the field
			// already holds from an earlier step.
			if(identity==null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(id).toString();
				failureReason = new StringBuilder("Could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			if(!isElementFound) {
				testStepObservedOutput =  new StringBuilder("Could not find ").append(id).toString();
				failureReason = new StringBuilder("Could not find ").append(id).toString();;
				// The screenshot is taken after the failure texts are set and before the report,
				// so the report gets the path of this step's capture.
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;		
			}

			// The element counts as an alert only when its id property equals "message" exactly.
			// Otherwise its text is never read and the step fails as "Could not fetch text of
			// alert". A null id property throws here and is reported through the catch block.
			String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
			
			if (GetVal.equals("message"))
			{
				String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
				
				// Only "case-sensitive", in any letter case, gives an exact match. Any other
				// option, including a misspelled one, compares ignoring case. A null opt throws
				// here and ends in the catch block.
				if(opt.equalsIgnoreCase("case-sensitive")) 
				{
					if(AlertMessageVal.equals(value))
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" succeeded").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return true; 
					}
					else 
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" failed").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false; 
					}
					
				}


				else 
				{
					if(AlertMessageVal.equalsIgnoreCase(value)) 
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" succeeded").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return true; 
					}
					else 
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" failed").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false; 
					}
				}
			
			}
			else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not fetch text of alert\t";
				failureReason = "Could not fetch text of alert ";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			
		}
		catch(Exception e)
		{
			// This covers failures from every call above, including the screenshot captures in the
			// try. A capture that throws in this block is not caught and leaves the method.
			// getMessage() may be null, which gives "Exception: null". If processStringData threw,
			// the report texts still hold the raw inputs.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
			testStepObservedOutput = new StringBuilder("Could not verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * This passes when the alert text contains value, matched case-sensitively. An empty value
	 * always passes, because every string contains "". Apart from the comparison, it follows the
	 * same flow as the equals check.
	 */
	@Given("verify value of alert $id contains $value")
	@When("verify value of alert $id contains $value")
	@Then("verify value of alert $id contains $value")
	public boolean VerifyAlertValueContains(String id, String value)  {

		try {
			value = processStringData(value);

			testStepName = new StringBuilder("Verify value of alert ").append(id).append(" contains ").append(value).append(" ").append(VerifyAlertValueContains_count).toString();
			testStepDesc = new StringBuilder("Verify value of alert ").append(id).append(" contains ").append(value).toString();
			testStepInput = new StringBuilder("ID: ").append(id).append(", Value: ").append(value).toString();
			testStepExpectedOutput = new StringBuilder("Should verify the value of alert ").append(id).append(" contains ").append(value).toString();
			executionRemarks = new StringBuilder("Should verify the value of alert ").append(id).append(" contains ").append(value).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify whether value of alert ").append(id).append(" contains ").append(value).toString();
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyAlertValueContains_count++;


            Identity identity = null;

			identity = getIdentity(id);

			if(identity==null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(id).toString();
				failureReason = new StringBuilder("Could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			// If the element does not appear within defaultWaitTime, its properties are never
			// read.
			if(!isElementFound) {
				testStepObservedOutput =  new StringBuilder("Could not find ").append(id).toString();
				failureReason = new StringBuilder("Could not find ").append(id).toString();;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;		
			}

			String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
			
			if (GetVal.equals("message"))
			{
				String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
				// A null value throws a NullPointerException here, which is reported through the
				// catch block as an exception rather than as a mismatch.
				boolean GetValContains = AlertMessageVal.contains(value);
				
				if(GetValContains)
				{
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" contains ").append(value).append(" succeeded").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;
				}
				
				else 
				{
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" contains ").append(value).append(" failed").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath,false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				
			}
			else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not fetch text of alert ";
				failureReason = "Could not fetch text of alert ";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
			testStepObservedOutput = new StringBuilder("Could not verify whether value of alert ").append(id).append(" contains ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * This passes when the alert text starts with value, case-sensitively. An empty value always
	 * passes, because every string starts with "". Apart from the comparison, it follows the same
	 * flow as the equals check.
	 */
	@Given("verify value of alert $id starts with $value")
	@When("verify value of alert $id starts with $value")
	@Then("verify value of alert $id starts with $value")
	public boolean VerifyAlertValueStartsWith(String id, String value)  {

		try {
			value = processStringData(value);

			testStepName = new StringBuilder("Verify value of alert ").append(id).append(" starts with ").append(value).append(" ").append(VerifyAlertValueStartsWith_count).toString();
			testStepDesc = new StringBuilder("Verify value of alert ").append(id).append(" starts with ").append(value).toString();
			testStepInput = new StringBuilder("ID: ").append(id).append(", Value: ").append(value).toString();
			testStepExpectedOutput = new StringBuilder("Should verify the value of alert ").append(id).append(" starts with ").append(value).toString();
			executionRemarks = new StringBuilder("Verify value of alert ").append(id).append(" starts with ").append(value).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify whether value of alert ").append(id).append(" starts with ").append(value).toString();
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyAlertValueStartsWith_count++;

            Identity identity = null;

			identity = getIdentity(id);

			if(identity==null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(id).toString();
				failureReason = new StringBuilder("Could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			if(!isElementFound) {
				testStepObservedOutput =  new StringBuilder("Could not find ").append(id).toString();
				failureReason = new StringBuilder("Could not find ").append(id).toString();;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;		
			}
			
			// As in the other checks, the id property must be exactly "message" before the text is
			// read.
			String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
			
			if (GetVal.equals("message"))
			{
				
				String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
				boolean GetValStartsWith = AlertMessageVal.startsWith(value);
				
				if(GetValStartsWith) {
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" starts with ").append(value).append(" Succeeded").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;
				}
	
				else {
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" starts with ").append(value).append(" failed").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				
			}
			else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not fetch text of alert ";
				failureReason = "Could not fetch text of alert ";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
			testStepObservedOutput = new StringBuilder("Could not\tverify whether value of alert ").append(id).append(" starts with ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
	
}

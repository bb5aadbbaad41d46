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
 * JBehave step class driving a SeeTest Client. Each step writes its report fields into shared
 * instance state, records one result through ConsoleWriter.assertStep, and returns whether the
 * check passed. Calls on one instance must not overlap, or their report fields mix.
 */
public class Keywords_JUnit_SeeTest {
	private Client seetestClient;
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
	 * This is the timeout for every waitForElement call. A step that cannot find its element
	 * reports only after this wait runs out.
	 */
	int defaultWaitTime = 30000;
	String runListId = null;
	/**
	 * Counts calls of VerifyTextValueEndWith on this instance, starting at 1. Each keyword has its
	 * own counter declared beside it.
	 */
	private int VerifyTextValueEndWith_count = 1;
	

	/**
	 * The same phrase is registered for Given, When and Then so it can appear in any scenario
	 * position. JBehave binds $id and $value to the parameters.
	 */
	@Given("verify text of $id ends with $value")
	@When("verify text of $id ends with $value")
	@Then("verify text of $id ends with $value")	
	public boolean VerifyTextValueEndWith(String id, String value)
	{
		try {
			// The value passes through processStringData before it is used in the report text or
			// the comparison, so messages show the processed value, not the raw step text.
			value = processStringData(value);
			// The per-keyword counter is appended so repeated uses of the same phrase in one run
			// get distinct step names, e.g. "... ends with 40 1" then "... ends with 40 2". The
			// name is also passed to screenshot capture. The counter is bumped even when the step
			// later fails.
			testStepName = "Verify text of " + id + " ends with " + value+" "+VerifyTextValueEndWith_count;
			testStepDesc = "Verify text of " + id + " ends with " + value ;
			testStepInput = "ID: "+id+", "+"Value: "+value ;
			testStepExpectedOutput = "Should verify the text of "+id +" ends with "+ value;
			executionRemarks = "Verify whether text of " + id + "\tends with " + value ;
			// The field is cleared on each call because it outlives the step. On a plain mismatch
			// it stays empty and the observed output carries the result.
			failureReason = "";
			testStepScreenShotLabel = "Verify whether text of " + id + " ends with " + value;
			// This is taken before the element lookup, so the reported duration includes the time
			// spent waiting for the element.
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyTextValueEndWith_count++;
			boolean ret = false;
			Identity identity = null;


			identity = getIdentity(id);
			if (identity != null) {
				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
				if (isElementFound) {
					// This reads the "text" property through elementGetProperty; the numeric steps
					// use elementGetText instead.
					String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					// String.endsWith is true for an empty suffix, so an empty value passes
					// against any element text. The match is exact and case-sensitive: text
					// "Total: 40" ends with "40" but not with " 40" or "40.".
					boolean GetValEndsWith = GetVal.endsWith(value);
					if (GetValEndsWith) {
						ret = true;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Verification of whether text of " + id + " ends with " + value + " succeeded";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else {
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Verification of whether text of " + id + " ends with " + value + " failed";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;	
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
			}
			else {
				// No screenshot is captured when the id does not resolve. The reported screenshot
				// path is whatever the field still holds from an earlier step.
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

			// True only on the matching branch. Every other outcome has already been reported and
			// returns false.
			return ret;
		}	    	
		catch (Exception e) {
			// Every exception, including parse failures and client errors, is reported as a failed
			// step and returned as false, never rethrown. If processStringData throws, the other
			// report fields still hold the previous step's values.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether text of " + id + " ends with " + value;
			failureReason = "Exception: "+ e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;
		}   	
	}


	private int VerifyNumericValueOfEquals_count = 1;
	/**
	 * Parses both the expected value and the element text as doubles and passes only when they are
	 * exactly equal.
	 */
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public boolean VerifyNumericValueOfEquals(String id, String value){

		try {
			value = processStringData(value);
			testStepName = "Verify whether numeric value of "+id+" is equal to "+value+" "+VerifyNumericValueOfEquals_count;
			testStepDesc = "Verify whether numeric value of "+id+" is equal to "+value;
			testStepInput = "ID: "+id+", "+"Value:"+value;
			testStepExpectedOutput = "Should verify the numeric value of "+id+" is equal to "+value;
			executionRemarks = "Verify whether numeric value of "+id+" is equal to "+value;
			failureReason = "";
			testStepScreenShotLabel = "Verify the numeric value of an Element is equal to the expected value "+value;
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyNumericValueOfEquals_count++;
			boolean ret = false;
			Identity identity = null;

			identity = getIdentity(id);
			if(identity != null){

				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
				if(isElementFound){

					// A value that Double.parseDouble cannot read, such as "1,234" or "$5", throws
					// NumberFormatException and ends in the catch block as a failed step. The
					// expected value is parsed only after the element is found, so a malformed
					// expected value goes unreported while the element is missing.
					double expected_value = Double.parseDouble(value);
					String actual_value = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier,  identity.IdentifierIndex);
					// The whole element text must be a number. Text like "12 items" fails to parse
					// and is reported through the catch block.
					double double_value = Double.parseDouble(actual_value);

					// The parsed doubles must be exactly equal. "42", "42.0" and " 42 " all equal
					// 42, but "0.30000000000000004" does not equal "0.3". "NaN" on either side
					// never matches.
					if (expected_value == double_value){
						ret = true;
						testStepObservedOutput = "verification of whether numeric value of "+id+" is equal to "+value+" succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else{

						testStepObservedOutput = "verification of whether numeric value of "+id+" is equal to "+value+" failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}

			}
			else {

				testStepObservedOutput = "\tCould not resolve "+id;
				failureReason = "\tCould not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}


			return ret;
		}
		catch (Exception e) {
			// As in VerifyTextValueEndWith, any exception, including NumberFormatException from
			// either parse, becomes a reported failure returning false.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether numeric value of "+id+" is equal to "+value;
			failureReason = "Exception: "+e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;

		}
	}

	private int VerifyNumericValueGreaterThan_count = 1;
	/**
	 * Parses both sides as doubles and passes only when the element value is above the expected
	 * value.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public boolean VerifyNumericValueGreaterThan(String id, String value){
		try {
			value = processStringData(value);
			testStepName = "Verify numeric value of "+id+" is greater than "+value+" " +VerifyNumericValueGreaterThan_count;
			testStepDesc = "Verify numeric value of "+id+" is greater than "+value;
			testStepInput = "ID: "+id+", "+"Value: "+value;
			testStepExpectedOutput = "Should verify the numeric value of "+id+" is greater than "+value;
			executionRemarks = "Verify whether numeric value of "+id+" is greater than "+value;
			failureReason = "";
			testStepScreenShotLabel = "Verify whether numeric value of "+id+" is greater than "+value;
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyNumericValueGreaterThan_count++;
			boolean ret = false;
			Identity identity = null;


			identity = getIdentity(id);

			if(identity!=null){

				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);	
				if(isElementFound){

					double expected_value = Double.parseDouble(value);
					String  actual_value = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier,  identity.IdentifierIndex);
					double double_value = Double.parseDouble(actual_value);
					// The check is strictly greater, so equal values fail: actual 5 against
					// expected 5 is reported as a failure.
					if(double_value > expected_value){

						ret = true;
						testStepObservedOutput = "Verification of whether numeric value of "+id+" is greater than "+ value+" succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else{
						testStepObservedOutput = "Verification of whether numeric value of "+id+" is greater than "+ value+ " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
			}
			else{
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

			return ret;
		}
		catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether numeric value of "+id+" is greater than "+value;
			failureReason = "Exception: "+e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;
		}
	}
	private int VerifyNumericValueLessThan_count = 1;
	/**
	 * Parses both sides as doubles and passes only when the element value is below the expected
	 * value.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public boolean VerifyNumericValueLessThan(String id, String value){

		try {
			value = processStringData(value);
			testStepName = "Verify whether numeric value of "+id+" is less than "+value+" "+VerifyNumericValueLessThan_count;
			testStepDesc = "Verify whether numeric value of "+id+" is less than "+value;
			testStepInput = "ID: "+id+", "+"Value: "+value;
			testStepExpectedOutput = "Should verify the numeric value of "+id+" is less than  "+value;
			executionRemarks = "Verify whether numeric value of "+id+" is less than "+value;
			failureReason = "";
			testStepScreenShotLabel = "Verify whether numeric value of "+id+" is less than "+value;
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyNumericValueLessThan_count++;
			boolean ret = false;
			Identity identity = null;


			identity = getIdentity(id);

			if(identity!=null){

				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);	
				if(isElementFound){

					double expected_value = Double.parseDouble(value);
					String  actual_value = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier,  identity.IdentifierIndex);
					double double_value = Double.parseDouble(actual_value);
					// The check is strictly less, so equal values fail: actual 5 against expected
					// 5 is reported as a failure.
					if (double_value < expected_value){

						ret = true;
						testStepObservedOutput = "Verification of whether numeric value of "+id+" is less than  "+ value+" succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else{

						testStepObservedOutput = "Verification of whether numeric value of "+id+" is less than  "+ value+ " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
			}
			else{
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

			return ret;
		}
		catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether numeric value of "+id+" is less than "+value;
			failureReason = "Exception: "+e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;
		}
	}


}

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
 * JBehave step class for SeeTest-driven devices. Every step reports its outcome through
 * ConsoleWriter.assertStep and returns true or false instead of throwing. The step fields are
 * shared instance state, so each step overwrites them before reporting.
 */
public class Keywords_JUnit_SeeTest {
	String testCaseName, testCaseDesc, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority;
	String testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,
			testStepScreenShotPath, executionRemarks, failureReason, testStepScreenShotLabel;
	Date testStepStartTime;
	String runListId = null;

	/**
	 * Per-step counters start at 1 and are appended to testStepName, so repeated uses of the same
	 * phrase get distinct step names and screenshot names.
	 */
	private int ShouldSee_count = 1;
	private int WaitPageLoad_count = 1;
	private int FillField_count = 1;
	private int PressNtimes_count = 1;
	private int GoToParentFromChild_count = 1;

	private Client seetestClient;

	/**
	 * Milliseconds (30 s). This is the fixed element wait for the steps that take no timeout of
	 * their own.
	 */
	int defaultWaitTime = 30000;
	
	/**
	 * All three annotations carry the same phrase, so this step matches whether a story uses it as
	 * Given, When or Then.
	 */
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	@Given("I should see $id within $waitTime seconds")
	public boolean ShouldSee(String id, String waitTime) {
		int waitTime1 = 0;
		try {
			// waitTime arrives as story text and is converted here, before any step text is built,
			// so the report shows the converted number.
			waitTime1 = processIntData(waitTime);
			testStepName = "I should see " + id + " within " + waitTime1 + " seconds " + ShouldSee_count;
			testStepDesc = "I should see " + id + " within " + waitTime1 + " seconds";
			testStepInput = "ID: " + id + ", Wait Time: " + waitTime1;
			testStepExpectedOutput = "Could See " + id + " within " + waitTime1 + " seconds";
			executionRemarks = "I should see " + id + " within " + waitTime1 + " seconds";
			failureReason = "";
			testStepScreenShotLabel = "I should see " + id + " within" + waitTime1 + " seconds";
			testStepStartTime = new Date(System.currentTimeMillis());
			// The counter advances before the outcome is known, so failed steps also use up a
			// number.
			ShouldSee_count++;

			boolean isElementFound = false;
			Identity identity = null;
			identity = getIdentity(id);

			if (identity != null) {
				// The story gives seconds but waitForElement takes milliseconds. For example, 15
				// becomes 15000. Above 2,147,483 seconds the int product overflows.
				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, waitTime1 * 1000);
			} else {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				// No screenshot is taken when the identifier cannot be resolved.
				// testStepScreenShotPath keeps whatever the previous step set.
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			if (isElementFound) {

				// compute picture
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);

				// compute result
				testStepObservedOutput = "Could See " + id + " within " + waitTime1 + " seconds";
				// write the results
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, isElementFound,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
				return true;
			} else {
				// A screenshot is captured on the not-found path too, so the failure report shows
				// the screen at timeout.
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				testStepObservedOutput = "Could not See " + id + " within " + waitTime1 + " seconds";
				failureReason = "Could not See " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, isElementFound,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
				return false;
			}

		} catch (Exception e) {
			// Exceptions are caught, not rethrown. The step is reported as failed with the
			// exception message and returns false.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not See " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("wait for page load to happen within $timeval seconds")
	@Then("wait for page load to happen within $timeval seconds")
	@Given("wait for page load to happen within $timeval seconds")
	public boolean WaitPageLoad(String timeval) {
		int timeval1 = 0;
		try {
			timeval1 = processIntData(timeval);
			testStepName = "Wait for page load to happen within " + timeval1 + " seconds " + WaitPageLoad_count;
			testStepDesc = "Wait for page load to happen within " + timeval1 + " seconds";
			testStepInput = String.valueOf(timeval1);
			testStepExpectedOutput = "Page should load within " + timeval1 + " seconds";
			executionRemarks = "Wait for page load to happen within " + timeval1 + " seconds";
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepObservedOutput = "Page loaded within " + timeval1 + " seconds";
			testStepScreenShotLabel = "Wait for page load to happen within " + timeval1 + " seconds";
			WaitPageLoad_count++;

			// Seconds are converted to milliseconds, for example 10 becomes 10000. Success is
			// reported only if this call returns without throwing.
			seetestClient.hybridWaitForPageLoad(timeval1 * 1000);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			failureReason = "Exception: " + e.getMessage();
			testStepObservedOutput = "Page load failed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("fill field $id with $value")
	@Then("fill field $id with $value")
	@Given("fill field $id with $value")
	public boolean FillField(String id, String value) {
		Identity identity = null;
		try {
			// The processed value replaces the raw argument, so it appears in the step text and is
			// the text actually sent to the element.
			value = processStringData(value);
			testStepName = "Fill field " + id + " with " + value + " " + FillField_count;
			testStepDesc = "Fill field " + id + " with " + value;
			testStepInput = "ID: " + id + ", Value: " + value;
			testStepExpectedOutput = "Should fill the field " + id + " with " + value;
			executionRemarks = "Fill field " + id + " with " + value;
			failureReason = "";
			testStepScreenShotLabel = "Fill field " + id + " with" + value;
			testStepStartTime = new Date(System.currentTimeMillis());
			FillField_count++;

			identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = false;
			// FillField, PressNtimes and GoToParentFromChild all wait the fixed defaultWaitTime
			// before acting, unlike ShouldSee, which takes its wait from the story.
			isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (isElementFound == false) {
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// Text is sent only after the element was found within the wait, so a missing field
			// fails as "Could not find" rather than through an exception.
			seetestClient.elementSendText(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex,
					value);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "I filled field " + id + " with " + value;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not Fill " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("To perform click $id $value times")
	@Then("To perform click $id $value times")
	@Given("To perform click $id $value times")
	public boolean PressNtimes(String id, String value) {
		// value1 is declared outside the try so the catch block can include the requested count in
		// its observed output. It stays 0 if conversion throws.
		int value1 = 0;
		try {
			value1 = processIntData(value);
			testStepName = "To perform click " + id + " " + value1 + " times " + PressNtimes_count;
			testStepDesc = "To perform click " + id + value1 + " times";
			testStepInput = "ID: " + id + ", Value: " + value1 + "";
			testStepExpectedOutput = "Should click on the element " + id + " " + value1 + " times";
			executionRemarks = "To perform click on element " + id + " " + value1 + " Times";
			failureReason = "";
			testStepScreenShotLabel = "To perform click on element " + id + value1 + " Times";
			testStepStartTime = new Date(System.currentTimeMillis());
			PressNtimes_count++;

			boolean isElementFound = false;
			Identity identity = null;
			identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (isElementFound == false) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// One click per iteration, value1 times in total. A count of 0 or less performs no
			// clicks and still reports success.
			for (int i = 1; i <= value1; i++) {
				seetestClient.click(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1);
				// 500 ms pause after every click, including the last. For example, 4 clicks add 2
				// s to the step.
				Thread.sleep(500);
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Clicked on element " + id + " " + value1 + " times";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not Perform click " + id + " " + value1 + " times";
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("go to parent from child $id")
	@Then("go to parent from child $id")
	@Given("go to parent from child $id")
	public boolean GoToParentFromChild(String id) {
		Identity identity = null;

		try {
			testStepName = "Go to parent from child " + id + " " + GoToParentFromChild_count;
			testStepDesc = "Go to parent from child " + id;
			testStepInput = "ID: " + id;
			testStepExpectedOutput = "Shoudl perform go to parent from child" + id;
			executionRemarks = "Go to parent from child " + id;
			failureReason = "";
			testStepScreenShotLabel = "Go to parent from child " + id;
			testStepStartTime = new Date(System.currentTimeMillis());
			GoToParentFromChild_count++;

			boolean isElementFound = false;
			// The child identifier is resolved and waited for first. The click below targets its
			// parent through the same zone and index.
			identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (isElementFound == false) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// The "/.." suffix steps from the matched node to its parent, so the identifier must
			// be a path expression for this to resolve.
			seetestClient.click(identity.IdentifierZone, identity.Identifier + "/..", identity.IdentifierIndex, 0);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Go to parent performed from child " + id;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not go to parent from child " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
}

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
 * Each keyword writes its step details into these shared fields and then reports them. A step on
 * one instance must finish before the next one starts, or the report mixes two steps' values.
 */
public class Keywords_JUnit_SeeTest {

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
	String elementLocator;
	Date testStepStartTime;

	String runListId = null;
	/**
	 * Per-keyword counters start at 1 and are appended to the step name, so repeated calls give
	 * "Go back 1", "Go back 2" and so on. Each counter is raised before the step can fail, so
	 * failed steps also use up a number.
	 */
	private int refreshCurrentPage_count = 1;
	private int Goback_count = 1;
	private int Goforward_count = 1;
	private int SelectList_count = 1;
	private int SelectElement_count = 1;
	private int SelectItemBy_count = 1;

	private Client seetestClient;

	/**
	 * Timeout for every waitForElement call, in milliseconds: 30000 means each lookup waits up to
	 * 30 seconds before the step fails.
	 */
	int defaultWaitTime = 30000;

	/**
	 * The same phrase is bound to Given, When and Then so that a story can use the step in any
	 * position.
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public boolean refreshCurrentPage() {
		// The start time is taken before the script runs. The end time is taken when the step is
		// reported, so the recorded span covers the browser action and the screenshot.
		try {
			testStepName = "Refresh current page " + refreshCurrentPage_count;
			testStepDesc = "Refresh current page ";
			testStepInput = null;
			testStepExpectedOutput = "Current page refresh should be peformed";
			executionRemarks = "Refresh current page ";
			failureReason = "";
			testStepScreenShotLabel = "Refresh current page ";
			testStepStartTime = new Date(System.currentTimeMillis());
			refreshCurrentPage_count++;

			String Script = "javascript:location.reload(true);";
			// The reload runs as JavaScript inside the hybrid web view, so it acts on the page
			// loaded there rather than on the native app.
			seetestClient.hybridRunJavascript("", 0, Script);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Refreshed current page peformed ";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			// A screenshot is taken on failure too, so the report shows the screen state at the
			// time of the exception.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not refresh current page ";
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("go back")
	@When("go back")
	@Then("go back")
	public boolean Goback() {
		try {
			testStepName = "Go back " + Goback_count;
			testStepDesc = "Go back ";
			testStepInput = null;
			testStepExpectedOutput = "Should perform Navigating to previous page";
			executionRemarks = "Go back ";
			failureReason = "";
			testStepScreenShotLabel = "Go back ";
			testStepStartTime = new Date(System.currentTimeMillis());
			Goback_count++;

			// history.back() gives no signal when there is no earlier page, so the step is
			// reported as passed as long as the script call itself does not throw.
			String Script = "javascript:history.back();";
			seetestClient.hybridRunJavascript("", 0, Script);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Go back performed\t";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not go back ";
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public boolean Goforward() {
		try {
			testStepName = "Go forward " + Goforward_count;
			testStepDesc = "Go forward ";
			testStepInput = null;
			testStepExpectedOutput = "Should perform Navigating to forward page";
			executionRemarks = "Go forward ";
			failureReason = "";
			testStepScreenShotLabel = "Go forward ";
			testStepStartTime = new Date(System.currentTimeMillis());
			Goforward_count++;

			// As with going back, the step passes whenever the script call returns, whether or not
			// a later page existed.
			String Script = "javascript:history.forward();";
			seetestClient.hybridRunJavascript("", 0, Script);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Go forward performed ";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not navigate forward ";
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public boolean SelectList(String id) {
		try {
			testStepName = "Select List " + id + " " + SelectList_count;
			testStepDesc = "Select List " + id;
			testStepInput = "ID: " + id;
			testStepExpectedOutput = "Selected List " + id;
			executionRemarks = "Select List " + id;
			failureReason = "";
			testStepScreenShotLabel = "Select List " + id + " " + SelectList_count;
			testStepStartTime = new Date(System.currentTimeMillis());

			// The counter is raised after the name and the label have been built, so both carry
			// the number of this call.
			SelectList_count++;

			Identity identity = getIdentity(id);
			// When the id does not resolve, no new screenshot is taken. The step is reported with
			// whatever path testStepScreenShotPath already holds.
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// The click is attempted only after the element appears within defaultWaitTime.
			// Otherwise the step fails with a screenshot and no click is made.
			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// The last argument is the click count: a single click is done on the resolved zone,
			// identifier and index.
			seetestClient.click(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Selected List\t" + id;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not Select List " + id;
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("select element $id")
	@When("select element $id")
	@Then("select element $id")
	public boolean SelectElement(String id) {
		try {
			testStepName = "Select element " + id + " " + SelectElement_count;
			testStepDesc = "Select element " + id;
			testStepInput = id;
			testStepExpectedOutput = "Selecting an element " + id + " should be performed";
			executionRemarks = "Select element " + id;
			failureReason = "";
			// Unlike the other keywords' labels, this label carries no call counter.
			testStepScreenShotLabel = "Select element " + id;
			testStepStartTime = new Date(System.currentTimeMillis());

			SelectElement_count++;

			Identity identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// Only "id=<value>" identifiers can be focused through JavaScript
			String IdentifierElement = identity.Identifier;
			// Only the part before the first '=' picks the branch and only the part after it
			// becomes the DOM id, so "id=login" runs document.getElementById("login").focus(). An
			// identifier with no '=' at all throws on the index and ends in the catch block.
			String[] IdentifierElementArr = IdentifierElement.split("=");
			if (IdentifierElementArr[0].toString().equals("id")) {
				String av = IdentifierElementArr[1].toString() + "";
				String Script = "document.getElementById(\"" + av + "\"" + ").focus();";
				seetestClient.hybridRunJavascript("", 0, Script);

				boolean flag = true;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Selected element " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return true;
			} else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not select element";

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not select element " + id;
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("select item by visible text $text from $listid")
	@When("select item by visible text $text from $listid")
	@Then("select item by visible text $text from $listid")
	public boolean SelectItemBy(String text, String listid) {
		try {
			// The processed text, not the raw argument, goes into the step name, input, remarks
			// and locator. The catch block therefore reports the processed value if this line has
			// already run.
			text = processStringData(text);
			testStepName = "Select item " + text + " by visible text " + " from " + listid + " " + SelectItemBy_count;
			testStepDesc = "Select item " + text + " by visible text " + " from " + listid;
			testStepInput = "Text: " + text + ", ListID: " + listid;
			testStepExpectedOutput = "Selecting an item " + text + " by visible text " + " from " + listid
					+ " should be performed";
			executionRemarks = "Select item " + text + " by visible text " + " from " + listid;
			failureReason = "";
			testStepScreenShotLabel = "Select item " + text + " by visible text " + " from " + listid;
			testStepStartTime = new Date(System.currentTimeMillis());

			SelectItemBy_count++;

			Identity identity = getIdentity(listid);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + listid;
				failureReason = "Could not resolve " + listid;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				// Unlike the other keywords, this branch also replaces the screenshot label, so
				// the report shows "Could not find <listid>" instead of the item text.
				testStepScreenShotLabel = "Could not find " + listid;
				testStepObservedOutput = "Could not find " + listid;
				failureReason = "Could not find " + listid;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// For the text "Red" the locator becomes "text= Red". The list is addressed by
			// identity.Identifier alone; the zone and index checked by waitForElement are not
			// passed on.
			elementLocator = "text= " + text;
			// Index 0 and true ask the client to select the matching item and click it in the same
			// call.
			seetestClient.elementListSelect(identity.Identifier, elementLocator, 0, true);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Selected item " + text + " by visible text " + " from " + listid;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			// text may already have been processed here, depending on whether processStringData
			// ran before the exception.
			testStepObservedOutput = "Could not select item " + text + " by visible text " + " from " + listid;
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

}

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
 * JBehave step class. Each keyword carries the same phrase under Given, When and Then, so a story
 * can use it in any position. Each call overwrites the shared step fields, so one instance must
 * run one step at a time. Every path reports its outcome through ConsoleWriter.assertStep with a
 * pass or fail flag.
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
	 * These per-keyword counters start at 1 and are appended to the step name. This gives repeated
	 * uses of one keyword distinct step names, which are also passed to screenshot capture.
	 */
	private int VerifyTextIn_count = 1;
	private int ClearData_count = 1;
	private int DeleteCookies_count = 1;
	private int SelectItemByValue_count = 1;
	private int SelectItemByIndex_count = 1;
	/**
	 * Must be set before any keyword runs, because every step drives the device through it.
	 */
	private Client seetestClient;

	/**
	 * Milliseconds, so 30000 is a 30-second wait. The same value is used by every waitForElement
	 * call in this class.
	 */
	int defaultWaitTime = 30000;

	@Given("select item by value $value from $listid")
	@When("select item by value $value from $listid")
	@Then("select item by value $value from $listid")
	public boolean SelectItemByValue(String value, String listid) {
		boolean isElementFound = false;
		try {
			value = processStringData(value);
			this.testStepName = "Select item " + value + " by value " + " from " + listid + " " + SelectItemByValue_count;
			this.testStepDesc = "Select item " + value + " by value " + " from " + listid;
			this.testStepInput = "Value: " + value + " List: " + listid;
			this.testStepExpectedOutput = "Selecting an item " + value + " by value " + " from " + listid + "\t" + "Performed";
			this.executionRemarks = "Select item " + value + " by value " + " from " + listid;
			// Reset on each step because the field is shared, so a reason left by an earlier
			// failed step cannot leak into a passing one.
			this.failureReason = "";
			this.testStepScreenShotLabel = "Select item " + value + " by value " + " from " + listid;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			// Incremented after the step name is built, so the first call is numbered 1 and the
			// next call 2.
			SelectItemByValue_count++;
			Identity identity = getIdentity(listid);
			// An unresolved identity fails straight away, with no wait and no screenshot.
			if (identity == null) {
				this.testStepObservedOutput = "Could not resolve " + listid;
				this.failureReason = "Could not resolve " + listid;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime,
						new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
						this.testCasePriority);
				return false;
			} else {
				// Blocks for up to defaultWaitTime before giving up, so a missing list costs 30
				// seconds.
				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, defaultWaitTime);

				if (!isElementFound) {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepObservedOutput = "Could not find " + listid;
					this.failureReason = "Could not find " + listid;
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
							this.testCasePriority);
					return false;
				}
				// The item is matched by its visible text, so value must equal the item's text.
				elementLocator = "text=" + value;
				// Index 0 takes the first item that matches the text.
				seetestClient.elementListSelect(identity.Identifier, elementLocator, 0, true);

				this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
						this.runListId, this.testCaseName, this.testStepName);
				this.testStepObservedOutput = "Selected item " + value + " by value " + " from " + listid + " "
						+ "Performed";
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not select item " + value + " by value " + " from " + listid;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		// Reached only after the catch block, so exceptions never propagate out of the keyword.
		// Callers see failure only through the return value and the report.
		return false;
	}
	
	@Given("select item by index $indexvalue from $listid")
	@When("select item by index $indexvalue from $listid")
	@Then("select item by index $indexvalue from $listid")
	public boolean SelectItemByIndex(String indexvalue, String listid) {
		boolean isElementFound = false;
		try {
			indexvalue = processStringData(indexvalue);
			this.testStepName = "Select item " + indexvalue + " by index " + " from " + listid + " " + SelectItemByIndex_count;
			this.testStepDesc = "Select item " + indexvalue + " by index " + " from " + listid;
			this.testStepInput = "Indexvalue : " + indexvalue + ", ListID: " + listid;
			this.testStepExpectedOutput = "Selecting an item " + indexvalue + " by index " + " from " + listid + " should be performed";
			this.executionRemarks = "Select item " + indexvalue + " by index " + " from " + listid;
			this.failureReason = "";
			this.testStepScreenShotLabel = "Select item " + indexvalue + " by index " + " from " + listid;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			SelectItemByIndex_count++;
			Identity identity = getIdentity(listid);
			if (identity == null) {
				this.testStepObservedOutput = "Could not resolve " + listid;
				this.failureReason = "Could not resolve " + listid;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime,
						new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
						this.testCasePriority);
				return false;
			} else {
				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, defaultWaitTime);

				if (!isElementFound) {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					// The screenshot label is replaced so the failure report names the missing
					// list.
					this.testStepScreenShotLabel = "Could not find " + listid;
					this.testStepObservedOutput = "Could not find " + listid;
					this.failureReason = "Could not find " + listid;
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
							this.testCasePriority);
					return false;
				}
				// Turn the identifier's xpath into "(xpath/*[@text])[index]" after its 6-character prefix
				StringBuilder str = new StringBuilder(identity.Identifier);
				StringBuilder element = str.insert(6, '(');
				// XPath positions count from 1, so indexvalue "1" picks the first child that has a
				// text attribute. The value is pasted in as given, so it must be a plain
				// positional predicate.
				String element2 = element.toString()+"/*[@text])[" +indexvalue+ "]";
				// The trailing 1 is the click count, so a single tap on the chosen child makes the
				// selection.
				seetestClient.click(identity.IdentifierZone, element2.toString(), identity.IdentifierIndex,1);
				this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
						this.runListId, this.testCaseName, this.testStepName);
				this.testStepObservedOutput = "Selected item " + indexvalue + " by index  "+ " from " + listid ;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not select item " + indexvalue + " by index " + " from " + listid;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		return false;
	}

	@Given("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@When("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@Then("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	public boolean VerifyTextIn(String id, String zone, String dir, String width, String height, String value) {
		int width1 = 0;
		int height1 = 0;
		boolean isElementFound = false;
		try {
			// A parse failure in processIntData lands in the catch block while width1 and height1
			// are still 0, so the failure report shows 0 for both.
			width1 = processIntData(width);
			height1 = processIntData(height);
			value = processStringData(value);
			dir = processStringData(dir);
			zone = processStringData(zone);
			// Here the step name includes the parsed width and height, so an input like "050" is
			// shown as 50.
			this.testStepName = "Verify text in " + id + " of zone\t" + zone + " with direction " + dir
					+ " covering width " + width1 + " and height " + height1 + " is " + value + " " + VerifyTextIn_count;
			this.testStepDesc = "Verify text in " + id + " of zone\t" + zone + " with direction " + dir
					+ " covering width " + width1 + " and height " + height1 + " is " + value;
			this.testStepInput = "ID: " + id + ", Zone: " + zone + ", Direction: " + dir + ", Width: " + width1
					+ ", Height: " + height1 + ", Value: " + value;
			this.testStepExpectedOutput = "Should verify the text in " + id + " of zone " + zone
					+ " with direction\t" + dir + " covering width\t" + width1 + " and height " + height1 + " is "
					+ value;
			this.executionRemarks = "Verify whether text in " + id + " of zone " + zone
					+ " with direction\t" + dir + " covering width\t" + width1 + " and height " + height1 + " is "
					+ value;
			this.failureReason = "";
			this.testStepScreenShotLabel = "Verify whether text in " + id + " of zone " + zone
					+ " with direction\t" + dir + " covering width " + width1 + " and height " + height1 + " is "
					+ value;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			VerifyTextIn_count++;

			Identity identity = null;
			identity = getIdentity(id);
			if (identity == null) {
				this.testStepObservedOutput = "Could not resolve " + id;
				this.failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime,
						new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
						this.testCasePriority);
				return false;
			} else {

				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, defaultWaitTime);
				if (!isElementFound) {
					this.testStepObservedOutput = "Could not find " + id;
					this.failureReason = "Could not find " + id;
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepScreenShotLabel = "Could not find " + id;
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
							this.testCasePriority);
					return false;
				}
				// The element found by the identity is the anchor, and the text is read from the
				// zone, direction and width-by-height area given in the step.
				String GetTextIn = seetestClient.getTextIn(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, (zone), dir, width1, height1);
				// Only the part before the first tab is compared, and it must match the expected
				// value exactly and case-sensitively. A null result would throw here and be
				// reported through the catch block.
				String[] GetTextInArr = GetTextIn.split("\t");
				if (GetTextInArr[0].equals(value)) {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepObservedOutput = "Verification of whether text in " + id + " of zone " + zone
							+ " with direction " + dir + " covering width " + width1 + " and height " + height1
							+ " is " + value + " succeeded";
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
							this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);
					return true;
				} else {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepObservedOutput = "Verification of whether text in " + id + " of zone" + zone
							+ " with direction " + dir + " covering width " + width1 + " and height " + height1
							+ " is " + value + " failed";
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
							this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not verify text in " + id + " of zone " + zone + " with direction "
					+ dir + " covering width " + String.valueOf(width1) + " and height " + String.valueOf(height1)
					+ " is " + value;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		return false;
	}

	@Given("clear data of application $value")
	@When("clear data of application $value")
	@Then("clear data of application $value")
	public boolean ClearData(String value) {
		try {
			value = processStringData(value);
			// The counter is appended with no separator, so value "app" on the second call gives
			// "Clear data of application app2".
			this.testStepName = "Clear data of application " + value + ClearData_count;
			this.testStepDesc = "Clear data of application " + value;
			this.testStepInput = "Value: " + value;
			this.testStepExpectedOutput = "The existing data should be cleared from the application " + value;
			this.executionRemarks = "Clear data of application " + value;
			this.failureReason = "";
			this.testStepScreenShotLabel = "Clear data of application " + value;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			ClearData_count++;

			// No element wait happens first, so failure shows up only as an exception from the
			// client.
			seetestClient.applicationClearData(value);

			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "The existing data cleared from the application " + value;
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not clear data from application " + value;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		return false;
	}

	@Given("delete cookies")
	@When("delete cookies")
	@Then("delete cookies")
	public void DeleteCookies() {
		try {
			this.testStepName = "Delete cookies " + this.DeleteCookies_count;
			this.testStepDesc = "Delete cookies ";
			// No input applies to this step, so null is reported.
			this.testStepInput = null;
			this.testStepExpectedOutput = "Should deleted all the cookies";
			this.executionRemarks = "Delete cookies ";
			this.failureReason = "";
			this.testStepObservedOutput = "Deleted all cookies\t";
			// Captured before the cache is cleared and before the start time is taken, so the
			// screenshot shows the state before the action.
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepScreenShotLabel = "Delete cookies " + this.DeleteCookies_count;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			// The counter is incremented after the label is built, so the label and the step name
			// carry the same number.
			DeleteCookies_count++;
			seetestClient.hybridClearCache(true, true);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);

		} catch (Exception ex) {
			ex.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not delete cookies ";
			this.failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
	}

}

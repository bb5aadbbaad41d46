package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import java.util.List;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.ScreenOrientation;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Appium-based test step keywords: mouse hover actions, screen orientation
 * checks, and element count and text checks, each recording its outcome
 * through the console writer.
 */
public class Keywords_JUnit_Appium {

	// Unique id for keywords identification within run
	// each keyword needs an instance number, something like just a count

	private int moverclick_count = 1;
	private int moverdoubclick_count = 1;
	/**
	 * currentscreenorientation_count is shared by the landscape and portrait checks, so their step
	 * numbers interleave: a landscape check followed by a portrait check are named with 1 and then
	 * 2.
	 */
	private int currentscreenorientation_count = 1;
	private int verifyNoOfElements_count = 1;
	private int readTextOfElements_count = 1;

	// Script metadata fields
	String testCaseName, testCaseDesc, testCaseScriptQualifiedName,
			testCaseScriptFileName, testCasePriority, testStepName,
			testStepDesc, testStepInput, testStepExpectedOutput,
			testStepObservedOutput, testStepScreenShotPath, executionRemarks,
			failureReason, testStepScreenShotLabel;

	Date testStepStartTime;

	/**
	 * The driver is static, so every instance of this class acts on the same Appium session.
	 */
	protected static AppiumDriver driver;

	Actions action = null;
	/**
	 * runListId starts null and is passed unchanged to every screenshot call in this class.
	 */
	String runListId = null;

	/**
	 * Hovers over the element resolved from Location and clicks it, reporting the outcome and
	 * returning true only after the click and its report. Each phrase is registered under Given,
	 * When and Then so a story can use it in any clause, and $Location is bound to the method
	 * parameter.
	 */
	@Given("mouse hover over $Location and click")
	@When("mouse hover over $Location and click")
	@Then("mouse hover over $Location and click")
	public boolean MouseHoverClick(String Location) {
		try {
			// Metadata to be reflected on the report
			testStepName = " Mouse hover over " + Location + " and click "
					+ moverclick_count;
			// testStepName carries the counter to keep repeated steps distinct in the report. The
			// description stays the same for every call with the same Location.
			testStepDesc = " Mouse hover over " + Location + " and click ";
			testStepInput = Location;
			testStepExpectedOutput = " Mouse hover over " + Location
					+ " and click";
			executionRemarks = " Mouse hover over " + Location + " and click ";
			// failureReason is reset at the start of each step. These fields are shared by all
			// keywords on the instance, and each report reads whatever the last step left in them.
			failureReason = "";
			testStepScreenShotLabel = " Mouse hover over and click "
					+ Location;
			// The counter is bumped before the element is resolved, so failed steps still use up a
			// number. The first call is named with 1, the next with 2.
			moverclick_count++;
			// recording the start time of step
			testStepStartTime = new Date(System.currentTimeMillis());
			// This inner try catches only NoSuchElementException, so a missing element is reported
			// as "could not find element". Any other exception from the lookup or the action falls
			// through to the outer catch with the generic message.
			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(Location);
				// A null identity means Location could not be resolved. The step is reported as
				// failed and returns false without searching for the element.
				if (identity == null) {
					testStepObservedOutput = "I could not resolve " + Location;
					failureReason = testStepObservedOutput;
					testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, runListId,
									testCaseName, testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput,
							testStepScreenShotPath, false, testStepStartTime,
							new Date(System.currentTimeMillis()),
							executionRemarks, failureReason,
							testStepScreenShotLabel,
							testCaseScriptQualifiedName,
							testCaseScriptFileName, testCasePriority);
					return false;
				} else {
					// Get element object to work upon
					WebElement element = findElement(identity.IdentifierType,
							identity.Identifier);
					// A new Actions is built for each step so moves queued by an earlier step are
					// not replayed. moveToElement comes before click so the click lands on the
					// hovered element.
					action = new Actions(driver);
					action = action.moveToElement(element);
					action.click().build().perform();
					testStepObservedOutput = "I performed mouse hover over "
							+ Location + " and clicked";
					// Evidence capturing
					testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, runListId,
									testCaseName, testStepName);
					// Reporting for script step
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput,
							testStepScreenShotPath, true, testStepStartTime,
							new Date(System.currentTimeMillis()),
							executionRemarks, failureReason,
							testStepScreenShotLabel,
							testCaseScriptQualifiedName,
							testCaseScriptFileName, testCasePriority);
					return true;
				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element "
						+ Location;
				failureReason = "Exception: "
						+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not perform mouse hover over "
					+ Location + " and click";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());

			// Reporting failure of script step with details of it.
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return false;
		}
	}

	/**
	 * Follows the same flow as MouseHoverClick but performs a double click. It returns true only
	 * from the path where the action was performed and reported.
	 */
	@Given("mouse hover over $Location and doubleclick")
	@When("mouse hover over $Location and doubleclick")
	@Then("mouse hover over $Location and doubleclick")
	public boolean MouseHoverandDoubleClick(String Location) {
		try {
			// Metadata to be reflected on the report
			this.testStepName = ("Mouse hover over and doubleclick " + Location + " " + this.moverdoubclick_count);
			this.testStepDesc = ("Mouse hover over and doubleclick " + Location);
			this.testStepInput = (Location);
			this.testStepExpectedOutput = ("Mouse hover over " + Location + " and double click");
			this.executionRemarks = ("Mouse" + Location);
			this.failureReason = "";
			this.testStepScreenShotLabel = ("Mouse hover over and doubleclick" + Location);

			// The counter is incremented before resolving the element, so a failed double click
			// still takes a step number.
			this.moverdoubclick_count += 1;
			// recording the start time of step
			this.testStepStartTime = new Date(System.currentTimeMillis());

			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(Location);

				if (identity == null) {
					this.testStepObservedOutput = ("I could not resolve " + Location);

					this.failureReason = this.testStepObservedOutput;
					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, false,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return false;

				} else {
					// Get element object to work upon
					WebElement element = findElement(identity.IdentifierType,
							identity.Identifier);
					this.action = new Actions(driver);
					this.action = this.action.moveToElement(element);
					this.action.doubleClick().build().perform();
					this.testStepObservedOutput = ("I performed mouse hover over "
							+ Location + " and double clicked");

					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);

					// Reporting for script step
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, true,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return true;
				}

			} catch (NoSuchElementException e) {
				this.testStepObservedOutput = ("I could not find element " + Location);

				this.failureReason = ("Exception: " + truncateMessage(e
						.getMessage()));
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = ("I could not perform mouse hover over "
					+ Location + " and doubleclick");

			this.failureReason = ("Exception: " + truncateMessage(e
					.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of it
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput,
					this.testStepObservedOutput, this.testStepScreenShotPath,
					false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);
			return false;
		}
	}

	/**
	 * Checks the device orientation against landscape. Only an exception from the driver leads to
	 * a failure report and a false return.
	 */
	@Given("validate if current screen orientation is landscape")
	@When("validate if current screen orientation is landscape")
	@Then("validate if current screen orientation is landscape")
	public boolean verifyscreenorientationlandscape() {
		// Metadata to be reflected on the report
		this.testStepName = ("Validate if current screen orientation is landscape "
				+ this.currentscreenorientation_count);
		this.testStepDesc = ("Validate if current screen orientation is landscape ");
		// This check takes no input, so the reported input is null.
		this.testStepInput = null;
		this.testStepExpectedOutput = ("Validate if current screen orientation is landscape "
				+ " succeeded");
		this.executionRemarks = "Validate if current screen orientation is landscape";
		this.failureReason = "";
		this.testStepScreenShotLabel = "Validate if current screen orientation is landscape";

		this.currentscreenorientation_count += 1;
		// recording the start time of step
		this.testStepStartTime = new Date(System.currentTimeMillis());

		try {
			if (driver.getOrientation().equals(
					ScreenOrientation.LANDSCAPE)) {
				System.out
						.println("*--*--*-- Current screen orientation Is : "
								+ driver.getOrientation());
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = ("Current screen orientation is not landscape");
			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of the failure
			// event
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput,
					this.testStepObservedOutput, this.testStepScreenShotPath,
					false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);
			return false;

		}

	}

	/**
	 * Checks the device orientation against portrait. It shares its step counter with the
	 * landscape check.
	 */
	@Given("validate if current screen orientation is portrait")
	@When("validate if current screen orientation is portrait")
	@Then("validate if current screen orientation is portrait")
	public boolean verifyscreenorientationportrait() {
		// Metadata to be reflected on the report
		this.testStepName = ("validate if current screen orientation is portrait "
				+ this.currentscreenorientation_count);
		this.testStepDesc = ("validate if current screen orientation is portrait ");
		this.testStepInput = null;
		this.testStepExpectedOutput = ("validate if current screen orientation is portrait "
				+ " succeeded");
		this.executionRemarks = "validate if current screen orientation is portrait";
		this.failureReason = "";
		this.testStepScreenShotLabel = "validate if current screen orientation is portrait";

		this.currentscreenorientation_count += 1;
		// recording the start time of step
		this.testStepStartTime = new Date(System.currentTimeMillis());

		try {
			if (driver.getOrientation().equals(
					ScreenOrientation.PORTRAIT)) {
				System.out
						.println("*--*--*-- Current screen orientation Is : "
								+ driver.getOrientation());
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = ("Current screen orientation is not portrait");
			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of the failure
			// event
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput,
					this.testStepObservedOutput, this.testStepScreenShotPath,
					false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);
			return false;

		}

	}

	/**
	 * Compares the number of elements found for id with value read as an integer. The method
	 * returns nothing, so the outcome reaches the report only through ConsoleWriter.
	 */
	@Given("verify whether the number of elements in $id is equal to $value")
	@When("verify whether the number of elements in $id is equal to $value")
	@Then("verify whether the number of elements in $id is equal to $value")
	public void verifyNoOfElements(String id, String value) {
		// size is declared before the try so the outer catch can put it in its message. It stays 0
		// when the failure happens before or during parsing.
		int size = 0;
		try {
			// Metadata to be reflected on the report
			this.testStepName = ("Verify whether the number of elements in "
					+ id + " is equal to " + value + " " + this.verifyNoOfElements_count);
			this.testStepDesc = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);
			// Both parameters are recorded as the step input, joined by " , ", so id "rows" with
			// value "3" gives "rows , 3".
			this.testStepInput = id + " , " + value;
			this.testStepExpectedOutput = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);
			this.executionRemarks = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);
			this.failureReason = "";
			// The start time is taken before parsing and lookup, so their duration counts toward
			// the step.
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);

			this.verifyNoOfElements_count += 1;
			// The value is parsed inside the outer try. Input that processIntData rejects with an
			// exception is therefore reported through the outer catch, where size is still 0.
			size = processIntData(value);
			List<WebElement> elements = null;
			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(id);
				if (identity == null) {
					this.testStepObservedOutput = ("I could not resolve " + id);
					this.failureReason = this.testStepObservedOutput;
					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, false,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return;
				} else {
					elements = findElements(identity.IdentifierType,
							identity.Identifier);
				}
			} catch (NoSuchElementException e) {
				this.testStepObservedOutput = ("I could not find element "
						+ id);
				this.failureReason = ("Exception: " + truncateMessage(e
						.getMessage()));
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			}
			// The step passes only on exact equality. With value "3", three matching elements
			// pass, while two or four fail.
			if (elements.size() == size) {
				this.testStepObservedOutput = ("Verification of whether the number of elements in "
						+ id
						+ " is equal to "
						+ value
						+ " Succeeded");
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);

				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, true,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			} else {
				this.testStepObservedOutput = ("Verification of whether the number of elements in "
						+ id
						+ " is equal to "
						+ value
						+ " Failed");
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			}

		} catch (Exception e) {
			this.testStepObservedOutput = ("I could not verify whether the number of elements is equal to "
					+ size);
			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of the failure
			// event
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);

			return;
		}

	}

	/**
	 * Collects the text of every element found for id into one report line. The step passes
	 * whenever lookup and reading the texts complete without an exception.
	 */
	@Given("read text of elements in $id")
	@When("read text of elements in $id")
	@Then("read text of elements in $id")
	public void readTextOfElements(String id) {
		try {
			// Metadata to be reflected on the report
			this.testStepName = ("Read text of elements " + id + " " + this.readTextOfElements_count);
			this.testStepDesc = ("Read text of elements " + id);
			// This step records an empty string as its input, while the orientation checks record
			// null.
			this.testStepInput = "";
			this.testStepExpectedOutput = ("Should read text of elements");
			this.executionRemarks = "Read text of elements";
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			// The label uses the counter before the increment and has no space, giving "Read text
			// of elements1" on the first call.
			this.testStepScreenShotLabel = ("Read text of elements" + this.readTextOfElements_count);

			this.readTextOfElements_count += 1;

			List<WebElement> elements = null;
			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(id);
				if (identity == null) {
					this.testStepObservedOutput = ("I could not resolve " + id);
					this.failureReason = this.testStepObservedOutput;
					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, false,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return;
				} else {
					// The elements found here are read in list order, so the report shows the
					// texts in that same order.
					elements = findElements(identity.IdentifierType,
							identity.Identifier);

				}
			} catch (NoSuchElementException e) {
				this.testStepObservedOutput = ("I could not find element "
						+ id);

				this.failureReason = ("Exception: " + truncateMessage(e
						.getMessage()));
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			}
			String temp = "";
			// Each text is followed by ";", so the texts "OK" and "Cancel" give "OK;Cancel;". An
			// empty list leaves temp empty, and the step is still reported as passed.
			for (WebElement i : elements) {
				temp = temp + i.getText() + ";";
			}
			this.testStepObservedOutput = ("Following elements are available: " + temp);
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);

			return;

		} catch (Exception e) {
			this.testStepObservedOutput = "I could not read the text of elements";

			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of it
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);

			return;
		}

	}

}

package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.TouchAction;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.AndroidKeyCode;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * Step keywords for Appium tests, bound through JBehave. Each phrase is registered under Given,
 * When and Then so one sentence works in any position of a story. Every step fills the shared step
 * fields, reports itself through ConsoleWriter.assertStep with a pass flag, and returns that same
 * flag.
 */
public class Keywords_JUnit_Appium {
	/**
	 * These fields are per-instance state shared by all steps. Each step overwrites the ones it
	 * sets, and any field a step leaves alone keeps the previous step's value when it is reported.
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
	String runListId = null;
	/**
	 * Static, so every instance of this class drives the same session.
	 */
	protected static AppiumDriver driver;
	/**
	 * Counters start at 1. The seekbar, date and time counters are appended to step names so
	 * repeated calls get distinct names.
	 */
	private int pressHomePage_count = 1;
	private int Setdate_Count = 1;
	private int pressbackPage_count = 1;
	private int reset_application = 1;
	private int seekbar_count = 1;
	private int Settime_Count = 1;
	private int verify_appInstalled = 1;

	@Given("set seekbar $element with percentage of $percentage")
	@When("set seekbar $element with percentage of $percentage")
	@Then("set seekbar $element with percentage of $percentage")
	public boolean setSeekBar(String element, String percentage) {
		// percentage input should be between 0 and 100
		try {

			// The name is built before the increment below, so the first call gives "... 50 1" and
			// the second gives "... 50 2".
			testStepName = "Set seekbar with percentage of " + percentage + " " + seekbar_count;

			testStepDesc = "Set seekbar with percentage of " + percentage;

			testStepInput = (element + " , " + percentage);

			testStepExpectedOutput = "Set seekbar with percentage of " + percentage + " ";

			executionRemarks = "Set seekbar with percentage of " + percentage;

			// Cleared so a failure reason from an earlier step is not reported again on success.
			failureReason = "";

			testStepScreenShotLabel = "Set seekbar with percentage of " + percentage;

			seekbar_count++;

			testStepStartTime = new Date(System.currentTimeMillis());

			// Percent to fraction, for example "25" gives 0.25. Nothing here clamps the value, so
			// "150" gives 1.5. This parse is outside the inner try, so a bad value is handled by
			// the outer catch.
			double val = this.processDoubleData(percentage) / 100.0;

			// code for setting the seek bar

			try {
				// Only a missing element is caught in this inner block, which gives it its own
				// observed message. Every other exception goes to the outer catch.
				Identity identity = this.getIdentity(element);
				WebElement ele = findElement(identity.IdentifierType, identity.Identifier);

				int startX = ele.getLocation().getX();

				System.out.println(startX);

				// This is the element's width, not a right-edge coordinate.
				int endX = ele.getSize().getWidth();

				System.out.println(endX);

				// The press and the move both use the element's top y, so the drag stays on one
				// horizontal row.
				int yAxis = ele.getLocation().getY();

				// The int cast truncates. A 400-pixel width at 0.25 gives 100, and a 301-pixel
				// width at 0.125 gives 37 (from 37.625).
				int moveToXDirectionAt = (int) (endX * val);

				TouchAction act = new TouchAction(driver);

				// Presses at the element's left edge, drags to the computed x, and lifts.
				act.press(startX, yAxis).moveTo(moveToXDirectionAt, yAxis).release().perform();
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + element;
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return false;
			}

			// The screenshot is taken after the gesture so the evidence shows the moved bar.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			testStepObservedOutput = "Set seekbar with percentage of" + percentage + " performed ";

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return true;

		} catch (Exception e) {

			e.printStackTrace();
			testStepObservedOutput = "count not set seekbar with percentage of" + percentage;

			failureReason = "Exception: " + truncateMessage(e.getMessage());

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}

	}

	@Given("verify application $appname is installed")
	@When("verify application $appname is installed")
	@Then("verify application $appname is installed")
	public boolean verifyApplicationInstalled(String appname) {

		try {

			// Processed before the report fields are built, so names and the installed check both
			// use the processed value.
			appname = processStringData(appname);

			testStepName = "Verify application" + appname + "is installed";

			testStepDesc = "Verify application" + appname + "is installed";

			testStepInput = appname;

			testStepExpectedOutput = "Verify current application is " + appname + " installed ";

			executionRemarks = "Verify application" + appname + "is installed";

			failureReason = "";

			testStepScreenShotLabel = "Verify application" + appname + "is installed";

			verify_appInstalled++;

			testStepStartTime = new Date(System.currentTimeMillis());

			if (driver.isAppInstalled(appname)) {

				testStepObservedOutput = "verify application  " + appname + " is installed been performed";

			} else {

				testStepObservedOutput = "verify application " + appname + " is installed been not performed";
			}

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "could not verify if the current application is installed";

			failureReason = "Exception: " + truncateMessage(e.getMessage());

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}
	}

	@Given("press back button using android keycode")
	@When("press back button using android keycode")
	@Then("press back button using android keycode")
	public boolean pressBackPage() {
		// Key codes are sent only through AndroidDriver. On any other driver no key is sent and
		// the step is reported as failed.
		if (driver instanceof AndroidDriver) {
			try {

				testStepName = "Press back button using android keycode";

				testStepDesc = "Press back button using android keycode";

				testStepInput = null;

				testStepExpectedOutput = "Press back using android keycode";

				executionRemarks = "Press back using android keycode";

				failureReason = "";

				testStepScreenShotLabel = "Press back using android keycode";

				pressbackPage_count++;

				testStepStartTime = new Date(System.currentTimeMillis());

				((AndroidDriver) driver).pressKeyCode(AndroidKeyCode.BACK);

				testStepObservedOutput = "Press back using android keycode Performed";

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return true;

			} catch (Exception e) {
				e.printStackTrace();
				testStepObservedOutput = "I could not press back using android keycode button";
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return false;
			}
		} else {
			testStepName = "Press back button using android keycode";

			testStepDesc = "Press back button using android keycode";

			testStepInput = null;

			testStepExpectedOutput = "Press back using android keycode";

			executionRemarks = "Press back using android keycode";

			failureReason = "Not applicable for this platform";

			testStepStartTime = new Date(System.currentTimeMillis());

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}

	}

	@Given("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@When("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@Then("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	public boolean SetDate(String dd, String MMM, String YYYY, String element1, String element2, String element3) {
		try {
			// The parsed day appears only in the expected output. The raw dd is what gets typed
			// and what the other texts show.
			int ddd = processIntData(String.valueOf(dd));
			MMM = this.processStringData(MMM);

			// The result is discarded. An exception thrown from this call fails the step through
			// the catch below.
			processIntData(String.valueOf(YYYY)).intValue();

			testStepName = "Change date " + dd + " Month " + MMM + " Year" + YYYY + Setdate_Count;

			testStepDesc = "Change date " + dd + " Month " + MMM + " Year" + YYYY;

			testStepInput = dd + " , " + MMM + "," + element1 + "," + YYYY + "," + element2 + " " + element3;

			testStepExpectedOutput = "Change date " + ddd + " Month " + MMM + " Year" + YYYY + " performed";

			executionRemarks = "Change date " + dd + " Month " + MMM + " Year" + YYYY;

			failureReason = "";

			testStepScreenShotLabel = "Change date " + dd + " Month " + MMM + " Year" + YYYY;

			Setdate_Count++;

			testStepStartTime = new Date(System.currentTimeMillis());

			// code for setting the date

			Identity identity1 = this.getIdentity(element1);

			Identity identity2 = this.getIdentity(element2);

			Identity identity3 = this.getIdentity(element3);

			// All three elements are located before any field is edited. If any one is missing,
			// the step fails with no field changed.
			WebElement ele1 = findElement(identity1.IdentifierType, identity1.Identifier);

			WebElement ele2 = findElement(identity2.IdentifierType, identity2.Identifier);

			WebElement ele3 = findElement(identity3.IdentifierType, identity3.Identifier);

			// Each field is cleared first so the typed value replaces its content instead of
			// appending to it.
			ele1.clear();

			ele1.sendKeys(dd);

			ele2.clear();

			ele2.sendKeys(MMM);

			ele3.clear();

			ele3.sendKeys(YYYY);

			testStepObservedOutput = "change date " + dd + " Month " + MMM + " Year" + YYYY
					+ " performed successfully";

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not change date";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;

		}

	}

	@Given("change time $hour $minute $AP at $element1 $element2 $element3")
	@When("change time $hour $minute $AP at $element1 $element2 $element3")
	@Then("change time $hour $minute $AP at $element1 $element2 $element3")
	public boolean SetHour(String hour, String minute, String AP, String element1, String element2, String element3) {
		try {

			// Only AP is processed. Hour and minute are typed and reported exactly as given.
			AP = this.processStringData(AP);

			testStepName = "Change time $hour $minute $AP" + Settime_Count;

			testStepDesc = "Change time " + hour + " Minute " + minute + " AP " + AP;

			testStepInput = hour + " , " + minute + "," + AP + "," + element1 + "," + element2 + " " + element3;

			testStepExpectedOutput = "Change time " + hour + " Minute " + minute + " AP " + AP + " performed";

			executionRemarks = "Change time " + hour + " Minute " + minute + " AP " + AP;

			failureReason = "";

			testStepScreenShotLabel = "Change time " + hour + " Minute " + minute + " AP " + AP;

			Settime_Count++;

			testStepStartTime = new Date(System.currentTimeMillis());

			// code for setting the time

			Identity identity1 = this.getIdentity(element1);

			Identity identity2 = this.getIdentity(element2);

			Identity identity3 = this.getIdentity(element3);

			// All three elements are located before typing, so a missing one fails the step before
			// any keys are sent.
			WebElement ele1 = findElement(identity1.IdentifierType, identity1.Identifier);

			WebElement ele2 = findElement(identity2.IdentifierType, identity2.Identifier);

			WebElement ele3 = findElement(identity3.IdentifierType, identity3.Identifier);

			// Unlike SetDate, these fields are not cleared, so keys go into whatever text each
			// field already holds.
			ele1.sendKeys(hour);

			ele2.sendKeys(minute);

			ele3.sendKeys(AP);

			testStepObservedOutput = "Change time " + hour + " Minute " + minute + " AP " + AP
					+ " performed successfully";

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {

			e.printStackTrace();
			testStepObservedOutput = "I could not chamge time";

			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return false;

		}

	}

	@Given("press home page")
	@When("press home page")
	@Then("press home page")
	public boolean pressHomePage() {
		// Same platform rule as the back button. HOME is sent only through AndroidDriver.
		if (driver instanceof AndroidDriver) {

			try {

				testStepName = "Press home page";

				testStepDesc = "Press home page";

				testStepInput = null;

				testStepExpectedOutput = "Press home page";

				executionRemarks = "Press home page";

				failureReason = "";

				testStepScreenShotLabel = "Press home page";

				pressHomePage_count++;

				testStepStartTime = new Date(System.currentTimeMillis());

				((AndroidDriver) driver).pressKeyCode(AndroidKeyCode.HOME);

				testStepObservedOutput = "Press home page Performed";

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return true;

			} catch (Exception e) {
				e.printStackTrace();
				testStepObservedOutput = "I could not press home page button";
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return false;
			}
		} else {
			testStepName = "Press home page";

			testStepDesc = "Press home page";

			testStepInput = null;

			testStepExpectedOutput = "Press home page";

			executionRemarks = "Press home page";

			failureReason = "Not applicable for this platform";

			testStepStartTime = new Date(System.currentTimeMillis());

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}

	}

	@Given("reset application")
	@When("reset application")
	@Then("reset application")
	public boolean resetApplication() {
		try {

			testStepName = "Reset application";

			testStepDesc = "Reset application";

			testStepInput = null;

			testStepExpectedOutput = "Reset application should be performed";

			executionRemarks = "Reset application";

			failureReason = "";

			testStepScreenShotLabel = "Reset application";

			reset_application++;

			// Start time is taken right before the reset, so the step's duration covers the driver
			// call and the screenshot.
			testStepStartTime = new Date(System.currentTimeMillis());

			driver.resetApp();

			// Captured after the reset so the evidence shows the app's reset state.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			testStepObservedOutput = "reset application action been performed";

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "could not reset application ";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return false;
		}

	}

}

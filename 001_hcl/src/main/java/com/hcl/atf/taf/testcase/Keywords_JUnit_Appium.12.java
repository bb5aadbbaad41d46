package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.TouchAction;
import io.appium.java_client.android.AndroidDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * JBehave keyword steps for Appium. Each Given/When/Then phrase maps to one method. The method
 * runs a device action, captures a screenshot and writes one step result through ConsoleWriter. It
 * returns true only on the pass path.
 */
public class Keywords_JUnit_Appium {


	/**
	 * Step counters start at 1 and belong to the instance, not the class.
	 */
	private int startActivity_count = 1;

	private int scrollbtmpage_count = 1;

	private int danddrop_count = 1;

	/**
	 * Report fields are shared by every step of this instance. Each keyword overwrites the fields
	 * it sets, and any it leaves alone keep the previous step's value when passed to
	 * ConsoleWriter.
	 */
	String testCaseName, testCaseDesc, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority, testStepName, testStepDesc,
	testStepInput, testStepExpectedOutput, testStepObservedOutput,
	testStepScreenShotPath, executionRemarks, failureReason,
	testStepScreenShotLabel;

	Date testStepStartTime;

	//For handling of Appium based scripts
	protected static AppiumDriver driver;

	/**
	 * Static, so the last window size measured is shared across all instances.
	 */
	static Dimension size;

	Actions action = null;

	String runListId = null;


	@Given("close application")
	@When("close application")
	@Then("close application")

	public boolean closeapplication() {
		boolean result = false;
		try {
			testStepName = "Close application";
			testStepDesc = "Close application";
			testStepInput = null;
			testStepExpectedOutput = "Should close the application";
			executionRemarks = "Close application";
			failureReason = "";
			testStepScreenShotLabel = "Close application";
			// The start time is taken just before the driver call, so the reported duration covers
			// the action, the screenshot and the reporting.
			testStepStartTime = new Date(System.currentTimeMillis());
			driver.closeApp();
			testStepObservedOutput = "Application closed successfully";
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Written only after closeApp returns, so a pass entry means the driver raised no
			// exception.
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not close application";
			// Only the message passes through truncateMessage. The full stack trace has already
			// gone to standard error.
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}

	@Given("launch application")
	@When("launch application")
	@Then("launch application")
	public boolean launchapplication() {

		boolean result = false;
		try {
			testStepName = "Launch application";
			testStepDesc = "Launch application";
			testStepInput = null;
			testStepExpectedOutput = "Should launch the application";
			executionRemarks = "Launch application";
			failureReason = "";
			testStepScreenShotLabel = "Launch application";
			testStepStartTime = new Date(System.currentTimeMillis());
			// launchApp must return without an exception for the step to reach the pass report
			// below.
			driver.launchApp();
			testStepObservedOutput = "Application launched successfully";
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not launch application";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;

	}
	@Given("start activity $appPackage $appActivity")
	@When("start activity $appPackage $appActivity")
	@Then("start activity $appPackage $appActivity")
	public boolean startactivity(String appPackage, String appActivity){

		// Starting an activity by package and activity name needs AndroidDriver. On any other
		// driver the step is reported as failed without a device call or screenshot.
		if (driver instanceof AndroidDriver) {
			try {
				// The processed values, not the raw arguments, go to both the driver and the
				// report text.
				appPackage = processStringData(appPackage);
				appActivity = processStringData(appActivity);
				testStepName = "Start activity" + appActivity;
				testStepDesc = "Start activity" + appActivity;
				testStepInput = null;
				testStepExpectedOutput = "Start activity " + appActivity+" ";
				executionRemarks =  "Start activity performed";
				failureReason = "";
				testStepScreenShotLabel =  "Start activity" + appActivity;
				// Counted only on the Android path, and the count does not appear in the step
				// name.
				startActivity_count++;
				testStepStartTime = new Date(System.currentTimeMillis());
				((AndroidDriver) driver).startActivity(appPackage, appActivity);
				testStepObservedOutput = "Start activity " + appActivity+" Performed";
				// capture screenshot and move it to artifacts folder in framework
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
			} catch (Exception e) {
				e.printStackTrace();
				testStepObservedOutput = "I could not start activity " + appActivity;
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath,  false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		} else {
			// On this path a processStringData failure is only printed, and the raw arguments stay
			// in the report text.
			try {
				appPackage = processStringData(appPackage);
				appActivity = processStringData(appActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			testStepName = "start activity"+ appActivity;
			testStepDesc = "start activity"+ appActivity;
			testStepInput = null;
			testStepExpectedOutput = "start activity "+ appActivity+" " +"Performed";
			executionRemarks = "start activity";
			failureReason = "Not applicable for this platform";
			testStepStartTime = new Date(System.currentTimeMillis());

			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
	@Given("uninstall application")
	@When("uninstall application")
	@Then("uninstall application")
	public boolean uninstallapplication(){

		boolean result = false;
		try {
			testStepName = "Uninstall application";
			testStepDesc = "Uninstall application";
			testStepInput = null;
			testStepExpectedOutput = "Should uninstall application";
			executionRemarks = "Uninstall application";
			failureReason = "";
			testStepScreenShotLabel = "Uninstall application";
			testStepStartTime = new Date(System.currentTimeMillis());
			// The step passes only if removeApp returns without an exception.
			driver.removeApp("activityname");
			testStepObservedOutput = "Uninstalled application";
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not uninstall application";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}
	@Given("scroll to top of the page")
	@When("scroll to top of the page")
	@Then("scroll to top of the page")
	public boolean ScrolltotopOfPage() {
		boolean result = false;
		try {
			// scrollbtmpage_count is also incremented by Scrolltotext, so both keywords number
			// their steps from one sequence.
			testStepName = "Scroll to top of the page " + scrollbtmpage_count;
			testStepDesc = "Scroll to top of the page ";
			testStepInput = null;
			testStepExpectedOutput = "Scroll to top of the page";
			executionRemarks = "Scroll to top of page";
			failureReason = "";
			testStepScreenShotLabel = "Scroll to top of page";
			scrollbtmpage_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			size = driver.manage().window().getSize();
			// The swipe band spans 20% to 80% of the window height at mid-width. For a 1080x1920
			// window, starty is 1536, endy is 384 and startx is 540.
			int starty = (int) (size.height * 0.80);
			int endy = (int) (size.height * 0.20);
			int startx = size.width / 2;
			// The gesture starts at endy and ends at starty, dragging downward over 3000 ms, which
			// moves the content toward its top.
			driver.swipe(startx, endy, startx, starty, 3000);

			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not scroll to top of page";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}
	@Given("scroll to text $textvalue")
	@When("scroll to text $textvalue")
	@Then("scroll to text $textvalue")
	public boolean Scrolltotext(String textvalue) {
		boolean result = false;
		try {
			// The processed text, not the raw argument, is used in the step name and input.
			textvalue = processStringData(textvalue);
			testStepName = "Scroll to text " + textvalue +" "+ scrollbtmpage_count;
			testStepDesc = "Scroll to text " + textvalue;
			testStepInput = textvalue;
			testStepExpectedOutput = "I scrolled to text";
			executionRemarks = "Scroll to text";
			failureReason = "";
			testStepScreenShotLabel = "Scroll to text";
			scrollbtmpage_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not scroll to text";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}
	@Given("drag and drop $source to $target")
	@When("drag and drop $source to $target")
	@Then("drag and drop $source to $target")
	public boolean dragAndDrop(String source, String target){
		try {
			// danddrop_count keeps each drag-and-drop step name distinct within this instance, and
			// that name is also passed to screenshot capture.
			testStepName = "Drag and drop " + source + " to " + target + " " + danddrop_count;
			testStepDesc = "Drag and drop " + source + " to " + target;
			testStepInput = "source: "  + source + " , " + " target: " + target;
			testStepExpectedOutput = "drag and drop "  + source + " to " + target +" " + "performed";
			executionRemarks = "drag and drop from " + source + " to " + target;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = " drag and drop ";
			danddrop_count++;

			WebElement source_element = null;
			// Only a lookup miss is caught here, so the report names which of source or target was
			// missing and keeps the driver's message untruncated. Any other exception falls to the
			// outer catch.
			try {
				Identity identity = getIdentity(source);
				source_element = findElement(identity.IdentifierType, identity.Identifier);
			} catch (NoSuchElementException ex) {
				testStepObservedOutput = "I could not find element " + source;
				failureReason = ex.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, this.runListId,this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath,  false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
			}

			WebElement target_element = null;
			try {
				Identity identitynext = getIdentity(target);
				target_element = findElement(identitynext.IdentifierType, identitynext.Identifier);
			} catch (NoSuchElementException ex) {
				testStepObservedOutput = "I could not find element " + target;
				failureReason = ex.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, this.runListId,this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath,  false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
			}

			// This local TouchAction hides the Actions field of the same name.
			TouchAction action = new TouchAction(driver);
			// The long press must come first so the source is held before moveTo. Release drops it
			// on the target, and perform sends the whole chain at once.
			action.longPress(source_element).moveTo(target_element).release().perform();


			testStepObservedOutput = "Drag and drop " + source + " to " +target+" performed";
			//capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,this.runListId,this.testCaseName, this.testStepName);
			//Write the report/logs to the file based upon test step status
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath,true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not perform drag and drop " + source + " to " + target;
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			//capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,this.runListId,this.testCaseName, this.testStepName);
			//Write the report/logs to the file based upon test step status
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
		}
		return false;
	}
}

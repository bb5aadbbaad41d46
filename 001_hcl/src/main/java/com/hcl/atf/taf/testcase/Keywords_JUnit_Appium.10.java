package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * JBehave step keywords that drive an Appium session. Each step fills the shared step fields,
 * captures a screenshot and reports pass or fail through ConsoleWriter.assertStep. A keyword
 * returns false only when an exception was caught; a verification that fails still returns true.
 */
public class Keywords_JUnit_Appium {

	/**
	 * Each keyword has its own counter starting at 1, appended to the step name. Repeated calls
	 * therefore get distinct names, which also label their screenshots. For example, the second
	 * radio button step on "X" is named "Set check radio button X 2".
	 */
	private int setradipbtn_count = 1, setcheckbx_count = 1, selected_count =1,  tapswitchbutton_count = 1 ,  display_count=1,  isChecked_count=1;

	/**
	 * These fields are instance state shared by every keyword and overwritten on each call. Each
	 * step resets failureReason to "" first so that a reason left by an earlier failed step is not
	 * reported again.
	 */
	String testCaseName, testCaseDesc, testCaseScriptQualifiedName,
			testCaseScriptFileName, testCasePriority, testStepName,
			testStepDesc, testStepInput, testStepExpectedOutput,
			testStepObservedOutput, testStepScreenShotPath, executionRemarks,
			failureReason, testStepScreenShotLabel;
	Date testStepStartTime;
	/**
	 * Static, so every instance of this class and every screenshot uses the same driver.
	 */
	protected static AppiumDriver driver = null;

	String runListId = null;

	/**
	 * The same phrase is registered for Given, When and Then so the keyword can be used at any
	 * position in a scenario.
	 */
	@Given("verify element $element is checked")
	@When("verify element $element is checked")
	@Then("verify element $element is checked")
	public boolean isChecked(String element) {

		try {
			// The counter is appended with no space before it. For example, the first call for
			// "btn" gets the step name "Verify element btn is checked1".
			testStepName = new StringBuilder("Verify element ").append(element).append(" is checked").append(isChecked_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(element).append(" is checked").toString();
			testStepInput = element;
			testStepExpectedOutput = new StringBuilder("Element ").append(element).append(" should be in checked state").toString();
			executionRemarks = new StringBuilder("Verify element").append(element).append(" is checked").toString() ;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("verify element").append(element).append(" is checked").toString();
			// The counter is incremented after the name is built, so the first call uses 1 and the
			// next call uses 2.
			isChecked_count++;
			Identity identity = getIdentity(element);
			WebElement source_element = findElement(identity.IdentifierType,identity.Identifier);

			// The checked state is read through isSelected. A null element counts as unchecked and
			// is reported as a failed step rather than raising an exception.
			boolean isElementenabled = (source_element!= null && source_element.isSelected());
			if (isElementenabled){
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element).append(" is checked. Successful").toString();
				// The screenshot is taken before reporting because its path is one of the
				// assertStep arguments.
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, true,
						testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
			}else {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element).append(" is checked. Failed").toString();
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
			}
			// Both branches return true, so the caller only learns that the step ran without an
			// exception. Whether the element was actually checked is recorded only as the pass
			// flag sent to assertStep.
			return true;
		} catch (Exception e) {
			// An exception from the lookup or the state read lands here. This is the only path in
			// this keyword that returns false.
			testStepObservedOutput = new StringBuilder("I could not find element").append(element).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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

	@Given("verify element $location is selected")
	@When("verify element $location is selected")
	@Then("verify element $location is selected")
	public boolean isSelected(String location) {

		try {
			testStepName = new StringBuilder("Verify element ").append(location).append(" is selected").append(selected_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(location).append(" is selected").toString();
			testStepInput = location;
			testStepExpectedOutput = new StringBuilder("Element ").append(location).append(" should be selected").toString();
			executionRemarks = new StringBuilder("Verify element ").append(location).append(" is selected").toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify element ").append(location).append(" is selected").toString();
			selected_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			Identity identity = getIdentity(location);
			WebElement element = findElement(identity.IdentifierType,identity.Identifier);
			// A null element is treated the same as an unselected one and gives a failed step, not
			// an exception.
			boolean isElementselected = (element != null && element.isSelected());
			if(isElementselected){
				testStepObservedOutput = new StringBuilder("Verification of whether element ").append(location).append(" is selected. Successful").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}else {
				testStepObservedOutput = new StringBuilder("Verification of whether element ").append(location).append(" is selected. Failed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}
			// The result of the check reaches only the report; the method returns true in both
			// branches.
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element ").append(location).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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

	@Given("verify element $location is displayed")
	@When("verify element $location is displayed")
	@Then("verify element $location is displayed")
	public boolean isDisplayed(String location) {

		try {
			// This name starts with a space and has no space between "element" and the location.
			// For example, location "btn" with count 1 gives " Verify elementbtn is displayed 1".
			testStepName = new StringBuilder(" Verify element").append(location).append(" is displayed ").append(display_count).toString(); 
			testStepDesc = new StringBuilder(" Verify element").append(location).append(" is displayed ").toString();
			testStepInput = location;
			testStepExpectedOutput = new StringBuilder("Element ").append(location).append(" should be displayed").toString();
			executionRemarks = new StringBuilder("Verify element").append(location).append(" is displayed").toString();
			failureReason = "";
			testStepScreenShotLabel = "Verify Element is displayed ";
			testStepObservedOutput = new StringBuilder("Verify element").append(location).append(" is displayed").toString();
			display_count++;
			Identity identity = getIdentity(location);
			WebElement element = findElement(identity.IdentifierType,identity.Identifier);
			// The start time is taken after the element lookup, so the step's reported duration
			// covers only the visibility check and the screenshot.
			testStepStartTime = new Date(System.currentTimeMillis());
			// A null element is reported as not displayed instead of throwing.
			boolean isElementdisplayed = (element != null && element.isDisplayed());
			if(isElementdisplayed){
				testStepObservedOutput = new StringBuilder("Element ").append(location).append(" is displayed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}else {
				testStepObservedOutput = new StringBuilder("Element ").append(location).append(" is not displayed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element  ").append(location).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	@Given("set checked radiobutton $Location")
	@When("set checked radiobutton $Location")
	@Then("set checked radiobutton $Location")
	public boolean selectRadioButton(String Location) {
		
		try{
		testStepName = new StringBuilder("Set check radio button ").append(Location).append(" ").append(setradipbtn_count).toString();
		testStepDesc = new StringBuilder("Set check radio button ").append(Location).toString();
		testStepInput = Location;
		testStepExpectedOutput = new StringBuilder("Radio button ").append(Location).append(" should be checked").toString();
		executionRemarks = new StringBuilder("Check radio button ").append(Location).toString(); ;
		failureReason = "";
		testStepScreenShotLabel = new StringBuilder("Check radio button ").append(Location).toString();
		setradipbtn_count++;
		testStepStartTime = new Date(System.currentTimeMillis());
		// The inner try separates a missing element from other failures. A NoSuchElementException
		// is reported as "could not find" and returns false without reaching the outer catch. Any
		// other exception, such as a NullPointerException when findElement returns null, goes to
		// the outer catch.
		try{
			Identity identity = getIdentity(Location);
			WebElement element = findElement(identity.IdentifierType,identity.Identifier);
			// The click is sent whatever the button's current state. The state is not read back
			// afterwards, so a passed step means only that the click returned.
			element.click();
		} catch (NoSuchElementException e) {
			testStepObservedOutput = new StringBuilder("I could not find element ").append(Location).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
		// This is reached only when both the lookup and the click completed without throwing.
		testStepObservedOutput = new StringBuilder("I checked radio button ").append(Location).toString();
		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
		ConsoleWriter.assertStep(testCaseName, testCaseDesc,
				testStepName, testStepDesc, testStepInput,
				testStepExpectedOutput, testStepObservedOutput,
				testStepScreenShotPath, true, testStepStartTime,	
				new Date(System.currentTimeMillis()), executionRemarks,
				failureReason, testStepScreenShotLabel,
				testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority);
		return true;
		
	}catch (Exception e) {
		// The stack trace goes to standard error. Only the truncated message is passed to the
		// report.
		e.printStackTrace();
		testStepObservedOutput = new StringBuilder("I could not check radio button ").append(Location).toString();
		failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public boolean selectCheckBox(String Location) {
		try{
			testStepName = new StringBuilder("Set checked checkbox ").append(Location).append(" ").append(setcheckbx_count).toString();
			testStepDesc = new StringBuilder("Set checked checkbox ").append(Location).toString();
			testStepInput = Location;
			testStepExpectedOutput = new StringBuilder("Checkbox should be checked").append(Location).toString();
			executionRemarks = new StringBuilder("Check checkbox ").append(Location).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Check checkbox ").append(Location).toString();
			setcheckbx_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try{
				Identity identity = getIdentity(Location);
				WebElement element = findElement(identity.IdentifierType,identity.Identifier);
				// As with the radio button, the click is sent without reading the checkbox state
				// first. A checkbox that is already checked receives the same click.
				element.click();
			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder("I could not find element ").append(Location).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
			testStepObservedOutput = new StringBuilder("I checked checkbox ").append(Location).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return true;


		} catch (Exception e) {
			// This catches everything the inner catch does not, including a NullPointerException
			// from a null element, and reports it as a failed step.
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not set check box ").append(Location).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	@Given("tap on switch button $Location")
	@When("tap on switch button $Location")
	@Then("tap on switch button $Location")
	public boolean tapswitchbutton(String Location) {
		try{
			testStepName = new StringBuilder("Tap on switch button ").append(Location).append(" ").append(tapswitchbutton_count).toString();
			testStepDesc = new StringBuilder("Tap on switch button ").append(Location).toString();
			testStepInput = Location;
			testStepExpectedOutput = new StringBuilder("Should tap the switch button ").append(Location).toString();
			executionRemarks = new StringBuilder("Tap on switch button").append(Location).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Tap on switch button").append(Location).toString();
			tapswitchbutton_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try{
				Identity identity = getIdentity(Location);
				// If findElement returns anything that is not a MobileElement, the cast throws
				// ClassCastException. The outer catch handles it, not the "could not find" branch.
				MobileElement element = (MobileElement) findElement(identity.IdentifierType,identity.Identifier);
				// In the java-client API this taps with one finger for a duration of 1
				// millisecond.
				element.tap(1, 1);
			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder("I could not find element ").append(Location).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
			testStepObservedOutput = new StringBuilder("I tapped on switch button ").append(Location).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return true;


		} catch (Exception e) {
			// A ClassCastException from the MobileElement cast ends up here and is reported as
			// "could not tap".
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not tap on switch button ").append(Location).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	
}

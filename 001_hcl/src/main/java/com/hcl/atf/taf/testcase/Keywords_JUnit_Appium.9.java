package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.WebElement;

/**
 * Each public method is a JBehave step that can be used as Given, When or Then. Each records
 * exactly one step through ConsoleWriter.assertStep on every path.
 */
public class Keywords_JUnit_Appium {
	private int vnvgthanorequal = 1;
	private int vnvlessthan_count = 1;
	private int vnvlessthanorequal_count = 0;
	private int enable_count = 1;
	private int isvisible_count = 1;

	/**
	 * These instance fields hold the report for the step in progress. Every step overwrites them
	 * before calling ConsoleWriter.assertStep, so they carry no meaning between steps.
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
	 * This is shared by every instance of this class. Every screenshot capture passes it.
	 */
	protected static AppiumDriver driver;
	String runListId = null;

	@Given(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@When(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	public boolean verifynumericValuegreaterthanorequal(String id, String value) {
		try {
			testStepName = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).append(" ").append(vnvgthanorequal)
					.toString();
			testStepDesc = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).toString();
			testStepInput = value;
			testStepExpectedOutput = new StringBuilder("Verification of whether numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).append(" succeeded").toString();
			executionRemarks = new StringBuilder("Verify numeric value of ").append(id).append(" is equal to ")
					.append(value).toString();
			// Cleared on every step so a failure reason from an earlier step is not reported with
			// this one.
			failureReason = "";
			// Taken before the element lookup, so the reported duration includes finding the
			// element.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify numeric value of ").append(id).append(" is equal to ")
					.append(value).toString();
			// The counter is appended to testStepName so repeated uses of this step get distinct
			// names. For example, the first call with id "price" and value "5" is named "Verify
			// numeric value of price is greater than or equal to 5 1". It is incremented before
			// the element lookup, so a step that throws still uses up a number.
			vnvgthanorequal++;
			try {
				Identity identity = getIdentity(id);
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);
				double expected_value = processDoubleData(value);
				
                String actual_value=null;
				// Prefer the "value" attribute; fall back to the element text
				try{actual_value=element.getAttribute("value");}catch (Exception exception) {}
				if(actual_value==null){actual_value=element.getText();}
				
				double double_value = processDoubleData(actual_value);

				// Both sides are compared as doubles. For example, a field showing "10.5" with
				// value "10" gives 10.5 >= 10, which passes; "9.99" against "10" fails.
				if (double_value >= expected_value) {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is greater than or equal to ").append(value).append(" succeeded")
							.toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				} else {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is greater than or equal to ").append(value).append(" failed")
							.toString();
					// This step captures a screenshot only when the comparison fails. The passing
					// branch reports whatever path testStepScreenShotPath already holds.
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
				// True means only that the check ran and was reported; a failed comparison still
				// returns true. The pass or fail result goes to ConsoleWriter through the boolean
				// argument. False is returned only when an exception stops the check.
				return true;
			}

			catch (NumberFormatException exception) {
				testStepObservedOutput = new StringBuilder("Invalid numeric value ").append(value).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
						.toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not verify numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	/**
	 * This pattern has the default priority, so the "less than or equal to" step is tried first
	 * for text that matches both.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public boolean verifynumericValuelessthan(String id, String value) {
		try {
			testStepName = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).append(" ").append(vnvlessthan_count).toString();
			testStepDesc = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).toString();
			testStepInput = value;
			testStepExpectedOutput = new StringBuilder("Verification of whether numeric value of ").append(id)
					.append(" is less than  ").append(value).append(" ").toString();
			executionRemarks = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).toString();
			vnvlessthan_count++;
			try {
				Identity identity = getIdentity(id);
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);
				double expected_value = processDoubleData(value);
				
				String actual_value=null;
				try{actual_value=element.getAttribute("value");}catch (Exception exception) {}
				if(actual_value==null){actual_value=element.getText();}
				double double_value = processDoubleData(actual_value);

				// Strict comparison: an element value equal to the expected one fails this step.
				if (double_value < expected_value) {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than  ").append(value).append(" succeeded").toString();
					// This step captures a screenshot on both pass and fail.
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				} else {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than  ").append(value).append(" failed").toString();
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
				return true;
			} catch (NumberFormatException exception) {
				testStepObservedOutput = new StringBuilder("Invalid numeric value ").append(value).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
						.toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not verify whether numeric value of ").append(id)
					.append(" is less than ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	/**
	 * Higher priority makes JBehave try this pattern before the plain "less than" step. Otherwise
	 * "is less than or equal to 5" could also match that step, with $value bound to "or equal to
	 * 5".
	 */
	@Given(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@When(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	public boolean verifynumericValuelessthanorequalto(String id, String value) {

		try {
			testStepName = new StringBuilder("Verify whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).append(" ").append(vnvlessthanorequal_count)
					.toString();
			testStepDesc = new StringBuilder("Verify whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			// This input records both the id and the value, separated by " , ", unlike the other
			// numeric steps, which record only the value.
			testStepInput = new StringBuilder().append(id).append(" , ").append(value).toString();
			testStepExpectedOutput = new StringBuilder("Verification of whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).append(" ").toString();
			executionRemarks = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			vnvlessthanorequal_count++;
			try {
				Identity identity = getIdentity(id);
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);
				double expected_value = processDoubleData(value);
				String actual_value=null;
				try{actual_value=element.getAttribute("value");}catch (Exception exception) {}
				if(actual_value==null){actual_value=element.getText();}
				
				double double_value = processDoubleData(actual_value);

				// For example, an element value of "5" with value "5" passes here, while the
				// strict less-than step would fail.
				if (double_value <= expected_value) {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than or equal to ").append(value).append(" succeeded")
							.toString();
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				} else {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than or equal to ").append(value).append(" failed")
							.toString();
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
				return true;
			} catch (NumberFormatException exception) {
				testStepObservedOutput = new StringBuilder("Invalid numeric value ").append(value).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
						.toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not verify whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	@Given("verify element $element is visible")
	@When("verify element $element is visible")
	@Then("verify element $element is visible")
	public boolean isvisible(String element) {

		try {
			testStepName = new StringBuilder("Verify element ").append(element).append(" is visible ")
					.append(isvisible_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(element).append(" is visible").toString();
			testStepInput = element;
			testStepExpectedOutput = new StringBuilder("Element ").append(element).append(" should be visible")
					.toString();
			executionRemarks = new StringBuilder("Verify element ").append(element).append(" is visible").toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify element ").append(element).append(" is visible")
					.toString();
			isvisible_count++;
			Identity identity = getIdentity(element);
			// An identity that does not resolve is reported as a failed step without calling
			// findElement.
			if (identity == null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(element).toString();
				failureReason = new StringBuilder("Could not resolve ").append(element).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			WebElement source_element = findElement(identity.IdentifierType, identity.Identifier);

			// The null checks keep a missing element from throwing here. A null element is
			// reported as not displayed.
			boolean isElementenabled = (source_element != null) && source_element.isEnabled();

			boolean isElementDisplayed = (source_element != null) && source_element.isDisplayed();

			// Only isDisplayed decides this step. The enabled flag computed above does not affect
			// the result.
			if (isElementDisplayed == true) {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is visible. Successful").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			} else {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is visible. Failed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}
			// True means the check ran; whether the element was visible is reported to
			// ConsoleWriter, not returned.
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element").append(element).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	@Given("verify element $element is enabled")
	@When("verify element $element is enabled")
	@Then("verify element $element is enabled")
	public boolean isEnabled(String element) {
		try {
			testStepName = new StringBuilder("Verify element ").append(element).append(" is enabled ")
					.append(enable_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(element).append(" is enabled").toString();
			testStepInput = element;
			testStepExpectedOutput = new StringBuilder("Element ").append(element)
					.append(" should be in enabled state").toString();
			executionRemarks = new StringBuilder("Verify element").append(element).append(" is enabled").toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify element ").append(element).append(" is enabled")
					.toString();
			enable_count++;
			Identity identity = getIdentity(element);
			// Unlike isvisible, there is no null check on identity. A null identity throws a
			// NullPointerException here, which the catch below reports as a failed step.
			WebElement source_element = findElement(identity.IdentifierType, identity.Identifier);
			// A null element counts as not enabled rather than raising an exception.
			boolean isElementenabled = (source_element != null) && source_element.isEnabled();
			if (isElementenabled == true) {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is enabled performed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			} else {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is enabled failed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}
			// True means the check ran; whether the element was enabled is reported to
			// ConsoleWriter, not returned.
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element").append(element).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}
}

package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

// This file shows one section of the Keywords_JUnit_Appium class. This section holds the Appium keyword
// steps that verify font type, font size and background colour of an element, and that clear an
// application's data. The members below are declared in other sections and are used here:
//   WebElement findElement(String identifierType, String identifier)
//   public Identity getIdentity(String id)
//   public String processStringData(String data) throws Exception
//   private static String truncateMessage(String message)
public class Keywords_JUnit_Appium {

	/**
	 * These per-keyword counters start at 1 and only ever grow within one instance. They feed the
	 * step names.
	 */
	private int vfnttype_count = 1;
	private int vfntsize_count = 1;
	private int vbgcolor_count = 1;
	private int ClearData_count = 1;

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
	 * The driver is static, so every instance of this class drives the same Appium session.
	 */
	protected static AppiumDriver driver;
	Actions action = null;
	String runListId = null;

	/**
	 * The same phrase is registered under Given, When and Then so a story can use it at any
	 * position. JBehave binds $id and $fonttype to the parameters in order.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public boolean verifyfonttype(String id, String fonttype) {
		try {
			fonttype = processStringData(fonttype);
			// The counter is appended so repeated steps in one test case get distinct names, e.g.
			// the third font-type check in a run is named "... is Arial 3". It is bumped before
			// the element lookup, so a failed step still uses up its number.
			testStepName = "Verify fonttype of " + id + " is " + fonttype + " " + vfnttype_count;
			testStepDesc = "Verify fonttype of " + id + " is " + fonttype;
			testStepInput = fonttype;
			testStepExpectedOutput = "Verification of whether fonttype of " + id + " is " + fonttype + " ";
			executionRemarks = "Verify fonttype of " + id + " is " + fonttype;
			// The step fields are shared by every keyword in the instance, so the failure reason
			// is cleared here. Otherwise text from an earlier failed step would be reported again.
			failureReason = "";
			// The start time is taken after processStringData, so its cost is not counted in the
			// step duration.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify fonttype of " + id + " is " + fonttype;
			vfnttype_count++;
			// This inner try sits inside the outer one so that a missing element is reported as
			// "could not find element". Any other exception, including one thrown by
			// processStringData, falls through to the outer catch instead.
			try {
				Identity mobileElement = getIdentity(id);
				// An identity that does not resolve is reported as a failure without an exception
				// or a new screenshot. The screenshot path passed on is whatever an earlier step
				// left in the field.
				if (mobileElement == null) {
					testStepObservedOutput = "I could not resolve " + id;
					failureReason = "I could not resolve " + id;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				} else {
					WebElement element = findElement(mobileElement.IdentifierType,mobileElement.Identifier);
					Actions action = new Actions(driver);
					action.moveToElement(element).perform();
					String actualcolor = element.getCssValue("font-family");
					System.out.println(actualcolor);
					// The match is the whole reported string, ignoring case only. No units,
					// spacing or quoting are normalised, so the expected value must be written
					// exactly as the driver returns it.
					if (actualcolor.equalsIgnoreCase(fonttype)) {
						testStepObservedOutput = "Verification of whether fonttype  element is " + fonttype
								+ " succeeded";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);

					} else {
						testStepObservedOutput = "Verification of whether fonttype  element is " + fonttype + " failed";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}
					// This success path records no new screenshot. The path from an earlier step
					// stays in the report.
					return true;

				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + id;
				// truncateMessage is applied to the driver message before it is stored as the
				// failure reason.
				failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		} catch (Exception e) {
			// The stack trace goes to standard error, while the report receives only the message.
			e.printStackTrace();
			testStepObservedOutput = "I could not verify whether fonttype of element " + fonttype;
			failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Verifies the element's reported "font-size" against the expected text after data
	 * substitution. It returns true only when the values match.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public boolean verifyfontsize(String id, String fontsize) {
		try {
			fontsize = processStringData(fontsize);
			testStepName = "Verify font size of " + id + " is " + fontsize + " " + vfntsize_count;
			testStepDesc = "Verify font size of " + id + " is " + fontsize;
			testStepInput = id + " , " + fontsize;
			testStepExpectedOutput = "Verification of  whether fontsize of " + id + " is " + fontsize;
			executionRemarks = "Verify font size of " + id + " is " + fontsize;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify font size of " + id + " is " + fontsize;
			vfntsize_count++;
			try {
				Identity mobileElement = getIdentity(id);
				if (mobileElement == null) {
					testStepObservedOutput = "I could not resolve " + id;
					failureReason = "I could not resolve " + id;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				} else {
					WebElement element = findElement(mobileElement.IdentifierType,mobileElement.Identifier);
					Actions action = new Actions(driver);
					action.moveToElement(element).perform();
					String actualcolor = element.getCssValue("font-size");
					System.out.println(actualcolor);
					// On both outcomes the screenshot is captured before assertStep so that its
					// path is recorded with the result.
					if (actualcolor.equalsIgnoreCase(fontsize)) {
						testStepObservedOutput = "Verification of  whether fontsize of element " + id + " is "
								+ fontsize + " performed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);

					} else {
						testStepObservedOutput = "Verification of  whether fontsize of element " + id + " is " + fontsize
								+ " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}

				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + id;
				failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// This report runs only when the inner block completes without returning, which
			// happens only on a match. It is sent with a pass flag after a fresh screenshot.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not verify  whether fontsize of element " + id + " is " + fontsize;
			failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Verifies the element's reported "background-color" against the expected text. It returns
	 * true only on a match. The comparison is textual, so a colour given in a different notation
	 * from the driver's will not match.
	 */
	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public boolean verifybackgroundColor(String id, String value) {
		try {
			value = processStringData(value);
			testStepName = "Verify background color of " + id + " is " + value + " " + vbgcolor_count;
			testStepDesc = "Verify background color of " + id + " is " + value;
			testStepInput = id + " , " + value;
			testStepExpectedOutput = "Verification of whether background color of " + id + " is " + value + " ";
			executionRemarks = "Verify background color of " + id + " is " + value;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify background color of " + id + " is " + value;
			vbgcolor_count++;
			try {
				Identity mobileElement = getIdentity(id);
				if (mobileElement == null) {
					testStepObservedOutput = "I could not resolve " + id;
					failureReason = "I could not resolve " + id;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				} else {
					WebElement element = findElement(mobileElement.IdentifierType,mobileElement.Identifier);
					Actions action = new Actions(driver);
					action.moveToElement(element).perform();
					// The value is read only after the move action completes, so a failure of the
					// move is caught before any comparison.
					String actualcolor = element.getCssValue("background-color");
					System.out.println(actualcolor);
					if (actualcolor.equalsIgnoreCase(value)) {
						testStepObservedOutput = "Verification of whether background color of element " + id + " is "
								+ value + " performed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);

					} else {
						testStepObservedOutput = "Verification of whether background color of element " + id + " is "
								+ value + " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}

				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + id;
				failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not verifiy  whether background color of element " + id + " is " + value
					+ " performed";
			failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Resets the application through the driver. The application name is used only in the report
	 * text and is not passed to the driver, so the reset always applies to the app under the
	 * current session.
	 */
	@Given("clear data of application $value")
	@When("clear data of application $value")
	@Then("clear data of application $value")
	public boolean ClearData(String value) {
		try {
			value = processStringData(value);
			testStepName = "Clear data of application " + value + " " + ClearData_count;
			testStepDesc = "Clear data of application " + value;
			testStepInput = value;
			testStepExpectedOutput = "The existing data cleared from the application " + value;
			executionRemarks = "Clear data of application " + value;
			failureReason = "";
			testStepScreenShotLabel = "Clear data of application " + value;
			testStepStartTime = new Date(System.currentTimeMillis());
			ClearData_count++;
			// resetApp comes before the screenshot so the captured evidence shows the state after
			// the reset.
			driver.resetApp();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "The existing data cleared from the application " + value;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			// The screenshot is taken before the failure fields are set. If capture itself throws
			// here, the exception leaves the method unreported.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not clear data from application " + value;
			// Unlike the verify keywords, the exception message is stored here as it is.
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
}

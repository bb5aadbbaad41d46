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
import org.openqa.selenium.support.ui.Select;

// Keyword steps that deselect items in a list or hover over an element, and record the
// result of each step.
public class Keywords_JUnit_Appium {
	/**
	 * Each keyword keeps its own counter starting at 1. It is appended to the step name so
	 * repeated steps of one kind get distinct names within a run.
	 */
	private int mhoverover_count = 1;
	private int dselitembyvt_count = 1;
	private int dselitembyval_count = 1;
	private int dselitembyind_count = 1;
	private int deselall_count = 1;

	String testCaseName;
	String testCaseDesc;
	String testCaseScriptQualifiedName;
	String testCaseScriptFileName;
	String testCasePriority;

	/**
	 * These per-step fields are overwritten by every keyword call, so one instance can describe
	 * only one step at a time.
	 */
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
	 * The driver is static, so every instance of this class shares it for screenshots and for
	 * building hover actions.
	 */
	protected static AppiumDriver driver;

	Actions action = null;
	String runListId = null;

	/**
	 * JBehave binds placeholders to parameters by their order in the pattern, so $Llistitem must
	 * stay before $Llist to match the argument order. One pattern is registered under Given, When
	 * and Then, so a story can use it after any of those words.
	 */
	@Given(value = "deselect item by visible text $Llistitem from $Llist")
	@When(value = "deselect item by visible text $Llistitem from $Llist")
	@Then(value = "deselect item by visible text $Llistitem from $Llist")
	public boolean goTodeListbyVisibleText(String Llistitem, String Llist) {

		// Every failure path reports the step through ConsoleWriter.assertStep and returns false,
		// so a failing step returns false instead of throwing.
		try {
			// Only the item text is processed. The list name is passed unchanged to getIdentity,
			// and all report texts show the processed item.
			Llistitem = processStringData(Llistitem);
			testStepName = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by  visible text  ")
					.append(" from ").append(Llist).append(" ").append(dselitembyvt_count).toString();
			testStepDesc = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by  visible text  ")
					.append(" from ").append(Llist).toString();
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by  visible text  ").append(" from ").append(Llist).toString();
			executionRemarks = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by  visible text  ").append(" from ").append(Llist).toString();
			// The step fields live on the instance and outlive each call, so the reason is cleared
			// here. Otherwise a passing step would report the previous step's failure text.
			failureReason = "";
			// The start time is taken after the report texts are built and before the lookup, so
			// the element search counts toward the step's duration.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by  visible text  ").append(" from ").append(Llist).toString();
			// The counter advances before the element lookup, so failed attempts also use up a
			// number. First call example: "Apple" from "fruits" gives the step name "Deselect item
			// Apple by  visible text   from fruits 1", and the next call ends in 2.
			dselitembyvt_count++;

			// Only NoSuchElementException from the lookup or the deselect is caught here. Any
			// other exception falls through to the outer catch with its own wording.
			try {
				Identity identity = getIdentity(Llist);
				// If the list name does not resolve to an identity, the step is reported as failed
				// before any element search is made.
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Llist)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Llist).toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				// The Select constructor rejects an element that is not a select tag. That
				// exception is not a NoSuchElementException, so it skips the inner catch and is
				// handled by the outer one.
				Select item = new Select(listElement);
				// Selenium's Select throws NoSuchElementException when no option has this visible
				// text, so a missing option is caught below and reported as "could not find
				// element", the same as a missing list.
				item.deselectByVisibleText(Llistitem);

				testStepObservedOutput = new StringBuilder().append("Deselected item ").append(Llistitem)
						.append(" by  visible text  ").append(" from ").append(Llist).toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llist)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// The screenshot is taken after the deselect, so the evidence shows the list in its
			// changed state.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			// Here the passed flag is true. The observed output was filled inside the inner try,
			// only after the deselect returned.
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			// The stack trace goes to standard error. The report itself carries only the shortened
			// message.
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect item item from list ")
					.append(Llist).append("by using visible text ").append(Llistitem).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given(value = "deselect item by value $Llistitem from $Llist")
	@When(value = "deselect item by value $Llistitem from $Llist")
	@Then(value = "deselect item by value $Llistitem from $Llist")
	public boolean goTodeListbyValue(String Llistitem, String Llist) {

		try {
			Llistitem = processStringData(Llistitem);
			testStepName = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by value  ")
					.append(" from ").append(Llist).append("  ").append(dselitembyval_count).toString();
			testStepDesc = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by value  ")
					.append(" from ").append(Llist).toString();
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by value ").append(" from ").append(Llist).toString();
			executionRemarks = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by value  ")
					.append(" from ").append(Llist).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by value  ").append(" from ").append(Llist).toString();
			dselitembyval_count++;

			try {
				Identity identity = getIdentity(Llist);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Llist)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Llist).toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// This matches the option's value attribute, not its shown text. If no option has
				// that value, a NoSuchElementException is raised and the inner catch reports it.
				item.deselectByValue(Llistitem);
				testStepObservedOutput = new StringBuilder().append("Deselected item ").append(Llistitem)
						.append(" by value ").append(" from ").append(Llist).toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llist)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect item ").append(Llistitem)
					.append(" by value  ").append(" from ").append(Llist).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given(value = "deselect item by index $Llistitem from $Llist")
	@When(value = "deselect item by index $Llistitem from $Llist")
	@Then(value = "deselect item by index $Llistitem from $Llist")
	public boolean goTodeListbyindex(String Llistitem, String Llist) {

		try {
			// The index is parsed before any step text is built. If the parse throws, the outer
			// catch reports the step with the fields left from the previous step.
			int Llistitemm = processIntData(Llistitem);
			testStepName = new StringBuilder().append("Deselect item by index ").append(Llistitemm).append(" from ")
					.append(Llist).append(" ").append(dselitembyind_count).toString();
			testStepDesc = new StringBuilder().append("Deselect item by index ").append(Llistitemm).append(" from ")
					.append(Llist).toString();
			// The recorded input is the raw argument, while the name, description and remarks show
			// the parsed index.
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = new StringBuilder().append("Deselected item  at index ").append(Llistitemm)
					.append(" from ").append(Llist).toString();
			executionRemarks = new StringBuilder().append("Deselect item  at index ").append(Llistitemm)
					.append(" from ").append(Llist).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect item at index ").append(Llistitemm)
					.append(" from ").append(Llist).toString();
			dselitembyind_count++;

			try {
				Identity identity = getIdentity(Llist);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Llist)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Llist).toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// The index is the option's zero-based position, so "deselect item by index 2 from
				// fruits" deselects the third option. An index with no option raises
				// NoSuchElementException and is reported as "could not find element".
				item.deselectByIndex(Llistitemm);

				// The observed text uses the raw argument rather than the parsed index.
				testStepObservedOutput = new StringBuilder().append("Deselected item at index ").append(Llistitem)
						.append(" from ").append(Llist).toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llist)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect item  at index ")
					.append(Llistitem).append(" from ").append(Llist).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * In this step the single argument is the list locator itself, and it is used without
	 * processing.
	 */
	@Given(value = "deselect all from $Llistitem")
	@When(value = "deselect all from $Llistitem")
	@Then(value = "deselect all from $Llistitem")
	public boolean goToListdeselectall(String Llistitem) {

		try {
			testStepName = new StringBuilder().append("Deselect all from ").append(Llistitem).append(" ")
					.append(deselall_count).toString();
			testStepDesc = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			testStepInput = Llistitem;
			testStepExpectedOutput = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			executionRemarks = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			deselall_count++;

			try {
				Identity identity = getIdentity(Llistitem);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve elemet ")
							.append(Llistitem).toString();
					// This reason omits the list name, which appears only in the observed output.
					failureReason = "I could not resolve ";

					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// Select only allows deselectAll on a multi-select list. On a single-select list
				// the exception goes to the outer catch, not the element-not-found branch.
				item.deselectAll();
				testStepObservedOutput = new StringBuilder().append("Deselected all from ").append(Llistitem)
						.toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llistitem)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect all from ").append(Llistitem)
					.toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given(value = "mouse hover over element $Location")
	@When(value = "mouse hover over element $Location")
	@Then(value = "mouse hover over element $Location")
	public boolean MouseHoverOver(String Location) {
		try {
			testStepName = new StringBuilder().append("Mouse hover over ").append(Location).append(" ")
					.append(mhoverover_count).toString();
			testStepDesc = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			testStepInput = Location;
			testStepExpectedOutput = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			executionRemarks = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			mhoverover_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try {
				Identity identity = getIdentity(Location);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Location)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Location).toString();
					// This branch captures a screenshot even though no element was resolved.
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);

				// A new Actions chain is built for each hover. The field keeps only the most
				// recent chain.
				action = new Actions(driver);
				action = action.moveToElement(element);

				// perform sends the move to the driver. Building the chain alone does nothing on
				// the device.
				action.build().perform();
			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Location)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// The success text is set only after perform returned without an exception.
			testStepObservedOutput = new StringBuilder().append("I performed mouse hover over ").append(Location)
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			mhoverover_count++;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// This text is also used when the failure came from building the step texts or from
			// taking a screenshot, not only from the hover.
			testStepObservedOutput = new StringBuilder().append("I could not perform mouse hover over ")
					.append(Location).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
}

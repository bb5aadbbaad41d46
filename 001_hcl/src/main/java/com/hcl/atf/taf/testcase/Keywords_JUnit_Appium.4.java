package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/*
 * Step keywords that drive the Appium driver. Each keyword records its step
 * details and reports the result through ConsoleWriter.
 */
public class Keywords_JUnit_Appium 
{

	/**
	 * Counters start at 1 and are appended to step names after the value is read. The first
	 * "refresh current page" is therefore named "Refresh current page 1", the second "Refresh
	 * current page 2". Because the step name is also passed to the screenshot capture, repeated
	 * keywords in one test case get distinct names.
	 */
	private int togglelocationServices_count = 1;
	private int vptitleewith_count = 1;
	private int vptitleswith_count = 1;
	private int refreshpage_count = 1;
	private int goback_count = 1;
	private int gofwd_count = 1;
	private int sellist_count = 1;

	/**
	 * These fields hold the current step only. Every keyword overwrites them before reporting, so
	 * steps sharing one instance have to run one after another.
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
	 * This driver is static, so every instance of this class drives the same session.
	 */
	protected static AppiumDriver driver;

	Actions action = null;

	String runListId = null;

	/**
	 * Each keyword is registered under Given, When and Then with the same text, so it can be used
	 * in any part of a scenario. Exceptions raised by the step are caught and reported through
	 * ConsoleWriter as a failed step, and the method returns false instead.
	 */
	@Given("verify page title ends with $test")
	@When("verify page title ends with $test")
	@Then("verify page title ends with $test")
	public boolean verifyTitlesendwith( String test) {		
		try
		{
			// The processed value, not the raw step argument, is used both in the step text and in
			// the comparison.
			test = processStringData(test);
			testStepName = "Verify page title  ends with "+test+" "+vptitleswith_count;
			testStepDesc = "Verify page title  ends with "+test;
			testStepInput = test;
			testStepExpectedOutput = "Verification of whether value of page title  ends with "+test+" ";
			executionRemarks = "Verify whether page title  ends with "+test;
			failureReason = "";
			// The start time is taken before the driver call, so the reported duration covers the
			// action and the screenshot capture.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify whether page title  ends with "+test;
			vptitleewith_count++;
			try
			{
				String title_value = driver.getTitle();
				System.out.println(title_value);
				// endsWith is case-sensitive and an empty expected value always matches, so an
				// empty argument passes as long as the title is not null. A null title throws
				// NullPointerException, which the outer catch reports as a failed step.
				if(title_value.endsWith(test))
				{
					testStepObservedOutput = "Verification of whether value of page title  ends with "+test+" succeeded";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
				else
				{
					testStepObservedOutput = "Verification of whether value of page title  ends with "+test+" failed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			catch(NoSuchElementException e)
			{
				testStepObservedOutput = "I could not find element "+ test;
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepObservedOutput = "I could not verifiy  value of page title  ends with "+test;
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public boolean refreshPage() 
	{	
		try
		{			
			testStepName = "Refresh current page "+refreshpage_count;
			testStepDesc = "Refresh current page";
			// This keyword takes no argument, so no input is recorded.
			testStepInput = null;
			testStepExpectedOutput = "Refresh current page";
			executionRemarks = "Refresh current page";
			failureReason = "";
			testStepScreenShotLabel = "Refresh current page";
			refreshpage_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// Refresh runs after the step fields are set, so a failure here is reported under this
			// step's name.
			driver.navigate().refresh();
			testStepObservedOutput = "refreshed current page peformed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			// The stack trace goes to standard error, while the truncated message is what gets
			// recorded as the failure reason.
			e.printStackTrace();			
			testStepObservedOutput = "I could not refresh current page ";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		return false;	
		}
	}

	@Given("set toggle location services")
	@When("set toggle location services")
	@Then("set toggle location services")
	public boolean setToggleLocationservices() {	
		// toggleLocationServices exists only on AndroidDriver. Any other driver is reported as a
		// failed step with the reason "Not applicable for this platform", and no screenshot is
		// taken.
		if(driver instanceof AndroidDriver)
		{	try
		{	
			// Unlike the other keywords, this step name carries no counter, so repeated calls
			// produce the same name.
			testStepName = "Set toggle location services";
			testStepDesc = "Set toggle location services";
			testStepInput = null;
			testStepExpectedOutput = "Set toggle location services";
			executionRemarks = "Set toggle location services";
			failureReason = "";
			testStepScreenShotLabel = "Set toggle location services";
			// This counter is incremented but is not part of the step name.
			togglelocationServices_count++;

			testStepStartTime = new Date(System.currentTimeMillis());
			((AndroidDriver)driver).toggleLocationServices();
			testStepObservedOutput = "set toggle location services Performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();			
			testStepObservedOutput = "I could not set toggle location services";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}
	else
	{
		testStepName = "Set toggle location services";
		testStepDesc = "Set toggle location services";
		testStepInput = null;
		testStepExpectedOutput = "Set toggle location services Performed";
		executionRemarks = "Set toggle location services";
		failureReason = "Not applicable for this platform";
		// The start and end times are both taken here, so this step reports almost no duration.
		testStepStartTime = new Date(System.currentTimeMillis());
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	return false;
	}
	}
	@Given("go back")
	@When("go back")
	@Then("go back")
	public boolean navigateBack() {

	try
	{
			testStepName = "Go back "+goback_count;
			testStepDesc = "Go back";
			testStepInput = null;
			testStepExpectedOutput = "Go back should be performed";
			executionRemarks = "Go back";
			failureReason = "";
			testStepScreenShotLabel = "Go back";
			goback_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// This is reported as performed whenever the call returns without an exception.
			driver.navigate().back();			
			testStepObservedOutput = "Go back performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
	}
	catch(Exception e)
	{
		e.printStackTrace();
			testStepObservedOutput = "I could not go back";
			failureReason = "Exception: " + truncateMessage(e.getMessage());		
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	return false;	
	}
	}

	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public boolean goForward() {	

		try
		{	
			testStepName = "Go forward "+gofwd_count;
			testStepDesc = "Go forward";
			testStepInput = null;
			testStepExpectedOutput = "Go forward should be performed";
			executionRemarks = "Go forward";
			failureReason = "";
			testStepScreenShotLabel = "Go forward";
			gofwd_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// This is reported as performed whenever the call returns without an exception.
			driver.navigate().forward();			
			testStepObservedOutput = "Go forward performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepObservedOutput = "I could not navigate forward";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		return false;	
		}
	}

	@Given("select list $Location")
	@When("select list $Location")
	@Then("select list $Location")
	public boolean selectList( String Location) {	
		try
		{
			testStepName = "Select List "+Location+" "+sellist_count;
			testStepDesc = "Select List "+Location;
			// The location name is recorded as the input as given, without the processStringData
			// step used for titles.
			testStepInput = Location;
			testStepExpectedOutput = "Select List "+Location;
			executionRemarks = "Select List "+Location;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select List "+Location;
			sellist_count++;
			try
			{
				Identity identity = getIdentity(Location);
				// A null identity for the location is reported as a failed step without a
				// screenshot.
				if(identity!=null)
				{
					// The locator type and value come from the identity looked up for the location
					// name given in the step.
					WebElement listButton = findElement(identity.IdentifierType, identity.Identifier);
					if(listButton!=null){
						// moveToElement and click are built into one action, so the pointer moves
						// to the element before clicking it.
						action  = new Actions(driver);			
						action = action.moveToElement(listButton).click();
						action.build().perform();
						// The pause means the screenshot taken next is captured at least 2000 ms
						// after the click. An interruption during the pause goes to the outer
						// catch and is reported as a failure.
						Thread.sleep(2000);
					}					
					testStepObservedOutput = "Selected List "+Location;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;
				}
				else
				{
					testStepObservedOutput = "I could not go to element "+Location;
					failureReason = "I could not go to element "+Location;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}

			}
			catch(NoSuchElementException e)
			{
				testStepObservedOutput = "I could not find element "+ Location;
				// This keeps the full exception message, unlike the keywords that pass it through
				// truncateMessage.
				failureReason = "Exception: " + e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepObservedOutput = "I could not Select List "+Location;
			failureReason = "Exception: " + e.getMessage();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;		
		}
	}
}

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

/**
 * Step keywords that select elements and list items on a mobile screen. Each
 * step records its result through the console writer.
 */
public class Keywords_JUnit_Appium {

	/**
	 * Each keyword has its own counter, starting at 1. The counter is appended to the step name so
	 * that repeated runs of the same keyword get distinct names. It is incremented only after the
	 * name has been built.
	 */
	private int selectbyvt_count =1;
	private int selectbyVal_count= 1;
	private int selectbyind_count= 1;
	private int selele_count = 1;
	private int SelectList_count = 1;
	/**
	 * These fields are overwritten at the start of every step and read by
	 * ConsoleWriter.assertStep, so each step reports whatever they hold at the moment of that
	 * call.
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
	 * Static, so every instance of this class drives the same device session.
	 */
	protected static AppiumDriver driver;
	Actions action = null;
	String runListId = null;
	
	
	
	
	
	/**
	 * The same text is registered as Given, When and Then so the step can appear at any position
	 * in a story. It returns true only after a passing result has been recorded. Every failure
	 * path records a failing result and returns false instead of throwing.
	 */
	@Given("select element $Location")
	@When("select element $Location")
	@Then("select element $Location")
	public boolean selectElement(String Location)
	{	

		try
		{
			// For example, the first call with "login" is named "Select element login 1" and the
			// second "Select element login 2".
			testStepName = "Select element "+Location+ " "+selele_count;
			testStepDesc = "Select element "+Location ;
			testStepInput = Location;
			testStepExpectedOutput = "Select element "+Location;
			executionRemarks = "Select element "+Location ;
			// Cleared here so that a failure reason from an earlier step is not reported for this
			// one.
			failureReason = "";
			// The start time is taken before the element lookup. The end time is taken when
			// assertStep is called, so the recorded span includes the lookup, the click and the
			// pause.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select element "+Location ;
			selele_count++;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Location);
				// A null identity means the name could not be resolved, so no element lookup is
				// attempted.
				if(identity == null)
				{
					testStepObservedOutput = "I could not go to element "+Location ;
					failureReason = "I could not go to element "+Location ;

					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}

				WebElement Element =findElement(identity.IdentifierType, identity.Identifier);
				// A new Actions is built for each call, so no moves queued by an earlier step are
				// replayed here.
				action  = new Actions(driver);
				action = action.moveToElement(Element).click();
				// Nothing reaches the device until perform() runs. The move and the click are sent
				// together as one sequence.
				action.build().perform();
				// The screenshot below is captured only after this 1000 ms pause.
				Thread.sleep(1000);
				
				testStepObservedOutput = "Selected element "+Location ;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return true;

			}catch (NoSuchElementException e) {

				// NoSuchElementException is caught here so that a missing element is reported as
				// "could not find element" with its raw message. Any other exception falls through
				// to the outer handler.
				testStepObservedOutput = "I could not find element "+Location;
				failureReason = e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}	
		}
		catch (Exception e) {

			// Catches anything else thrown inside the step, including from screenshot capture. The
			// message is prefixed with "Exception: " and passed through truncateMessage.
			e.printStackTrace();
			testStepObservedOutput = "I could not select"+Location+"Element";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}
	
	
	
	/**
	 * Resolves and locates the element named by Llist. The step is reported as passed once that
	 * element has been found.
	 */
	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public boolean SelectList(String Llist) 
	{

		try 
		{
			testStepName = "Select list $id" + SelectList_count;
			testStepDesc = "Select List "+Llist;
			testStepInput = Llist;
			testStepExpectedOutput = "Select List "+Llist;
			executionRemarks = "Select List "+Llist;
			failureReason = "";
			testStepScreenShotLabel = "Select List "+Llist;
			testStepStartTime = new Date(System.currentTimeMillis());
			SelectList_count++;
			WebElement listButton ;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve " + Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				listButton = findElement(identity.IdentifierType, identity.Identifier);
				new  Select(listButton);
				action  = action.moveToElement(listButton).click();
			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				failureReason = e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepObservedOutput = "Select List "+listButton+"Performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}catch (Exception e) {

			e.printStackTrace();
			testStepObservedOutput = "I could not select List ";
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	
	@Given("select item by visible text $Llistitem from $Llist")
	@When("select item by visible text $Llistitem from $Llist")
	@Then("select item by visible text $Llistitem from $Llist")
	public boolean goToListbyVisibleText(String Llistitem,String Llist)
	{
		try {
			// Only the item text goes through processStringData. The list name is used as written
			// in the story.
			Llistitem=processStringData(Llistitem);
			testStepName = "Select item "+Llistitem+" by visible text "+" from "+Llist+" "+selectbyvt_count;
			testStepDesc = "Select item "+Llistitem+" by visible text "+" from "+Llist;
			testStepInput = Llistitem;
			testStepExpectedOutput = "Select item "+Llistitem+" by visible text "+" from "+Llist ;
			executionRemarks ="Select item "+Llistitem+" by visible text" +" from "+Llist;
			failureReason = "";
			testStepScreenShotLabel = "Select item "+Llistitem+" by visible text"+" from "+Llist ;
			selectbyvt_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve "+Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				// Selenium's Select rejects an element that is not a select tag. That exception is
				// not a NoSuchElementException, so it is handled by the outer catch.
				Select list = new Select(listElement);
				// If no option has this visible text, Selenium throws NoSuchElementException. That
				// case is reported in the inner catch under the list's name, the same as a missing
				// list.
				list.selectByVisibleText(Llistitem);
			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				failureReason = e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}	
			
			testStepObservedOutput = "Selected item "+Llistitem+" by Visible Text  "+" from "+Llist+" Performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;	
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not select item "+Llistitem+" by visible text"+" from "+Llist;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	

	/**
	 * Same flow as the visible-text step, except that the option is matched by its value attribute
	 * instead of its displayed text.
	 */
	@Given("select item by value $Llistitem from $Llist")
	@When("select item by value $Llistitem from $Llist")
	@Then("select item by value $Llistitem from $Llist")
	public boolean goToListbyValue(String Llistitem,String Llist)
	{
		try {
			Llistitem=processStringData(Llistitem);
			testStepName = "Select item "+Llistitem+" by value  "+" from "+Llist+" "+selectbyVal_count;
			testStepDesc = "Select item "+Llistitem+" by value  "+" from "+Llist ;
			testStepInput = Llistitem;
			testStepExpectedOutput = "Select item "+Llistitem+" by value  "+" from "+Llist+"Performed";
			executionRemarks = "Select item "+Llistitem+" by value  "+" from "+Llist;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select item "+Llistitem+" by value  "+" from "+Llist;
			selectbyVal_count++;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve "+Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// Matches the option's value attribute, which can differ from the text shown. For
				// example, value "us" may display as "United States".
				item.selectByValue(Llistitem);
				// Set inside the try so that the success report below picks it up. The failure
				// paths overwrite it.
				testStepObservedOutput = "selected item "+Llistitem+" by value  "+" from "+Llist+" Performed";

			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				// Unlike the visible-text step, this path also adds the "Exception: " prefix and
				// truncates the message.
				failureReason = "Exception: "+truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not select item "+Llistitem+" by value  "+" from "+Llist ;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	
	/**
	 * The index text is converted by processIntData before anything else. If that conversion
	 * throws, the outer catch records the failure.
	 */
	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")
	public boolean goToListbyindex(String Llistitem,String Llist)
	{
		try {
			// Llistitemm holds the parsed index and is used in the step name, the description and
			// the selection.
			int Llistitemm = processIntData(Llistitem);
			testStepName = "Select item "+Llistitemm+" by index  "+" from "+Llist+" "+selectbyind_count;
			testStepDesc = "Select item "+Llistitemm+" by index  "+" from "+Llist ;
			// The input is recorded as the original text from the story, not as the parsed number.
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = "Select item "+Llistitemm+" by index  "+" from "+Llist ;
			executionRemarks = "Select item "+Llistitemm+" by index  "+" from "+Llist;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select item "+Llistitemm+" by index  "+" from "+Llist;
			selectbyind_count++;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve "+Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// Selenium's index is zero-based, so 0 selects the first option and 2 selects the
				// third. An index with no matching option throws NoSuchElementException, which the
				// inner catch reports.
				item.selectByIndex(Llistitemm);
				testStepObservedOutput = "Selected item "+Llistitemm+" by index  "+" from "+Llist;
				
			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				failureReason = "Exception: "+truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not select item from list "+Llist+"by using index"+Llistitem;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	
	
}

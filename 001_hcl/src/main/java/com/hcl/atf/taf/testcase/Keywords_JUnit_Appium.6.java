package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Keywords_JUnit_Appium {
	
	/**
	 * One counter per keyword, each starting at 1 and bumped on every call, even failing ones. It
	 * is appended to the step name so repeated steps get distinct names, e.g. "Click ok 1" then
	 * "Click ok 2".
	 */
	private int Shouldsee_count=1, click_count=1, clear_count=1, readTextOfElement_count=1;
	String testCaseName, testCaseDesc, testCaseScriptQualifiedName;
	/**
	 * These step fields are shared by all keywords. Each step overwrites them before reporting, so
	 * they only ever describe the most recent step.
	 */
	String testCaseScriptFileName, testCasePriority, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,
	testStepScreenShotPath, executionRemarks, failureReason, testStepScreenShotLabel;
	Date testStepStartTime;

	/**
	 * Static, so every instance and every step uses whichever driver is assigned at call time.
	 */
	protected static AppiumDriver driver;
	String runListId=null;
	
	/**
	 * Waits up to waitTime seconds for the element to be present, then passes only if it is also
	 * displayed. Every outcome is reported through ConsoleWriter.assertStep, and the same pass or
	 * fail is returned.
	 */
	@Given("I should see $id within $waitTime seconds")
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	public boolean ShouldSee(String id, String waitTime){
		
		Integer waitTimee;
		boolean isElementFound=false;
		try{
			waitTimee=processIntData(waitTime);
			testStepName=new StringBuilder("I should see ").append(id).append(" within ")
			.append(waitTime).append("Seconds").append(Shouldsee_count).toString();
			testStepDesc= new StringBuilder("I should see ").append(id).append(" within ")
			.append(waitTime).append("Seconds").toString();
			testStepInput=id;
			testStepExpectedOutput=new StringBuilder("I should see ").append(id)
			.append(" within ").append(waitTime).append("Seconds").toString();
			executionRemarks= new StringBuilder("I should see ").append(id)
			.append(" within ").append(waitTime).append("seconds").toString();
			// Reset on every step so a failure reason from an earlier step is not reported with
			// this one.
			failureReason="";
			testStepScreenShotLabel= new StringBuilder("I should see ").append(id).toString();
			Shouldsee_count=Shouldsee_count+1;
			testStepStartTime= new Date(System.currentTimeMillis());
			WebElement element=null;
			Identity identity;
			// The timeout is in seconds. The wait is built before the identity is resolved, so a
			// bad waitTime fails the step even when the id would resolve.
			WebDriverWait wait = new WebDriverWait(driver,waitTimee);
			identity= getIdentity(id);
			if (identity==null) {
				testStepObservedOutput=new StringBuilder("I could not resolve ").append(id).toString();
				failureReason=new StringBuilder("I could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// Only these identifier type strings are matched, case-sensitively. Any other type
			// skips the wait, leaves element null, and the step is reported as not seen.
			switch(identity.IdentifierType){
				case "id":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.id(identity.Identifier)));
					break;
				case "xpath":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(identity.Identifier)));
					break;
				case "name":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.name(identity.Identifier)));
					break;
				case "linkText":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.linkText(identity.Identifier)));
					break;
				case "partialLinkText":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.partialLinkText(identity.Identifier)));
					break;
				case "cssSelector":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(identity.Identifier)));
					break;
				case "className":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.className(identity.Identifier)));
					break;
				case "tagName":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.tagName(identity.Identifier)));
					break;
				default:
					break;
				}
			// presenceOfElementLocated only guarantees the element exists in the tree. The
			// isDisplayed check additionally requires it to be visible.
			isElementFound= element!=null && element.isDisplayed(); 
			if(isElementFound==true){
				testStepObservedOutput=new StringBuilder("I Should see ").append(id).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return true;
			}
			else{
				testStepObservedOutput=new StringBuilder("I Should not see ").append(id).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput=new StringBuilder("I could not see ").append(id).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
	
	/**
	 * Resolves id to an identity, finds the element, and clicks it. Unresolved ids, missing
	 * elements and other exceptions are each reported as failures with their own observed output.
	 */
	@Given("click $id")
	@When("click $id")
	@Then("click $id")
	public boolean Click(String id){
		try{
			testStepName=new StringBuilder("Click ").append(id).append(" ")
			.append(click_count).toString();
			testStepDesc= new StringBuilder("Click ").append(id).toString();
			testStepInput=id;
			testStepExpectedOutput=new StringBuilder("I clicked ").append(id)
			.toString();
			executionRemarks= new StringBuilder("Click ").append(id)
			.toString();
			failureReason="";
			testStepScreenShotLabel= new StringBuilder("Click ").append(id).toString();
			click_count=click_count+1;
			testStepStartTime= new Date(System.currentTimeMillis());
			WebElement clickTarget;
			Identity identity;
			try{
				identity= getIdentity(id);
				if (identity==null) {
					testStepObservedOutput=new StringBuilder("I could not resolve ").append(id).toString();
					failureReason=new StringBuilder("I could not resolve ").append(id).toString();
					testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
							testStepName, testStepDesc, testStepInput, 
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				// Only NoSuchElementException is handled by the inner catch. Anything else thrown
				// while finding or clicking reaches the outer catch and is reported as "could not
				// click".
				clickTarget=findElement(identity.IdentifierType, identity.Identifier);
				clickTarget.click();
			}
			catch(NoSuchElementException e){
				testStepObservedOutput=new StringBuilder("I could not find element ").append(id).toString();
				failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepObservedOutput=new StringBuilder("I clicked ").append(id).toString();
			// The screenshot is taken after the click, so the evidence shows the screen the click
			// led to.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;		
		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput=new StringBuilder("I could not click ").append(id).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	 }
	
	
	/**
	 * The step text names its argument $location while the parameter is id. The step name, input
	 * and messages all use that argument.
	 */
	@Given("clear field $location")
	@When("clear field $location")
	@Then("clear field $location")
	public boolean clearFiled(String id){
		try{
			
			testStepName=new StringBuilder("Clear ").append(id).append(" ")
			.append(clear_count).toString();
			testStepDesc= new StringBuilder("Clear ").append(id).toString();
			testStepInput=id;
			testStepExpectedOutput=new StringBuilder("I cleared ").append(id).toString();
			executionRemarks= new StringBuilder("Clear ").append(id).toString();
			failureReason="";
			testStepScreenShotLabel= new StringBuilder("Clear ").append(id).toString();
			clear_count=clear_count+1;
			testStepStartTime= new Date(System.currentTimeMillis());
			WebElement clickTarget;
			Identity identity;
			try{
				identity=getIdentity(id);
				if (identity==null) {
					testStepObservedOutput=new StringBuilder("I could not resolve ").append(id).toString();
					failureReason=new StringBuilder("I could not resolve ").append(id).toString();
					testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
							testStepName, testStepDesc, testStepInput, 
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				// Only NoSuchElementException is handled by the inner catch. Any other failure
				// during lookup or clear falls to the outer catch and is reported as "could not
				// clear".
				clickTarget=findElement(identity.IdentifierType, identity.Identifier);
				clickTarget.clear();
			}
			catch(NoSuchElementException e){
				testStepObservedOutput=new StringBuilder("I could not find element ").append(id).toString();
				failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepObservedOutput=new StringBuilder("I cleared ").append(id).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;					
		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput=new StringBuilder("I could not clear ").append(id).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given("read value from field $location")
	@When("read value from field $location")
	@Then("read value from field $location")
	public void readTextValue(String location){
		try{
			
			testStepName=new StringBuilder("Read text of given element ").append(location)
			.append(" ").append(readTextOfElement_count).toString();
			testStepDesc= new StringBuilder("Read text of given element ").append(location).toString();
			testStepInput=location;
			testStepExpectedOutput="Should read text of given element";
			executionRemarks= "Read text of given element";
			failureReason="";
			testStepStartTime= new Date(System.currentTimeMillis());
			testStepScreenShotLabel= "Read text of element";
			readTextOfElement_count=readTextOfElement_count+1;
			// Stays null on the early-return paths below, so getAttribute is only reached after a
			// successful lookup.
			WebElement clickTarget = null;
			Identity identity;
			String actual_value =null;
			try{
				identity= getIdentity(location);
				if (identity==null) {
					testStepObservedOutput=new StringBuilder("I could not resolve ").append(location).toString();
					failureReason=new StringBuilder("I could not resolve ").append(location).toString();
					testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
							testStepName, testStepDesc, testStepInput, 
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return;
				}
				clickTarget=findElement(identity.IdentifierType, identity.Identifier);
			}
			catch(NoSuchElementException e){
				testStepObservedOutput=new StringBuilder("I could not find element ").append(location).toString();
				failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return;
			}
			// The value attribute is tried first because input fields hold their current entry
			// there rather than in their text. A failure here is swallowed so the text fallback
			// still runs.
			try{
				actual_value = clickTarget.getAttribute("value");
			}
			catch (Exception exception){
				// fall back to the element text below
			}
			// Only null triggers the fallback. An empty value attribute is kept as-is and is not
			// replaced by the element text.
			if(actual_value==null){
				actual_value=clickTarget.getText();
			}
			
			testStepObservedOutput=new StringBuilder("Following is the text of given element: ").append(actual_value).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return;					
		}
		catch(Exception e){
			testStepObservedOutput=new StringBuilder("I could not read the text of element ").append(location).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return;
		}
	}

}

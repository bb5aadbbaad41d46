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
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * JBehave step class for Appium: each step fills the shared report fields below, reports pass or
 * fail through ConsoleWriter.assertStep and returns the same result as a boolean.
 */
public class Keywords_JUnit_Appium {

	/**
	 * Per-keyword counters appended to step names, so repeated steps of one kind get distinct
	 * names, e.g. "Accept popup 1" and then "Accept popup 2".
	 */
	private int Shouldsee_count = 1;
	private int fillfield_count = 1;
	private int aa_count = 1;
	private int dalert_count = 1;
	private int goback_count = 1;
	private int gofwd_count = 1;
	private int visibilityofElement = 1;
	/**
	 * Report fields shared by every step on this instance; each step overwrites them before
	 * reporting, so they only describe the step currently running.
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
	 * Static, so all instances and steps drive the same Appium session; it must be assigned before
	 * any step runs.
	 */
	protected static AppiumDriver driver;
	
	/**
	 * Passed as-is to every screenshot capture and stays null unless assigned elsewhere.
	 */
	String runListId = null;
	
	//screen size	 
			static Dimension size;

			/**
			 * The same phrase is registered under Given, When and Then so a story may use it after
			 * any keyword. Passes only if the element becomes visible within waitTime seconds.
			 */
			@Then("check visibility of element $id within $waitTime seconds")
			@Given("check visibility of element $id within $waitTime seconds")
			@When("check visibility of element $id within $waitTime seconds")
			public boolean ShouldSeeVisibilityofElement(String id,String waitTime){

				try {
					int waitTimee;
					waitTimee = processIntData(String.valueOf(waitTime));
					testStepName = "Check visibility of element "+id+" within "+waitTime+"seconds"+visibilityofElement; 
					testStepDesc = "Check visibility of element "+id+" within "+waitTime+"seconds";
					testStepInput = id+" , "+waitTime;
					testStepExpectedOutput = "Check visibility of element "+id+" within "+waitTime+"Seconds ";
					executionRemarks = "Check visibility of element "+id+" within "+waitTime+"seconds";
					failureReason = "";
					testStepScreenShotLabel = "Check visibility of element "+id;
					Shouldsee_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());

					WebElement element = null;
					// The timeout is in seconds; the wait polls until the element is visible or
					// throws TimeoutException, which the outer catch reports as a failed step.
					WebDriverWait wait = new WebDriverWait(driver, waitTimee);
					Identity identity = getIdentity(id);
					// An unresolved id fails at once, before any wait and without taking a
					// screenshot.
					if(identity == null) {
						testStepObservedOutput = "I could not resolve "+id;
						failureReason = "I could not resolve "+id;
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false;
					}
					// Any IdentifierType not listed here leaves element null, so the step reaches
					// the failing branch below without waiting at all.
					switch(identity.IdentifierType) {
					case "id":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.id(identity.Identifier)));
						break;
					case "name":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.name(identity.Identifier)));
						break;
					case "className":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.className(identity.Identifier)));
						break;
					case "tagName":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName(identity.Identifier)));
						break;
					case "xpath":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(identity.Identifier)));
						break;
					case "linkText":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText(identity.Identifier)));
						break;
					case "partialLinkText":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.partialLinkText(identity.Identifier)));
						break;
					case "cssSelector":
						element = (WebElement) wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(identity.Identifier)));
						break;
					}
										
					// The null check covers the unmatched locator type; a successful wait has
					// already returned a visible element.
					boolean isElementFound = (!(element == null) && element.isDisplayed()) ; 
					
					if (isElementFound) {
							testStepObservedOutput = "Check visibility of element "+id;
							testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return true;
					}
					else {
						// Reached only for an unmatched locator type, since a timeout goes to the
						// catch instead.
						testStepObservedOutput = "I could not check visibility of element "+id;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false;
					}
				}
				catch(Exception e) {
					// Every failure, timeout included, is reported with the exception message plus
					// a screenshot; if the capture itself throws, the exception leaves the method
					// and nothing is reported.
					e.printStackTrace();
					testStepObservedOutput = "I could not see "+id;
					failureReason = "Exception: "+truncateMessage(e.getMessage());
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			
			/**
			 * Swipes horizontally left to right across the vertical middle of the screen.
			 */
			@Given("swipe right")
			@When("swipe right")
			@Then("swipe right")
			public boolean swipeRight() {

				try {
					
					testStepName = "Swipe right "+gofwd_count;
					testStepDesc = "Swipe right";
					testStepInput = null;
					testStepExpectedOutput = "Swipe right should be performed";
					executionRemarks = "Swipe right";
					failureReason = "";
					testStepScreenShotLabel = "Swipe right";
					gofwd_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());
					
					
					int rstartx,rstarty,rendx;
					// swipe across the middle of the screen from 20% to 80% of its width
					Dimension size = driver.manage().window().getSize();
					// For a 1080x1920 screen this gives startx 216, endx 864 and y 960, keeping
					// both ends clear of the screen edges.
					rstartx = (int) (size.width * 0.20);
					rendx = (int) (size.width * 0.80);
					rstarty = size.height / 2;
					
					// Same y at both ends makes the gesture purely horizontal; the last argument
					// is the swipe duration in milliseconds.
					driver.swipe(rstartx, rstarty, rendx, rstarty, 1000);
					
					testStepObservedOutput = "Swipe right performed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;


				}
				catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not swipe right";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			/**
			 * Mirror of swipeRight: moves right to left across the vertical middle of the screen.
			 */
			@Given("swipe left")
			@When("swipe left")
			@Then("swipe left")
			public boolean swipeLeft() {

				try {
					
					testStepName = "Swipe left";
					testStepDesc = "Swipe left";
					testStepInput = null;
					testStepExpectedOutput = "Swipe left should be performed";
					executionRemarks = "Swipe left";
					failureReason = "";
					testStepScreenShotLabel = "Swipe left";
					goback_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());
					int startx, starty, endx;
					// swipe across the middle of the screen from 80% to 20% of its width
					Dimension size = driver.manage().window().getSize();
					// For a width of 1080 this starts at x 864 and ends at x 216.
					startx = (int) (size.width * 0.80);
					endx = (int) (size.width * 0.20);
					starty = size.height / 2;
					
					driver.swipe(startx, starty, endx, starty, 1000);
					
					testStepObservedOutput = "Swipe left performed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;


				}

				catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not swipe left";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			/**
			 * Accepts a popup by clicking the element the given name resolves to; no alert API is
			 * used, so the popup must be reachable as an ordinary element.
			 */
			@Given("accept popup $element")
			@When("accept popup $element")
			@Then("accept popup $element")
			
			public boolean acceptPopup(String element) {

				try {
					
					testStepName = "Accept popup "+aa_count;
					testStepDesc = "Accept popup ";
					testStepInput = null;
					testStepExpectedOutput = "Accept alert should be performed";
					executionRemarks = "Accept popup";
					failureReason = "";
					testStepScreenShotLabel = "Accept popup";
					aa_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());

					Identity identity = getIdentity(element);
					// If the name does not resolve, identity is null and this line throws
					// NullPointerException, which the catch reports as a failed step.
					WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
					Element.click();
					
					testStepObservedOutput = "accept popup performed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;

				}catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not accept popup";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}		
			
			/**
			 * Dismisses a popup the same way acceptPopup accepts one: by clicking the resolved
			 * element.
			 */
			@Given("dismiss popup $element")
			@When("dismiss popup $element")
			@Then("dismiss popup $element")
			public boolean dismisspopup(String element) {

				try {
					
					testStepName = "Dismiss popup "+dalert_count;
					testStepDesc = "Dismiss popup ";
					testStepInput = null;
					testStepExpectedOutput = "Dismiss popup should be performed";
					executionRemarks = "Dismiss popup";
					failureReason = "";
					testStepScreenShotLabel = "Dismiss popup";
					dalert_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());

					Identity identity = getIdentity(element);
					// An unresolved name throws NullPointerException here and is reported as a
					// failure by the catch.
					WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
					 Element.click();
					testStepObservedOutput = "Dismiss alert performed ";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;

				}catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not dismiss popup ";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			/**
			 * Replaces the text of a field with value after processing it through
			 * processStringData.
			 */
			@Given("fill field $id with $value")
			@When("fill field $id with $value")
			@Then("fill field $id with $value")
			public boolean FillField(String id, String value) {

				try {
					// Processed before the report strings are built, so the report shows the value
					// actually typed.
					value = processStringData(value);
					testStepName = "Fill field "+id+" with "+value+" "+fillfield_count;
					testStepDesc = "Fill field "+id+" with "+value;
					testStepInput = id+" , "+value;
					testStepExpectedOutput = "I filled "+id+" with value "+value;
					executionRemarks = "Fill field "+id+" with "+value;
					failureReason = "";
					testStepScreenShotLabel = "Fill field "+id;
					fillfield_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());
					WebElement fillField;
					try {
						Identity identity = getIdentity(id);
						fillField = findElement(identity.IdentifierType, identity.Identifier);
						
						// Cleared first so that sendKeys replaces existing text instead of
						// appending to it.
						fillField.clear();
						
						fillField.sendKeys(value);						
						testStepObservedOutput = "I filled "+id+" with value "+value;						
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return true;
					}
					catch(NoSuchElementException e) {
						testStepObservedOutput = "I could not find element "+id;
						failureReason = "Exception: "+truncateMessage(e.getMessage());
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
							
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false;
					}				
				}
				catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not fill "+id;
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
}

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

/**
 * Step definitions for JBehave that check an element's text and report each check through
 * ConsoleWriter.assertStep, with a screenshot for most outcomes.
 */
public class Keywords_JUnit_Appium {

	/**
	 * Each keyword has its own counter, starting at 1, which is appended to the step name.
	 * Repeated calls of the same keyword then get different step names, which are also passed as
	 * the screenshot name.
	 */
	private int valertequal_count=1;
	private int valertcontain_count=1;
	private int valertswith_count=1;
	private int valertewith_count=1;
	
		/**
		 * Shared per-step state. Every keyword overwrites these fields at its start and reads them
		 * back in the assertStep calls later in the same call.
		 */
		String testCaseName;
		String testCaseDesc ;
		String testCaseScriptQualifiedName;
		String testCaseScriptFileName ;
		String testCasePriority;
			String testStepName;
			String testStepDesc ;
			String testStepInput ;
			String testStepExpectedOutput ;
			String testStepObservedOutput ;
			String testStepScreenShotPath;						
			String executionRemarks;
			String failureReason;
			String testStepScreenShotLabel;	
			Date testStepStartTime ;
	
		/**
		 * Static, so one driver is shared by every instance of this class and used for all
		 * screenshots.
		 */
		protected static AppiumDriver driver;		
			String runListId = null;
			/**
			 * The same phrase is bound as Given, When and Then, so a story can use it in any
			 * position. $element arrives as the id parameter and is resolved through getIdentity.
			 */
			@Given("verify value of alert is $text using $option comparison on $element")
			@When("verify value of alert is $text using $option comparison on $element")
			@Then("verify value of alert is $text using $option comparison on $element")
			public boolean alertcomparision(String text, String option, String id) {		
				try {
					// Inputs are processed before any report field is built, so names and
					// descriptions show the processed values rather than the raw story text.
					text = processStringData(text);
					option = processStringData(option);
					// The counter is appended with no separator. For example, text "OK", option
					// "case-sensitive", id "btn" on the first call gives "Verify value of alert is
					// OK using case-sensitive comparison on btn1".
					testStepName = "Verify value of alert is "+ text+" using "+option+" comparison on "+id+valertequal_count;
					testStepDesc =  "Verify value of alert is "+ text+" using "+option+" comparison on "+id;
					testStepInput					= id+","+text+","+option;
					testStepExpectedOutput			= "Verify value of alert is "+ text+" using "+option+" comparison on "+id;
					executionRemarks				= "Verify value of alert is "+ text+" using "+option+" comparison on "+id;
					// Cleared at the start of each step so a reason recorded by an earlier step is
					// not reported again with this one.
					failureReason					= "";
					// Taken before the element lookup, so the reported duration includes finding
					// the element and taking the screenshot.
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					// Incremented only after the name is built, so the first step carries 1 and
					// the next call carries 2.
					valertequal_count=valertequal_count+1;
					try {
							// The option keyword is matched ignoring case, so "Case-Sensitive"
							// selects this branch too. Only the comparison of the alert text
							// itself depends on the option.
							if (option.equalsIgnoreCase("case-sensitive")) {
									Identity identity = getIdentity(id);
									 WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
									String alert_text= Element.getText();
										// Exact match: leading or trailing whitespace and any
										// difference in case fail the check.
										if (alert_text.equals(text)){
											System.out.println(alert_text);									
											testStepObservedOutput = "Verification of value of alert is "+ text+" using "+option+" succeeded";
											testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
											ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
													testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
										}
									else{
										testStepObservedOutput = "Verification of value of alert is "+ text+" using "+option+" failed";
										testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
												testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
									}
							}
							else if (option.equalsIgnoreCase("case-insensitive")){
								 Identity identity = getIdentity(id);
								 WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
								String alert_text= Element.getText();
									if (alert_text.equalsIgnoreCase(text)){
										System.out.println(alert_text);
										testStepObservedOutput = "verification of value of alert is "+ text+" using "+option+" succeeded";
										testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
												testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
									}
									else{
										testStepObservedOutput = "verification of value of alert is "+ text+" using "+option+" failed";
										testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
												testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
									}

							}										
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify value of alert is "+ text+" using "+option+" comparison ";
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				// A mismatch is reported as a failed step but still returns true. The return value
				// only tells whether the check ran without an exception, not whether the text
				// matched.
				return true;
			}
			///-------------------------------Alert comparasion contains
			@Given("verify value of alert contains $text on $element")
			@When("verify value of alert contains $text on $element")
			@Then("verify value of alert contains $text on $element")
			public boolean alertcomparisioncontians(String text,  String id) {		
				try {
					text = processStringData(text);
					// Unlike alertcomparision, a space separates the counter. For example, text
					// "Done" and id "msg" on the first call give "Verify value of alert contains
					// Done on msg 1".
					testStepName = "Verify value of alert contains "+text+" on "+ id+" "+valertcontain_count;
					testStepDesc = "Verify value of alert contains "+text+" on "+ id;
					testStepInput					= id+","+text;
					testStepExpectedOutput			= "Verify value of alert contains "+text+" on "+ id;
					executionRemarks				= "Verify value of alert contains "+text+" on "+ id;
					failureReason					= "";
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					valertcontain_count=valertcontain_count+1;
					try {
											
							Identity identity = getIdentity(id);
							 WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
							String alert_text= Element.getText();
								// String.contains is case-sensitive, and an empty text always
								// matches.
								if (alert_text.contains(text)){
									   System.out.println(alert_text);
									testStepObservedOutput = "Verification of value of alert contains "+text+" succeeded";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}
								else{
									testStepObservedOutput = "Verification of value of alert contains "+text+" failed";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}																		
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify value of alert contains "+text;
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				return true;
			}

			///-------------------------------Alert comparasion start with
			@Given("verify value of alert starts with $text on $element")
			@When("verify value of alert starts with $text on $element")
			@Then("verify value of alert starts with $text on $element")
			public boolean alertcomparisionstartwith(String text, String id) {		
				try {
					text = processStringData(text);
					testStepName = "Verify value of alert starts with "+text+" on "+ id+" "+valertswith_count;
					// The description ends with a trailing space. It is also used as the
					// screenshot label.
					testStepDesc = "Verify value of alert starts with "+text+" on "+ id+" ";
					testStepInput					= id+","+text;
					testStepExpectedOutput			= "Verify value of alert starts with "+text+" on "+ id;
					executionRemarks				= "Verify value of alert starts with "+text+" on "+ id;
					failureReason					= "";
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					valertswith_count=valertswith_count+1;
					try {
							Identity identity = getIdentity(id);
							WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
							String alert_text= Element.getText();
								// String.startsWith is case-sensitive, and an empty text always
								// matches.
								if (alert_text.startsWith(text)){
									   System.out.println(alert_text);
									testStepObservedOutput = "Verification of value of alert starts with "+text+" succeeded";
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}
								else{
									testStepObservedOutput = "Verification of value of alert starts with "+text+" failed";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}																		
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify value of alert starts with "+text;
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				return true;
			}

			///-------------------------------Alert comparasion ends with
			@Given("verify value of alert ends with $text on $element")
			@When("verify value of alert ends with $text on $element")
			@Then("verify value of alert ends with $text on $element")
			public boolean  alertcomparisionendwith(String text, String id) {		
				try {
					text = processStringData(text);
					// The counter is appended with no separator. For example, text "end" and id
					// "lbl" on the first call give "Verify value of alert ends with end on lbl1".
					testStepName = "Verify value of alert ends with "+text+" on "+ id+valertewith_count;
					testStepDesc = "Verify value of alert ends with "+text+" on "+ id;
					testStepInput					= id+","+text;
					testStepExpectedOutput			= "Verify value of alert ends with "+text+" on "+ id;
					executionRemarks				= "Verify value of alert ends with "+text+" on "+ id;
					failureReason					= "";
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					valertewith_count=valertewith_count+1;
					try {
							Identity identity = getIdentity(id);
							WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
							String alert_text= Element.getText();
								// String.endsWith is case-sensitive, and an empty text always
								// matches.
								if (alert_text.endsWith(text)){
									   System.out.println(alert_text);
									testStepObservedOutput = "Verification of whether value of alert ends with "+text+" succeeded";
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}
								else{
									testStepObservedOutput = "Verification of whether value of alert ends with "+text+" Failed";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}																		
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify whether value of alert  ends with "+text;
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				return true;
			}
			
}

package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.TouchAction;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * JBehave step library for Appium. Every step fills the shared report fields, performs one driver
 * action, takes a screenshot and records the outcome through ConsoleWriter.assertStep. Failures
 * are caught and returned as false, so an exception never leaves a step method. The driver and
 * client types are used raw, hence the class-wide rawtypes suppression.
 */
@SuppressWarnings("rawtypes")
public class Keywords_JUnit_Appium {

	/**
	 * Per-keyword counters, appended to testStepName so repeated uses of the same keyword in one
	 * run get distinct step names. The same name goes to the screenshot capture.
	 */
	private int scrolltoppage_count=1;
	private int tapswitchbutton_count=1;
	private int clickandhold_count=1;
	private int btnnclick_count=1;
	private int hidekeyboard_count=1;
	private int CloseBrowser_count=1;
	/**
	 * Report fields are instance state and each step overwrites them. A failure report therefore
	 * shows whatever the current step has set so far, and any field it has not yet set still holds
	 * the previous step's value.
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
	 * Static, so every instance and every step shares one driver session.
	 */
	protected static  AppiumDriver driver;
	
	/**
	 * Static and reassigned on every scroll, so it always holds the window size read by the latest
	 * scroll.
	 */
	static Dimension size; 
	
	String runListId=null;

	//coordinate tap x y
		@Given("coordinate tap $x $y")
		@When("coordinate tap $x $y")
		@Then("coordinate tap $x $y")
		public boolean coordinateTap(String x,String y)
		{
			// The same pattern under Given, When and Then lets the step match under any keyword.
			// $x and $y arrive as strings and are converted here.
			try
			{
			
				// Parsing runs before the step fields are assigned. If it throws, the outer catch
				// reports under the previous step's name and start time.
				int xval=processIntData(x);
				int yval=processIntData(y);
				// Uses tapswitchbutton_count, the same counter the step name suffix relies on. It
				// is incremented before the tap, so it advances on failure too.
				testStepName = "Coordinate tap"+ x + y + " "+ tapswitchbutton_count;
				testStepDesc = "Coordinate tap" + x + y;
				testStepInput=null;
				testStepExpectedOutput="Coordinate tap" + x + y;
				executionRemarks="Coordinate tap" + x + y;
				failureReason="";
				testStepScreenShotLabel="Coordinate tap" + x + y;
				tapswitchbutton_count++;
				testStepStartTime = new Date(System.currentTimeMillis());
				// The inner catch turns a missing-element failure into its own message. Any other
				// exception falls through to the outer catch.
				try 	
				{
				@SuppressWarnings("rawtypes")
				TouchAction touchAction = new TouchAction(driver);
				touchAction.tap(xval,yval).perform();
				}
				catch ( NoSuchElementException e) 
				{ 
					// A screenshot is captured before assertStep so the failure record carries the
					// screen at the moment of failure.
					testStepObservedOutput="I could not find element ";
					failureReason="Exception: "+ truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
					
				}
				testStepObservedOutput="I coordinate tap $x $y was performed";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				
				
				return true;
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
	 			testStepObservedOutput="coordinate tap $x $y was not performed";
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 			ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}
			
		}
		
		
		//click $element $n times
		@Given("click $element $n times")
		@When("click $element $n times")
		@Then("click $element $n times")
		public boolean clickNTimes(String element,String n)
		{

				// Same layout as coordinateTap: counts and fields are set first, then the inner
				// try handles the element lookup and the outer try handles everything else.
				try
				{
				
					// A value of zero or less skips the loop entirely, yet the step is still
					// reported as passed.
					int nn=processIntData(n);
					testStepName = "Click on element"+ " " + element + " " + n +" times"+ btnnclick_count;
					testStepDesc = "Click on element"+ " " + element + " " + n +" times";
					testStepInput=element;
					testStepExpectedOutput="Click on element"+ " " + element + " " + n +" times";
					executionRemarks="Click on element"+ " " + element + " " + n +" times";
					failureReason="";
					testStepStartTime = new Date(System.currentTimeMillis());
					testStepScreenShotLabel="Click on element"+ " " + element + " " + n +" times";
					// Incremented before the lookup, so a failed step still consumes a counter
					// value.
					btnnclick_count++;
				
				try
					{
					@SuppressWarnings("rawtypes")
					Identity identity=this.getIdentity(element);
					// An unresolved name is reported as a failure without a screenshot, so
					// testStepScreenShotPath keeps its previous value.
					if(identity!=null)
					{
						
						@SuppressWarnings("rawtypes")
						WebElement source_element=findElement(identity.IdentifierType,identity.Identifier);
							// The element is looked up once and clicked nn times. With the 2000 ms
							// pause after each click, for example, n = 3 takes at least 6 seconds.
							for(int i=1;i<=nn;i++)
							{
								source_element.click();
								// An interruption during the pause is caught by the outer catch
								// and reported as a failed click.
								Thread.sleep(2000);
							}
									testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
									testStepObservedOutput="Clicked on element"+ " " + element + " " + n +" times";
									ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
									testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
									return true;
								
						}
					else
					{
						testStepObservedOutput="I could not resolve "+ "";
						failureReason="I could not resolve "+ "";
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return false;
					}
					
				}
				catch ( NoSuchElementException e) 
				{
					testStepObservedOutput="I could not find element "+ element ;
					failureReason="Exception: "+ truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
					testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
						
				}
	
				}
				catch(Exception e)
				{
					e.printStackTrace();	
					testStepObservedOutput="I could not click on element"+ " "+ element+" "+ n + " times";
					failureReason="Exception: "+ truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
					testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
				}
				
		}
		
	    //scroll to bottom of the page
		@Given("scroll to bottom of the page")
		@When("scroll to bottom of the page")
		@Then("scroll to bottom of the page")
		public boolean ScrolltobottomOfPage(){
			
	        // All step fields are set inside the try, so an exception while reading the window
	        // size still reports under this step's name.
	        try {
	    	testStepName = "Scroll to bottom of the page "+ scrolltoppage_count;
	    	testStepDesc = "Scroll to bottom of the page ";
	    	testStepInput=null;
	    	testStepExpectedOutput="Scroll to bottom of the pag";
	    	executionRemarks="Scrolled to bottom of the page";
	    	failureReason="";
	    	testStepScreenShotLabel="Scroll to bottom of the page";
	    	scrolltoppage_count++;
	    	testStepStartTime = new Date(System.currentTimeMillis());

	    	 // swipe upward along the horizontal centre, from 80% to 20% of the screen height
	    	 size = driver.manage().window().getSize(); 
			 // Swipe from 80% to 20% of the height along the vertical centre line, which moves
			 // content upward. For example, a 1080 x 1920 window gives startx 540, starty 1536 and
			 // endy 384.
			 int starty = (int) (size.height * 0.80); 
			 int endy = (int) (size.height * 0.20); 
			 int startx = size.width / 2; 
			 
			 // The final argument is the swipe duration, 3000 ms.
			 driver.swipe(startx,starty,startx,endy, 3000); 
	    	
	    	testStepObservedOutput="I scrolled to top of the page";
	 		 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		 ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);	
	 		 return true;
	    }
	        catch (Exception e) {
	    	e.printStackTrace();
	 		testStepObservedOutput="I could not scroll to top of page";
	 		failureReason="Exception: "+ truncateMessage(e.getMessage());
	 		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
	 		return false;
	     }
	   }
				
	    //hide keyboard
		@Given("hide keyboard")
		@When("hide keyboard")
		@Then("hide keyboard")
		public boolean hideKeyboard(){
			
	        // This step does not assign testStepStartTime, so its records carry the start time of
	        // the preceding step.
	        try {
	        testStepName = "Hide keyboard "+hidekeyboard_count;
	    	testStepDesc = "Hide keyboard ";
	    	testStepInput=null;
	    	testStepExpectedOutput="Hide keyboard";
	    	executionRemarks="Hide keyboard";
	    	failureReason="";
	    	testStepScreenShotLabel="Hide keyboard";
	    	hidekeyboard_count++;
	    	
	        // Any exception from the driver here, including when no keyboard is showing, is
	        // reported as a failed step rather than rethrown.
	        driver.hideKeyboard();
	    	
	    	testStepObservedOutput="I made hide keyboard";
	 		 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		 ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);	
	 		 return true;
	    }
	        catch (Exception e) {
	    	
	        	e.printStackTrace();
	 		testStepObservedOutput="I could not hide keyboard";
	 		failureReason="Exception: "+ truncateMessage(e.getMessage());
	 		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
	 		return false;
	     }
	   }
		  
		  @Given("close browser")
		  @When("close browser")
		  @Then("close browser")
		  public boolean CloseBrowser(){
			  // The counter is incremented before close, so it advances whether or not the close
			  // succeeds.
			  try {
			  
			  testStepName = "Close browser"+CloseBrowser_count;
		      testStepDesc = "Close browser\t";
		      testStepInput=null;
		      testStepExpectedOutput="Browser should be closed";
		      executionRemarks="Close browser";
		      failureReason="";
		      testStepScreenShotLabel = "Close browser ";
		      testStepStartTime = new Date(System.currentTimeMillis());
		      CloseBrowser_count++;
		          // The screenshot is taken after close, using the same driver.
		          driver.close();
		          testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
			  	  testStepObservedOutput=" Browser closed successfully";
			  	  ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis()),
			  	  executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			  	  return true;
			  }
			  catch(Exception e)
				{
						e.printStackTrace();	
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						testStepObservedOutput= "Could not close browser ";
						// Unlike the other steps, the exception message is used untruncated.
						failureReason="Exception: "+e.getMessage();
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,testStepObservedOutput,testStepScreenShotPath,
						false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return false;
				}
				
			  
			  
		  }
					
		
		//press and hold $element for $time seconds
		@Given("press and hold $element for $time seconds")
		@When("press and hold $element for $time seconds")
		@Then("press and hold $element for $time seconds")
		public boolean clickandHold(String element,String time)
		{
				// Overload selected by the "for $time seconds" pattern. The second overload
				// handles the form without a duration.
				try
				{
				
					// The parsed value is passed unchanged to longPress as its duration argument.
					int timee=processIntData(time);
					testStepName = "Press and hold "+ element+" for "+time+" seconds" + clickandhold_count;
					testStepDesc = "Press and hold "+ element+" for "+time+" seconds";
					testStepInput=element +" , "+time;
					testStepExpectedOutput="Press and hold "+ element+" for "+time+" seconds";
					executionRemarks="Press and hold "+ element+" for "+time+" seconds";
					failureReason="";
					testStepScreenShotLabel="Press and hold "+ element;
					clickandhold_count++;
					testStepStartTime = new Date(System.currentTimeMillis());
			try
			{
					
						// There is no null check on the identity here. If the name does not
						// resolve, the next line throws, and the outer catch reports it as a
						// general failure.
						@SuppressWarnings("rawtypes")
						Identity identity=this.getIdentity(element);
						@SuppressWarnings("rawtypes")
						WebElement source_element=findElement(identity.IdentifierType,identity.Identifier);
						@SuppressWarnings("rawtypes")
						TouchAction Action = new TouchAction(driver);
						Action.longPress(source_element,timee).perform();
						testStepObservedOutput="Press and hold performed on "+ element;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					
			}
				catch ( NoSuchElementException e) 
				{
				testStepObservedOutput="I could not find element "+ element ;
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;		
				}

				}
				catch(Exception e)
				{
				e.printStackTrace();	
				testStepObservedOutput="I could not press and hold "+ element;
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
				}

		}
		
		//press and hold $element
		@Given("press and hold $element")
		@When("press and hold $element")
		@Then("press and hold $element")
		public boolean clickandHold(String element)
		{
				// Shares clickandhold_count with the timed overload, so the two forms number their
				// steps in one sequence.
				try
				{
				
					testStepName = "Press and hold "+ element+" "+ clickandhold_count;
					testStepDesc = "Press and hold "+ element;
					testStepInput=element;
					testStepExpectedOutput="Press and hold "+ element;
					executionRemarks="Press and hold "+ element;
					failureReason="";
					testStepScreenShotLabel="Press and hold "+ element;
					clickandhold_count++;
					testStepStartTime = new Date(System.currentTimeMillis());
				try
					{
					
						// As in the timed overload, an unresolved identity ends in the outer catch
						// rather than in a dedicated message.
						@SuppressWarnings("rawtypes")
						Identity identity=this.getIdentity(element);
						@SuppressWarnings("rawtypes")
						WebElement source_element=findElement(identity.IdentifierType,identity.Identifier);
						@SuppressWarnings("rawtypes")
						TouchAction Action = new TouchAction(driver);
						// Long press with no explicit duration, so the hold time is whatever the
						// client library uses by default.
						Action.longPress(source_element).perform();
						testStepObservedOutput="Press and hold performed on "+ element;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					
					}
						catch ( NoSuchElementException e) 
						{
						testStepObservedOutput="I could not find element "+ element ;
						failureReason="Exception: "+ truncateMessage(e.getMessage());
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return false;		
						}

				}
				catch(Exception e)
				{
				e.printStackTrace();	
				testStepObservedOutput="I could not press and hold "+ element;
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
		}

		}
		
}

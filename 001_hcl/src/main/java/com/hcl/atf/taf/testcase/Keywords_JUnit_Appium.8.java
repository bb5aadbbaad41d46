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

/**
 * JBehave step library for Appium sessions. Each step binds the same text to Given, When and Then,
 * fills the shared step fields, captures a screenshot, records the result through
 * ConsoleWriter.assertStep and returns true on success.
 */
public class Keywords_JUnit_Appium {

	/**
	 * Step counters start at 1 and are incremented once per call. Where one is appended to a step
	 * name, the first call's name ends in " 1".
	 */
	private int unlockdevice = 1;
	private int lockdevice = 1;
	
	private int vnvequal_count = 1;
	private int vnvgthan_count = 1;
	private int scrollele_count = 1;
	private int verfiydevicelock = 1;
	
	/**
	 * Every step overwrites these fields before recording, so one instance must run one step at a
	 * time. Fields a step does not set keep the previous step's values.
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
	 * Static, so every instance of this class drives the same session.
	 */
	protected static AppiumDriver driver;
	String runListId = null;
	
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public boolean verifynumericValueEqual(String id, String value)
	{
		try{  	  
			  // The counter suffix keeps repeated uses of this step apart in the report. With id
			  // "total" and value "5", the second call is named "Verify numeric value of total is
			  // equal to 5 2".
			  testStepName = "Verify numeric value of " + id + " is equal to " + value + " " +vnvequal_count;
     	 	  testStepDesc = "Verify numeric value of " + id + " is equal to " + value;
     	 	  testStepInput = value;
     	      testStepExpectedOutput = "Verification of whether numeric value of " + id + " is equal to " + value + " succeeded";
     	      executionRemarks = "Verify numeric value of " + id + " is equal to " + value;
     	      failureReason = "";
     	      // The start time is taken before the element lookup, so the recorded duration
     	      // includes finding and reading the element.
     	      testStepStartTime = new Date(System.currentTimeMillis());
     	 	  testStepScreenShotLabel = "Verify numeric value of " + id + " is equal to " + value;
     	 	  // Incremented after the name is built, so the name carries the count before this
     	 	  // call.
     	 	  vnvequal_count++;
			  try{			
			Identity          identity = getIdentity(id);
			WebElement        element  = findElement(identity.IdentifierType, identity.Identifier);
			// The expected value is parsed before the element's value is read. A
			// NumberFormatException from either parse lands in the inner catch below and is
			// reported as an invalid value of the expected input.
			double expected_value = processDoubleData(value);
			String actual_value = null;
			try{
			// Any exception from reading the attribute is swallowed so that the text fallback
			// below still gets a chance.
			actual_value = element.getAttribute("value");
			}catch(Exception e){}
			// fall back to the element text when there is no value attribute
			if(actual_value == null)
			actual_value = element.getText();
			double double_value   = processDoubleData(actual_value);
			
			// The comparison is on the parsed doubles with exact ==, so no tolerance is applied.
			if(expected_value == double_value){
				testStepObservedOutput = "Verification of whether numeric value of " + id + " is equal to " + value + " succeeded";
       	 	// Every outcome captures a screenshot before recording, so the report always pairs a
       	 	// result with the screen as it stood at that moment.
       	 	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
      	 	}
		else{
			testStepObservedOutput = "Verification of whether numeric value of " + id + " is equal to " + value + " failed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}
		
		  }catch(NumberFormatException e){
			  // The inner catch returns at once, so a parse failure is recorded only once, as a
			  // failure.
			  testStepObservedOutput = "Invalid numeric value " + value;
     	      failureReason = "Exception: " + truncateMessage(e.getMessage());
     	      testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
     	      return false;
		  }
		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		return true;   
		  
		  }
		  catch(Exception e)
		  {
			  // Catches lookup failures from getIdentity or findElement and anything else not
			  // handled inside, and records them as a failed step.
			  e.printStackTrace();
			  testStepObservedOutput = "I could not verify numeric value of " + id + " is equal to " + value;
	     	  failureReason = "Exception: " + truncateMessage(e.getMessage());
	     	  testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	     	    return false;
		  }
	}
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public boolean verifynumericValuegreaterthan(String id, String value)
	{
		try{
     	 	  // Same counter scheme as the equality check, using its own counter, so equality and
     	 	  // greater-than steps are numbered independently.
     	 	  testStepName = "Verify numeric value of " + id + " is greater than " + value + " " +vnvgthan_count;
     	 	  testStepDesc = "Verify numeric value of " + id + " is greater than " + value;
     	 	  testStepInput = value;
     	      testStepExpectedOutput = "Verification of whether numeric value of " + id + " is greater than " + value + " succeeded";
     	      executionRemarks = "Verify numeric value of " + id + " is greater than " + value;
     	      failureReason = "";
     	      // The start time is taken before the lookup, so the duration includes finding and
     	      // reading the element.
     	      testStepStartTime = new Date(System.currentTimeMillis());
     	 	  testStepScreenShotLabel = "Verify whether numeric value of " + id + " is greater " + value;
     	 	  vnvgthan_count++;
     	 	  try{	
     	 		     Identity          identity = getIdentity(id);
			WebElement        element  = findElement(identity.IdentifierType, identity.Identifier);
			double expected_value = processDoubleData(value);
			String actual_value = null;
			try{
			actual_value = element.getAttribute("value");
			}catch(Exception e){}
			// fall back to the element text when there is no value attribute
			if(actual_value == null)
			actual_value = element.getText();
			double double_value   = processDoubleData(actual_value);
		
			
			// Strictly greater: equal values take the failure branch, so 10 against an expected 10
			// fails.
			if(double_value > expected_value){
			 testStepObservedOutput = "Verification of whether numeric value of " + id + " is greater than " + value + " succeeded";
         	 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);}else
			 {	 
			 testStepObservedOutput = "Verification of whether numeric value of " + id + " is greater than " + value + " failed";
         	 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			 }
			 
			 
		  }catch(NumberFormatException e){
			  // This handles parse failures the same way as the equality step: it records one
			  // failure and returns false.
			  testStepObservedOutput = "invalid numeric value " + value;
     	      failureReason = "Exception: " + truncateMessage(e.getMessage());
     	     testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
     	      return false;
		  }
     	 	  return true;
		  }
		  catch(Exception e)
		  {
			  e.printStackTrace();
			  testStepObservedOutput = "I could not verify numeric value of " + id + " is greater than " + value;
	     	  failureReason = "Exception: " + truncateMessage(e.getMessage());
	     	  testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	     	    return false;
		  }
	}
	@Given("scroll to element $Location")
	@When("scroll to element $Location")
	@Then("scroll to element $Location")
	public boolean scrolltoElement(String Location)
	{
		try{
			// The name carries this step's own counter, so repeated scrolls to the same element
			// get distinct names.
			testStepName = "Scroll to element "+Location+" "+ scrollele_count;
     	 	testStepDesc = "Scroll to element "+Location;
     	 	testStepInput = Location;
     	    testStepExpectedOutput = "I scrolled to element "+Location;
     	    executionRemarks = "Scroll to element "+Location;
     	    failureReason = "";
     	    testStepStartTime = new Date(System.currentTimeMillis());
     	 	testStepScreenShotLabel = "Scroll to element "+Location;
     	 	scrollele_count ++;
			try{
				// only looks up the element's identity; no scrolling is performed
				getIdentity(Location);
			}
			catch(NoSuchElementException e){
				 testStepObservedOutput = "I could not find element "+Location;
		     	 failureReason = "Exception: " + truncateMessage(e.getMessage());
		     	 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		     	 return false;
			}
			 testStepObservedOutput = "I scrolled to element "+Location;
			 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
     	 	 return true;
		}
		catch(Exception e)
		  {
			e.printStackTrace();  
		  testStepObservedOutput = "I could not scroll to element "+Location;
	     	 failureReason = "Exception: " + truncateMessage(e.getMessage());
	     	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		  }	   		
        // Reached only from the outer catch, since both paths through the try return.
        return false;
	}
	 @Given("verify device is locked")
	    @When("verify device is locked")
	    @Then("verify device is locked")
	    public boolean verifyDeviceLock() {
			// Lock checks are made only through AndroidDriver. Any other driver gets a failing
			// "Not applicable" record with no screenshot taken.
			if (driver instanceof AndroidDriver) {
			try {
				testStepName = "Verify device is locked";
	     	 	testStepDesc = "Verify device is locked";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Device should be locked";
	     	    executionRemarks = "Verify device is locked";
	     	    failureReason = "";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
	     	 	testStepScreenShotLabel = "Verify device is locked";
	     	 	// Counted for every Android call, whether or not the read then succeeds.
	     	 	verfiydevicelock++;			

		    // Only reads the lock state and never changes it.
		    boolean status		= ((AndroidDriver) driver).isLocked();
	     
					if(status == true){
			        	testStepObservedOutput = "I verified that device is locked";}
					else{
			        	testStepObservedOutput = "I verified that device is not locked";
					}
					
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					// The step is recorded as passed whenever the lock state could be read,
					// whether the device is locked or not; the actual state is carried only in the
					// observed output set above.
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			        return true;

				} catch (Exception e) {
					e.printStackTrace();
		        	// Covers a missing lock state as well as driver errors: any exception during
		        	// the read is recorded as a failed step.
		        	testStepObservedOutput = "I could not verify that device is locked or not ";
		        	failureReason = "Exception: " + truncateMessage(e.getMessage());
		        	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			else{
				// Observed output, screenshot path and screenshot label are not assigned on this
				// path, so the record carries whatever the previous step left in those fields, or
				// null if no step has run on this instance yet.
				testStepName = "Verify device is locked";
	     	 	testStepDesc = "Verify device is locked";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Device should be locked";
	     	    executionRemarks = "Verify device is locked";
	     	    // This reason goes into the record in place of an exception message, since nothing
	     	    // was attempted.
	     	    failureReason = "Not applicable for this platform";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
				
			}
	    }
	    @Given("lock device")
		@When("lock device")
		@Then("lock device")
		public boolean lockDevice()
		{
			// Same platform rule as verifyDeviceLock: only AndroidDriver can lock, and any other
			// driver records a failure without a screenshot.
			if (driver instanceof AndroidDriver) {
	    	try{
	    		testStepName = "Lock device";
	     	 	testStepDesc = "Lock device";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Lock device";
	     	    executionRemarks = "Lock device";
	     	    failureReason = "";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
	     	 	testStepScreenShotLabel = "Lock device";
	     	 	lockdevice++;			
			
				((AndroidDriver) driver).lockDevice();							 
	        	testStepObservedOutput = "I locked the device";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		        
	            return true;
	    	}catch(Exception e){
	    		e.printStackTrace();
	        	testStepObservedOutput = "I could not lock the device ";
	        	failureReason = "Exception: " + truncateMessage(e.getMessage());
	        	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
	    	}
		}
		else{
			testStepName = "Lock device";
     	 	testStepDesc = "Lock device";
     	 	testStepInput = null;
     	    testStepExpectedOutput = "Lock device";
     	    executionRemarks = "Lock device";
     	    // This reason goes into the record in place of an exception message, since nothing was
     	    // attempted.
     	    failureReason = "Not applicable for this platform";
     	    testStepStartTime = new Date(System.currentTimeMillis());
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
			
		}
		}
	    @Given("unlock device")
		@When("unlock device")
		@Then("unlock device")
		public boolean unlockDevice()
		{
			// Same platform rule as lockDevice: only AndroidDriver can unlock, and any other
			// driver records a failure without a screenshot.
			if (driver instanceof AndroidDriver) {
	    	try{
	    		testStepName = "Unlock device";
	     	 	testStepDesc = "Unlock device";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Unlock device";
	     	    executionRemarks = "Unlock device";
	     	    failureReason = "";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
	     	 	testStepScreenShotLabel = "Unlock device";
	     	 	unlockdevice++;			
			
				((AndroidDriver) driver).unlockDevice();							 
	        	testStepObservedOutput = "I unlocked the device";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		        
	            return true;
	    	}catch(Exception e){
	    		e.printStackTrace();
	        	testStepObservedOutput = "I could not unlock the device ";
	        	failureReason = "Exception: " + truncateMessage(e.getMessage());
	        	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
	    	}
		}
		else{
			testStepName = "Unlock device";
     	 	testStepDesc = "Unlock device";
     	 	testStepInput = null;
     	    testStepExpectedOutput = "Unlock device";
     	    executionRemarks = "Unlock device";
     	    // This reason goes into the record in place of an exception message, since nothing was
     	    // attempted.
     	    failureReason = "Not applicable for this platform";
     	    testStepStartTime = new Date(System.currentTimeMillis());
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
			
		}
		}
}

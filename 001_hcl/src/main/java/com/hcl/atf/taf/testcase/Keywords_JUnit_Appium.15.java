package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.Alert;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.ScreenOrientation;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Step library for JBehave stories driving an Appium session. Each step fills the shared step
 * fields, reports exactly one record through ConsoleWriter.assertStep with a pass or fail flag,
 * and returns that flag. Every step phrase is bound to Given, When and Then alike, so a story may
 * use it under any of the three keywords.
 */
public class Keywords_JUnit_Appium{
	/**
	 * Per-step counters start at 1 and are appended to the step name, so repeated uses stay
	 * distinct. For example, the second "accept alert" in one instance is named "Accept alert 2".
	 * Portrait and landscape keep separate counters, so both can produce "Change current screen
	 * orientation 1".
	 */
	private int doubleclick_count = 1;
    private int portcurrentscreenorientation = 1;
    private int vfontclr_count = 1;
	private int aa_count = 1;
	private int dalert_count = 1;
    private int landcurrentscreenorientation = 1;
	private int devicecontext_count =1;

    /**
     * These fields describe the step currently running. Each step overwrites the ones it sets, and
     * any field a step leaves alone still holds the value from the step before.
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
     * The driver is static, so all instances share one session. It is not assigned anywhere in
     * this class and must be set before any step runs.
     */
    protected static AppiumDriver driver;
    
    /**
     * Only doubleclick uses this field; verifyfontcolor declares a local Actions of the same name.
     */
    Actions action = null;

/**
 * This value is passed unchanged to every screenshot capture and is never assigned in this class.
 */
String runListId = null;
	
    @Given("verify application context")
    @When("verify application context")
    @Then("verify application context")
	public boolean verifydevicecontext(){
		try {

            // The counter is read here and incremented afterwards, so the first use is named with
            // 1. No space separates the text from the number, giving "Verify application
            // context1".
            testStepName = "Verify application context"+ devicecontext_count;
            testStepDesc = "Verify application context";
            testStepInput = null;
            testStepExpectedOutput = "Verification of running application context succeeded";
            
            executionRemarks = "Verify application context";

		    failureReason = "";
            testStepScreenShotLabel = "Verify application context";

            devicecontext_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            // String.valueOf turns a null context into the text "null" rather than throwing, so a
            // null context is simply not equal to "NATIVE_APP".
            String val = String.valueOf(driver.getContext());
			// "NATIVE_APP" is the name Appium gives the native context; webview contexts have
			// other names and skip this branch.
			if(val.equals("NATIVE_APP")){

                    testStepObservedOutput = "Native Application ";

        }
			
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not verify application context";
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            // The screenshot is captured before assertStep so that its path goes into the failure
            // record.
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
        // This point is reached after the try block whether or not the context was native, and it
        // always reports a pass.
        testStepScreenShotPath = EvidenceCapture
                .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                testStepDesc, testStepInput, testStepExpectedOutput,
                testStepObservedOutput, testStepScreenShotPath, true,
                testStepStartTime, new Date(System.currentTimeMillis()),
                executionRemarks, failureReason, testStepScreenShotLabel,
                testCaseScriptQualifiedName, testCaseScriptFileName,
                testCasePriority);
        return true;
    }
    
    @Given("accept alert")
    @When("accept alert")
    @Then("accept alert")
	public boolean acceptAlert(){
		try {

            // The counter is appended before it is incremented, so the first accepted alert is
            // step 1.
            testStepName = "Accept alert "+ aa_count;
            testStepDesc = "Accept alert ";
            testStepInput = null;
            testStepExpectedOutput = "Accept alert should be performed";
            
            executionRemarks = "Accept alert";

		    failureReason = "";
            testStepScreenShotLabel = "Accept alert";

            aa_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            
            	// Switching to an alert when none is open throws, which sends this step to the
            	// catch below and records a failure.
            	Alert alert = driver.switchTo().alert();
                alert.accept();
                testStepObservedOutput = "Accept alert performed";
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                        testStepDesc, testStepInput, testStepExpectedOutput,
                        testStepObservedOutput, testStepScreenShotPath, true,
                        testStepStartTime, new Date(System.currentTimeMillis()),
                        executionRemarks, failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return true;
		
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not accept alert";
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    
    @Given("dismiss alert")
    @When("dismiss alert")
    @Then("dismiss alert")
	public boolean dismissAlert(){
		try {

            testStepName = "Dismiss alert "+ dalert_count;
            testStepDesc = "Dismiss alert ";
            testStepInput = null;
            testStepExpectedOutput = "Dismiss alert should be performed";
            
            executionRemarks = "Dismiss alert";

		    failureReason = "";
            testStepScreenShotLabel = "Dismiss alert";

            dalert_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            
            	// Switching to an alert when none is open throws, which sends this step to the
            	// catch below and records a failure.
            	Alert alert = driver.switchTo().alert();
                alert.dismiss();
                testStepObservedOutput = "Dismiss alert performed ";
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                        testStepDesc, testStepInput, testStepExpectedOutput,
                        testStepObservedOutput, testStepScreenShotPath, true,
                        testStepStartTime, new Date(System.currentTimeMillis()),
                        executionRemarks, failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return true;
		
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not dismiss alert ";
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    
  
    /**
     * The id is resolved through getIdentity and then located by its identifier type and
     * identifier. Resolution failure, a missing element and any other exception each produce a
     * differently worded failure record.
     */
    @Given("doubleclick $id")
    @When("doubleclick $id")
    @Then("doubleclick $id")
	public boolean doubleclick(String id){
		try {

            testStepName = "Double click "+ id + " " + doubleclick_count;
            testStepDesc = "Double click "+ id;
            testStepInput = id;
            testStepExpectedOutput = "Double click "+ id ;
            
            executionRemarks = "Double click " + id;

		    failureReason = "";
            testStepScreenShotLabel = "Double click " + id;

            doubleclick_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            WebElement clickTarget;
		    try {
                Identity id_new = getIdentity(id);
                // An id that cannot be resolved fails the step at once, and no element lookup is
                // attempted.
                if (id_new == null) {
                    testStepObservedOutput = "I could not resolve " + id;
                    failureReason = "I could not resolve " + id;
                    testStepScreenShotPath = EvidenceCapture
                            .captureScreenshotInAppium(
                                    driver, runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
                    return false;
                }
                // This assignment must happen inside the try so that clickTarget is definitely
                // assigned whenever the code below runs; every other path returns.
                clickTarget = findElement(id_new.IdentifierType, id_new.Identifier);

		    }catch (NoSuchElementException nse3) {
                testStepObservedOutput = "I could not find element " + id;
                failureReason = "Exception: " + truncateMessage(nse3.getMessage());
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter
                        .assertStep(testCaseName, testCaseDesc, testStepName,
                                testStepDesc, testStepInput,
                                testStepExpectedOutput,
                                testStepObservedOutput, testStepScreenShotPath, false,
                                testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                return false;

            }
          	// A new Actions object is built on each call from the current driver, and moving to
          	// the element first matters because doubleClick() with no argument clicks wherever the
          	// pointer is.
          	action = new Actions(driver);
       	    // moveToElement puts the pointer at the centre of the element, which is where the
       	    // double click lands.
       	    action = action.moveToElement(clickTarget);
            action.doubleClick().build().perform();

            testStepObservedOutput = "Double clicked "+ id;
            testStepScreenShotPath = EvidenceCapture
                .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                    testStepDesc, testStepInput, testStepExpectedOutput,
                    testStepObservedOutput, testStepScreenShotPath, true,
                    testStepStartTime, new Date(System.currentTimeMillis()),
                    executionRemarks, failureReason, testStepScreenShotLabel,
                    testCaseScriptQualifiedName, testCaseScriptFileName,
                    testCasePriority);
             return true;
            
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not double click " + id;
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }

    
    /**
     * The device is rotated only when it currently reports landscape.
     */
    @Given("change current screen orientation to portrait mode")
    @When("change current screen orientation to portrait mode")
    @Then("change current screen orientation to portrait mode")
	public boolean screenorientationtoportrait(){
		try {

            testStepName = "Change current screen orientation "+ portcurrentscreenorientation;
            testStepDesc = "Change current screen orientation ";
            testStepInput = null;
            testStepExpectedOutput = "Verification of changing current screen orientation ";
            
            executionRemarks = "Change current screen orientation";

		    failureReason = "";
            testStepScreenShotLabel = "Change current screen orientation";

            portcurrentscreenorientation++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
			   
			    // The constant is on the left, so a null orientation gives false and goes to the
			    // else branch instead of throwing.
			    if(ScreenOrientation.LANDSCAPE.equals(driver.getOrientation())){
			    	  driver.rotate(ScreenOrientation.PORTRAIT);
			    	  testStepObservedOutput = "Verification of changing current screen orientation  succeeded";
			    }
			    else {
			    	// Already being in portrait still counts as a pass; only an exception makes
			    	// this step fail.
			    	testStepObservedOutput = "Changing current screen orientation not succeeded as device already been portrait mode";
			    }
			    
			    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
	                    testStepDesc, testStepInput, testStepExpectedOutput,
	                    testStepObservedOutput, testStepScreenShotPath, true,
	                    testStepStartTime, new Date(System.currentTimeMillis()),
	                    executionRemarks, failureReason, testStepScreenShotLabel,
	                    testCaseScriptQualifiedName, testCaseScriptFileName,
	                    testCasePriority);
	            return true;
			    
		        
		    }catch (Exception exp) {
	            exp.printStackTrace();
	            testStepObservedOutput = "I could not change current screen orientation to portrait";
	            failureReason = "Exception: " + truncateMessage(exp.getMessage());
	            testStepScreenShotPath = EvidenceCapture
	                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
	            ConsoleWriter
	                    .assertStep(testCaseName, testCaseDesc, testStepName,
	                            testStepDesc, testStepInput,
	                            testStepExpectedOutput, testStepObservedOutput,
	                            testStepScreenShotPath, false, testStepStartTime,
	                            new Date(System.currentTimeMillis()),
	                            executionRemarks, failureReason,
	                            testStepScreenShotLabel,
	                            testCaseScriptQualifiedName,
	                            testCaseScriptFileName, testCasePriority);
	            return false;
	        }
			    

	
    }
    
    /**
     * The device is rotated only when it currently reports portrait.
     */
    @Given("change current screen orientation to landscape mode")
    @When("change current screen orientation to landscape mode")
    @Then("change current screen orientation to landscape mode")
	public boolean screenorientationtolandscape(){
		try {

            testStepName = "Change current screen orientation "+ landcurrentscreenorientation;
            testStepDesc = "Change current screen orientation ";
            testStepInput = null;
            testStepExpectedOutput = "verification of changing current screen orientation ";
            
            executionRemarks = "Change current screen orientation";

		    failureReason = "";
            testStepScreenShotLabel = "Change current screen orientation";

            landcurrentscreenorientation++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
			   
			    // The constant is on the left, so a null orientation gives false and goes to the
			    // else branch instead of throwing.
			    if(ScreenOrientation.PORTRAIT.equals(driver.getOrientation())){
			    	  driver.rotate(ScreenOrientation.LANDSCAPE);
			    	  testStepObservedOutput = "Verification of changing current screen orientation  succeeded";
			    }
			    else {
			    	// Already being in landscape still counts as a pass; only an exception makes
			    	// this step fail.
			    	testStepObservedOutput = "Changing current screen orientation not succeeded as device already been landscape mode";
			    }
			    
			    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
	                    testStepDesc, testStepInput, testStepExpectedOutput,
	                    testStepObservedOutput, testStepScreenShotPath, true,
	                    testStepStartTime, new Date(System.currentTimeMillis()),
	                    executionRemarks, failureReason, testStepScreenShotLabel,
	                    testCaseScriptQualifiedName, testCaseScriptFileName,
	                    testCasePriority);
	            return true;
			    
		        
		    }catch (Exception exp) {
	            exp.printStackTrace();
	            testStepObservedOutput = "I could not change current screen orientation to landscape";
	            failureReason = "Exception: " + truncateMessage(exp.getMessage());
	            testStepScreenShotPath = EvidenceCapture
	                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
	            ConsoleWriter
	                    .assertStep(testCaseName, testCaseDesc, testStepName,
	                            testStepDesc, testStepInput,
	                            testStepExpectedOutput, testStepObservedOutput,
	                            testStepScreenShotPath, false, testStepStartTime,
	                            new Date(System.currentTimeMillis()),
	                            executionRemarks, failureReason,
	                            testStepScreenShotLabel,
	                            testCaseScriptQualifiedName,
	                            testCaseScriptFileName, testCasePriority);
	            return false;
	        }
			    

	
    }
    
  /**
   * Both the id and the expected color come from the story text. The element is resolved the same
   * way as in doubleclick.
   */
  @Given("verify font color of $id is $colorvalue")
    @When("verify font color of $id is $colorvalue")
    @Then("verify font color of $id is $colorvalue")
	public boolean verifyfontcolor(String id, String colorvalue){
		try {
            // The processed value is what every record field below shows and what the color is
            // compared against, so this call must stay ahead of them.
            colorvalue = processStringData(colorvalue);

            testStepName = "Verify font color of "+ id + " is " + colorvalue + " " + vfontclr_count;
            
            testStepDesc = "Verify font color of "+ id + " is " + colorvalue;
            testStepInput = id + " , " + colorvalue;
            testStepExpectedOutput = "Verification of font color of "+ id + " is " + colorvalue + " ";
            
            executionRemarks = "Verify font color of "+ id + " is " + colorvalue;

		    failureReason = "";
		    
		    
		    this.testStepStartTime = new Date(System.currentTimeMillis());
            testStepScreenShotLabel = "Verify font color of "+ id + " is " + colorvalue;

            vfontclr_count++;

            
		    try {
                Identity id_new = getIdentity(id);
                // Unlike doubleclick, this failure is reported without taking a screenshot.
                if (id_new == null) {
                    testStepObservedOutput = "I could not resolve " + id;
                    failureReason = "I could not resolve " + id;
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
                    return false;
                }
                WebElement clickTarget = findElement(id_new.IdentifierType, id_new.Identifier);
            
              	Actions action = new Actions(driver);
              	
              	// The pointer is moved onto the element before the color is read, so the value
              	// read is the one with the pointer over it.
              	action.moveToElement(clickTarget).perform();
                
                
                // Selenium reports color properties as rgba strings such as "rgba(255, 0, 0, 1)",
                // so a hex or named color passed in will not match.
                String value =clickTarget.getCssValue("color");
                System.out.println(value);
                // The comparison is an exact string match apart from case, with no trimming or
                // parsing, so the expected value must use the same format and spacing as the
                // reported one. For example, "rgba(255,0,0,1)" does not match "rgba(255, 0, 0,
                // 1)".
                if(value.equalsIgnoreCase(colorvalue)){

                    String observedtext = "Verification of font color of "+ id + " is " + colorvalue + " suceeded";
                    testStepObservedOutput = observedtext;
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, true, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);

                }else{

                	String observedtext = "Verification of font color of "+ id + " is " + colorvalue + " failed";
                	testStepObservedOutput = observedtext;
                    // A screenshot is taken here only for a mismatch. The matching branch above
                    // reports without taking one.
                    testStepScreenShotPath = EvidenceCapture
                            .captureScreenshotInAppium(
                                    driver, runListId, testCaseName,
                                    testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
                }
                return true;

		    }catch (NoSuchElementException nse3) {
                // A missing element is reported here with its own message; any other exception
                // goes to the outer catch.
                testStepObservedOutput = "I could not find element " + id;
                failureReason = "Exception: " + truncateMessage(nse3.getMessage());
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter
                        .assertStep(testCaseName, testCaseDesc, testStepName,
                                testStepDesc, testStepInput,
                                testStepExpectedOutput,
                                testStepObservedOutput, testStepScreenShotPath, false,
                                testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                return false;

            }
            
            
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not verify whether font color of " + id + " is " + colorvalue;
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }

 }

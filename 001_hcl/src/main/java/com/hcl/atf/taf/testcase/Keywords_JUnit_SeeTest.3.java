package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step library for SeeTest-driven scenarios. Each public keyword fills the shared step fields,
 * drives the device through seetestClient, reports the step once through ConsoleWriter.assertStep
 * and returns the same pass/fail value to the caller.
 */
@SuppressWarnings("all")
public class Keywords_JUnit_SeeTest {

	/**
	 * Per-step report fields. They are shared by all keywords, and each keyword overwrites them at
	 * its start, so they only ever describe the latest step.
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
	 * Holds the outcome of the last visibility check. It keeps that value after
	 * VerifyElementVisible returns.
	 */
	boolean IsElementVisible;

	/**
	 * Passed unchanged to every screenshot capture. No method in this class assigns it.
	 */
	String runListId = null;

	/**
	 * One counter per keyword, starting at 1 and never reset here. It is appended to the step name
	 * so repeated steps in one test case get distinct names.
	 */
	private int Press_count = 1;	
	private int VerifyElementVisible_count = 1;
	private int VerifyElementIsCheck_count = 1;
	private int VerifyElementEnable_count = 1;	

	private Client seetestClient;

	/**
	 * Timeout for waitForElement in milliseconds, so each lookup waits up to 30 seconds before the
	 * step fails.
	 */
	int defaultWaitTime = 30000;
	/**
	 * Click the element id
	 * @param id -id of the element
	 * @return true/false
	 */

	@Given("click $id")
	@When("click $id")
	@Then("click $id")
	public boolean Press(String id)
    {

        // The Given/When/Then annotations share one pattern, so the keyword works under any of
        // them. For example, "When click loginBtn" calls Press("loginBtn").
        try
        {
              
              // There is no separator before the counter. The first Press("loginBtn") is named
              // "Click\tloginBtn1" and the second "Click\tloginBtn2".
              testStepName = "Click\t" + id  + Press_count;
              testStepDesc = "Click\t" + id;
              testStepInput = "ID: " + id;
              testStepExpectedOutput = "Click "+ id;
              executionRemarks ="Element " + id + "should be clicked";
              // Cleared so a reason left by an earlier step is not reported for this one.
              failureReason = "";
              testStepScreenShotLabel = "Click "+ id;
              // Taken before resolution and waiting, so the reported duration covers the lookup,
              // the wait and the action.
              testStepStartTime = new Date(System.currentTimeMillis());
              // Incremented before any check, so a step that fails early still uses up its number.
              Press_count = Press_count + 1;
              
              Identity identity = getIdentity(id);
              
              // No screenshot is captured on this path. The path reported is whatever the previous
              // step left there, or null if no capture has happened yet.
              if(identity == null)
              {
            	  testStepObservedOutput = "Could not resolve " + id;
            	  failureReason = "Could not resolve " + id;
            	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
            	  return false;
              }
              
              // Polls until the element appears or defaultWaitTime runs out. It returns false
              // rather than throwing on timeout.
              boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
              
              if(!isElementFound)
              {
                    // Captured before reporting, so the failure report carries the screenshot of
                    // the screen where the lookup failed.
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    testStepObservedOutput = "Could not find " + id;
                    failureReason = "Could not find " + id;
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,
                    		testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
                    		testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
              
              // The last argument is the click count, so this performs a single click on the
              // resolved zone, element and index.
              seetestClient.click(identity.IdentifierZone, identity.Identifier,identity.IdentifierIndex, 1);
              
              // Captured after the click, so the evidence shows the screen after the action rather
              // than before it.
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "I clicked " + id;
                    
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return true;
        }
        
        catch(Exception e)
        {
              // Any exception from resolution, waiting, clicking or reporting lands here and is
              // turned into a failed step instead of propagating.
              e.printStackTrace();
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "Could not click " + id;
              // If the exception has no message, string concatenation gives "Exception: null".
              failureReason = "Exception: " + e.getMessage();
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return false;
        }
        
  }
	
	
	
	/**
	 * Verify whether element is visible
	 * @param id -id of the element
	 * @return true/false
	 */
	@Given("verify element $id is visible")
	@When("verify element $id is visible")
	@Then("verify element $id is visible")
	public boolean VerifyElementVisible(String id) 
	{
		try
        {
              
              // Uses its own counter, so a click step and a visibility step on the same id are
              // numbered independently.
              testStepName = "Verify element " + id + " is visible" + VerifyElementVisible_count;
              testStepDesc = "Verify element " + id + " is visible";
              testStepInput = "ID: " + id;
              testStepExpectedOutput = "Element " + id + " should be visible in the Screen";
              executionRemarks = "Verify element " + id + " is visible";
              failureReason = "";
              testStepScreenShotLabel = "Verify " + id + " is visible";
              testStepStartTime = new Date(System.currentTimeMillis());
              VerifyElementVisible_count = VerifyElementVisible_count + 1;
              Identity identity = null;
              identity = getIdentity(id);
              
              if(identity == null)
              {
            	  testStepObservedOutput = "Could not resolve " + id;
            	  failureReason = "Could not resolve " + id;
            	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
            	  return false;
              }
              
              // A timeout here is reported as "not visible", the same as a negative recheck below.
              boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
              
              if(!isElementFound)
              {
                    testStepObservedOutput="Element " + id + " is not visible";
                    failureReason="Element " + id + " is not visible";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
              
              // Unlike waitForElement, this checks once without waiting. It can still be false if
              // the element disappeared right after the wait succeeded.
              IsElementVisible = seetestClient.isElementFound(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex);
              
              if(IsElementVisible)
              {
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    testStepObservedOutput = "Element " + id + " is visible";
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return true;
              }
              
              else
              {
                    // failureReason still holds the empty value set at the start on this path.
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    testStepObservedOutput = "Element " + id + " is not visible";
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
        }
        
        catch(Exception e)
        {
              e.printStackTrace();
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "Could not verify whether element " + id + " is visible";
              failureReason = "Exception: " + e.getMessage();
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return false;
        }

  }
	
	
	/**
	 * Verify whether element is checked
	 * @param id -id of the element
	 * @return true/false
	 */
	@Given("verify element $id is checked")
	@When("verify element $id is checked")
	@Then("verify element $id is checked")
	
	public boolean VerifyElementIsCheck(String id) 
    {
          
          String IsCheck;
          String ElementType;
          
          try 
          {
                // The counter follows a space, so the first call is named "Verify whether element
                // x is checked 1".
                testStepName = "Verify whether element " + id + " is checked " + VerifyElementIsCheck_count;
                testStepDesc = "Verify whether element " + id + " is checked";
                testStepInput = "ID :" + id;
                testStepExpectedOutput = "Verification of element "+id+" is checked should be performed";
                executionRemarks = "Verify whether element "+ id + " is checked";
                failureReason = "";
                testStepScreenShotLabel = "Verify whether element " + id + " is checked";
                testStepStartTime = new Date(System.currentTimeMillis());
                VerifyElementIsCheck_count = VerifyElementIsCheck_count + 1;
                Identity identity = null; 
                identity = getIdentity(id);
                
                if(identity == null)
                {
              	  testStepObservedOutput = "Could not resolve " + id;
              	  failureReason = "Could not resolve " + id;
              	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              	  return false;
                }
                
                boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
                
                if(!isElementFound)
                {
                      testStepObservedOutput = "Could not find " + id;
                      failureReason = "Could not find " + id;
                      testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                      ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                      return false;
                }
                
                else
                {
                      // If the "type" property comes back null, equalsIgnoreCase throws, and the
                      // catch reports the step as an exception.
                      ElementType = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "type");
                      // Only checkbox and radio elements, matched case-insensitively, are read for
                      // "checked". Any other type fails as "Invalid Data" without reading that
                      // property.
                      if(ElementType.equalsIgnoreCase("checkbox") || ElementType.equalsIgnoreCase("radio"))
                      {
                            IsCheck = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "checked");
                            
                            // Only "true", in any letter case, passes. "false", an empty string or
                            // any other value fails the step.
                            if(IsCheck.equalsIgnoreCase("true"))
                            {
                            	testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                                testStepObservedOutput = "Verification of element " + id + " is checked performed";
                                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                                return true;
                            }
                            
                            else
                            {
                                testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                                testStepObservedOutput = "Verification of element " + id + " is checked failed";
                                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                                return false;
                            }      
                        }
                        
                        else
                        {
                              // Reached for any element type other than checkbox or radio.
                              // failureReason stays empty here.
                              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                              testStepObservedOutput = "Invalid Data "; 
                              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                              return false;
                        }
                  }
            }
            
            catch(Exception e)
            {
                  // A null property value or a driver error both end up here as a failed step.
                  e.printStackTrace();
                  testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                  testStepObservedOutput = "Could not verify whether element " + id + " is checked";
                  failureReason = "Exception: " + e.getMessage();
                  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                  return false;
            }
            
      }
	
	/**
	 * verify whether element enabled
	 * @param id -id of the element
	 * @return true/false
	 */
	@Given("verify element $id is enabled")
	@When("verify element $id is enabled")
	@Then("verify element $id is enabled")
	public boolean VerifyElementEnable(String id) 
	{
		try
        {
              // The step name carries this keyword's own counter after a space, for example
              // "Verify whether element x is enabled 1".
              testStepName = "Verify whether element " + id + " is enabled " + VerifyElementEnable_count;
              testStepDesc = "Verify whether element " + id + " is enabled";
              testStepInput = "ID: " + id;
              testStepExpectedOutput = "Should perform verification of element " + id + " is enabled";
              executionRemarks = "Verify whether " + id + " is enabled";
              failureReason = "";
              testStepScreenShotLabel = "Verify whether " + id + "\tis enabled";
              testStepStartTime = new Date(System.currentTimeMillis());
              VerifyElementEnable_count = VerifyElementEnable_count + 1;
              Identity identity = null; 
              identity = getIdentity(id);
              
              if(identity == null)
              {
            	  testStepObservedOutput = "Could not resolve " + id;
            	  failureReason = "Could not resolve " + id;
            	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
            			testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
            	  return false;
              }
              
              // A timeout fails the step before "enabled" is read, so a missing element is never
              // reported as disabled.
              boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
              
              if(!isElementFound)
              {
                    testStepObservedOutput = "Could not find " + id;
                    failureReason = "Could not find " + id;
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
                    		testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
              
              else
              {
                    // The property is read once, with no waiting. An element that becomes enabled
                    // just after this read still fails the step.
                    String EnableStatus = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "enabled");
                    // Only "true", in any letter case, passes. A null value throws here and is
                    // reported by the catch.
                    if(EnableStatus.equalsIgnoreCase("true"))
                    {
                          testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                          testStepObservedOutput = "Verification of whether element "+ id +" is enabled succeeded";
                          ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
                          		testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                          return true; 
                    }
                    
                    else
                    {
                          testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                          testStepObservedOutput = "Verification of whether element "+ id +" is enabled failed";
                          ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                          return false;
                    }
                    
              }
              
              
        }
        
        catch(Exception e)
        {
              // Every failure route still produces exactly one assertStep call and a false return.
              e.printStackTrace();
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "Could not verify whether " + id + " is enabled";
              failureReason = "Exception: " + e.getMessage();
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return false;
        }
  }

	
}

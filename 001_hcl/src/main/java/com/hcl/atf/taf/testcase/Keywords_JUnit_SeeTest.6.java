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
 * Keyword steps that check the text of alerts and other elements on a device,
 * using the SeeTest client and recording each step's outcome.
 */
public class Keywords_JUnit_SeeTest {
	
	//	--------------class vars for every keyword-----------------
		
	//Test case specific vars
	String testCaseName;
	String testCaseDesc;
	String testCaseScriptQualifiedName;
	String testCaseScriptFileName;
	String testCasePriority;
		
	//Test step specific vars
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
	 * Passed as-is to every screenshot capture; nothing in this class assigns it, so it stays null
	 * unless set elsewhere.
	 */
	String runListId=null;
	
	private Client seetestClient;
	/**
	 * Passed to waitForElement as the timeout, which the SeeTest client takes in milliseconds, so
	 * each keyword waits up to 30 seconds for its element.
	 */
	int defaultWaitTime=30000;
	
	//**keyword specific vars**		
			
	private int VerifyAlertValueendsWith_count=1;  //KW count
	

	/**
	 * Passes only when the element's "id" property is exactly "message" and its "text" ends with
	 * the processed value. Unlike the other two keywords, the name, description and input are
	 * built from the raw value, because processStringData runs after them.
	 */
	@Given("verify value of alert $id ends with $value")
	@When("verify value of alert $id ends with $value")
	@Then("verify value of alert $id ends with $value")
	 public boolean VerifyAlertValueendsWith(String id, String value)
		{
		 
			try{	
				testStepName=  "Verify value of alert "+id+" ends with "+value+" "+VerifyAlertValueendsWith_count;
				testStepDesc="Verify value of alert "+id+" ends with "+value;
	    			   testStepInput="ID: "+id+", Value: "+value;
	    			   testStepExpectedOutput= "Should verify the value of alert "+id+" ends with "+value;	    			   
	    			   executionRemarks= "Verify whether value of alert "+id+" ends with "+value;
	    			   // Cleared so a passing step does not report the previous step's failure
	    			   // reason; the success and mismatch branches leave it empty.
	    			   failureReason= "";	    			   
	    			   testStepScreenShotLabel= "Verify whether value of alert "+id+" ends with "+value;	    			  
	    			   testStepStartTime=new Date(System.currentTimeMillis());
	    			   // If this throws, the step fields above already describe this step, so the
	    			   // catch block reports against the right name.
	    			   value = processStringData(value);
	    			   
	    	
	    			   //-----START: inc all KW_cont
	    		    		VerifyAlertValueendsWith_count++;
	    		            	
	    		    		Identity identity= null;
	    		    			  identity= getIdentity(id);
	    		    			   // An unresolved id fails at once, without waiting or capturing
	    		    			   // a screenshot. The reported screenshot path is whatever an
	    		    			   // earlier step left in the field, or null if no step has set
	    		    			   // it.
	    		    			   if(identity== null)
	    		    			   {
	    		    				   testStepObservedOutput="Could not resolve "+id;
	    							  	failureReason="Could not resolve "+id;
	    							  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									  return false;
	    		    			   }
	    		    			   else
	    		    			   {
	    		    				   //Wait for id
	    		    				boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime); 
									   // Reached after the full defaultWaitTime has elapsed; a
									   // screenshot is captured first so the report shows the
									   // screen at timeout.
									   if(!isElementFound)
									   {
										   testStepObservedOutput="Could not find "+id;
										  	failureReason="Could not find "+id;
										  	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										   return false;
									   }
									   else
									   {											   	
										  String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
											// Any other "id" value is reported as a failure to
											// fetch the alert text, even though the element was
											// found. A null property value throws here and is
											// reported by the catch block.
											if(GetVal.equals("message"))
										   {
												String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
												// An empty processed value always matches, since
												// every string ends with "".
												boolean GetValStartsWith=AlertMessageVal.endsWith(value);
												if(GetValStartsWith)
												{
													testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
													testStepObservedOutput = "Verification of whether value of alert "+id+" ends with "+value+" Succeeded";
													 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
												   return true;
												}
												else
												{
													testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);													
													testStepObservedOutput="Verification of whether value of alert "+id+" ends with "+value+" failed";													
													ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
													  return false;
												}											   
										   }
											else
											{
												testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
												testStepObservedOutput="Could not fetch text of alert ";
												failureReason="Could not fetch text of alert ";
												ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
												return false;
											}
									   }
	    		    			   }
	    		    			   //-----END: inc all KW_cont-----
			 
		}
		catch(Exception e)
		{
			// Every exception from the client, the evidence capture or the helpers lands here, so
			// the keyword returns false and never throws.
			e.printStackTrace();		
			
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not verify whether value of alert "+id+" ends with "+value;
				failureReason="Exception: "+e.getMessage();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
	     	}	
	
		} 
	
	
	private int VerifyTextValueContains_count=1;  //KW count
	
	@Given("verify text of $id contains $value")
	@When("verify text of $id contains $value")
	@Then("verify text of $id contains $value")
	 public boolean VerifyTextValueContains(String id, String value)
		{
		try{	
			// Processed before the step fields are set, so the name and input show the processed
			// value. If this call throws, the catch block reports with the previous step's name,
			// description and start time.
			value = processStringData(value);
			
			testStepName=  "verify text of "+id+" contains "+value+" "+VerifyTextValueContains_count;
			testStepDesc="verify text of "+id+" contains "+value;
			   testStepInput="ID: "+id+", Value: "+value;
			   testStepExpectedOutput= "Should verify the text of "+id+" contains "+value;	    			   
			   executionRemarks= "Verify whether text of "+id+" contains "+value;
			   failureReason= "";			   
			   testStepScreenShotLabel= "Verify whether text of "+id+" contains "+value; 			  
			   testStepStartTime=new Date(System.currentTimeMillis());

    		   //-----START: inc all KW_cont-----
    		    		VerifyTextValueContains_count++;
    		            	
    		    		Identity identity= null;
    		    			  identity= getIdentity(id);
    		    			   if(identity== null)
    		    			   {
    		    				   testStepObservedOutput="Could not resolve "+id;
    							  	failureReason="Could not resolve "+id;
    							  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									  return false;
    		    			   }
    		    			   else
    		    			   {
    		    				   //Wait for id
    		    				boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime); 
								   if(!isElementFound)
								   {
									   testStepObservedOutput="Could not find "+id;
									  	failureReason="Could not find "+id;
									  	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
									  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									   return false;
								   }
								   else
								   {											   	
									String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
								     // Case-sensitive substring check; an empty processed value
								     // always passes. A null "text" property throws and is
								     // reported by the catch block.
								     boolean GetValContains=GetVal.contains(value);
									if(GetValContains)
										{
										testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										testStepObservedOutput="Verification of whether text of "+id+" contains "+value+"\tsucceeded";
										 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										   return true;
										}
									else
									{
										testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										testStepObservedOutput="Verification of whether text of "+id+" contains "+value+" failed";
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										return false;
									}											   
								   }
    		    			   }
    		    			   //-----END: inc all KW_cont-----
		}
		catch(Exception e)
		{
			e.printStackTrace();		
		
			// The value in the observed output is the processed one only if processStringData
			// completed before the exception.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not verify whether text of "+id+" contains "+value;
			failureReason="Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
			return false;
	     	}	
	
		} 
	
	
	
	private int VerifyTextValueStartsWith_count=1;  //KW count
	
	@Given("verify text of $id starts with $value")
	@When("verify text of $id starts with $value")
	@Then("verify text of $id starts with $value")
	 public boolean VerifyTextValueStartsWith(String id, String value)
		{
		 
			// As in the contains keyword, a failure here is reported under the previous step's
			// fields.
			try{	 value = processStringData(value);
				testStepName=  "Verify whether text of "+id+" starts with "+value+" "+VerifyTextValueStartsWith_count;
				testStepDesc="Verify whether text of "+id+" starts with "+value;
	    			   testStepInput="ID: "+id+", Value: "+value;
	    			   testStepExpectedOutput= "Should verify the text of "+id+" starts with "+value;
	    			   
	    			   executionRemarks= "Verify whether text of "+id+"\tstarts with\t"+value;
	    			   failureReason= "";
	    			   
	    			   testStepScreenShotLabel= "Verify whether text of "+id+" starts with "+value;
	    			  
	    			   testStepStartTime=new Date(System.currentTimeMillis());
	    	
	    			   //-----START: inc all KW_cont-----
	    		    		VerifyTextValueStartsWith_count++;
	    		            	
	    		    		Identity identity= null;
	    		    			  identity= getIdentity(id);
	    		    			   if(identity== null)
	    		    			   {
	    		    				   testStepObservedOutput="Could not resolve "+id;
	    							  	failureReason="Could not resolve "+id;
	    							  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									  return false;
	    		    			   }
	    		    			   else
	    		    			   {
	    		    				   //Wait for id
	    		    				boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime); 
									   if(!isElementFound)
									   {
										   testStepObservedOutput="Could not find "+id;
										  	failureReason="Could not find "+id;
										  	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										   return false;
									   }
									   else
									   {											   	
										  String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
											// Whichever branch follows captures again and keeps
											// only the later path in testStepScreenShotPath.
											testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
											// Case-sensitive prefix check; an empty processed
											// value always passes.
											boolean GetValStartsWith=GetVal.startsWith(value);
											if(GetValStartsWith)
											{
												testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
												testStepObservedOutput="Verification of whether text of "+id+" starts with "+value+" succeeded";
												 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
											   return true;
											}
											else
											{
												testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
												testStepObservedOutput="Verification of whether text of "+id+" starts with "+value+" failed";
												ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
												return false;
											}											   
									   }
	    		    			   }
	    		    			   //-----END: inc all KW_cont-----
			}
		catch(Exception e)
		{
			e.printStackTrace();		
		
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not verify whether text of "+id+" starts with "+value;
				failureReason="Exception: "+e.getMessage();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
	     	}	
	
	}
 
}

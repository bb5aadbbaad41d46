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
 * JBehave keyword steps for a SeeTest device client. Each keyword fills the shared report fields,
 * then calls ConsoleWriter.assertStep exactly once on every path, and returns the same pass or
 * fail result. Because the steps share these fields, one instance must run one step at a time.
 */
public class Keywords_JUnit_SeeTest {
	
/*<=================================================================================================================================================>*/
/***************************** Declaration of all Instance Variables **********************************************************************************/
	
	String testCaseName;
	String testCaseDesc; 
	String testCaseScriptQualifiedName;
	String testCaseScriptFileName; /*Script File Name*/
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
	 * Only the two switches in InstallApp set these flags, and the values carry over between
	 * calls. They stay false until a "with" or "keep" option has been seen.
	 */
	boolean InstrumentStatus;
	boolean StatusofKeepingData;
	
	String runListId=null;
	
	
	/*below are the declaration for keyword function usage*/
	private int UnInstallApp_count = 1;

	/**
	 * Each counter starts at 1 and is added to the step name before it is incremented. Three
	 * uninstall steps in one run are named "... 1", "... 2" and "... 3", so their screenshots and
	 * reports stay apart.
	 */
	private int InstallApp_count = 1;
	private int VerifyTextValueIs_count=1;
	
	/*<=================================================================================================================================================>*/
	/***************************** Declaration of all Imported Objects and Instances ******************************************************************/
	
	private Client seetestClient;
	/**
	 * Timeout given to every waitForElement call in this class.
	 */
	int defaultWaitTime = 30000;
	
		/**
		*This method is used to uninstall the application in the device
		*@param value - App name
		*@return boolean - true/false
		*/
		@Given("uninstall application $value")
		@When("uninstall application $value")
		@Then("uninstall application $value")
		public boolean UnInstallApp(String value){
			try{
					// The value is processed before any report text is built, so the report shows
					// the processed value and not the raw step text.
					value=processStringData(value);
			
					testStepName = "Uninstall application "+value+" "+UnInstallApp_count;
					testStepDesc = "Uninstall application "+value+"" ;
					testStepInput=value ;
					testStepExpectedOutput="Application "+value+" should be uninstalled";
					executionRemarks = "Uninstall application\t"+value;
					// These fields carry over from the previous step. Without this reset, an
					// earlier failure message would show up on a passing step.
					failureReason="";
					testStepScreenShotLabel = "Uninstall application " + value;
					// The start time is taken before the device call, so the reported interval
					// includes it.
					testStepStartTime = new Date(System.currentTimeMillis());
					UnInstallApp_count++;
							
					boolean IsUnInstall = false;
					// A null or empty name is reported as failed without calling the device.
					// String concatenation above turns null into "null", so the report text still
					// builds.
					if(value != null && !value.isEmpty()){
						IsUnInstall = seetestClient.uninstall(value);
						if(IsUnInstall){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Uninstalled application "+value;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Could not Uninstall application "+value;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;
					}					
					}else{
						testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Invalid application name "+value;
						
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
						return false;

					}
			}catch(Exception e){
				// Any exception, including one from uninstall, becomes a failed step carrying its
				// message. The caller gets false instead of an exception.
				e.printStackTrace();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not Uninstall application "+value;
				failureReason="Exception: "+e.getMessage();
		
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
										,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
										,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
			}
		}
		
		/**
		*This method is used to install the application in the device
		*@param path - Path of the application
		*@param OptInst - "with" or "without" instrumentation
		*@param OptionData - "keep" or "dontkeep" data
		*@return boolean - true/false
		*/
		@Given("install application from $path $OptInst instrumentation and $OptionData data")
		@When("install application from $path $OptInst instrumentation and $OptionData data")
		@Then("install application from $path $OptInst instrumentation and $OptionData data")
		public boolean InstallApp(String path,String OptInst,String OptionData){
			try{
					path = processStringData(path);
					OptInst = processStringData(OptInst);
					OptionData = processStringData(OptionData);

					testStepName="Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data "+InstallApp_count;
					testStepDesc="Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
					testStepInput="Install application from the Path: " +path+", "+OptInst+" instrumentation and "+OptionData+" data";
					testStepExpectedOutput="Application should be installed from the path " +path;
					executionRemarks="Install application from\t"+path+" "+OptInst+" instrumentation and "+OptionData+" data";
					failureReason="";
					testStepScreenShotLabel="Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
					testStepStartTime = new Date(System.currentTimeMillis());
					InstallApp_count++;
					// Switching on a null String throws NullPointerException, which the catch
					// reports as a failed install. Any option other than "keep" or "dontkeep"
					// leaves the flag from the previous call in place. This runs before the path
					// check, so a null option fails here even when the path is also invalid.
					switch(OptionData){
					case "keep" : StatusofKeepingData = true;
								 break;
					case "dontkeep" : StatusofKeepingData = false;
								 break;
		
					
					}
					
					// Same rules as above. Only "with" and "without" change the flag. Anything
					// else keeps the earlier value, and null goes to the catch.
					switch(OptInst){
					case "with" : InstrumentStatus = true;
								 break;					
					case "without" : InstrumentStatus = false;
								 break;
												
					}
					
					boolean IsInstall = false;
					// The flags are already updated at this point, even when the path is then
					// rejected without calling install.
					if(path != null && !path.equals("")){
						IsInstall = seetestClient.install(path, InstrumentStatus, StatusofKeepingData);
						
						if(IsInstall){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Installed application from the path "+path;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Could not install application from the path "+path;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;
					}
					}else{
						testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Invalid application path "+path;
					
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					
						return false;

				}
			}catch(Exception e){
				e.printStackTrace();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not install application from the path "+path;
				failureReason="Exception: "+e.getMessage();
		
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
										,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
										,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
			}
		}
		
		  /**
		   * Method used to verify whether given object text is same as the given text value.
		   * @param id - Object name as defined in the object repository
		   * @param value - Expected text value
		   * @param Opt - "case-sensitive" or any other value for a case-insensitive comparison
		   * @return - boolean , true or false.
		   */
		
		@Given("verify text of $id is $value using $opt comparison")
		@When("verify text of $id is $value using $opt comparison")
		@Then("verify text of $id is $value using $opt comparison") 
		public boolean VerifyTextValueIs(String id,String value,String Opt){
			try{
					// Only value and Opt are processed. The id is used as given, both for the
					// lookup and in the report text.
					value=processStringData(value);
					Opt=processStringData(Opt);
					testStepName="Verify text of "+id+" is "+value+" using "+Opt+" comparison "+VerifyTextValueIs_count;
					testStepDesc="Verify text of "+id+" is "+value+" using "+Opt+" comparison";
					testStepInput="ID: "+id+", Value: "+value+", Option: "+Opt+"";
					testStepExpectedOutput="Should verify the text of "+id+" is "+value+" using "+Opt+" comparison";
					executionRemarks="Verify whether text of "+id+" is "+value+" using "+Opt+" comparison ";
					failureReason="";
					testStepScreenShotLabel="Verify whether text of "+id+" is "+value+" using "+Opt+" comparison";
					testStepStartTime = new Date(System.currentTimeMillis());
					VerifyTextValueIs_count++;

					String GetVal;
					boolean isElementFound;
					Identity identity = null;
					identity = getIdentity(id);
					
					// An id that cannot be resolved fails here, before any wait on the device.
					if(identity == null){
						testStepObservedOutput = "Could not resolve " + id;
						failureReason = "Could not resolve " + id;
		
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
						return false;						
					}
					
					// This waits up to defaultWaitTime for the element. elementGetText is reached
					// only once the element is found.
					isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
					if(!isElementFound){
						testStepObservedOutput = "Could not find " + id;
						failureReason = "Could not find " + id;
						testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						// The label is replaced so the screenshot is tagged with the lookup
						// failure instead of the verification text.
						testStepScreenShotLabel = "Could not find " + id;
						
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
						return false;
					}
					
						
									
					// If the returned text is null, equals or equalsIgnoreCase below throws. The
					// catch then reports the step as failed.
					GetVal = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex);
					// The option name is matched ignoring case, so "Case-Sensitive" also selects
					// exact comparison. Any other value, including a misspelling, falls to the
					// case-insensitive branch. A null Opt throws and is reported by the catch.
					if(Opt.equalsIgnoreCase("case-sensitive")){
						if(GetVal.equals(value)){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison " + " succeeded" ;
							
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison "+"failed";
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;

						}
					}
					else{
						// Case-insensitive comparison, so a screen text of "OK" passes for an
						// expected "ok".
						if(GetVal.equalsIgnoreCase(value)){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison "+" succeeded";
							
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison "+"\tfailed";
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;

						}
					}
					 
			}catch(Exception e){
			      // An exception from the lookup, the wait or the text read becomes a failed step
			      // with its message, and the method returns false.
			      e.printStackTrace();
			      testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			      testStepObservedOutput = "Could not verify whether text of "+id+" is "+value+" using "+Opt+" comparison ";
			      failureReason="Exception: "+e.getMessage();
			      
			      ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
					    ,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
			            ,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			      return false;
			}
			
		 }

}

package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step definitions that do not drive a device themselves: each phrase appends Java source text for
 * one test step to methodDefinition. The generated code expects driver, util, Reporter, Assert,
 * EvidenceCapture, ConsoleWriter and the testCase* and testStep* variables to be in scope where it
 * is pasted.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

		/**
		 * Each phrase is bound to When, Then and Given so it matches under any of the three
		 * keywords. Only TAF-MODE and GENERIC-MODE emit text; any other mode appends nothing and
		 * leaves count unchanged.
		 */
		@When("hide keyboard")
		@Then("hide keyboard")
		@Given("hide keyboard")
		public void hideKeyboard(){
		//branching based on the keyword generation mode
			getContext();
			// mode is dereferenced outside the try, so getContext() must leave it non-null.
			// Otherwise a NullPointerException escapes and updateContext() is skipped.
			if(mode.equals("TAF-MODE")){
				
					
					
					try {
						testStepName = "hide keyboard ";
						testStepDesc = "hide keyboard ";
												
																											
						// count is spliced in at generation time, so the emitted comment reads
						// like "//3. Test step - hide keyboard ".
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "   testStepName=\"hide keyboard \";");
						methodDefinition.append(newLine + "	testStepDesc=\"hide keyboard\" ;");							
						// These fields are baked into the string literals of the assertStep lines
						// below, so they must be assigned before those appends run. Moving them
						// after line 42 would embed the previous step's values.
						testStepExpectedOutput = "hide keyboard performed ";
						testStepInput = "";
									
						executionRemarks = "hide keyboard ";
						failureReason = " ";
						testStepScreenShotLabel = "hide keyboard";
						// The start time is taken before the driver call so the reported step
						// duration covers the action itself.
						methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");								
						methodDefinition.append(newLine + "		driver.hideKeyboard();");
						methodDefinition.append(newLine + "			testStepObservedOutput = \"I have hidden the Keyboard\";");
						methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						// Values inside escaped quotes are copied into the generated source as
						// they are. A double quote or backslash in any of them would break
						// compilation of the generated file.
						methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+ "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + " 	testStepObservedOutput = \"I Could not hide the keyboard due to exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+testStepName + "\", \""+ testStepDesc+"\", \""+ testStepInput + "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "			");					
						// count is advanced only after the whole step has been appended, so a
						// failure while building the text does not consume a step number.
						count++;		
					
						
					} catch (Exception e) {
						// Failures while building the text are only logged, and updateContext()
						// still runs afterwards.
						log.error("Exception occured while constructing keyword phrase: hide keyboard " + e.getMessage());					
					}
				
				
			}			
			else if(mode.equals("GENERIC-MODE")){
					// GENERIC-MODE emits plain TestNG reporting with no screenshot or
					// ConsoleWriter call, so none of the TAF report fields are set here.
					try {
						
						testStepName = "hide keyboard ";
						testStepDesc = "hide keyboard ";
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");								
						methodDefinition.append(newLine + "		driver.hideKeyboard();");
						methodDefinition.append(newLine + "		Reporter.log(\"I have hidden the Keyboard\");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + "     Assert.fail(\"I Could not hide the keyboard due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "			");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: hide keyboard " + e.getMessage());					
						
					}				
				}
			// Runs for every mode, including ones that appended nothing, so the context is written
			// back after each phrase.
			updateContext();
		}
		
		/**
		 * $element and $time are inserted verbatim into string literals of the generated code.
		 * They must not contain double quotes or backslashes.
		 */
		@When("press and hold $element for $time seconds")
		@Then("press and hold $element for $time seconds")	
		@Given("press and hold $element for $time seconds")
		public void clickandHold(String element,String time){
			getContext();

			//press and hold is only generated in GENERIC-MODE
			if(!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")){
					// In TAF-MODE this phrase emits nothing and leaves count unchanged.
					try {
						
						testStepName = "press and hold " + element + " for " + time +" seconds" ;
						testStepDesc = "press and hold " + element + " for " + time +" seconds" ;
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						// The extra block scopes waitTime and source_element to this step. Two
						// press-and-hold steps in one generated method would otherwise declare the
						// same locals twice and fail to compile.
						methodDefinition.append(newLine + "{");
						methodDefinition.append(newLine + "int waitTime=0;");											
		
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "		MobileElement source_element=null; ");
						methodDefinition.append(newLine + "		try{");
						// time is converted by util.processIntData only when the generated test
						// runs, so a non-numeric value is not detected while generating.
						methodDefinition.append(newLine + "   	waitTime = util.processIntData(\""+time+"\");");
						methodDefinition.append(newLine + "		Identity identity = util.getIdentity(\""+element+"\");");
						methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
						methodDefinition.append(newLine + "		source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
						methodDefinition.append(newLine + "		TouchAction Action = new TouchAction(driver);");
						methodDefinition.append(newLine + "		Action.longPress(source_element,waitTime).perform();");
						methodDefinition.append(newLine + "		Reporter.log(\"Press and hold performed on "+element+"for"+time+"seconds\");");
						methodDefinition.append(newLine + "		}");
						// Assert.fail throws AssertionError, which is an Error and not an
						// Exception. The outer catch(Exception) therefore never rewraps this
						// failure, and the same holds for the assertNotNull above.
						methodDefinition.append(newLine + "		catch(NoSuchElementException e){");
						methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+element+" due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "		}");		
						methodDefinition.append(newLine + "}");
						// Catches whatever else the inner block throws, such as a failure in
						// processIntData or longPress, and reports it as a press-and-hold failure.
						methodDefinition.append(newLine + "catch(Exception e){");
						methodDefinition.append(newLine + "     Assert.fail(\"I could not perform press and hold "+element+" due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "			");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: press and hold $element for $time seconds " + e.getMessage());					
						
					}				
				}
			updateContext();
		}
		
		/**
		 * Same shape as hide keyboard: TAF-MODE records a pass or fail through
		 * ConsoleWriter.assertStep with a screenshot on both paths, and GENERIC-MODE uses
		 * Reporter.log and Assert.fail.
		 */
		@When("close application")
		@Then("close application")
		@Given("close application")
		public void closeapplication(){
		//branching based on the keyword generation mode
			getContext();
			if(mode.equals("TAF-MODE")){
				
					
					
					try {
						testStepName = "close application";
						testStepDesc = "close application";
											
										
																											
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "   testStepName=\"close application \";");
						methodDefinition.append(newLine + "	testStepDesc=\"close application \" ;");							
						// Must be set before the assertStep appends below, because its value is
						// embedded in them as a literal.
						testStepExpectedOutput = "close application ";
						testStepInput = "";
									
						executionRemarks = "close application ";
						failureReason = " ";
						testStepScreenShotLabel = "close application";
						methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");								
						methodDefinition.append(newLine + "		driver.closeApp();");
						methodDefinition.append(newLine + "			testStepObservedOutput = \"Application closed \";");
						methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+ "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + " 	testStepObservedOutput = \"Could not close application due to exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+testStepName + "\", \""+ testStepDesc+"\", \""+ testStepInput + "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
					
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: close application " + e.getMessage());					
					}
				
				
			}			
			else if(mode.equals("GENERIC-MODE")){
					try {
						
						testStepName = "close application";
						testStepDesc = "close application";
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");								
						methodDefinition.append(newLine + "		driver.closeApp();");
						methodDefinition.append(newLine + "		Reporter.log(\"Application closed \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + "     Assert.fail(\"Could not close application due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: close application " + e.getMessage());					
						
					}				
				}
			updateContext();
		}
		
		/**
		 * Same shape as close application, but the generated code calls driver.launchApp()
		 * instead.
		 */
		@When("launch application")
		@Then("launch application")
		@Given("launch application")
		public void launchapplication(){
		//branching based on the keyword generation mode
			getContext();
			if(mode.equals("TAF-MODE")){
				
					
					
					try {
						testStepName = "launch application";
						testStepDesc = "launch application";
											
										
																											
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "   testStepName=\"launch application \";");
						methodDefinition.append(newLine + "	testStepDesc=\"launch application \" ;");							
						// Must be set before the assertStep appends below, because its value is
						// embedded in them as a literal.
						testStepExpectedOutput = "launch application ";
						testStepInput = "";
									
						executionRemarks = "launch application ";
						failureReason = " ";
						testStepScreenShotLabel = "launch application";
						methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");								
						methodDefinition.append(newLine + "	driver.launchApp();");
						methodDefinition.append(newLine + "			testStepObservedOutput = \"Application launched successfully\";");
						methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+ "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + " 	testStepObservedOutput = \"Could not launch application due to exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
						methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
						methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""	+testStepName + "\", \""+ testStepDesc+"\", \""+ testStepInput + "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
					
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: launch application " + e.getMessage());					
					}
				
				
			}			
			else if(mode.equals("GENERIC-MODE")){
					try {
						
						testStepName = "launch application";
						testStepDesc = "launch application";
						
						methodDefinition.append(newLine + "//" + count  + ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");								
						methodDefinition.append(newLine + "		driver.launchApp();");
						methodDefinition.append(newLine + "		Reporter.log(\"Application launched \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e) {");
						methodDefinition.append(newLine + "     Assert.fail(\"Could not launch application due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t\t");					
						count++;
						
						
						
					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase: launch application " + e.getMessage());					
						
					}				
				}
			updateContext();
		}
}

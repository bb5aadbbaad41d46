package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class for mobile keywords. Each step does not run the action itself; it appends
 * Java source text for the step to methodDefinition, in a layout chosen by mode, between
 * getContext() and updateContext().
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{
private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	//###################################################//
		//######### Mobile keywords ############//
	//###################################################//
	

	@Given ("lock device")
	@When ("lock device")
	@Then ("lock device")
	public void lockDevice(){

		//Setting all context variables to the ATSGKeywords object.
		getContext();
		
		// Any mode other than TAF-MODE or GENERIC-MODE appends nothing and leaves count unchanged,
		// but updateContext() still runs.
		if(mode.equals("TAF-MODE")){
			
			try{

				testStepName = "lock device";			
				testStepDesc = "lock device";
								
				// The step number comes from count, so with count 3 the generated line reads "//3.
				// Test step - lock device".
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  "); //irrespective of the mode, check if the driver is android.
				// Braces opened here and on the line above must match the closings appended
				// further down, because the output is compiled as one method body.
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"Lock device\";                   "); //Mapping to logical step name
				methodDefinition.append(newLine+"	testStepDesc=\"Lock device \" ;");//Mapping to logical step description.
							
				//for snapshot report
				testStepExpectedOutput = "Lock device performed ";
				// These fields are read while the text below is being built, so they must be set
				// before the assertStep lines. Their current values become fixed string literals
				// in the generated code.
				testStepInput = "";
				executionRemarks = "Lock device ";
				failureReason = " ";
				testStepScreenShotLabel = "Lock device";
			
				// The start time is set in the generated code before the lock call, so the
				// reported duration covers the action and the screenshot.
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"		((AndroidDriver)driver).lockDevice();");							
				methodDefinition.append(newLine+"			testStepObservedOutput = \"I locked the device \";");
				methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");				
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");//Status, failureReason, screenShotPAth 																					
								
				methodDefinition.append(newLine+"}");
					
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+" 	testStepObservedOutput = \"I could not lock the device due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");	
				// This closes the AndroidDriver check opened above; the else branch below attaches
				// to it.
				methodDefinition.append(newLine+"}");
					
				// In TAF-MODE a non-Android driver is reported with status true and "Not
				// applicable". GENERIC-MODE instead fails the test for the same case.
				methodDefinition.append(newLine+" else { ");	//To handle exception:non-android driver
				methodDefinition.append(newLine +"            testStepObservedOutput=\"Not applicable for this platform\";");		
				methodDefinition.append(newLine +"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine +"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +" }  ");				
				methodDefinition.append(newLine+"			");
									
				// count advances only when every append succeeded. If an append throws, the text
				// already appended stays in methodDefinition.
				count++;
			}		
			catch (Exception e) {
				// The error is logged and not rethrown, so updateContext() still runs.
				log.error("Exception occured while constructing keyword phrase:lock device "+e.getMessage());
			}	
		}
		else if (mode.equals("GENERIC-MODE")){			
			try{
					
				testStepName = "lock device";			
				testStepDesc = "lock device";
										
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  "); //irrespective of the mode, check if the driver is android.
				methodDefinition.append(newLine+"try{");		
				methodDefinition.append(newLine+"		MobileElement element;");
				methodDefinition.append(newLine+"		((AndroidDriver)driver).lockDevice();");							
				methodDefinition.append(newLine+"		Reporter.log(\"I locked the device \");");
										
				methodDefinition.append(newLine+"}");
					
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not lock the device due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");	
				methodDefinition.append(newLine+"}");
					
				methodDefinition.append(newLine+" else { ");	//To handle exception:non-android driver
				// Assert.fail throws an AssertionError, which is not an Exception, so a
				// non-Android driver fails the generated test.
				methodDefinition.append(newLine + "		Assert.fail(\"Not applicable for this platform\");");			
				methodDefinition.append(newLine +" }  ");				
				methodDefinition.append(newLine+"			");
										
				count++;
			}				
			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:lock device "+e.getMessage());
			}				
		}
		
		//Updating context
		updateContext();
	}
	
	@Given ("verify element $element is enabled")
	@When ("verify element $element is enabled")
	@Then ("verify element $element is enabled")
	public void isEnabled(String element){

		//Setting all context variables to the ATSGKeywords object.
		getContext();
		
		if(mode.equals("TAF-MODE")){
			
			try{

				testStepName = "verify element "+element+" is enabled";	
				testStepDesc = "verify element "+element+" is enabled";
									
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				// This bare block keeps the generated local variables scoped to this step, so the
				// same step can appear more than once in one method. It is closed by the last
				// brace appended before count++.
				methodDefinition.append(newLine+"  {       ");
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"verify element "+element+" is enabled \";"); //Mapping to logical step name
				methodDefinition.append(newLine+"	testStepDesc=\"verify element "+element+" is enabled \" ;");//Mapping to logical step description.
								
				//for snapshot report
				testStepExpectedOutput = "verify element "+element+" is enabled performed ";
				// The input is the element name with a leading space; "loginBtn" gives "
				// loginBtn".
				testStepInput = " "+element;
				executionRemarks = "verify element "+element+" is enabled ";
				failureReason = " ";
				testStepScreenShotLabel = "verify element "+element+" is enabled";
				
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+" 	MobileElement source_element=null; ");				
				methodDefinition.append(newLine+" try{                    ");
				// element is placed verbatim inside string literals of the generated code, so it
				// must not contain a double quote or backslash.
				methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\"" + element + "\");");
				methodDefinition.append(newLine+"		if(identity == null){ ");
				methodDefinition.append(newLine+" 		testStepObservedOutput = \"I could not resolve \" + element;");
				// failureReason is fixed into the assertStep text on the next line, so it must be
				// assigned before that append.
				failureReason = "I could not resolve "+element;
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"		  } else {");
				methodDefinition.append(newLine+"		if(isElementFound){");
				methodDefinition.append(newLine+"			source_element = util.findElement(identity.IdentifierType, identity.Identifier);");
				// The null check comes first, so an element that is not found counts as not
				// enabled and never throws here.
				methodDefinition.append(newLine+"			boolean isElementenabled = ((source_element != null) && source_element.isEnabled());");
				methodDefinition.append(newLine+"			if(isElementenabled) {");
				methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of element "+element+" is enabled succeeded \";");
				methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");				
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");//Status, failureReason, screenShotPAth 									
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		else{");
				methodDefinition.append(newLine +"            testStepObservedOutput=\"I could not check visibility of element "+element+"\";	");
				methodDefinition.append(newLine +"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine +"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine +"	 }");
				// Closes the branch taken when the identity is resolved; the braces that follow
				// close the inner try and then the outer try.
				methodDefinition.append(newLine+" }");	//Closes the branch taken when the identity is resolved.
				// NoSuchElementException is handled by the inner try, so the outer catch below
				// only sees other exceptions.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine +" 	testStepObservedOutput = \"I could not find element "+element+"\";");
				methodDefinition.append(newLine +" 	failureReason=\"NoSuchElementException: \" +(e.getMessage());");
				methodDefinition.append(newLine +" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"   isElementFound=false;");
				methodDefinition.append(newLine+" }");		
				methodDefinition.append(newLine+"}");

				methodDefinition.append(newLine+" catch(Exception e){");
				methodDefinition.append(newLine +"	       testStepObservedOutput = \"I could not verify element "+element+" is enabled \";");			
				methodDefinition.append(newLine +"	       failureReason=\"Exception : \" + e.getMessage();");
				methodDefinition.append(newLine +"	       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"}"); 	
				methodDefinition.append(newLine+"}");		
				methodDefinition.append(newLine+"				");
						
				count++;
			}		
			catch (Exception e) {
				// "$element" here is literal text in the log message, not the element name.
				log.error("Exception occured while constructing keyword phrase:verify element $element is enabled "+e.getMessage());
			}	
		}
		else if (mode.equals("GENERIC-MODE")){			
			try{
	
				testStepName = "verify element "+element+" is enabled";		
				testStepDesc = "verify element "+element+" is enabled";
										
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");				
				methodDefinition.append(newLine+"try{");											
				
				methodDefinition.append(newLine+" 		MobileElement source_element=null; ");
				methodDefinition.append(newLine+"			Identity identity = util.getIdentity(\"" + element + "\");");
				// A null identity fails here with an AssertionError. The catch(Exception) below
				// does not catch it, so its own message reaches the test report.
				methodDefinition.append(newLine+"			Assert.assertNotNull(identity,\"Could not resolve: " + element + "\");");
				methodDefinition.append(newLine+"			source_element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"			boolean isElementenabled = ((source_element != null) && source_element.isEnabled());");
				methodDefinition.append(newLine+"			if(isElementenabled) {");
				methodDefinition.append(newLine+"			Reporter.log(\"verification of element "+element+" is enabled succeeded \");");			
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		else{");
				// Like the assertion above, this AssertionError bypasses the catch(Exception)
				// below.
				methodDefinition.append(newLine+"			Assert.fail(\"verification of element "+element+" is enabled failed \");");
				methodDefinition.append(newLine+"}");	
				methodDefinition.append(newLine+"}");

				// This catch only wraps exceptions from resolving or finding the element, or from
				// isEnabled(), into a failure message.
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine +"     	Assert.fail(\"I could not verify element "+element+" is enabled due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}"); 
				methodDefinition.append(newLine+"				");
						
				count++;
			}				
			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify element $element is enabled "+e.getMessage());
			}				
		}
	
		//Updating context
		updateContext();
	}
	

}
